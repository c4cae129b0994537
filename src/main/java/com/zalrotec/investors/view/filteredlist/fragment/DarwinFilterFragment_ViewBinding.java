/*
 * Looks up the fragment's RecyclerView by id when binding and clears that field again on unbind.
 */
package com.zalrotec.investors.view.filteredlist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class DarwinFilterFragment_ViewBinding implements Unbinder {
  private DarwinFilterFragment target;

  public DarwinFilterFragment_ViewBinding(DarwinFilterFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not a RecyclerView makes binding fail.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filterDarwinListView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DarwinFilterFragment target = this.target;
    // A second unbind throws, so unbind once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
