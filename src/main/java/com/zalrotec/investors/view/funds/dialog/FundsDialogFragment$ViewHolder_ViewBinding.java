/*
 * Wires the amount dialog's three input views to the holder's fields, and nulls them on unbind.
 * The constructor resolves each view in the dialog layout by id and casts it to the field type.
 */
package com.zalrotec.investors.view.funds.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FundsDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private FundsDialogFragment.ViewHolder target;

  public FundsDialogFragment$ViewHolder_ViewBinding(FundsDialogFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here rather than leaving
    // a null field.
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.input_amount_wrapper, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mAmountInputText = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'mAmountInputText'", DxNumberDecimalEditText.class);
    target.mFakeHintTextView = Utils.findRequiredViewAsType(source, R.id.fake_hint_label, "field 'mFakeHintTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FundsDialogFragment.ViewHolder target = this.target;
    // Throws on a second call, so unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInputLayout = null;
    target.mAmountInputText = null;
    target.mFakeHintTextView = null;
  }
}
