/*
 * Shows the detail screen of one product: a quote header with price, return and chart for the
 * selected period, period tabs on top, a bottom pager with investment and statistics pages, and
 * buy and sell buttons. onCreate injects dependencies, binds views, reads the ProductDto from the
 * intent or from saved state and builds the toolbar, pager and tabs. onStart registers on the
 * event bus and asks the interactor for quote, investment and statistics data, whose answers come
 * back through the @Subscribe methods. Quote answers fill per-period caches that drawReturn reads,
 * and investability answers fill the balance fields that the buy and sell clicks check before
 * OperationActivity is launched.
 */
package com.zalrotec.investors.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.darwin.DarwinAvailabilityBean;
import com.zalrotec.investors.domain.darwin.DarwinInvestabilityBean;
import com.zalrotec.investors.domain.darwin.DarwinQuoteBean;
import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.darwin.DarwinInvestabilityEvent;
import com.zalrotec.investors.event.darwin.DarwinQuoteEvent;
import com.zalrotec.investors.event.darwin.DarwinStatisticsEvent;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.interactor.DarwinInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewFormatUtils;
import com.zalrotec.investors.util.ViewUtils;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.darwin.StatsFragmentAdapter;
import com.zalrotec.investors.view.darwin.pageadapters.BottomPagerAdapter;
import com.zalrotec.investors.view.dto.OperationDto;
import com.zalrotec.investors.view.dto.ProductDto;
import com.zalrotec.investors.view.operation.OperationActivity;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;
import com.zalrotec.investors.view.widget.DxTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import trikita.log.Log;

/**
 * Darwin details.
 *
 */
public class DarwinActivity extends AbstractTemporalTabActivity implements StatsFragmentAdapter.OnFilterInfoClickListener {

    /**
     * Keys for saved instance state, read back in onCreate on recreation; a fresh start reads the
     * product from the intent under BundleArgs.PRODUCT_DTO instead.
     */
    static final String KEY_BUNDLE_PRODUCT_DTO = "PRODUCT_DTO";
    static final String KEY_SELECTED_TOP_TAB_POSITION = "SELECTED_TOP_TAB_POSITION";
    static final String KEY_SELECTED_BOTTOM_TAB_POSITION = "SELECTED_BOTTOM_TAB_POSITION";

    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    @BindView(R.id.darwinLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar) Toolbar myToolbar;
    @BindView(R.id.collapse_toolbar) CollapsingToolbarLayout collapsingToolbar;


    // quote and return drawer
    @BindView(R.id.quote) DxNumberDecimalTextView quote;
    @BindView(R.id.returnperc) TextView returnPercText;
    @BindView(R.id.period) TextView periodText;
    @BindView(R.id.darwinQuoteChart) LineChart chart;
    @BindView(R.id.darwin_progress_bar) ProgressBar chartProgressBar;

    // operation (buy & sell)
    @BindView(R.id.productBuyButton) Button buyButton;
    @BindView(R.id.productSellButton) Button sellButton;
    @BindView(R.id.noOpButton) Button noOpButton;
    /**
     * Texts for noOpButton, which replaces the buy and sell buttons when the market is closed or
     * the product is not active.
     */
    @BindString(R.string.market_closed) String marketClosedLabel;
    @BindString(R.string.closed) String darwinClosedLabel;

    // floating fields
    @BindView(R.id.floatingQuote) View mFloatingLayout;
    @BindView(R.id.floatingQuoteAmount) TextView mFloatingAmount;

    // charts and indicators
    @Inject Bus eventBus;
    @Inject DarwinInteractor darwinInteractor;
    @Inject LineChartDrawer lineChartDrawer;
    private ProductDto productDto;
    /**
     * Quote from the latest quote event of any period, not only the selected one; it is passed to
     * OperationActivity when non-null.
     */
    private Double currentQuote;
    /**
     * Per-period caches filled by onDarwinQuoteEvent and read by drawReturn, so going back to a
     * period redraws its last values at once while a fresh request runs. They are not written to
     * the saved state.
     */
    private final Map<Zoom, Double> returnPercentages = new HashMap<>();
    private final Map<Zoom, Double> quotes = new HashMap<>();
    /**
     * Stay null until an investability event with content arrives; both click handlers return
     * early while available or invested is null.
     */
    private Double investorWallet;
    private Double investorInvested;
    private Double investorAvailable;

