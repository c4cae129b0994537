/*
 * Connects a DScoreViewHolder to its row. The constructor finds the label text view and the score
 * number view in the source view and writes them into the holder, and unbind nulls both fields
 * after clearing its own reference.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

public final class StatsFragmentAdapter$DScoreViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.DScoreViewHolder target;

  public StatsFragmentAdapter$DScoreViewHolder_ViewBinding(
      StatsFragmentAdapter.DScoreViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the source view or the view there is not of the
    // requested class.
    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score_textview, "field 'score'", DxNumberDecimalTextView.class);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.DScoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.score = null;
  }
}
