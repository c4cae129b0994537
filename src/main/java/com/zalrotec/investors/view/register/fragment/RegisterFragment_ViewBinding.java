/*
 * Finds each view of the registration layout by id, checks its type and assigns it to
 * RegisterFragment's fields. It also routes the password editor action to onPasswordEditorAction
 * and register button clicks to onClickRegisterButton. unbind undoes all of this once: it nulls
 * the fields and detaches both listeners so the views stop referring to the fragment.
 */
package com.zalrotec.investors.view.register.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View registerButtonListenerView;

  private View passwordEditorListenerView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeText, "field 'welcomeText'", TextView.class);
    target.mUsernameLayoutView = Utils.findRequiredViewAsType(source, R.id.usernameWrapperLayout, "field 'mUsernameLayoutView'", TextInputLayout.class);
    target.mPasswordLayoutView = Utils.findRequiredViewAsType(source, R.id.passwordWrapperLayout, "field 'mPasswordLayoutView'", TextInputLayout.class);
    target.mEmailLayoutView = Utils.findRequiredViewAsType(source, R.id.emailWrapperLayout, "field 'mEmailLayoutView'", TextInputLayout.class);
    target.mUsernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameView'", EditText.class);
    // findRequiredView throws if the id is missing, naming this description; the same view is kept
    // so a listener can be attached after the cast.
    view = Utils.findRequiredView(source, R.id.password, "field 'mPasswordView' and method 'onPasswordEditorAction'");
    target.mPasswordView = Utils.castView(view, R.id.password, "field 'mPasswordView'", EditText.class);
    passwordEditorListenerView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; the view and the KeyEvent, which may be null, are
        // ignored.
        return target.onPasswordEditorAction(p1);
      }
    });
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", EditText.class);
    target.mRegisterFormView = Utils.findRequiredView(source, R.id.user_register_form, "field 'mRegisterFormView'");
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'mRegisterButton' and method 'onClickRegisterButton'");
    target.mRegisterButton = Utils.castView(view, R.id.registerButton, "field 'mRegisterButton'", Button.class);
    registerButtonListenerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, limiting
    // duplicate registration attempts from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterButton();
      }
    });
    target.conditionsText = Utils.findRequiredViewAsType(source, R.id.conditionsText, "field 'conditionsText'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call stops at the check above.
    this.target = null;

    target.welcomeText = null;
    target.mUsernameLayoutView = null;
    target.mPasswordLayoutView = null;
    target.mEmailLayoutView = null;
    target.mUsernameView = null;
    target.mPasswordView = null;
    target.mEmailView = null;
    target.mRegisterFormView = null;
    target.mRegisterButton = null;
    target.conditionsText = null;

    ((TextView) passwordEditorListenerView).setOnEditorActionListener(null);
    passwordEditorListenerView = null;
    registerButtonListenerView.setOnClickListener(null);
    registerButtonListenerView = null;
  }
}
