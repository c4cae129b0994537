/*
 * Shows a registration form with username, password and email fields and turns a button press or
 * password keyboard action into a registration request. register trims the three inputs and clears
 * old errors. It then runs all three validators, so every faulty field shows its message at once.
 * If any field fails, it focuses one of them; otherwise it disables the form and passes the
 * values, the install id and the default locale to AuthInteractor.register. enableForm and
 * setError are public so the form can be re-enabled and username or email errors shown from
 * outside. Views are bound in onCreateView and released in onDestroyView, so these calls need a
 * live view.
 */
package com.zalrotec.investors.view.register.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.exception.InvalidArgumentException;
import com.zalrotec.investors.exception.RequiredArgumentException;
import com.zalrotec.investors.helper.InstallHelper;
import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.validator.CredentialsValidator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Optional;

import java.util.Locale;

import javax.inject.Inject;

import trikita.log.Log;

public class RegisterFragment extends FlowAbstractFragment {

    @BindView(R.id.welcomeText)
    TextView welcomeText;

    @BindView(R.id.usernameWrapperLayout)
    TextInputLayout mUsernameLayoutView;

    @BindView(R.id.passwordWrapperLayout)
    TextInputLayout mPasswordLayoutView;

    @BindView(R.id.emailWrapperLayout)
    TextInputLayout mEmailLayoutView;

    @BindView(R.id.username)
    EditText mUsernameView;

    @BindView(R.id.password)
    EditText mPasswordView;

    @BindView(R.id.email)
    EditText mEmailView;

    @BindView(R.id.user_register_form)
    View mRegisterFormView;

    @BindView(R.id.registerButton)
    Button mRegisterButton;

    @BindView(R.id.conditionsText)
    TextView conditionsText;

    @Inject
    AuthInteractor authInteractor;

    private Unbinder unbinder;

