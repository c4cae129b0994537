/*
 * Binds the portfolio activity's view fields by id and clears them again. ButterKnife.bind on the
 * activity creates this binding and returns it as the Unbinder that the activity keeps. Every
 * lookup is required: a missing view, or one of the wrong type, throws, and the quoted field
 * description goes into that error message. unbind nulls the fields so the activity lets go of its
 * views after destroy.
 */
package com.zalrotec.investors.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;
import com.zalrotec.investors.view.widget.DxTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PortfolioActivity_ViewBinding implements Unbinder {
  private PortfolioActivity target;

  public PortfolioActivity_ViewBinding(PortfolioActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PortfolioActivity_ViewBinding(PortfolioActivity target, View source) {
    this.target = target;

    // Each field is filled from the view whose id is named in that field's BindView annotation.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
    // This field is a plain View, so this lookup has no type check or cast.
    target.mFloatingLayout = Utils.findRequiredView(source, R.id.floatingEquity, "field 'mFloatingLayout'");
    target.mFloatingAmount = Utils.findRequiredViewAsType(source, R.id.floatingEquityAmount, "field 'mFloatingAmount'", TextView.class);
    target.mUpTabsLayout = Utils.findRequiredViewAsType(source, R.id.up_tabs, "field 'mUpTabsLayout'", DxTabLayout.class);
    target.mBottomTabsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'mBottomTabsLayout'", DxTabLayout.class);
    target.mBottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottomContainer, "field 'mBottomViewPager'", ViewPager.class);
    target.portfolioLayout = Utils.findRequiredViewAsType(source, R.id.portfolioLayout, "field 'portfolioLayout'", CoordinatorLayout.class);
    target.equityText = Utils.findRequiredViewAsType(source, R.id.equity, "field 'equityText'", DxNumberDecimalTextView.class);
    target.returnPercText = Utils.findRequiredViewAsType(source, R.id.returnperc, "field 'returnPercText'", TextView.class);
    target.periodText = Utils.findRequiredViewAsType(source, R.id.period, "field 'periodText'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.portfoliochart, "field 'chart'", LineChart.class);
    target.chartProgressBar = Utils.findRequiredViewAsType(source, R.id.portfolio_progress_bar, "field 'chartProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PortfolioActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the activity.
    this.target = null;

    target.mAppBarLayout = null;
    target.collapsingToolbar = null;
    target.myToolbar = null;
    target.mFloatingLayout = null;
    target.mFloatingAmount = null;
    target.mUpTabsLayout = null;
    target.mBottomTabsLayout = null;
    target.mBottomViewPager = null;
    target.portfolioLayout = null;
    target.equityText = null;
    target.returnPercText = null;
    target.periodText = null;
    target.chart = null;
    target.chartProgressBar = null;
  }
}
