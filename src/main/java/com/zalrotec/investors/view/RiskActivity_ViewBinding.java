/*
 * ButterKnife binding for RiskActivity's coordinator layout, which has the id riskLayout, and its
 * toolbar, both searched from the window's decor view. A missing view throws during binding;
 * unbind nulls both fields.
 */
package com.zalrotec.investors.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class RiskActivity_ViewBinding implements Unbinder {
  private RiskActivity target;

  public RiskActivity_ViewBinding(RiskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskActivity_ViewBinding(RiskActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.riskLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RiskActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.myToolbar = null;
  }
}
