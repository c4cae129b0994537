/*
 * Binds only the continue button's click to SuccessFragment.onContinueButtonClick, passing the
 * clicked view, and assigns no fields. Repeated clicks in quick succession are suppressed by the
 * debouncing listener. unbind removes the listener and drops the view reference. A second call
 * throws because the target is already cleared.
 */
package com.zalrotec.investors.view.risk.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class SuccessFragment_ViewBinding implements Unbinder {
  private SuccessFragment target;

  private View continueButtonView;

  public SuccessFragment_ViewBinding(final SuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionRiskContinue, "method 'onContinueButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
