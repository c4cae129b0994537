/*
 * Lets the user search Darwins by name. Text from the toolbar search view is pushed into a
 * subject, debounced and passed to the search interactor, and results and errors come back as
 * events on the bus. onCreate must inject, bind views and resources, register on the bus and build
 * the subscription before configuring the views, because the listeners and the first load read
 * those fields. If visited Darwins were saved, they are shown at once as bare beans and a search
 * for them is also sent. onDestroy undoes the binding, the bus registration and the subscription.
 */
package com.zalrotec.investors.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.ProductBean;
import com.zalrotec.investors.domain.search.DarwinSearchBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.search.DarwinSearchEvent;
import com.zalrotec.investors.helper.FontResolver;
import com.zalrotec.investors.interactor.SearchInteractor;
import com.zalrotec.investors.service.SearchService;
import com.zalrotec.investors.view.search.fragment.DarwinSearchFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import trikita.log.Log;

public class DarwinSearchActivity extends AbstractBaseMenuActivity {

    @Inject
    Bus eventBus;
    @Inject
    SearchInteractor searchInteractor;
    @Inject
    SearchService searchService;
    /**
     * Read from integer resources when ButterKnife binds; they stay 0 until then.
     */
    @BindInt(R.integer.search_max_length)
    int mSearchLength;
    @BindInt(R.integer.search_init_position)
    int mInitPosition;
    @BindInt(R.integer.search_num_results)
    int mNumResults;
    /**
     * Debounce window, in milliseconds, for queries sent to the interactor.
     */
    @BindInt(R.integer.search_call_interval)
    int mSearchInterval;
    @BindView(R.id.darwinLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.searchview)
    SearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar myToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    private DarwinSearchFragment mDarwinsFragment;
    private Unbinder unbinder;
    /**
     * Receives each non-empty query; the subscription made in onCreate turns bursts of queries
     * into single search calls.
     */
    private final PublishSubject<String> mSearchSubject = PublishSubject.create();
    private Subscription mSearchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Create Darwin Search Activity.");

        // Super call
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darwin_search);

        // Inject dependencies unless they were already injected
        if (eventBus == null) {
            Log.d("Inject dagger dependencies");
            InvestorsApp.component().inject(this);
        }

        // Bind butterknife & register
        Log.d("Perform butterknife bindings and event bus registering");
        // Must come before the subscription and before configureSearchView, since both read
        // integers that binding loads and that would otherwise be 0.
        this.unbinder = ButterKnife.bind(this);
        eventBus.register(this);

        // Subscribe
        mSearchSubscription = mSearchSubject.debounce(mSearchInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Log.d("sending: %s", s);
                    searchInteractor.darwinSearch(s, mInitPosition, mNumResults);
                });

        // Configure view
        configureToolbar();
        configureSearchView();
        configureView();

        // Relies on configureView having run, since mDarwinsFragment is used just below.
        final List<String> visitedProducts = searchService.getVisitedDarwins();
        if (!visitedProducts.isEmpty()) {
            // Saved names appear at once as beans holding only a product name; results for the
            // same names later arrive through onDarwinSearchEvent.
            mDarwinsFragment.updateDataSet(getBeansForSavedDarwins(visitedProducts), true);
            searchInteractor.darwinSearch(visitedProducts, mInitPosition, mNumResults);
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("Unbind butter knife");
        // unbinder is set in onCreate and is assumed to be non-null here.
        this.unbinder.unbind();

        if (eventBus != null) {
            Log.d("Unregisgter event bus");
            eventBus.unregister(this);
        }

        // Stopping the pipeline keeps a pending debounced query from reaching the interactor after
        // the activity is gone.
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed()) {
            Log.d("Unsubscribe click guard.");
            this.mSearchSubscription.unsubscribe();
        }

        Log.i("Destroy Darwin Search Activity");
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The super call must have added action_find, or findItem returns null; the item is hidden
        // on this screen.
        menu.findItem(R.id.action_find).setVisible(false);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Call finish
        this.finish();

        // Super call
        super.onBackPressed();
    }

    /**
     * Set toolbar properties
     */
    private void configureToolbar() {
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The navigation arrow goes through onBackPressed, so both ways out behave the same.
        myToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);
    }

    /**
     * Configures the search view
     */
    private void configureSearchView() {
        // find editText
        final EditText et = searchView.findViewById(R.id.search_src_text);
        et.setTypeface(FontResolver.getInstance().getTypeface(FontResolver.Font.OpenSansRegular));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
        et.setHintTextColor(getResources().getColor(R.color.white));
        et.setPadding(0, 0, 0, 0);
        // Caps typed text at mSearchLength characters, so this must run after binding has loaded
        // that value.
        et.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(mSearchLength)
        });

        // create listeners
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                handleUserInput(query);
                // Returning false leaves the SearchView's default handling in place as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change is forwarded; throttling happens later, in the subject's
                // subscription.
                handleUserInput(newText);
                return false;
            }

            private void handleUserInput(String userInput) {
                // Empty text clears the list directly, bypassing the debounce, so emptying the box
                // never starts a search.
                if (!userInput.isEmpty()) {
                    Log.v("User entered: %s", userInput);
                    mSearchSubject.onNext(userInput);
                } else {
                    // empty data set
                    mDarwinsFragment.clearDataSet();
                }
            }
        });
    }

    /**
     * Set view properties
     */
    private void configureView() {
        // replace swaps out whatever fragment occupies contentContainer.
        mDarwinsFragment = DarwinSearchFragment.newInstance(this, searchService);
        getFragmentManager().beginTransaction()
                .replace(R.id.contentContainer, mDarwinsFragment)
                .commit();
    }

    /**
     * Handler callback for toolbar back navigation
     */
    private void handleToolbarNavigation(View view) {
        this.onBackPressed();
    }

    /**
     * Helper method to create a list of view beans for a list of visited Darwins
     *
     * @param visitedDarwins list of darwin names
     * @return a list of beans
     */
    private List<DarwinSearchBean> getBeansForSavedDarwins(final List<String> visitedDarwins) {
        final List<DarwinSearchBean> beans = new ArrayList<>();

        // Beans follow the order of the saved names.
        for (String name : visitedDarwins) {
            beans.add(DarwinSearchBean.builder()
                            .product(ProductBean.newInstance(name))
                            .build());
        }

        return beans;
    }

    /**
     * Receives events whenever a search call returns a result
     */
    @Subscribe
    public void onDarwinSearchEvent(final DarwinSearchEvent event) {
        Log.d("onDarwinSearchEvent [%s]", event);

        // Events without content stop here; content and error are checked next, in that order.
        if (event.hasNoContent()) {
            // nothing to do here
            return;
        }

        // handle content or error
        if (event.hasContent()) {
            // hasContent is taken to mean the optional bean is present, so get() is called without
            // a check.
            mDarwinsFragment.updateDataSet(event.getBean().get(), true);
        } else if (event.hasError()) {
            Snackbar.make(coordinatorLayout, event.getError().get().getMessage(),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Receives backend errors
     */
    @Subscribe
    public void onBackendEvent(final BackendEvent event) {
        Log.d("Got backend event [%s]", event);
        // Only errors that are present are shown; other backend events are just logged.
        if (event.getError().isPresent()) {
            Snackbar.make(coordinatorLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }
}
