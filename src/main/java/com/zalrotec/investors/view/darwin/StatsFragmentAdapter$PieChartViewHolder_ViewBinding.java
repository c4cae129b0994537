/*
 * Connects a PieChartViewHolder to its row. The constructor finds the label and the trade
 * allocation PieChart by id and writes them into the holder, which later hands the chart to a
 * PieChartDrawer; unbind nulls both references.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.github.mikephil.charting.charts.PieChart;

public final class StatsFragmentAdapter$PieChartViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.PieChartViewHolder target;

  public StatsFragmentAdapter$PieChartViewHolder_ViewBinding(
      StatsFragmentAdapter.PieChartViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", TextView.class);
    target.tradeAllocationChart = Utils.findRequiredViewAsType(source, R.id.tradeAllocationChart, "field 'tradeAllocationChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.PieChartViewHolder target = this.target;
    // This guard turns a repeated unbind into an exception instead of letting it null fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.tradeAllocationChart = null;
  }
}
