/*
 * Binds the three views of one Darwin search row to its holder's fields and nulls them again on
 * unbind; one binding instance serves one holder, so a second unbind throws.
 */
package com.zalrotec.investors.view.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public final class DarwinSearchFragmentAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private DarwinSearchFragmentAdapter.DataViewHolder target;

  public DarwinSearchFragmentAdapter$DataViewHolder_ViewBinding(DarwinSearchFragmentAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in source with the given view type; the quoted
    // field name goes into the error when it is not.
    target.icon = Utils.findRequiredViewAsType(source, R.id.productIcon, "field 'icon'", ImageView.class);
    target.productLabel = Utils.findRequiredViewAsType(source, R.id.productLabel, "field 'productLabel'", TextView.class);
    target.traderScoreValue = Utils.findRequiredViewAsType(source, R.id.traderScoreValue, "field 'traderScoreValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DarwinSearchFragmentAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.productLabel = null;
    target.traderScoreValue = null;
  }
}
