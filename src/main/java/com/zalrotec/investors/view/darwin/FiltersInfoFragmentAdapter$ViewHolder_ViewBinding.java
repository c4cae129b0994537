/*
 * Connects a FiltersInfoFragmentAdapter.ViewHolder's icon, name and description fields to the
 * views with matching ids inside the given item view, and later detaches them. The constructor
 * fills the fields and fails if a required view is missing or has another type. unbind nulls them
 * and may be called only once.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public final class FiltersInfoFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FiltersInfoFragmentAdapter.ViewHolder target;

  public FiltersInfoFragmentAdapter$ViewHolder_ViewBinding(
      FiltersInfoFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
    target.filterDescription = Utils.findRequiredViewAsType(source, R.id.filterDescription, "field 'filterDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersInfoFragmentAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.filterName = null;
    target.filterDescription = null;
  }
}
