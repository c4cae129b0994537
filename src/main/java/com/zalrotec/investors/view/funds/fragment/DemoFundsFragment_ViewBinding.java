/*
 * Connects DemoFundsFragment's annotated fields and click methods to views in its inflated layout,
 * and later undoes that. The constructor looks up each required view by id and casts the button to
 * its field type. It installs debouncing click listeners that forward to the fragment. It keeps
 * the two clicked views so unbind can detach their listeners and clear the three bound fields.
 * FundsFragment creates it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.zalrotec.investors.view.funds.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class DemoFundsFragment_ViewBinding implements Unbinder {
  private DemoFundsFragment target;

  /**
   * Kept only so unbind can remove the add-funds click listener.
   */
  private View view7f090038;

  /**
   * Kept only so unbind can remove the reset click listener.
   */
  private View view7f09004f;

  public DemoFundsFragment_ViewBinding(final DemoFundsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing, naming the field or method in the message.
    target.layoutRootView = Utils.findRequiredView(source, R.id.rootView, "field 'layoutRootView'");
    view = Utils.findRequiredView(source, R.id.action_add_funds, "field 'addFundsButton' and method 'onClickAddFunds'");
    target.addFundsButton = Utils.castView(view, R.id.action_add_funds, "field 'addFundsButton'", Button.class);
    view7f090038 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // onClickAddFunds once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddFunds(p0);
      }
    });
    target.fundsVolumeTextView = Utils.findRequiredViewAsType(source, R.id.funds_volume, "field 'fundsVolumeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_reset_demo_account, "method 'onClickResetDemoAccount'");
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetDemoAccount(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemoFundsFragment target = this.target;
    // Copying target to a local and nulling the field makes a second unbind throw here instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRootView = null;
    target.addFundsButton = null;
    target.fundsVolumeTextView = null;

    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
  }
}
