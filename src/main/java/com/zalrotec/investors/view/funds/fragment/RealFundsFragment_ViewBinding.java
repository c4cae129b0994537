/*
 * Connects RealFundsFragment's annotated fields and click methods to its layout's views, and later
 * undoes that. The constructor finds each required view by id and wires the add and withdraw
 * buttons to the fragment's click methods through debouncing listeners. It keeps those two views
 * for unbind. unbind clears all five fields, detaches both listeners and refuses to run twice. The
 * required lookups throw on a layout missing any of the five ids.
 */
package com.zalrotec.investors.view.funds.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class RealFundsFragment_ViewBinding implements Unbinder {
  private RealFundsFragment target;

  /**
   * Kept so unbind can detach the add-funds listener.
   */
  private View view7f090038;

  /**
   * Kept so unbind can detach the withdraw listener.
   */
  private View view7f090055;

  public RealFundsFragment_ViewBinding(final RealFundsFragment target, View source) {
    this.target = target;

    View view;
    target.layoutRootView = Utils.findRequiredView(source, R.id.rootView, "field 'layoutRootView'");
    // One lookup serves both the field and the click binding, so the cast button is the same view
    // that gets the listener.
    view = Utils.findRequiredView(source, R.id.action_add_funds, "field 'addFundsButton' and method 'onClickAddFunds'");
    target.addFundsButton = Utils.castView(view, R.id.action_add_funds, "field 'addFundsButton'", Button.class);
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddFunds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_withdraw_funds, "field 'withdrawFundsButton' and method 'onClickWithdrawFunds'");
    target.withdrawFundsButton = Utils.castView(view, R.id.action_withdraw_funds, "field 'withdrawFundsButton'", Button.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdrawFunds(p0);
      }
    });
    // Throws when the view is missing or is not a TextView.
    target.walletVolumeTextView = Utils.findRequiredViewAsType(source, R.id.wallet_volume, "field 'walletVolumeTextView'", TextView.class);
    target.fundsVolumeTextView = Utils.findRequiredViewAsType(source, R.id.funds_volume, "field 'fundsVolumeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RealFundsFragment target = this.target;
    // Copying target to a local and nulling the field makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRootView = null;
    target.addFundsButton = null;
    target.withdrawFundsButton = null;
    target.walletVolumeTextView = null;
    target.fundsVolumeTextView = null;

    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
