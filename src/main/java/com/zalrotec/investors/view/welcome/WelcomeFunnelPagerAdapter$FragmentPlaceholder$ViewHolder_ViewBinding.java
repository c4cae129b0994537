/*
 * Fills the icon, title and body fields of a welcome funnel step holder from the step layout, and
 * clears them on unbind; one binding serves one holder.
 */
package com.zalrotec.investors.view.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class WelcomeFunnelPagerAdapter$FragmentPlaceholder$ViewHolder_ViewBinding implements Unbinder {
  private WelcomeFunnelPagerAdapter.FragmentPlaceholder.ViewHolder target;

  public WelcomeFunnelPagerAdapter$FragmentPlaceholder$ViewHolder_ViewBinding(WelcomeFunnelPagerAdapter.FragmentPlaceholder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type for any of the three fields fails here, with the field
    // named in the error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.funnel_step_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.funnel_step_title, "field 'mTitle'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.funnel_step_body, "field 'mBody'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeFunnelPagerAdapter.FragmentPlaceholder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mBody = null;
  }
}
