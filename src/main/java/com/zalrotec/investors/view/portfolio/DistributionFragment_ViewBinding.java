/*
 * Binds the empty layout and the list layout into DistributionFragment and routes clicks on the
 * continue action to onButtonClick. unbind() nulls both fields, removes the listener, and throws
 * if it is called a second time.
 */
package com.zalrotec.investors.view.portfolio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class DistributionFragment_ViewBinding implements Unbinder {
  private DistributionFragment target;

  private View actionContinue;

  public DistributionFragment_ViewBinding(final DistributionFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.empty_distribution_list_layout, "field 'emptyView'");
    target.listView = Utils.findRequiredView(source, R.id.distribution_list_layout, "field 'listView'");
    View view;
    view = Utils.findRequiredView(source, R.id.action_continue, "method 'onButtonClick'");
    actionContinue = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open
    // DarwinsFilterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.listView = null;

    actionContinue.setOnClickListener(null);
    actionContinue = null;
  }
}
