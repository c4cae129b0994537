/*
 * Looks up the single label text view of a LabelViewHolder row and stores it in the holder; unbind
 * clears it once and throws if it is called again.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public final class StatsFragmentAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private StatsFragmentAdapter.LabelViewHolder target;

  public StatsFragmentAdapter$LabelViewHolder_ViewBinding(
      StatsFragmentAdapter.LabelViewHolder target, View source) {
    this.target = target;

    // Title rows and info-text rows both inflate the title layout, so that layout must contain
    // this id.
    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    StatsFragmentAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
