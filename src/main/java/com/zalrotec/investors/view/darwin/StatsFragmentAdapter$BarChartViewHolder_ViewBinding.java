/*
 * Connects a BarChartViewHolder to the chart inside its row view. The constructor looks up the
 * behaviorChart view and stores it in the holder, and unbind later clears that field so the holder
 * no longer keeps the view.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.github.mikephil.charting.charts.BarChart;

public final class StatsFragmentAdapter$BarChartViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.BarChartViewHolder target;

  public StatsFragmentAdapter$BarChartViewHolder_ViewBinding(
      StatsFragmentAdapter.BarChartViewHolder target, View source) {
    this.target = target;

    target.behaviorChart = Utils.findRequiredViewAsType(source, R.id.behaviorChart, "field 'behaviorChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.BarChartViewHolder target = this.target;
    // A second unbind on the same object throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.behaviorChart = null;
  }
}
