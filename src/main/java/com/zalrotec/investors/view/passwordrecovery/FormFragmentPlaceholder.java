/*
 * Collects an email and a solved CAPTCHA as the first password recovery step and sends both to
 * AuthInteractor.recoverPassword. The CAPTCHA widget reports solves and expiries through the
 * CaptchaListener callbacks, which keep the token in mCaptchaResponse. onClickNext validates the
 * email field and that token. The fragment listens on the event bus from onCreate to onDestroy,
 * and onPasswordRecoveryEvent either passes the email to the host activity or shows the error in a
 * Snackbar.
 */
package com.zalrotec.investors.view.passwordrecovery;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.event.auth.PasswordRecoveryEvent;
import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.view.Validatable;
import com.zalrotec.investors.view.captcha.CaptchaListener;
import com.zalrotec.investors.view.captcha.DefaultCaptchaProvider;
import com.zalrotec.investors.view.widget.CaptchaWebView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Optional;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import trikita.log.Log;

/**
 * Password recovery step 1 fragment with a CAPTCHA and the user email input.
 *
 * Activities that contain this fragment must implement the {@link PasswordRecoveryCallbackInterface}
 * to handle interaction events.
 */
public class FormFragmentPlaceholder extends Fragment implements CaptchaListener, Validatable {

    //region Fields
    private static final Handler mHandler = new Handler();

