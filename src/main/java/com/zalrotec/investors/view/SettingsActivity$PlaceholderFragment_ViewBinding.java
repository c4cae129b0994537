/*
 * ButterKnife binding for the settings fragment. It fills the username and account-type text
 * fields from the given root view and wires three clickable views to the fragment's handlers for
 * terms, support and logout. Each listener is a DebouncingOnClickListener, which suppresses rapid
 * repeat clicks. The clicked views are kept in fields so unbind can remove the listeners again.
 */
package com.zalrotec.investors.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class SettingsActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  private SettingsActivity.PlaceholderFragment target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View view7f090052;

  private View view7f090040;

  private View view7f09013b;

  /**
   * Takes the root view explicitly; the fragment passes its inflated layout from onCreateView.
   */
  public SettingsActivity$PlaceholderFragment_ViewBinding(
      final SettingsActivity.PlaceholderFragment target, View source) {
    this.target = target;

    View view;
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
    target.mAccountType = Utils.findRequiredViewAsType(source, R.id.accounttype, "field 'mAccountType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_terms_of_use, "method 'onClickTermsOfCondition'");
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTermsOfCondition(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_contact_support, "method 'onClickContactSupport'");
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContactSupport(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutButton, "method 'onClickLogout'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogout(clicked);
      }
    });
  }

  /**
   * Fails if the bindings are already cleared. Otherwise it nulls the text fields and removes each
   * click listener, so these views no longer call into the fragment.
   */
  @Override
  public void unbind() {
    SettingsActivity.PlaceholderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mAccountType = null;

    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
