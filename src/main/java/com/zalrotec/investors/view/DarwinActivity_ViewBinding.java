/*
 * Looks up the views and strings that DarwinActivity uses, by id, inside a source view and assigns
 * them to the activity's fields. It then clears them again when unbind is called. The constructor
 * fills every widget field and wires the sell and buy buttons to the activity's click handlers
 * through debouncing listeners. It also loads two string resources. unbind nulls the same widget
 * fields and detaches the two listeners, which is why the two button views are kept in fields of
 * their own. A binding can be cleared only once.
 */
package com.zalrotec.investors.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;
import com.zalrotec.investors.view.widget.DxTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class DarwinActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private DarwinActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View sellButtonView;

  private View buyButtonView;

  public DarwinActivity_ViewBinding(DarwinActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DarwinActivity_ViewBinding(final DarwinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
    // Bound as a plain View, so no type check is made for this field.
    target.mFloatingLayout = Utils.findRequiredView(source, R.id.floatingQuote, "field 'mFloatingLayout'");
    target.mFloatingAmount = Utils.findRequiredViewAsType(source, R.id.floatingQuoteAmount, "field 'mFloatingAmount'", TextView.class);
    target.mUpTabsLayout = Utils.findRequiredViewAsType(source, R.id.up_tabs, "field 'mUpTabsLayout'", DxTabLayout.class);
    target.mBottomTabsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'mBottomTabsLayout'", DxTabLayout.class);
    target.mBottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottomContainer, "field 'mBottomViewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.darwinLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.quote = Utils.findRequiredViewAsType(source, R.id.quote, "field 'quote'", DxNumberDecimalTextView.class);
    target.returnPercText = Utils.findRequiredViewAsType(source, R.id.returnperc, "field 'returnPercText'", TextView.class);
    target.periodText = Utils.findRequiredViewAsType(source, R.id.period, "field 'periodText'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.darwinQuoteChart, "field 'chart'", LineChart.class);
    target.chartProgressBar = Utils.findRequiredViewAsType(source, R.id.darwin_progress_bar, "field 'chartProgressBar'", ProgressBar.class);
    // Lookup and cast are split into two steps because the same view also receives a click
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.productSellButton, "field 'sellButton' and method 'onSellClick'");
    target.sellButton = Utils.castView(view, R.id.productSellButton, "field 'sellButton'", Button.class);
    sellButtonView = view;
    // The debouncing listener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap calls onSellClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSellClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.productBuyButton, "field 'buyButton' and method 'onBuyClick'");
    target.buyButton = Utils.castView(view, R.id.productBuyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBuyClick(clickedView);
      }
    });
    // Bound without a listener, unlike the two product buttons above.
    target.noOpButton = Utils.findRequiredViewAsType(source, R.id.noOpButton, "field 'noOpButton'", Button.class);

    // Resources
    Resources res = source.getContext().getResources();
    // Read once, at bind time, from the source view's context.
    target.darwinClosedLabel = res.getString(R.string.closed);
    target.marketClosedLabel = res.getString(R.string.market_closed);
  }

  @Override
  public void unbind() {
    DarwinActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.collapsingToolbar = null;
    target.myToolbar = null;
    target.mFloatingLayout = null;
    target.mFloatingAmount = null;
    target.mUpTabsLayout = null;
    target.mBottomTabsLayout = null;
    target.mBottomViewPager = null;
    target.coordinatorLayout = null;
    target.quote = null;
    target.returnPercText = null;
    target.periodText = null;
    target.chart = null;
    target.chartProgressBar = null;
    target.sellButton = null;
    target.buyButton = null;
    target.noOpButton = null;

    // Removes the anonymous listeners, which capture the activity, so that the button views no
    // longer hold a reference to it.
    sellButtonView.setOnClickListener(null);
    sellButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
