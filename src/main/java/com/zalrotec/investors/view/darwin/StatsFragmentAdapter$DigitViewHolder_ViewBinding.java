/*
 * Fills a DigitViewHolder's label and amount fields from the row view and nulls them again on
 * unbind, so the holder holds its view references only while it is bound.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

public final class StatsFragmentAdapter$DigitViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.DigitViewHolder target;

  public StatsFragmentAdapter$DigitViewHolder_ViewBinding(
      StatsFragmentAdapter.DigitViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amount'", DxNumberDecimalTextView.class);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.DigitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
