/*
 * Looks up every view LoginActivity needs inside a source view and stores each one in the
 * activity's fields. It attaches listeners that forward the password field's editor actions and
 * three button clicks to the activity's handler methods, and unbind reverses all of this. Each
 * view that got a listener is also kept in a field here, so unbind can detach that listener.
 * unbind works only once, because a second call throws.
 */
package com.zalrotec.investors.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.ProgressView;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296672;

  private View view2131296713;

  private View view2131296879;

  private View view2131296509;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the search root, so the lookups only succeed after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type, so a layout lacking any of these ids stops binding at that point.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.loginActivityLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressView.class);
    target.mUsernameLayoutView = Utils.findRequiredViewAsType(source, R.id.usernameWrapperLayout, "field 'mUsernameLayoutView'", TextInputLayout.class);
    target.mPasswordLayoutView = Utils.findRequiredViewAsType(source, R.id.passwordWrapperLayout, "field 'mPasswordLayoutView'", TextInputLayout.class);
    target.mUsernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameView'", EditText.class);
    // The password view is both a field and an editor-action source, so it is found once, then
    // cast for the field, and the raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.password, "field 'mPasswordView' and method 'onPasswordEditorAction'");
    target.mPasswordView = Utils.castView(view, R.id.password, "field 'mPasswordView'", EditText.class);
    view2131296672 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the action id is passed on. The handler returns true, meaning the action was
        // consumed, only for R.id.login or IME_NULL.
        return target.onPasswordEditorAction(actionId);
      }
    });
    target.mLoginFormView = Utils.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
    view = Utils.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onClickRegisterButton'");
    target.mRegisterButton = Utils.castView(view, R.id.register_button, "field 'mRegisterButton'", Button.class);
    view2131296713 = view;
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession, so a fast
    // double tap does not open the register screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegisterButton();
      }
    });
    // The sign-in and forgot-password buttons are bound only for their clicks, so the activity
    // keeps no field for them. Only this class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.username_sign_in_button, "method 'onClickLoginButton'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'onClickForgotPasswordButton'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickForgotPasswordButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind call fails fast instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mProgressView = null;
    target.mUsernameLayoutView = null;
    target.mPasswordLayoutView = null;
    target.mUsernameView = null;
    target.mPasswordView = null;
    target.mLoginFormView = null;
    target.mRegisterButton = null;

    ((TextView) view2131296672).setOnEditorActionListener(null);
    view2131296672 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
