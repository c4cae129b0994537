/*
 * Shows a paged list of search results for the user's filter, with a period spinner in the toolbar
 * and a label naming the active filter, order and period. onStart binds views, registers on the
 * event bus, puts a fresh results fragment in the container, fills the spinner and asks the
 * interactor for the user's filters, whose answer comes back as a bus event. onFiltersEvent picks
 * the filter and loads the first page. Later pages, asked for by the fragment's scroll listener,
 * and reloads after a period change all go through onLoadMoreListener, and their results arrive in
 * onDarwinFilterEvent. onStop unregisters and unbinds, so events and views are live only between
 * onStart and onStop.
 */
package com.zalrotec.investors.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.DarwinFilterBean;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.investors.event.filter.DarwinFilterEvent;
import com.zalrotec.investors.event.filter.FiltersEvent;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.interactor.FilterInteractor;
import com.zalrotec.investors.service.FilterService;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.common.listener.EndlessRecyclerViewScrollListener;
import com.zalrotec.investors.view.filteredlist.fragment.DarwinFilterFragment;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import trikita.log.Log;

public class DarwinsFilterActivity extends AbstractBaseMenuActivity {

    private static final String RESULTS_FRAGMENT_TAG = DarwinFilterFragment.class.getCanonicalName();

    @BindView(R.id.toolbar) Toolbar myToolbar;
    @BindView(R.id.spinnerPeriod) Spinner mSpinner;
    @BindView(R.id.filterLabel) TextView mFilterLabel;
    @BindView(R.id.filtersContainer) FrameLayout mFrameLayout;

    @Inject Bus eventBus;
    @Inject FilterService filterService;
    @Inject UserService userService;
    @Inject FilterInteractor interactor;
    @Inject LineChartDrawer chartDrawer;

    /**
     * Page index the first load starts from, and the page size; onLoadMoreListener turns a page
     * into a 1-based start offset of page * mNumResults + 1.
     */
    @BindInt(R.integer.filter_init_position) int mInitPage;
    @BindInt(R.integer.filter_num_results) int mNumResults;

    private DarwinFilterFragment resultsFragment;

    private Unbinder unbinder;
    private List<FilterBean> userFilters;
    private FilterBean defaultFilter;

    /**
     * Lets periodChanges ignore the first selection callback after the adapter is set, so filling
     * the spinner does not clear and reload the results.
     */
    private boolean spinnerAlreadyLoaded = false;

