/*
 * Fills DataViewHolder's label and amount fields from a summary row view and sets them back to
 * null on unbind. The holder's fields are usable only between these two calls.
 */
package com.zalrotec.investors.view.portfolio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

public final class SummaryFragmentAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SummaryFragmentAdapter.DataViewHolder target;

  @UiThread
  public SummaryFragmentAdapter$DataViewHolder_ViewBinding(
      SummaryFragmentAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not of the given type, so a layout change to either id
    // fails when the holder is created rather than when it is bound.
    target.label = Utils.findRequiredViewAsType(source, R.id.textViewLabel, "field 'label'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amount'", DxNumberDecimalTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and the null check
    // makes a second unbind throw.
    SummaryFragmentAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
