/*
 * Wires a DarwiniaViewHolder's three views: the label, the position text and the amount number
 * view are found in the source view by id and stored in the holder, and unbind releases them.
 * Calls must go in the order constructor, then a single unbind, since a second unbind throws.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

public final class StatsFragmentAdapter$DarwiniaViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.DarwiniaViewHolder target;

  public StatsFragmentAdapter$DarwiniaViewHolder_ViewBinding(
      StatsFragmentAdapter.DarwiniaViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.textViewPosition, "field 'position'", TextView.class);
    // The third view must be a DxNumberDecimalTextView, because the holder calls its
    // amount-formatting method on it.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amount'", DxNumberDecimalTextView.class);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.DarwiniaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.position = null;
    target.amount = null;
  }
}