    // account information
    private Currency currency;
    @Inject UserService mUserService;

    // layout
    private ActivityChoreographer mChoreographer;

    // pager adapters
    private BottomPagerAdapter mBottomPagerAdapter;
    @BindView(R.id.bottomContainer) ViewPager mBottomViewPager;
    @BindView(R.id.up_tabs) DxTabLayout mUpTabsLayout;
    @BindView(R.id.bottom_tabs) DxTabLayout mBottomTabsLayout;

    // injection control field
    private Unbinder unbinder;

    /* ******************* */
    /* Activity life cycle */
    /* ******************* */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d("Create Darwin Activity.");

        // call super
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darwin);

        // dagger & butterknife initialization
        if (eventBus == null) {

            // Injection and binding run only while eventBus is still null, so they happen once per
            // instance; unbinder is set only here and onDestroy unbinds it.
            Log.d("Inject dagger dependencies");
            InvestorsApp.component().inject(this);

            // Bind all fields annotated with @BindView in this activity
            Log.d("Perform butterknife bindings and event bus registering");
            unbinder = ButterKnife.bind(this);

        }

        // retrieve currency
        currency = mUserService.getAccountCurrency();

        // configure first activity view
        if (savedInstanceState == null) {
            // get fresh activation parameters
            productDto = (ProductDto) getIntent().getExtras().getSerializable(BundleArgs.PRODUCT_DTO.name());
         } else {
            // get cached activation parameters
            productDto = (ProductDto) savedInstanceState.getSerializable(KEY_BUNDLE_PRODUCT_DTO);
        }

        // confirm product arrival
        Log.d("Create darwin activity [%s]", productDto);

        // configure activity view
        configureToolbar();
        // Both views must be built before the tab restore below, which selects tabs and pager
        // pages these methods create; the toolbar needs productDto, so it must be read first.
        configureBottomView();
        configureUpperView();

        // configure quote progress bar (with product color)
        chartProgressBar.getIndeterminateDrawable().setColorFilter(productDto.getResColor(), PorterDuff.Mode.MULTIPLY);

        // On a fresh start the bottom pager may jump to page 1; on recreation the saved top tab
        // and bottom page are selected again, and selecting a top tab that is not already selected
        // fires the listener set in configureUpperView.
        if (savedInstanceState == null) {

            /* Check if user wants to navigate to investment page from portfolio detail page */
            String callingActivity = getIntent().getExtras().getString(BundleArgs.CALLING_ACTIVITY.name(), "");
            // The empty default keeps equals safe when the intent has no calling activity.
            if (callingActivity.equals(PortfolioActivity.class.getName())) {
                mBottomViewPager.setCurrentItem(1, false);
            }

        } else {

            // set top and bottom tabs
            mUpTabsLayout.getTabAt(savedInstanceState.getInt(KEY_SELECTED_TOP_TAB_POSITION)).select();
            // The saved bottom position comes from the bottom tab layout, which setupWithViewPager
            // keeps in step with the pager.
            mBottomViewPager.setCurrentItem(savedInstanceState.getInt(KEY_SELECTED_BOTTOM_TAB_POSITION));

        }

    }

    /**
     * Runs on every start, so coming back to the screen sends new requests.
     */
    @Override
    protected void onStart() {

        Log.d("Start Darwin Activity.");

        // call super
        super.onStart();

        // register with eventbus
        Log.d("Register event bus");
        // Registration comes before the requests below so their answers reach the subscribers;
        // onStop unregisters.
        eventBus.register(this);

        // initialize layout choreographer
        mChoreographer = new DefaultActivityChoreographer(
                mAppBarLayout,
                collapsingToolbar,
                mFloatingLayout,
                mUpTabsLayout);

        // initialize chart, graphics and interaction data
        chartVisibility(false);
        // The selected period drives the quote and statistics requests; the investment request
        // takes no period. The chart stays hidden behind the progress bar until a quote for that
        // period arrives.
        Zoom zoom = getZoom(mUpTabsLayout.getSelectedTabPosition());
        darwinInteractor.quote(productDto.getFullName(), zoom);
        darwinInteractor.investment(productDto.getFullName());
        darwinInteractor.statistics(productDto.getFullName(), zoom, Locale.getDefault());

    }

    /**
     * Saves the product and both tab positions under the keys that onCreate reads on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // put activity state
        outState.putSerializable(KEY_BUNDLE_PRODUCT_DTO, productDto);
        outState.putInt(KEY_SELECTED_TOP_TAB_POSITION, mUpTabsLayout.getSelectedTabPosition());
        outState.putInt(KEY_SELECTED_BOTTOM_TAB_POSITION, mBottomTabsLayout.getSelectedTabPosition());
        Log.d("onSaveInstanceState", outState);

        // call super
        super.onSaveInstanceState(outState);
    }

    /**
     * The choreographer is attached to the app bar only between onResume and onPause;
     * restoreFloatingLayout is needed because configureUpperView sets the floating layout fully
     * transparent.
     */
    @Override
    protected void onResume() {

        // super on resume
        super.onResume();

        // add appbar listener
        mAppBarLayout.addOnOffsetChangedListener(mChoreographer);

        // restore layout parameters
        mChoreographer.restoreFloatingLayout();

    }

    @Override
    protected void onPause() {

        // unregister appbar listener
        mAppBarLayout.removeOnOffsetChangedListener(mChoreographer);

        // super on pause
        super.onPause();

    }

    /**
     * eventBus is null only when injection never ran, so the check avoids unregistering a missing
     * bus.
     */
    @Override
    protected void onStop() {

        // eventBus removal
        if (eventBus != null) {
            Log.d("Unregister event bus");
            eventBus.unregister(this);
        }

        // call super
        Log.i("Stop Darwin Activity");
        super.onStop();

    }

    /**
     * Relies on unbinder having been set by the injection branch of onCreate.
     */
    @Override
    protected void onDestroy() {

        // butterknife
        Log.d("Unbind butter knife");
        unbinder.unbind();

        // call super
        super.onDestroy();

    }

    /**
     * finish runs before the default back handling.
     */
    @Override
    public void onBackPressed() {

        // mandatory finish (activity life cycle)
        finish();

        // call super
        super.onBackPressed();

    }

    /* ******************* */
    /* private logic       */
    /* ******************* */

    private void configureToolbar() {
        // set supportActionBar (myToolbar)
        setSupportActionBar(myToolbar);

        // configure action bar display options
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // assign click to portfolio navigation
        myToolbar.setNavigationIcon(R.drawable.ic_person_outline_24dp);
        // Replaces the up icon with a person icon; a click finishes this activity and opens
        // PortfolioActivity through handleToolbarNavigation.
        myToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);

        // set toolbar product's icon and colors
        ImageView icon = findViewById(R.id.productIcon);
        icon.setColorFilter(productDto.getResColor(), PorterDuff.Mode.SRC_ATOP);
        ((TextView) findViewById(R.id.productLabel)).setText(productDto.getName());
        View formerVersionLabel = findViewById(R.id.formerVersionLabel);
        // The label shows only when the full name contains the literal ".3."; otherwise it is
        // hidden only if it was visible.
        if (productDto.getFullName().contains(".3.")) {
            formerVersionLabel.setVisibility(View.VISIBLE);
        }
        else {
            if (formerVersionLabel.getVisibility() == View.VISIBLE) {
                formerVersionLabel.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Adds one tab per entry of mTabLabels; getZoom turns a tab position into the Zoom used as
     * cache key and request argument.
     */
    private void configureUpperView() {

        // insert tabs
        for (String zoom : mTabLabels) {
            mUpTabsLayout.addTab(mUpTabsLayout.newTab().setText(zoom));
        }

        // add tab listener in order to react when a period is selected
        mUpTabsLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // On a new period the header is drawn at once from the caches, then new quote and
            // statistics data is requested and the chart is hidden until the matching quote
            // arrives.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // get zoom
                Zoom zoom = getZoom(tab.getPosition());

                // draw quote, return, period
                drawReturn(zoom);

                // refresh darwin charts
                darwinInteractor.quote(productDto.getFullName(), zoom);
                darwinInteractor.statistics(productDto.getFullName(), zoom, Locale.getDefault());
                // Reselecting the current tab does nothing, so it sends no new request.
                chartVisibility(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // hide floating layout (restored on resume and shown according to choreographer logic)
        mFloatingLayout.setAlpha(0);

    }

    /**
     * The adapter is kept in a field because the event handlers call its update methods; the
     * bottom tabs mirror the pager pages.
     */
    private void configureBottomView() {
        mBottomPagerAdapter = new BottomPagerAdapter(getFragmentManager(), this);
        mBottomViewPager.setAdapter(mBottomPagerAdapter);
        mBottomTabsLayout.setupWithViewPager(mBottomViewPager);
    }

    /**
     * Finishes this screen before opening the portfolio.
     */
    private void handleToolbarNavigation(View v) {

        // mandatory finish (activity life cycle)
        finish();

        // navigate to portfolio
        NavigationUtils.navigate(this, PortfolioActivity.class, true);
    }

    /**
     * Draws the header from the caches only. Example: before any quote for the period the price
     * shows "--" and a null return is handed on as is to the formatter and colour helper. The
     * colour picked from the return is applied to both the return and the period text.
     */
    private void drawReturn(Zoom zoom) {

        // draw quote
        Double q = quotes.get(zoom);
        if (q != null) {
            quote.setTextAsNumber(q);
        } else {
            quote.setText("--");
        }

        // draw indicators
        Double returnPerc = returnPercentages.get(zoom);
        returnPercText.setText(NumberFormatUtils.formatPercentage(returnPerc));
        periodText.setText(ResourceHelper.getInstance().getZoomLongLabel(zoom));
        int colorId = ViewFormatUtils.getColorResource(this, returnPerc);
        returnPercText.setTextColor(colorId);
        periodText.setTextColor(colorId);

    }

    /**
     * Called from the statistics pages; opens FiltersInfoActivity with the filters and the product
     * only when the list is non-null and non-empty, and does nothing otherwise.
     */
    @Override
    public void expandFiltersInfo(ImmutableList<FilterBean> filters) {

        Log.d("showing filters");

        // check filters
        Bundle bundle = new Bundle();
        if (filters != null && !filters.isEmpty()) {
            bundle.putSerializable(BundleArgs.APPLYING_FILTERS.name(), filters);
            bundle.putSerializable(BundleArgs.PRODUCT_DTO.name(), productDto);
            Intent intent = new Intent(getApplicationContext(), FiltersInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * Branches run in order: missing balance data stops, then a REAL account with wallet and
     * available both zero gets the wallet dialog, then zero available gets the account dialog,
     * otherwise a buy starts. Example: REAL account, wallet 50.0, available 0.0 gives the account
     * dialog. Double.compare matches only positive zero, so -0.0 is not treated as zero.
     */
    @OnClick(R.id.productBuyButton)
    public void onBuyClick(View view) {

        /* operation guards */
        if (investorAvailable == null || investorInvested == null) {
            Log.w("Cannot start OperationActivity [available=%s,invested=%s]", investorAvailable, investorInvested);
            return;
        }

        // check wallet and account funds
        if (mUserService.getAccountType() == AccountTypes.REAL && Double.compare(0D, investorWallet) == 0 && Double.compare(0D, investorAvailable) == 0) {
            Log.d("Wallet and account with no funds. Show alert dialog.");
            showWalletNoFundsAlertDialog();
        }

        // check account available funds
        else if (Double.compare(0D, investorAvailable) == 0) {
            Log.d("Account with no funds. Show alert dialog.");
            showAccountNoFundsAlertDialog();
        }

        // can continue with a buy operation
        else {
            launchOperationActivity(productDto, OperationType.BUY);
        }

    }

    /**
     * Sell is refused when invested is exactly zero, which is also the value set when the
     * investability answer holds no investment.
     */
    @OnClick(R.id.productSellButton)
    public void onSellClick(View view) {

        /* operation guards */
        if (investorAvailable == null || investorInvested == null) {
            Log.w("Cannot start OperationActivity [available=%s,invested=%s]", investorAvailable, investorInvested);
            return;
        } else if (Double.compare(0D, investorInvested) == 0) {
            Log.w("Sell operation is not available when invested is equal to 0.");
            return;
        } else {
            launchOperationActivity(productDto, OperationType.SELL);
        }

    }

    /**
     * A closed market takes precedence over an inactive product; only when open and active do the
     * buy and sell flags decide, and both buttons may end up hidden with no noOpButton shown.
     */
    private void configureOperationButtons(DarwinAvailabilityBean availability) {

        if (availability.isMarketClosed()) {
            buyButton.setVisibility(View.GONE);
            sellButton.setVisibility(View.GONE);
            noOpButton.setVisibility(View.VISIBLE);
            noOpButton.setText(marketClosedLabel);
        }

        else if (!availability.isActive()) {
            buyButton.setVisibility(View.GONE);
            sellButton.setVisibility(View.GONE);
            noOpButton.setVisibility(View.VISIBLE);
            noOpButton.setText(darwinClosedLabel);
        }

        else {
            noOpButton.setVisibility(View.GONE);
            buyButton.setVisibility(availability.isBuyEnabled() ? View.VISIBLE : View.GONE);
            sellButton.setVisibility(availability.isSellEnabled() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Packs the product, an OperationDto built from the current available and invested amounts,
     * and the last known quote when there is one, under the BundleArgs names.
     */
    private void launchOperationActivity(ProductDto product, OperationType operationType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleArgs.PRODUCT_DTO.name(), product);
        bundle.putSerializable(BundleArgs.OPERATION_DTO.name(),
                new OperationDto(investorAvailable, investorInvested, operationType));

        if (currentQuote != null) {
            bundle.putDouble(BundleArgs.LAST_KNOWN_QUOTE.name(), currentQuote);
        }

        Intent intent = new Intent(getBaseContext(), OperationActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The go button opens the app's homepage URI with ACTION_VIEW; cancel only closes. The view is
     * inflated through a themed context wrapper.
     */
    private void showWalletNoFundsAlertDialog() {
        Context context = ViewUtils.getContextThemeWrapper(this);
        View dialogView = View.inflate(context, R.layout.dialog_alert_nofunds_wallet, null);
        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(R.string.label_go, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, InvestorsApp.Constants.ZALROTEC_HOMEPAGE_URI)))
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> {

                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * The add-funds button opens FundsActivity; cancel only closes.
     */
    private void showAccountNoFundsAlertDialog() {
        Context context = ViewUtils.getContextThemeWrapper(this);
        View dialogView = View.inflate(context, R.layout.dialog_alert_nofunds_account, null);
        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(R.string.label_add_funds, (dialog, which) -> NavigationUtils.navigate(this, FundsActivity.class))
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> {

                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * The chart and the progress bar are always set opposite: true shows the chart, false shows
     * the progress bar.
     */
    private void chartVisibility(boolean currentlyVisible) {
        chartProgressBar.setVisibility(currentlyVisible ? View.GONE : View.VISIBLE);
        chart.setVisibility(currentlyVisible ? View.VISIBLE : View.GONE);
    }

    /* ********** */
    /* subscribes */
    /* ********** */
    @Subscribe
    public void onDarwinInvestabilityEvent(DarwinInvestabilityEvent event) {

        // refresh darwin investability
        Log.d("onDarwinInvestabilityEvent [%s]", event);
        // With content, the balance fields and buttons are refreshed; wallet and available become
        // null when the answer has no balance, which blocks both clicks. An error shows a
        // snackbar, and an event with neither is ignored.
        if (event.hasContent()) {

            // investability bean
            DarwinInvestabilityBean investability = event.getBean().get();
            investorWallet = investability.getInvestorBalance() != null ? investability.getInvestorBalance().getWallet() : null;
            investorAvailable = investability.getInvestorBalance() != null ? investability.getInvestorBalance().getAvailableToInvest() : null;
            // Invested defaults to zero when there is no investment, which disables selling
            // through onSellClick.
            investorInvested = investability.getInvestment() != null ? investability.getInvestment().getInvested().doubleValue() : 0D;

            // configure operation buttons
            configureOperationButtons(investability.getAvailability());

            // update investment viewpager fragment
            mBottomPagerAdapter.updateInvestmentFragment(mBottomViewPager, currency, investability.getInvestment());

        } else if (event.hasError()) {
            Snackbar.make(coordinatorLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * currentQuote and the floating amount change with every quote answer, even one for another
     * period. Example: switching from period A to B and getting A's answer late stores A's values,
     * redraws the header for B from the cache and leaves the progress bar up until B's answer
     * arrives.
     */
    @SuppressWarnings("WeakerAccess")
    @Subscribe
    public void onDarwinQuoteEvent(DarwinQuoteEvent event) {

        // refresh darwin quote
        Log.d("onDarwinQuoteEvent [%s]", event);
        if (event.getBean().isPresent()) {

            // draw chart with elements
            Log.d("draw darwin quote return data");
            DarwinQuoteBean darwinQuoteBean = event.getBean().get();
            currentQuote = darwinQuoteBean.getQuote();
            mFloatingAmount.setText(NumberFormatUtils.formatNumber(darwinQuoteBean.getQuote()));
            returnPercentages.put(darwinQuoteBean.getZoom(), darwinQuoteBean.getReturnPerc());
            quotes.put(darwinQuoteBean.getZoom(), darwinQuoteBean.getQuote());

            // draw graphical indicator and chart when returns data is available, for the selected
            // zoom only: a late answer for another zoom is only stored
            Zoom selectedZoom = getZoom(mUpTabsLayout.getSelectedTabPosition());
            drawReturn(selectedZoom);
            if (darwinQuoteBean.getZoom() == selectedZoom) {
                lineChartDrawer.draw(chart, darwinQuoteBean.getChart(), darwinQuoteBean.getChartMin(),
                        darwinQuoteBean.getChartMax(), productDto.getColorId(), true);
                chartVisibility(true);
            }

        }

        //erroneous case
        else if (event.getError().isPresent()) {
            Snackbar.make(coordinatorLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        }

        // unexpected behavior
        else {
            Log.w("no data present");
        }

    }

    /**
     * A matching statistics answer is handed to the bottom pager adapter, which updates its
     * statistics page.
     */
    @SuppressWarnings("WeakerAccess")
    @Subscribe
    public void onDarwinStatisticsEvent(DarwinStatisticsEvent event) {

        // refresh darwin statistics
        Log.d("DarwinStatisticsEvent [%s]", event);

        // update graphics when statistics is present
        if (event.getBean().isPresent()) {
            Log.d("Update statistics up list adapter");
            // A statistics event without a bean is only logged, with no message to the user. A
            // late one for a zoom no longer selected is dropped.
            if (event.getBean().get().getZoom() == getZoom(mUpTabsLayout.getSelectedTabPosition())) {
                mBottomPagerAdapter.updateStatisticsFragment(mBottomViewPager, event.getBean().get());
            }
        }

        // unexpected and unhandled error
        else {
            Log.w("Unhandled error!");
        }

    }

    /**
     * Shows the message of any backend error as a snackbar; events without an error are only
     * logged.
     */
    @Subscribe
    public void onBackendEvent(BackendEvent backendEvent) {
        Log.d("Got backend event [%s]", backendEvent);
        if (backendEvent.getError().isPresent()) {
            Snackbar.make(coordinatorLayout, backendEvent.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

}
