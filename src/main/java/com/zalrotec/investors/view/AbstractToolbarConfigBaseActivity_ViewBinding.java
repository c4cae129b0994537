/*
 * Supplies the view lookups behind ButterKnife.bind for AbstractToolbarConfigBaseActivity, filling
 * and clearing only coordinatorLayout and mAppBarLayout; mToolbar is left alone because the
 * activity sets it itself. A lookup fails when a view is missing or has another type.
 */
package com.zalrotec.investors.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.google.android.material.appbar.AppBarLayout;

public class AbstractToolbarConfigBaseActivity_ViewBinding
        implements Unbinder {
  private AbstractToolbarConfigBaseActivity target;

  public AbstractToolbarConfigBaseActivity_ViewBinding(AbstractToolbarConfigBaseActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AbstractToolbarConfigBaseActivity_ViewBinding(AbstractToolbarConfigBaseActivity target,
          View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    AbstractToolbarConfigBaseActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mAppBarLayout = null;
  }
}
