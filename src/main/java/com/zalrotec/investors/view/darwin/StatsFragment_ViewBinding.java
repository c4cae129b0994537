/*
 * Binds a StatsFragment's list field to the statsUpListView view in a given root view, and clears
 * it again on unbind.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class StatsFragment_ViewBinding implements Unbinder {
  private StatsFragment target;

  public StatsFragment_ViewBinding(StatsFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.statsUpListView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the exception above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
