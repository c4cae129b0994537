/*
 * Looks up the toolbar and app bar in a view tree and stores them in a FiltersInfoActivity's
 * fields. unbind clears those fields and the stored target. The one-argument constructor searches
 * the window's decor view.
 */
package com.zalrotec.investors.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.google.android.material.appbar.AppBarLayout;

public class FiltersInfoActivity_ViewBinding implements Unbinder {
  private FiltersInfoActivity target;

  public FiltersInfoActivity_ViewBinding(FiltersInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiltersInfoActivity_ViewBinding(FiltersInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    FiltersInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.mAppBarLayout = null;
  }
}