    /**
     * Bound in onCreateView and nulled by the unbinder in onDestroyView, so these four views are
     * usable only while the fragment has a view.
     */
    @BindView(R.id.emailWrapperLayout) TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.email) EditText mEmailEditText;
    @BindView(R.id.captchaWrapperLayout) TextInputLayout mCaptchaTextInputLayout;
    @BindView(R.id.captcha_webview) CaptchaWebView captchaWebView;

    private Unbinder unbinder;

    /**
     * Filled by onCreate through the app component unless already set before onCreate runs.
     */
    @Inject AuthInteractor mAuthInteractor;
    @Inject Bus eventBus;

    /**
     * Set in onAttach and cleared in onDestroy; onPasswordRecoveryEvent uses it to pass on the
     * recovered email.
     */
    private PasswordRecoveryCallbackInterface mCallback;
    /**
     * Token from the last solved CAPTCHA, or null when none is solved, it expired or the view was
     * recreated; volatile so a token written by a captcha callback is seen by validateCaptchaView
     * even on another thread.
     */
    private volatile String mCaptchaResponse;
    //endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Fragment methods.                                                                         //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is the check that the host implements the callback interface; a failure is
            // rethrown with a message naming the activity.
            mCallback = (PasswordRecoveryCallbackInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement PasswordRecoveryCallbackInterface");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs when either field is missing, so dependencies provided before onCreate
        // are kept only when both are set.
        if (eventBus == null || mAuthInteractor == null) {
            Log.d("Inject dependencies");
            InvestorsApp.component().inject(this);
        }
        Log.d("Register event bus");
        // Registered here and unregistered in onDestroy, so recovery events are received for the
        // whole fragment lifetime, not only while its view exists.
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passwordrecovery_form, container, false);
        // Bind ButterKnife to the view.
        Log.d("Bind ButterKnife");
        unbinder = ButterKnife.bind(this, view);
        // Clear any previous captcha response and load a captcha in the webview.
        mCaptchaResponse = null;
        // The token is nulled before loading so validateCaptchaView fails until onCaptchaSolved
        // reports a solve of this newly loaded CAPTCHA.
        captchaWebView.configure(new DefaultCaptchaProvider(), this);
        captchaWebView.loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.d("Unbind ButterKnife");
        // Nulls the bound views; they stay null until the next onCreateView binds them again.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d("Free reference to callback activity and unregister event bus.");
        eventBus.unregister(this);
        mCallback = null; //prevent leaking the activity
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Click event handler methods.                                                              //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.action_next)
    public void onClickNext(View view) {
        // Clear form errors.
        resetFormErrors();

        // Validate fields and take action after validation.
        Optional<String> optionalEmail = validateEmailView();
        // Both validators run before branching so both errors can appear after one click, e.g. an
        // empty email and an unsolved CAPTCHA show both messages.
        Optional<String> optionalCaptchaResponse = validateCaptchaView();

        if (!optionalEmail.isPresent()) {
            // Focus goes to the email field when it fails, whatever the CAPTCHA state; the request
            // is sent only when both values are present, and this method handles no result, which
            // the fragment sees only in onPasswordRecoveryEvent.
            mEmailEditText.requestFocus();
        } else if (optionalCaptchaResponse.isPresent()) {
            // A missing captcha response already shows its own form error.
            mAuthInteractor.recoverPassword(optionalEmail.get(), optionalCaptchaResponse.get());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  CaptchaListener methods.                                                                  //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override public void onCaptchaExpired() {
        // Forgetting the token makes the next submit show the CAPTCHA required error instead of
        // sending an expired response.
        mCaptchaResponse = null;
    }

    @Override public void onCaptchaSolved(String captchaResponse) {
        mCaptchaResponse = captchaResponse;
        // The layout error is cleared through the shared handler rather than directly, so the UI
        // change runs on the handler's thread whichever thread delivered the callback.
        mHandler.post(() -> resetError(mCaptchaTextInputLayout));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Validatable methods.                                                                      //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean validate() {
        // The && short-circuits: with an invalid email the CAPTCHA is not checked, so only the
        // email error is shown.
        return validateEmailView().isPresent()
                && validateCaptchaView().isPresent();
    }

    private Optional<String> validateEmailView() {
        // An empty field becomes null so the Optional is absent and the required error shows; a
        // single space is not empty, so it reaches the pattern check and gets the invalid format
        // error instead.
        String email = StringUtils.defaultIfEmpty(mEmailEditText.getText().toString(), null);
        Optional<String> optionalEmail = Optional.fromNullable(email);

        if (!optionalEmail.isPresent()) {
            Log.d("Email is required.");
            displayError(mEmailTextInputLayout, R.string.error_field_required);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(optionalEmail.get()).matches()) {
            Log.d("Email format incorrect.");
            displayError(mEmailTextInputLayout, R.string.error_invalid_email);
            return Optional.absent();
        }
        return optionalEmail;
    }

    private Optional<String> validateCaptchaView() {
        Optional<String> optionalCaptchaResponse = Optional.fromNullable(mCaptchaResponse);

        if (!optionalCaptchaResponse.isPresent()) {
            Log.d("Captcha is not solved or has expired.");
            displayError(mCaptchaTextInputLayout, R.string.error_captcha_required);
        }
        return optionalCaptchaResponse;
    }

    /**
     * Shared by both validators: turns the error area on, then sets the message from the given
     * string resource.
     */
    private void displayError(TextInputLayout textInputLayout, int errorTextId) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(errorTextId));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Helper methods.                                                                           //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void resetFormErrors() {
        resetError(mEmailTextInputLayout);
        resetError(mCaptchaTextInputLayout);
    }

    /**
     * Clears the message only; the error area stays enabled for the next displayError call.
     */
    private void resetError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(true);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Event listener methods.                                                                   //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Subscribe
    public void onPasswordRecoveryEvent(PasswordRecoveryEvent event) {
        Log.d("onPasswordRecoveryEvent []%s", event);
        // Content is checked before error, so an event carrying both is treated as a success; an
        // event with neither is ignored.
        if (event.hasContent()) {
            // Hands the email from the result bean to the host activity through the callback.
            mCallback.onNextClickListener(event.getBean().get().getEmail());
        } else if (event.hasError()) {
            // On error the user stays on this form with the inputs untouched, and the message
            // shows for the long Snackbar duration.
            Snackbar.make(
                    getView(),
                    event.getError().get().getMessage(),
                    Snackbar.LENGTH_LONG
            ).show();
        }
    }
}
