/*
 * Wires the footer's add-funds button to ButtonViewHolder.onAddFundsClick when the holder is
 * built, and undoes that wiring in unbind. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.zalrotec.investors.view.portfolio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public final class SummaryFragmentAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private SummaryFragmentAdapter.ButtonViewHolder target;

  private View view2131296345;

  @UiThread
  public SummaryFragmentAdapter$ButtonViewHolder_ViewBinding(
      final SummaryFragmentAdapter.ButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated footer has no such button; the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.addFundsButton, "method 'onAddFundsClick'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFundsClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener still reaches the holder through the captured constructor parameter,
    // so it is detached here as well.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
