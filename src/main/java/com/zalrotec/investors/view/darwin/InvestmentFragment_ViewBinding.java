/*
 * Attaches InvestmentFragment's recycler view field to the view with id investmentRecyclerView,
 * and fails if that view is missing or has another type. unbind nulls the field and throws
 * IllegalStateException when called after it was already cleared.
 */
package com.zalrotec.investors.view.darwin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class InvestmentFragment_ViewBinding implements Unbinder {
  private InvestmentFragment target;

  public InvestmentFragment_ViewBinding(InvestmentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.investmentRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
