/*
 * Shows the investor's portfolio: a line chart and return percentage for the time zoom picked on
 * the upper tabs, the account equity in a large text and a floating label, and summary and
 * distribution pages in a bottom pager. Each start registers this activity on the event bus and
 * asks the portfolio interactor for return, distribution and summary data. The answers come back
 * as bus events, and the subscriber methods use them to fill the views. Return percentages are
 * cached per zoom, so a tab switch can show a known value at once while the new chart loads. Views
 * are bound and dependencies injected in onCreate, and onStart and onStop add and remove the
 * listener and bus registration as a pair.
 */
package com.zalrotec.investors.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.portfolio.PortfolioReturnBean;
import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.error.InvestorAccountDoesNotExistEvent;
import com.zalrotec.investors.event.portfolio.PortfolioDistributionEvent;
import com.zalrotec.investors.event.portfolio.PortfolioReturnEvent;
import com.zalrotec.investors.event.portfolio.PortfolioSummaryEvent;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.interactor.PortfolioInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewFormatUtils;
import com.zalrotec.investors.util.ViewUtils;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.portfolio.pageadapters.BottomPagerAdapter;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;
import com.zalrotec.investors.view.widget.DxTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import trikita.log.Log;

public class PortfolioActivity extends AbstractTemporalTabActivity {

    @Inject
    Bus eventBus;
    @Inject
    UserService mUserService;
    @Inject
    PortfolioInteractor mPortfolioInteractor;
    @Inject
    LineChartDrawer mLineChartDrawer;
    @Inject
    LineChartDrawer lineChartDrawer;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar myToolbar;
    @BindView(R.id.floatingEquity)
    View mFloatingLayout;
    @BindView(R.id.floatingEquityAmount)
    TextView mFloatingAmount;
    @BindView(R.id.up_tabs)
    DxTabLayout mUpTabsLayout;
    @BindView(R.id.bottom_tabs)
    DxTabLayout mBottomTabsLayout;
    @BindView(R.id.bottomContainer)
    ViewPager mBottomViewPager;
    @BindView(R.id.portfolioLayout)
    CoordinatorLayout portfolioLayout;
    @BindView(R.id.equity)
    DxNumberDecimalTextView equityText;
    @BindView(R.id.returnperc)
    TextView returnPercText;
    @BindView(R.id.period)
    TextView periodText;
    @BindView(R.id.portfoliochart)
    LineChart chart;
    @BindView(R.id.portfolio_progress_bar)
    ProgressBar chartProgressBar;

    /**
     * Bundle keys for the selected tab positions; a missing key reads back as 0, the first tab.
     */
    static final String KEY_SELECTED_TOP_TAB_POSITION = "SELECTED_TOP_TAB_POSITION";
    static final String KEY_SELECTED_BOTTOM_TAB_POSITION = "SELECTED_BOTTOM_TAB_POSITION";

