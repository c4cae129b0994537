package com.zalrotec.investors.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.event.auth.LoginEvent;
import com.zalrotec.investors.event.auth.RequireCaptchaEvent;
import com.zalrotec.investors.exception.InvalidArgumentException;
import com.zalrotec.investors.exception.RequiredArgumentException;
import com.zalrotec.investors.helper.InstallHelper;
import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.validator.CredentialsValidator;
import com.zalrotec.investors.view.widget.ProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Optional;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import trikita.log.Log;

/**
 * A login screen that offers login via username/password.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Used as the request code when CaptchaActivity is opened. Login is retried only when this
     * code comes back with RESULT_OK, so a cancelled captcha leaves the form as it was.
     */
    private static final int REQUEST_CODE_CAPTCHA = 200;

    private Unbinder unbinder;

    @Inject
    Bus eventBus;

    @Inject
    AuthInteractor authInteractor;

    // UI references.
    @BindView(R.id.loginActivityLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.progress_view)
    ProgressView mProgressView;

    @BindView(R.id.login_form)
    View mLoginFormView;

    @BindView(R.id.register_button)
    Button mRegisterButton;

    @BindView(R.id.username)
    EditText mUsernameView;

    @BindView(R.id.usernameWrapperLayout)
    TextInputLayout mUsernameLayoutView;

    @BindView(R.id.password)
    EditText mPasswordView;

    @BindView(R.id.passwordWrapperLayout)
    TextInputLayout mPasswordLayoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must come before eventBus.register below, because that call reads the injected
        // field.
        InvestorsApp.component().inject(this);
        eventBus.register(this);
        // The bus subscribers touch the bound views, so nothing should reach them between these
        // two calls.
        unbinder = ButterKnife.bind(this);

        mProgressView.init();
        mProgressView.setShowTextView(true);
    }

    @Override
    protected void onPause() {
        // Stops the progress view when the activity leaves the foreground, so it does not keep
        // running behind another screen.
        mProgressView.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregister before unbinding, so no subscriber runs once the view fields have been
        // cleared to null.
        eventBus.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @OnEditorAction(R.id.password)
    public boolean onPasswordEditorAction(int id) {
        // R.id.login is the custom IME action of the password field, and IME_NULL arrives on a
        // hardware Enter key. Returning true consumes the action; other actions keep their default
        // handling.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            attemptLogin();
            return true;
        }
        return false;
    }

    @OnClick(R.id.username_sign_in_button)
    public void onClickLoginButton() {
        attemptLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAPTCHA && resultCode == Activity.RESULT_OK) {
            // Explicitly try to login back
            Log.d("Congratulations! You are not a robot.");
            // Retries with the token CaptchaActivity returned under the CAPTCHA_RESPONSE key,
            // using whatever the form holds now.
            attemptLogin(Optional.of(data.getStringExtra(BundleArgs.CAPTCHA_RESPONSE.name())));
        }
    }

    @OnClick(R.id.forgot_password_button)
    public void onClickForgotPasswordButton() {
        NavigationUtils.navigate(this, PasswordRecoveryActivity.class);
    }

    @OnClick(R.id.register_button)
    public void onClickRegisterButton() {
        NavigationUtils.navigate(this, RegisterActivity.class);
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid username or password, missing fields), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {
        // Absent means a plain login that sends no captcha response.
        attemptLogin(Optional.<String>absent());
    }

    /**
     * Attempts to sign in the account specified by the login form, optionally
     * passing a captcha response.
     * If there are form errors (invalid username or password, missing fields), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin(Optional<String> captchaResponse) {
        // Store values at the time of the login attempt.
        String username = mUsernameView.getText().toString().trim();
        // The password is trimmed as well, so leading or trailing spaces are never sent.
        String password = mPasswordView.getText().toString().trim();

        // Clear old messages first, so only errors from this attempt are shown.
        resetFormErrors();

        // Form field validation.
        Optional<View> focusView = invalidatePasswordView(password);
        // Both validators always run, so both fields can show an error at once. When both fail,
        // or() keeps the username view, so focus goes to the upper field.
        focusView = invalidateUsernameView(username).or(focusView);

        if (focusView.isPresent()) {
            // There are errors present. Cancel login attempt and focus on incorrect field.
            focusView.get().requestFocus();
        } else {
            // Show a progress spinner and kick off the login attempt.
            showProgress(true);

            // The captcha response is sent only on the retry that follows a solved captcha.
            if (captchaResponse.isPresent()) {
                authInteractor.login(username, password, InstallHelper.id(this), captchaResponse.get());
            } else {
                authInteractor.login(username, password, InstallHelper.id(this));
            }
        }
    }

    /**
     * Verifies if provided username is valid.
     * @param username Username
     * @return View to focus if the username is invalid, absent otherwise
     */
    private Optional<View> invalidateUsernameView(String username) {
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
     * Verifies if provided password is valid.
     * @param password Password
     * @return View to focus if the password is invalid, absent otherwise
     */
    private Optional<View> invalidatePasswordView(String password) {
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

    /**
     * Displays a field error in a UI component.
     * @param component UI component
     * @param message Message that describes field error
     */
    private void displayError(TextInputLayout component, int message) {
        // The error is enabled before its text is set, so the message has a place to appear.
        component.setErrorEnabled(true);
        component.setError(getString(message));
    }

    /**
     * Resets all form errors so that these are not displayed.
     */
    private void resetFormErrors() {
        // Reset errors.
        resetError(mUsernameLayoutView);
        resetError(mPasswordLayoutView);
    }

    /**
     * Reset field error.
     * @param component Component
     */
    private void resetError(TextInputLayout component) {
        // Only the text is cleared. The error stays enabled, so the field's error area is kept
        // rather than removed.
        component.setError(null);
        component.setErrorEnabled(true);
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        showLogin(!show);

        mLoginFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade can end after navigation has finished this activity.
                if (!isFinishing()) { // Prevents exception "Activity has been destroyed"
                    showLogin(!show);
                }
            }
        });

        if (show) {
            mProgressView.show();
        } else {
            mProgressView.dismiss();
        }
    }

    private void showLogin(boolean show) {
        // The register button is shown and hidden together with the form.
        int displayMode = View.GONE;
        if (show) {
            displayMode = View.VISIBLE;
        }
        mLoginFormView.setVisibility(displayMode);
        mRegisterButton.setVisibility(displayMode);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        Log.d("Got login event [%s]", event);
        // A successful login does not leave this screen yet. The progress stays up until the
        // IdentityEvent decides where to go.
        if (event.isSucceeded()) {
            // Retrieve information from identified investor
            authInteractor.me();
        } else {
            showProgress(false);

            Snackbar
                    .make(coordinatorLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Subscribe
    public void onIdentityEvent(IdentityEvent event) {
        Log.d("Got identity event [%s]", event);
        if (event.getBean().isPresent()) {
            IdentityBean bean = event.getBean().get();

            // Only an investor with no account goes to registration; any other account type opens
            // the portfolio.
            if (AccountTypes.NONE.equals(bean.getAccountType())) {
                // Investor has no account yet. We navigate to the registration
                // activity at the milestone where live or demo accounts are created.
                Bundle extras = new Bundle();
                extras.putSerializable(BundleArgs.MILESTONE.name(),
                        RegisterActivity.Milestone.CREATE_ACCOUNT);
                NavigationUtils.navigate(this, RegisterActivity.class, true, extras);
            } else {
                NavigationUtils.navigate(this, PortfolioActivity.class, true);
            }
        } else {
            // Without identity data the form returns with no message.
            showProgress(false);
        }
    }

    /**
     * A captcha is required. We display captcha activity and
     * retry authentication when it's completed.
     * @param event Require captcha event
     */
    @Subscribe
    public void onRequireCaptchaEvent(RequireCaptchaEvent event) {
        Log.d("Captcha is required [%s]", event);
        // Hidden before the captcha opens, so the form is usable again if the captcha is
        // cancelled.
        showProgress(false);
        // Navigate to Captcha activity
        startActivityForResult(new Intent(this, CaptchaActivity.class), REQUEST_CODE_CAPTCHA);
    }

    @Subscribe
    public void onBackendEvent(BackendEvent event) {
        Log.d("Got backend event [%s]", event);
        // Every backend event ends the wait, even one without an error. The snackbar appears only
        // when an error is present.
        showProgress(false);
        if (event.getError().isPresent()) {
            Snackbar
                    .make(coordinatorLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG)
                    .show();
        }
    }
}
