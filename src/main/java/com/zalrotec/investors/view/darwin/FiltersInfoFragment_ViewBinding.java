/*
 * Attaches FiltersInfoFragment's recycler view field to the view with id filterRecyclerview in the
 * given layout, and fails if that view is absent or is not a RecyclerView. unbind clears the field
 * and throws if it is called a second time.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class FiltersInfoFragment_ViewBinding implements Unbinder {
  private FiltersInfoFragment target;

  public FiltersInfoFragment_ViewBinding(FiltersInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filterRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiltersInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
