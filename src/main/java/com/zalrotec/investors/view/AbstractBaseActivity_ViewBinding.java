/*
 * Supplies the view lookups behind ButterKnife.bind for AbstractBaseActivity. The constructors
 * fill the activity's three view fields by id and fail if a view is missing or has another type.
 * unbind clears those fields once.
 */
package com.zalrotec.investors.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.google.android.material.appbar.AppBarLayout;

public class AbstractBaseActivity_ViewBinding
        implements Unbinder {
  private AbstractBaseActivity target;

  public AbstractBaseActivity_ViewBinding(AbstractBaseActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AbstractBaseActivity_ViewBinding(AbstractBaseActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AbstractBaseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
  }
}