    /**
     * API period values, in the same order as the spinner labels, so a spinner position indexes
     * straight into this list.
     */
    private List<String> zooms;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darwins_filter);

        // Injects only while the bus is still unset, so fields that are already assigned are not
        // replaced.
        if (eventBus == null) InvestorsApp.component().inject(this);
    }

    private void showFilterResults() {

        // A new fragment is built on every onStart and replaces any earlier one; its scroll
        // listener sends page requests back to onLoadMoreListener.
        resultsFragment =
                DarwinFilterFragment.newInstance(
                        DarwinsFilterActivity.this,
                        chartDrawer,
                        new EndlessRecyclerViewScrollListener(mNumResults, mInitPage) {
                            @Override public void onLoadMore(int page) {
                                DarwinsFilterActivity.this.onLoadMoreListener(page);
                            }
                        },
                        getZoom());

        getFragmentManager().beginTransaction()
                            .replace(R.id.filtersContainer, resultsFragment, RESULTS_FRAGMENT_TAG)
                            .commit();

    }

    @Override
    protected void onStart() {
        Log.i("Start Darwins Filter Activity.");

        super.onStart();

        // Binding happens here and is undone in onStop, so the view fields are null outside that
        // span.
        unbinder = ButterKnife.bind(this);

        // Registered before the filters request below, so the event that answers it can be
        // delivered here.
        eventBus.register(this);

        // Must follow the binding above, because mNumResults and mInitPage are set by it and the
        // fragment's scroll listener is built from them.
        showFilterResults();

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationIcon(R.drawable.ic_person_outline_24dp);
        myToolbar.setNavigationOnClickListener(this::backToPortfolio);

        // Setup Period Filter
        final String[] labels = getResources().getStringArray(R.array.period_filter_labels);
        final String[] values = getResources().getStringArray(R.array.period_filter_values);

        // Every spinner position must have a matching API value, or zooms.get(selected) would
        // point at the wrong period or run past the end.
        if (labels.length != values.length) throw new IllegalStateException("R.array.period_filter_labels and R" +
                                                                            ".array.period_filter_values must have the same" + " lenth!");

        zooms = Arrays.asList(values);

        // Reset on each start, since a new adapter and selection are set below and the first
        // callback they cause must be skipped again.
        spinnerAlreadyLoaded = false;
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.period_filter_labels,
                                                                                   R.layout.actionbar_spinner_view_light);
        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item_light);
        mSpinner.setAdapter(adapter);

        // Preselects the stored period, or two years when none is stored.
        mSpinner.setSelection(zooms.indexOf(getZoom().zoom()));

        // Requests the user's filters for the current locale; the reply arrives in onFiltersEvent,
        // which starts the first page load.
        interactor.filters(Locale.getDefault());

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.inflateMenu(R.menu.toolbar_filters_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the filter settings item is handled; any other item returns false.
        if (item.getItemId() == R.id.menu_item_filter_config) {
            goToConfig();
            return true;
        }
        return false;
    }

    public void goToConfig() {
        final Intent intent = new Intent(this, FilterConfigActivity.class);
        // userFilters is still null if the filters event has not arrived yet, and a null extra is
        // passed in that case.
        intent.putExtra(BundleArgs.FILTERS.name(), (Serializable) userFilters);
        startActivity(intent);
    }

    private void backToPortfolio(final View view) {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        Log.i("Stop DarwinsFilterActivity");

        if (eventBus != null) {
            eventBus.unregister(this);
        }

        // Clears the view fields and the spinner listener; a second unbind without a new bind
        // throws.
        unbinder.unbind();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("Destroy DarwinsFilterActivity");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Subscribe
    public void onDarwinFilterEvent(final DarwinFilterEvent event) {

        Log.d("onDarwinFilterEvent [%s]", event);

        if (event.getError().isPresent()) {
            Snackbar.make(mFrameLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        } else if (event.getBean().isPresent()) {

            final List<DarwinFilterBean> result = event.getBean().get();
            resultsFragment.updateDataSet(result, getZoom());
        }

    }

    @Subscribe
    public void onFiltersEvent(final FiltersEvent event) {
        Log.d("onDarwinFilterEvent [%s]", event);

        if (event.getError().isPresent()) {
            Snackbar.make(mFrameLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        } else if (event.getBean().isPresent()) {

            userFilters = event.getBean().get();

            // The first returned filter becomes the candidate; with a null or empty list, the
            // filter from the previous event is kept.
            if (userFilters != null && !userFilters.isEmpty()) {
                defaultFilter = userFilters.get(0);
            }


            // The service may swap in its own filter; if the result is null, the label shows "--"
            // and onLoadMoreListener sends no request.
            defaultFilter = filterService.getFilterOrDefault(defaultFilter);

            onLoadMoreListener(mInitPage);

            final Order order = filterService.getOrder();
            mFilterLabel.setText(
                    defaultFilter == null
                            ? "--"
                            : defaultFilter.getName() +
                              ", " +
                              getResources().getString(R.string.filter_search_label) + " " +
                              ResourceHelper.getInstance().getString(order.r_name()) +
                              " " + ResourceHelper.getInstance().getZoomShortLabel(getZoom()));
        }
    }

    @OnItemSelected(R.id.spinnerPeriod)
    public void periodChanges() {
        // After the ignored first callback, a selection stores the new period, empties the
        // fragment, rewrites the label and reloads from the first page.
        if (spinnerAlreadyLoaded) {

            final int selected = mSpinner.getSelectedItemPosition();
            filterService.saveZoom(Zoom.valueOfAPIZoom(zooms.get(selected)));

            resultsFragment.clearDataSet();

            final Order order = filterService.getOrder();
            mFilterLabel.setText(
                    defaultFilter == null
                            ? "--"
                            : defaultFilter.getName() + " " + getResources().getString(R.string.filter_search_label) + " " +
                              ResourceHelper.getInstance().getString(order.r_name()) + " " +
                              ResourceHelper.getInstance().getZoomShortLabel(getZoom()));

            onLoadMoreListener(mInitPage);
        } else {
            spinnerAlreadyLoaded = true;
        }
    }

    /**
     * Example: page 2 with mNumResults 20 asks for 20 results from position 41. If the stored
     * period is not among the spinner values, the first value is used instead. With no filter, no
     * request is sent.
     */
    public void onLoadMoreListener(final int page) {

        final FilterBean filter = filterService.getFilterOrDefault(defaultFilter);
        Zoom zoom = getZoom();

        if (filter != null) {
            interactor.darwinFilter(
                    zooms.contains(zoom.zoom()) ? zoom : Zoom.valueOfAPIZoom(zooms.get(0)),
                    filter.getId(),
                    filter.getType(),
                    filterService.getOrder(),
                    (page * mNumResults) + 1,
                    mNumResults);
        }
    }

    private Zoom getZoom() {
        // Stored period, or two years if none is stored.
        return filterService.getZoom().or(Zoom.TWO_YEARS);
    }
}