    public RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * The one-argument Html.fromHtml used below is deprecated, which is what this suppression
     * covers.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState){
        final View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        // If the field was already set, for example through
        // RegisterFragment_MembersInjector.injectAuthInteractor, component injection is skipped
        // and that instance is kept.
        if (authInteractor == null) { // Fallback on injection if not already initialized
            InvestorsApp.component().inject(this);
        }

        conditionsText.setText(Html.fromHtml(getString(R.string.conditions_text)));
        // LinkMovementMethod makes the links in the HTML text respond to taps; without it they
        // render but do nothing.
        conditionsText.setMovementMethod(LinkMovementMethod.getInstance());

        welcomeText.setText(Html.fromHtml(getString(R.string.welcome_text)));
        welcomeText.setMovementMethod(LinkMovementMethod.getInstance());

        setActivityTitle();

        return view;
    }

    @Override
    public void setActivityTitle() {
        // Only sets the inherited activityTitle field from a string resource; nothing here pushes
        // it to the action bar.
        activityTitle = getResources().getString(R.string.register_actionbar_title);
    }

    @Override
    public void onDestroyView() {
        // The unbinder sets every bound view field back to null and removes both listeners, so
        // register, enableForm and setError must not run after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.registerButton)
    public void onClickRegisterButton(){
        register();
    }

    @OnEditorAction(R.id.password)
    public boolean onPasswordEditorAction(final int id) {
        // Accepts either the custom action id R.id.register or IME_NULL, which is sent for a plain
        // Enter key; returning true consumes the event, and false leaves other actions to the
        // default handling.
        if (id == R.id.register || id == EditorInfo.IME_NULL) {
            register();
            return true;
        }
        return false;
    }

    /**
     * Attempts to register the account specified by the register form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual register attempt is made.
     */
    private void register() {

        // Store values at the time of the register attempt.
        final String username = mUsernameView.getText().toString().trim();
        final String email = mEmailView.getText().toString().trim();
        // The password is trimmed like the other fields, so leading and trailing spaces never
        // reach validation or the request.
        final String password = mPasswordView.getText().toString().trim();

        // Reset errors.
        resetFormErrors();

        View focusView;

        // Focus priority: username, then password, then email.
        Optional<View> focusViewOption = invalidatePasswordView(password);
        // Optional.or keeps the left value when present, so a username error takes focus over a
        // password error. All validators run before combining because the arguments are evaluated
        // eagerly. Example: empty username plus malformed email shows both messages and focuses
        // the username.
        focusViewOption = invalidateUsernameView(username).or(focusViewOption);
        // The email field is focused only when neither username nor password failed.
        focusViewOption = focusViewOption.or(invalidateEmailView(email));

        // There was an error; don't attempt register and focus the first
        // form field with an error.
        if (focusViewOption.isPresent()) {
            focusView = focusViewOption.get();
            focusView.requestFocus();
        } else { // No error
            // Disable the form and start the registration.
            enableForm(false);
            // The form stays disabled until enableForm(true) is called.
            authInteractor.register(
                    username,
                    password,
                    email,
                    InstallHelper.id(getActivity()),
                    Locale.getDefault());
        }
    }

    /**
     * Returns the field to focus when the email is empty or fails Patterns.EMAIL_ADDRESS, after
     * showing the matching message; returns absent when it is valid.
     */
    private Optional<View> invalidateEmailView(final String email) {
        if (TextUtils.isEmpty(email)) {
            Log.d("email empty is not valid.");
            displayError(mEmailLayoutView, R.string.error_field_required);
            return Optional.<View>of(mEmailView);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Log.d("Email format incorrect.");
            displayError(mEmailLayoutView, R.string.error_invalid_email);
            return Optional.<View>of(mEmailView);
        }
        return Optional.absent();
    }

    /**
     * Maps the validator's two exception types to "required" and "invalid" messages; the returned
     * view is the one to focus, absent when the username passes.
     */
    private Optional<View> invalidateUsernameView(final String username) {
        try {
            CredentialsValidator.validateUsername(username);
        } catch (RequiredArgumentException e) {
            Log.d(e);
            displayError(mUsernameLayoutView, R.string.error_field_required);
            return Optional.<View>of(mUsernameView);
        } catch (InvalidArgumentException e) {
            Log.d(e);
            displayError(mUsernameLayoutView, R.string.error_invalid_username);
            return Optional.<View>of(mUsernameView);
        }
        return Optional.absent();
    }

    /**
     * Same mapping as for the username, applied to the password field.
     */
    private Optional<View> invalidatePasswordView(final String password) {
        try {
            CredentialsValidator.validatePassword(password);
        } catch (RequiredArgumentException e) {
            Log.d(e);
            displayError(mPasswordLayoutView, R.string.error_field_required);
            return Optional.<View>of(mPasswordView);
        } catch (InvalidArgumentException e) {
            Log.d(e);
            displayError(mPasswordLayoutView, R.string.error_invalid_password);
            return Optional.<View>of(mPasswordView);
        }
        return Optional.absent();
    }

    private void displayError(final TextInputLayout inputView, final int errorMessage) {
        // Error display is switched on before the text is set, so the message appears even if the
        // layout had it disabled.
        inputView.setErrorEnabled(true);
        inputView.setError(getString(errorMessage));
    }

    private void resetFormErrors() {
        // Reset errors.
        resetError(mUsernameLayoutView);
        resetError(mEmailLayoutView);
        resetError(mPasswordLayoutView);
    }

    private void resetError(TextInputLayout inputView) {
        // Clears the message but keeps error display enabled for the next displayError.
        inputView.setError(null);
        inputView.setErrorEnabled(true);
    }

    public void enableForm(final boolean enable){
        mUsernameView.setEnabled(enable);
        mEmailView.setEnabled(enable);
        mPasswordView.setEnabled(enable);
        mRegisterButton.setEnabled(enable);
    }

    /**
     * Only USERNAME and EMAIL map to a field; a null field matches neither branch and shows
     * nothing.
     */
    public void setError(final ErrorField field, final int reason_id){
        if(ErrorField.USERNAME.equals(field)){
            displayError(mUsernameLayoutView, reason_id);
        } else if(ErrorField.EMAIL.equals(field)){
            displayError(mEmailLayoutView, reason_id);
        }
    }

    /**
     * There is no password member, so password errors come only from local validation.
     */
    public enum ErrorField{
        USERNAME,
        EMAIL
    }
}
