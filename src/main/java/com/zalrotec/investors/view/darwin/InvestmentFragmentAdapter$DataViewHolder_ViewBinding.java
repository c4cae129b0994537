/*
 * Attaches a DataViewHolder's label text view and its DxNumberDecimalTextView amount to the views
 * with matching ids in the item view, and fails if either is missing or has another type. unbind
 * clears both fields; a second call finds the target gone and throws IllegalStateException.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

public final class InvestmentFragmentAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private InvestmentFragmentAdapter.DataViewHolder target;

  public InvestmentFragmentAdapter$DataViewHolder_ViewBinding(
      InvestmentFragmentAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.textViewLabel, "field 'label'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amount'", DxNumberDecimalTextView.class);
  }

  @Override
  public void unbind() {
    InvestmentFragmentAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
