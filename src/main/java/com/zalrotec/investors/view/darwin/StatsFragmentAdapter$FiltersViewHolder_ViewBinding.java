/*
 * Binds a FiltersViewHolder. Besides the label and the layout that receives the filter icons, it
 * reads the integer resource that caps how many icons the holder draws. unbind clears only the two
 * view fields; maxFilters is a primitive and keeps its value.
 */
package com.zalrotec.investors.view.darwin;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public final class StatsFragmentAdapter$FiltersViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.FiltersViewHolder target;

  public StatsFragmentAdapter$FiltersViewHolder_ViewBinding(
      StatsFragmentAdapter.FiltersViewHolder target, View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();
    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", TextView.class);
    target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.rowContentLayout, "field 'filtersLayout'", LinearLayout.class);
    // This replaces the holder's default of 5 with the resource value, read through the source
    // view's context.
    target.maxFilters = res.getInteger(R.integer.stats_filter_max_number);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.FiltersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.filtersLayout = null;
  }
}
