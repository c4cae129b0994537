/*
 * Binds ConfigFragment's order radio group and filter list to views found by id in a root view,
 * and clears both fields on unbind.
 */
package com.zalrotec.investors.view.filteredlist.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class ConfigFragment_ViewBinding implements Unbinder {
  private ConfigFragment target;

  public ConfigFragment_ViewBinding(ConfigFragment target, View source) {
    this.target = target;

    // Either lookup throws if its view is missing or has the wrong type, so a layout lacking these
    // ids fails here.
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filterRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfigFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrder = null;
    target.mRecyclerView = null;
  }
}
