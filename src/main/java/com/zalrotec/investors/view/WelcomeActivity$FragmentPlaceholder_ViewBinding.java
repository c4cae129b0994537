/*
 * Connects a WelcomeActivity.FragmentPlaceholder to its inflated layout. The constructor looks up
 * the pager and the indicator by id into the fragment's fields and attaches click listeners to the
 * login and register buttons that call the fragment's handlers. Both button views are kept so that
 * unbind can detach their listeners, and unbind clears everything and may run once only.
 */
package com.zalrotec.investors.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.PagerIndicatorView;

public class WelcomeActivity$FragmentPlaceholder_ViewBinding implements Unbinder {
  private WelcomeActivity.FragmentPlaceholder target;

  private View view7f090139;

  private View view7f0901c9;

  public WelcomeActivity$FragmentPlaceholder_ViewBinding(
      final WelcomeActivity.FragmentPlaceholder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, so the layout must contain both views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.funnel_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClickLoginButton'");
    view7f090139 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the next screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onClickRegisterButton'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterButton();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity.FragmentPlaceholder target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicator = null;

    // Removing the listeners stops the anonymous listeners from holding the fragment through the
    // button views.
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
