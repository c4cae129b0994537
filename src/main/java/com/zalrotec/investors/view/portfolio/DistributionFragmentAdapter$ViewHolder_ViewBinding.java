/*
 * Looks up each row view by id and stores it in the matching ViewHolder field, then routes clicks
 * on the whole row to the holder's onClick. The constructor does all the lookups at once, so the
 * holder's fields are filled before any bind call. unbind() undoes this: it drops the target
 * reference, nulls every field and removes the row's click listener.
 */
package com.zalrotec.investors.view.portfolio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

public final class DistributionFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistributionFragmentAdapter.ViewHolder target;

  private View portfolioDistributionItem;

  public DistributionFragmentAdapter$ViewHolder_ViewBinding(
      final DistributionFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from the
    // row layout or the view has a different type. A layout change therefore fails when the holder
    // is built, not later as a null field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.productIcon, "field 'icon'", ImageView.class);
    target.productLabel = Utils.findRequiredViewAsType(source, R.id.productLabel, "field 'productLabel'", TextView.class);
    target.invested = Utils.findRequiredViewAsType(source, R.id.portfolioDistributionInvested, "field 'invested'", TextView.class);
    target.openPnlValue = Utils.findRequiredViewAsType(source, R.id.portfolioDistributionOpenPnLValue, "field 'openPnlValue'", DxNumberDecimalTextView.class);
    target.avgQuote = Utils.findRequiredViewAsType(source, R.id.portfolioDistributionAvgQuote, "field 'avgQuote'", TextView.class);
    target.currentQuote = Utils.findRequiredViewAsType(source, R.id.portfolioDistributionCurrentQuote, "field 'currentQuote'", TextView.class);
    target.formerVersionLabel = Utils.findRequiredViewAsType(source, R.id.former_version_label, "field 'formerVersionLabel'", TextView.class);
    View view;
    // The description names the method rather than a field, because this view is looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.portfolioDistributionItem, "method 'onClick'");
    portfolioDistributionItem = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap on a row does not
    // start DarwinActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionFragmentAdapter.ViewHolder target = this.target;
    // Copying target to a local and then nulling the field makes a second unbind throw at once
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.productLabel = null;
    target.invested = null;
    target.openPnlValue = null;
    target.avgQuote = null;
    target.currentQuote = null;
    target.formerVersionLabel = null;

    // Removing the listener releases the anonymous listener, which captured target, from the
    // still-living row view.
    portfolioDistributionItem.setOnClickListener(null);
    portfolioDistributionItem = null;
  }
}
