/*
 * Binds the captcha web view from the fragment's layout into its captchaWebView field and clears
 * the field on unbind, which may run only once.
 */
package com.zalrotec.investors.view.captcha;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.CaptchaWebView;

public class CaptchaFragmentPlaceholder_ViewBinding implements Unbinder {
  private CaptchaFragmentPlaceholder target;

  public CaptchaFragmentPlaceholder_ViewBinding(CaptchaFragmentPlaceholder target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view there is not a CaptchaWebView.
    target.captchaWebView = Utils.findRequiredViewAsType(source, R.id.captcha_webview, "field 'captchaWebView'", CaptchaWebView.class);
  }

  @Override
  public void unbind() {
    CaptchaFragmentPlaceholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captchaWebView = null;
  }
}
