/*
 * Binds the continue button of ResultFragmentPlaceholder to onClickContinue through a debouncing
 * listener that ignores rapid repeat clicks, and keeps the button so unbind can remove the
 * listener; a second unbind throws IllegalStateException.
 */
package com.zalrotec.investors.view.passwordrecovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class ResultFragmentPlaceholder_ViewBinding implements Unbinder {
  private ResultFragmentPlaceholder target;

  private View view7f090043;

  public ResultFragmentPlaceholder_ViewBinding(final ResultFragmentPlaceholder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_continue, "method 'onClickContinue'");
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContinue(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResultFragmentPlaceholder target = this.target;
    // The target is nulled first so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090043.setOnClickListener(null);
    view7f090043 = null;
  }
}
