/*
 * Connects FormFragmentPlaceholder to its inflated layout: the constructor looks up four views by
 * id, casts them into the fragment's fields and routes clicks on the next button to onClickNext.
 * unbind undoes this once, nulling the fields and removing the listener, and throws if it is
 * called again.
 */
package com.zalrotec.investors.view.passwordrecovery;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.CaptchaWebView;
import com.google.android.material.textfield.TextInputLayout;

public class FormFragmentPlaceholder_ViewBinding implements Unbinder {
  private FormFragmentPlaceholder target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f09004d;

  public FormFragmentPlaceholder_ViewBinding(final FormFragmentPlaceholder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the layout lacks the id or the view
    // has a different type.
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailWrapperLayout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailEditText'", EditText.class);
    target.mCaptchaTextInputLayout = Utils.findRequiredViewAsType(source, R.id.captchaWrapperLayout, "field 'mCaptchaTextInputLayout'", TextInputLayout.class);
    target.captchaWebView = Utils.findRequiredViewAsType(source, R.id.captcha_webview, "field 'captchaWebView'", CaptchaWebView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    view7f09004d = view;
    // The debouncing listener drops a click that follows another too closely, which limits
    // duplicate onClickNext calls and recovery requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FormFragmentPlaceholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailTextInputLayout = null;
    target.mEmailEditText = null;
    target.mCaptchaTextInputLayout = null;
    target.captchaWebView = null;

    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
  }
}
