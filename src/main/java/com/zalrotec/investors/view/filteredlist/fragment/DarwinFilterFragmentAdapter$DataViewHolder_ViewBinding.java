/*
 * Wires each view field of a result-row holder to the matching view inside the row layout, and
 * clears those fields again on unbind. The constructor looks up every view in the given source by
 * id and casts it to the field's type. unbind nulls the same eleven fields so the holder stops
 * referencing the row's views.
 */
package com.zalrotec.investors.view.filteredlist.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.github.mikephil.charting.charts.LineChart;

public final class DarwinFilterFragmentAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as used up.
   */
  private DarwinFilterFragmentAdapter.DataViewHolder target;

  public DarwinFilterFragmentAdapter$DataViewHolder_ViewBinding(
      DarwinFilterFragmentAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction fail
    // instead of leaving the field null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.productIcon, "field 'icon'", ImageView.class);
    target.productLabel = Utils.findRequiredViewAsType(source, R.id.productLabel, "field 'productLabel'", TextView.class);
    target.productChart = Utils.findRequiredViewAsType(source, R.id.productChart, "field 'productChart'", LineChart.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.traderScoreValue = Utils.findRequiredViewAsType(source, R.id.traderScoreValue, "field 'traderScoreValue'", TextView.class);
    target.returnValue = Utils.findRequiredViewAsType(source, R.id.returnValue, "field 'returnValue'", TextView.class);
    target.drawdownValue = Utils.findRequiredViewAsType(source, R.id.drawdownValue, "field 'drawdownValue'", TextView.class);
    target.currentInvestment = Utils.findRequiredViewAsType(source, R.id.currentInvestmentValue, "field 'currentInvestment'", TextView.class);
    target.investmentLabel = Utils.findRequiredViewAsType(source, R.id.investorsLabel, "field 'investmentLabel'", TextView.class);
    target.drawdownLabel = Utils.findRequiredViewAsType(source, R.id.drawdownLabel, "field 'drawdownLabel'", TextView.class);
    target.returnLabel = Utils.findRequiredViewAsType(source, R.id.returnLabel, "field 'returnLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DarwinFilterFragmentAdapter.DataViewHolder target = this.target;
    // A second call throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same set the constructor filled, so no view reference is left on
    // the holder.
    target.icon = null;
    target.productLabel = null;
    target.productChart = null;
    target.rank = null;
    target.traderScoreValue = null;
    target.returnValue = null;
    target.drawdownValue = null;
    target.currentInvestment = null;
    target.investmentLabel = null;
    target.drawdownLabel = null;
    target.returnLabel = null;
  }
}
