/*
 * Shows a screen for choosing a filter and a sort order. It reads the filter list from the
 * launching intent and builds a ConfigFragment seeded with FilterService's saved or default filter
 * and its order. When the toolbar's apply button is tapped, it saves the fragment's selection
 * through FilterService and goes back. onCreate sets filters and defaultFilter and injects the
 * services before handing over to the superclass, so they are already in place when loadFragment
 * reads them.
 */
package com.zalrotec.investors.view;

import android.app.FragmentManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.service.FilterService;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.filteredlist.fragment.ConfigFragment;

import java.util.List;

import javax.inject.Inject;

import trikita.log.Log;

public class FilterConfigActivity extends AbstractToolbarConfigBaseActivity {

    @Inject
    UserService userService;

    @Inject
    FilterService filterService;

    ConfigFragment configFragment;
    FilterBean defaultFilter;

    /**
     * Filters passed in the intent; stays null when the intent has no extras or no such entry.
     */
    List<FilterBean> filters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate");
        InvestorsApp.component().inject(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filters = (List<FilterBean>) extras.getSerializable(BundleArgs.FILTERS.name());
            // The first filter of the list becomes the default; an empty or absent list leaves it
            // null, and getFilterOrDefault then receives null.
            defaultFilter = null;
            if (filters != null && !filters.isEmpty())
                defaultFilter = filters.get(0);
        }

        super.onCreate(savedInstanceState);

        Log.d("Register event bus");
    }


    @Override
    protected void loadFragment() {
        configFragment = ConfigFragment.newInstance(filters, filterService.getFilterOrDefault(defaultFilter), filterService.getOrder());
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.contentContainer, configFragment)
                .commit();
    }


    @Override
    protected void onDestroy() {
        Log.i("onDestroy: Unregister event bus");
        super.onDestroy();
    }

    @Override
    protected void afterLoadFragment() {
        // Injects again only if a field is still null, so injection is not repeated after onCreate
        // has already done it.
        if (userService == null || filterService == null) {
            Log.d("Inject dependencies");
            InvestorsApp.component().inject(this);
        }
    }

    private void applyAndGoBack() {
        // Nothing is saved when the fragment has no selected filter, but the screen closes either
        // way.
        if (configFragment.getSelectedFilter() != null)
            filterService.saveFilterAndOrder(configFragment.getSelectedFilter(), configFragment.getSelectedOrder());
        super.onBackPressed();
    }

    @Override
    protected Toolbar setToolbarLayout(int toolbarLayoutId, int toolbarLayoutIdResource) {
        return super.setToolbarLayout(R.layout.filter_config_toolbar, R.id.toolbar);
    }

    @Override
    protected void configToolbar() {
        super.configToolbar();
        mToolbar.findViewById(R.id.applyFilters).setOnClickListener(view -> {
            applyAndGoBack();
        });
    }
}