    /**
     * Return percentage per zoom, filled by return events and read by drawReturn; a zoom with no
     * answer yet has no entry here.
     */
    private Map<Zoom, Double> returnPercentages = new HashMap<>();
    private Unbinder unbinder;
    private ActivityChoreographer mChoreographer;
    private BottomPagerAdapter mBottomPagerAdapter;
    /**
     * Account currency read once in onCreate and then used for every equity, summary and
     * distribution update.
     */
    private Currency portfolioCurrency;
    /**
     * Kept so onStop can dismiss the dialog if it is still showing.
     */
    private AlertDialog changedToRealDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Log.d("Create Portfolio Activity.");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio);
        // Injection and binding run only while eventBus is still null, that is when nothing has
        // injected this instance yet. Binding needs setContentView first because it looks views up
        // in the window's decor view.
        if (eventBus == null) {
            Log.d("Inject dagger dependencies");
            InvestorsApp.component().inject(this);
            Log.d("Bind ButterKnife");
            unbinder = ButterKnife.bind(this);
        }
        // Uses the injected user service, so it must come after the injection above.
        portfolioCurrency = mUserService.getAccountCurrency();
        // The choreographer takes bound views, so it is built after binding; onStart attaches it
        // to the app bar as an offset listener.
        mChoreographer = new DefaultActivityChoreographer(mAppBarLayout, collapsingToolbar, mFloatingLayout, mUpTabsLayout);
        configureToolbar();
        configureUpperView();
        configureBottomView();
        // Tabs are restored only after configureUpperView has added them and set their listener,
        // so a changed top selection requests data for the restored zoom; the bottom page is set
        // on the pager, which the bottom tabs follow.
        if (savedInstanceState != null) {
            mUpTabsLayout.getTabAt(savedInstanceState.getInt(KEY_SELECTED_TOP_TAB_POSITION)).select();
            mBottomViewPager.setCurrentItem(savedInstanceState.getInt(KEY_SELECTED_BOTTOM_TAB_POSITION));
        }
    }

    @Override
    protected void onStart() {
        Log.d("Start Portfolio Activity.");
        super.onStart();
        // Tints the spinner's indeterminate drawable with the brand color in multiply mode.
        chartProgressBar.getIndeterminateDrawable().setColorFilter(ResourceHelper.getInstance().getColor(R.color.brand), PorterDuff.Mode.MULTIPLY);
        mAppBarLayout.addOnOffsetChangedListener(mChoreographer);
        mChoreographer.restoreFloatingLayout();
        Log.d("Register event bus");
        // Registering before the requests below lets any event posted in reply reach the
        // subscriber methods of this activity.
        eventBus.register(this);
        // The zoom comes from the selected upper tab, so after a restore in onCreate the request
        // uses the restored zoom.
        Zoom zoom = getZoom(mUpTabsLayout.getSelectedTabPosition());
        Log.d("Fetch portfolio data [zoom=%s]", zoom);

        if (mUserService.isChangedToReal()) {
            showChangedToRealDialog();
        }

        // The chart stays hidden behind the spinner until a return event for the selected zoom
        // draws it.
        chartVisibility(false);
        mPortfolioInteractor.portfolio(zoom);
        mPortfolioInteractor.distribution();
        mPortfolioInteractor.summary();
    }

    /**
     * The dialog can't be closed by back or an outside touch, and only its accept button clears
     * the changed-to-real flag in the user service.
     */
    private void showChangedToRealDialog() {
        // Inflates the dialog layout through a themed context wrapper instead of the activity
        // itself.
        View dialogView = View.inflate(ViewUtils.getContextThemeWrapper(this), R.layout.dialog_changed_to_real, null);
        changedToRealDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(R.string.label_accept, (dialogInterface, i) -> mUserService.updateChangedToReal(false))
                .setCancelable(false)
                .create();
        changedToRealDialog.show();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The bottom position is read from the bottom tabs, which setupWithViewPager keeps in step
        // with the pager, and onCreate restores it into the pager.
        outState.putInt(KEY_SELECTED_TOP_TAB_POSITION, mUpTabsLayout.getSelectedTabPosition());
        outState.putInt(KEY_SELECTED_BOTTOM_TAB_POSITION, mBottomTabsLayout.getSelectedTabPosition());
        Log.d("onSaveInstanceState", outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        Log.d("Stop Portfolio Activity");
        // This removal and the unregister below undo the add and register in onStart, so the next
        // onStart can add and register again.
        mAppBarLayout.removeOnOffsetChangedListener(mChoreographer);
        // The dialog is shown again on the next start while the flag is set.
        if (changedToRealDialog != null) {
            changedToRealDialog.dismiss();
        }
        if (eventBus != null) {
            Log.d("Unregister event bus");
            eventBus.unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("Destroy Portfolio Activity");
        Log.d("Unbind ButterKnife");
        // Nulls every bound view field, so no view field may be used after this point.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hide the entry pointing to this screen.
        menu.findItem(R.id.action_portfolio).setVisible(false);
        return true;
    }

    /**
     * Writes the equity, formatted in the given currency, into the floating label; the layout
     * holding it is passed to the choreographer.
     */
    private void updateFloatingEquityLabel(final Currency accountCurrency, final double equity) {
        mFloatingAmount.setText(NumberFormatUtils.formatCurrency(accountCurrency, equity));
    }

    private void configureToolbar() {
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon becomes a list icon, and a click opens the filter screen instead of
        // going up.
        myToolbar.setNavigationIcon(R.drawable.ic_list_24dp);
        myToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);
    }

    private void handleToolbarNavigation(final View view) {
        startActivity(new Intent(PortfolioActivity.this, DarwinsFilterActivity.class));
    }

    /**
     * Chart and spinner are exclusive: false shows the spinner and removes the chart from layout,
     * and true does the reverse.
     */
    private void chartVisibility(final boolean visible) {
        chartProgressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
        chart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void configureUpperView() {
        // One tab per label in the base class's list; tab position maps to a zoom through getZoom,
        // the same mapping onStart and the return handler use.
        for (String label : mTabLabels) {
            mUpTabsLayout.addTab(mUpTabsLayout.newTab().setText(label));
        }
        mUpTabsLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On a new tab this requests that zoom's return data, shows its cached percentage
                // at once, and hides the chart until the answer is drawn; the cached value is null
                // if nothing has arrived for that zoom yet, and it is passed on unchanged.
                final Zoom selectedZoom = getZoom(tab.getPosition());
                mPortfolioInteractor.portfolio(selectedZoom);
                drawReturn(selectedZoom);
                chartVisibility(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Empty implementation.
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Empty implementation.
            }
        });
        // The floating equity layout starts fully transparent.
        mFloatingLayout.setAlpha(0f);
    }

    private void configureBottomView() {
        // Uses the platform fragment manager; the bottom tabs take their pages and titles from
        // this pager.
        mBottomPagerAdapter = new BottomPagerAdapter(getFragmentManager(), this);
        mBottomViewPager.setAdapter(mBottomPagerAdapter);
        mBottomTabsLayout.setupWithViewPager(mBottomViewPager);
    }

    /**
     * Both texts get one color chosen from the percentage, so the period label is tinted the same
     * as the return.
     */
    private void drawReturn(final Zoom zoom) {
        final Double returnPercentage = returnPercentages.get(zoom);
        final int color = ViewFormatUtils.getColorResource(this, returnPercentage);
        returnPercText.setTextColor(color);
        periodText.setTextColor(color);
        returnPercText.setText(NumberFormatUtils.formatPercentage(returnPercentage));
        periodText.setText(ResourceHelper.getInstance().getZoomLongLabel(zoom));
    }

    private void drawEquity(final Currency currency, final PortfolioSummaryBean summary) {
        equityText.setTextAsAmount(currency, summary.getEquity());
    }

    /**
     * Update chart with the latest data.
     *
     * @param returnEvent latest return event.
     */
    @Subscribe
    public void onPortfolioReturnEvent(final PortfolioReturnEvent returnEvent) {
        Log.v("onPortfolioReturnEvent [%s]", returnEvent);
        if (returnEvent.getBean().isPresent()) {
            PortfolioReturnBean bean = returnEvent.getBean().get();
            Log.d("Update portfolio return data [zoom=%s]", bean.getZoom());
            // The percentage is cached under the zoom carried by the bean. The chart and return
            // show the selected zoom only, so a late answer for another zoom is only cached.
            final Zoom selectedZoom = getZoom(mUpTabsLayout.getSelectedTabPosition());
            // For example, with the tab for zoom A selected, a late answer for zoom B skips the
            // chart, caches B's percentage, and drawReturn(A) draws A's text again unchanged.
            if (bean.getZoom() == selectedZoom) {
                lineChartDrawer.draw(chart, bean.getChart(), bean.getChartMin(), bean.getChartMax());
                chartVisibility(true);
            }
            // The put comes before drawReturn so that an answer for the selected zoom is shown at
            // once; a repeated answer for a zoom replaces the earlier value.
            returnPercentages.put(bean.getZoom(), bean.getReturnPerc());
            drawReturn(selectedZoom);
        }
    }

    /**
     * Update floating label and equity text.
     *
     * @param summaryEvent latest summary event.
     */
    @Subscribe
    public void onPortfolioSummaryEvent(final PortfolioSummaryEvent summaryEvent) {
        Log.v("onPortfolioSummaryEvent [%s]", summaryEvent);
        if (summaryEvent.getBean().isPresent()) {
            Log.d("Update portfolio summary, equity and floating label.");
            PortfolioSummaryBean bean = summaryEvent.getBean().get();
            // The equity text, the floating label and the summary page all come from the same bean
            // and the account currency.
            drawEquity(portfolioCurrency, bean);
            updateFloatingEquityLabel(portfolioCurrency, bean.getEquity());
            mBottomPagerAdapter.updateSummaryFragment(mBottomViewPager, portfolioCurrency, bean);
        }
    }

    /**
     * Update Distribution panel.
     *
     * @param distributionUpdateEvent latest distribution event.
     */
    @Subscribe
    public void onDistributionUpdateEvent(final PortfolioDistributionEvent distributionUpdateEvent) {
        Log.d("onDistributionUpdateEvent [%s]", distributionUpdateEvent);
        // The bean is unwrapped and handed to the distribution page only when hasContent is true.
        if (distributionUpdateEvent.hasContent()) {
            Log.d("Update portfolio distribution");
            mBottomPagerAdapter.updateDistributionFragment(mBottomViewPager, portfolioCurrency,
                    distributionUpdateEvent.getBean().get());
        }
    }

    @Subscribe
    public void onBackendEvent(final BackendEvent backendEvent) {
        Log.d("onBackendEvent [%s]", backendEvent);
        if (backendEvent.getError().isPresent()) {
            ErrorBean errorBean = backendEvent.getError().get();
            // The backend's error message is shown as a long snackbar on the root layout; events
            // without an error are ignored.
            Snackbar.make(portfolioLayout, errorBean.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Subscribe
    public void onInvestorAccountDoesNotExistEvent(final InvestorAccountDoesNotExistEvent event) {
        Log.v("onInvestorAccountDoesNotExistEvent [%s]", event);
        // The isFinishing check stops repeated events from finishing and navigating more than
        // once.
        if (event.getError().isPresent() && !isFinishing()) {
            // Closes this screen and opens registration at the account-creation milestone.
            finish();
            Log.i("No investor account has been created yet. Navigate user to account creation flow.");
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleArgs.MILESTONE.name(), RegisterActivity.Milestone.CREATE_ACCOUNT);
            NavigationUtils.navigate(this, RegisterActivity.class, true, bundle);
        }
    }
}
