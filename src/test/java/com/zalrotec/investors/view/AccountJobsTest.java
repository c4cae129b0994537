/*
 * Drives whole account journeys through the app's screens with AppDriver helpers, against a
 * backend the suite reaches on localhost. Each click or menu step returns the activity now on top,
 * so screen variables are reassigned after each one. rotate is inserted mid-flow to check that
 * screens work after a configuration change. Sessions start through LaunchJobsTest.logIn with the
 * accounts demo and newbie. Results are checked against string resources rather than literal text,
 * and also through the session token kept in shared preferences and the backend's answer to direct
 * logout calls.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.back;
import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.follow;
import static com.zalrotec.investors.AppDriver.launch;
import static com.zalrotec.investors.AppDriver.menu;
import static com.zalrotec.investors.AppDriver.rotate;
import static com.zalrotec.investors.AppDriver.settle;
import static com.zalrotec.investors.AppDriver.solveCaptcha;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.type;
import static com.zalrotec.investors.AppDriver.view;
import static com.zalrotec.investors.view.LaunchJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** Welcome, sign-up, demo account, password recovery, captcha, settings and logout. */
public class AccountJobsTest extends AppTest {

    /**
     * Returns the field's error text, or null when it shows none, so a cleared error can be
     * checked with assertNull.
     */
    private static String error(Activity screen, String layoutId) {
        CharSequence error = ((TextInputLayout) view(screen, layoutId)).getError();
        return error == null ? null : error.toString();
    }

    private static String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** Clicks a view whose action leaves the app and returns the intent it started. */
    private static Intent clickOut(Activity screen, String id) {
        // settle gives the click time to run first; getNextStartedActivity removes the intent from
        // Robolectric's queue, so each call returns what this click started.
        view(screen, id).performClick();
        settle(300);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Registration's demo-account step: picks USD with the preselected 10,000, submits, continues
     * from the success page and checks the new account's equity on Portfolio.
     */
    private static void createUsdDemoAccount(Activity register) {
        ((Spinner) view(register, "currencyCombo")).setSelection(1);
        // Position 1 is taken as USD, and the preselected volume must show as "$10,000" without
        // decimals.
        settle(300);
        assertEquals("$10,000", ((TextView) ((Spinner) view(register, "volumeCombo")).getSelectedView()).getText().toString());
        Activity screen = click(register, "submitButton");
        assertEquals(screen.getString(R.string.create_account_success_title), text(screen, "resultTitle"));
        assertEquals(screen.getString(R.string.action_gotoportfolio), text(screen, "continueButton"));

        Activity portfolio = click(screen, "continueButton");
        assertTrue(portfolio instanceof PortfolioActivity);
        // Portfolio shows the new demo deposit with two decimals.
        assertEquals("$10,000.00", text(portfolio, "equity"));
    }

    /** The session token as the app keeps it. */
    private static String storedToken() {
        // A null result means no token is stored, which the logout checks rely on.
        return SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.AUTH_TOKEN, null);
    }

    /** Ends a session on the backend stand-in directly, as another device of the user would. */
    private static int postLogout(String token) throws Exception {
        // Uses the same DxToken scheme the client's interceptor sends, aimed at the demo realm's
        // logout.
        HttpURLConnection logout = (HttpURLConnection) new URL("http://localhost:8089/api-demo/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", "DxToken " + token);
        // setDoOutput and closing the empty output stream make this a POST with no body;
        // getResponseCode then reads the status.
        logout.setDoOutput(true);
        logout.getOutputStream().close();
        return logout.getResponseCode();
    }

    private static IntentFilter emailFilter() throws IntentFilter.MalformedMimeTypeException {
        // Matches what a mail app declares for ACTION_SEND with message/rfc822; it is registered
        // below so the support action has a mail app to offer.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        return filter;
    }

    @Test
    public void welcomeShowsTheFunnelAndLeadsToLoginAndRegister() {
        // Rotating right after launch makes the paging below run on the recreated welcome screen.
        Activity welcome = rotate(launch());
        ViewPager pager = (ViewPager) view(welcome, "funnel_viewpager");
        ViewGroup dots = (ViewGroup) view(welcome, "pager_indicator");
        // Each row holds the icon, title and body of funnel steps 1 to 4; page 0 is the claim
        // page, so row step-1 belongs to page step.
        int[][] steps = {
                {R.drawable.welcome_funnel_cart_24dp, R.string.welcome_funnel_step1_title, R.string.welcome_funnel_step1_body},
                {R.drawable.welcome_funnel_darwin_24dp, R.string.welcome_funnel_step2_title, R.string.welcome_funnel_step2_body},
                {R.drawable.welcome_funnel_shield_24dp, R.string.welcome_funnel_step3_title, R.string.welcome_funnel_step3_body},
                {R.drawable.welcome_funnel_alert_24dp, R.string.welcome_funnel_step4_title, R.string.welcome_funnel_step4_body}};

        assertTrue(texts(welcome).contains(welcome.getString(R.string.acc_splash_claim)));
        // Five dots, one per page, with only the current page's dot activated.
        assertEquals(5, dots.getChildCount());
        for (int step = 1; step <= 4; step++) {
            pager.setCurrentItem(step);
            settle(400);
            // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager id and
            // position, which is how the page's view is found here.
            View page = welcome.getFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + step).getView();
            assertEquals(steps[step - 1][0], shadowOf(page.findViewById(R.id.funnel_step_icon).getBackground()).getCreatedFromResId());
            assertEquals(welcome.getString(steps[step - 1][1]), ((TextView) page.findViewById(R.id.funnel_step_title)).getText().toString());
            assertEquals(welcome.getString(steps[step - 1][2]), ((TextView) page.findViewById(R.id.funnel_step_body)).getText().toString());
            for (int dot = 0; dot < 5; dot++) {
                assertEquals(dot == step, dots.getChildAt(dot).isActivated());
            }
        }

        assertTrue(click(welcome, "login_button") instanceof LoginActivity);
        assertTrue(click(welcome, "register_button") instanceof RegisterActivity);
    }

    @Test
    public void registerFromWelcomeShowsFieldErrorsThenContinuesToTheDemoAccountStep() {
        Activity register = click(launch(), "register_button");

        // Submitting the empty form marks all three fields as required.
        register = click(register, "registerButton");
        assertEquals(register.getString(R.string.error_field_required), error(register, "usernameWrapperLayout"));
        assertEquals(register.getString(R.string.error_field_required), error(register, "emailWrapperLayout"));
        assertEquals(register.getString(R.string.error_field_required), error(register, "passwordWrapperLayout"));

        // Each value fails its own rule: "12" is too short, the email has no domain and "short" is
        // under eight characters.
        type(register, "username", "12");
        type(register, "email", "not-an-email");
        type(register, "password", "short");
        register = click(register, "registerButton");
        assertEquals(register.getString(R.string.error_invalid_username), error(register, "usernameWrapperLayout"));
        assertEquals(register.getString(R.string.error_invalid_email), error(register, "emailWrapperLayout"));
        assertEquals(register.getString(R.string.error_invalid_password), error(register, "passwordWrapperLayout"));

        register = rotate(register);
        type(register, "username", "demo");
        type(register, "email", "fresh@example.com");
        type(register, "password", "freshpass1");
        register = click(register, "registerButton");
        // The server rejects "demo" as taken, and its EXISTING_USERNAME code shows on the username
        // field through the matching error_backend_ string.
        assertEquals(register.getString(R.string.error_backend_EXISTING_USERNAME), error(register, "usernameWrapperLayout"));

        type(register, "username", "fresh");
        type(register, "email", "demo@example.com");
        register = click(register, "registerButton");
        assertEquals(register.getString(R.string.error_backend_EXISTING_EMAIL), error(register, "emailWrapperLayout"));
        // The username error is cleared once the username changes, even though the email now
        // fails.
        assertNull(error(register, "usernameWrapperLayout"));

        type(register, "email", "fresh@example.com");
        register = click(register, "registerButton");
        assertEquals(register.getString(R.string.register_success_title), text(register, "resultTitle"));
        assertEquals(register.getString(R.string.register_succes_text), text(register, "resultText"));

        // The success page's continue button leads to the first demo-account step.
        register = click(register, "continueButton");
        assertEquals(View.VISIBLE, view(register, "currencyCombo").getVisibility());
        assertEquals(View.VISIBLE, view(register, "submitButton").getVisibility());
        assertTrue(texts(register).contains(register.getString(R.string.title_create_account_step_one)));
    }

    @Test
    public void userWithoutInvestorAccountCreatesADemoAccountAndReachesPortfolio() {
        // newbie has no investor account, so login lands on the register screen with the
        // without-account title.
        Activity register = logIn("newbie", "newbiepass1");
        assertTrue(register instanceof RegisterActivity);
        assertEquals(register.getString(R.string.login_without_account_title), text(register, "resultTitle"));
        // Launching again with the stored session returns to the same screen.
        register = launch();
        assertTrue(register instanceof RegisterActivity);
        assertEquals(register.getString(R.string.login_without_account_title), text(register, "resultTitle"));

        register = rotate(click(register, "continueButton"));
        Spinner volumes = (Spinner) view(register, "volumeCombo");
        assertEquals(5, volumes.getCount());
        // Five volumes with the third, at index 2, preselected; createUsdDemoAccount later reads
        // it as "$10,000".
        assertEquals(2, volumes.getSelectedItemPosition());
        // The lambda needs an effectively final variable, and register is reassigned elsewhere,
        // hence the copy.
        Activity failed = register;
        outage(() -> click(failed, "submitButton"));
        // During the outage the submit fails with SERVICE_UNAVAILABLE, and the button stays
        // enabled so the user can retry.
        assertTrue(texts(register).contains(register.getString(R.string.error_backend_SERVICE_UNAVAILABLE)));
        assertTrue(view(register, "submitButton").isEnabled());

        // A fresh login reaches the same step, and the account is created this time.
        createUsdDemoAccount(click(logIn("newbie", "newbiepass1"), "continueButton"));
    }

    @Test
    public void resetDemoAccountFromFundsCreatesItAgain() {
        Activity funds = menu(logIn("demo", "demopass1"), "action_funds");
        assertTrue(funds instanceof FundsActivity);

        view(funds, "action_reset_demo_account").performClick();
        settle(300);
        assertTrue(texts(funds).contains(funds.getString(R.string.funds_dialog_reset_title)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The longer settle lets the reset request finish before follow picks up the screen the
        // funds screen opened.
        settle(800);
        Activity register = rotate(follow(funds));

        assertTrue(register instanceof RegisterActivity);
        // Reached through a reset, the submit button reads as the reset action.
        assertEquals(register.getString(R.string.action_reset_account), text(register, "submitButton"));
        createUsdDemoAccount(register);
    }

    @Test
    public void passwordRecoveryChecksTheFormThenSendsTheEmail() {
        Activity recovery = click(click(launch(), "login_button"), "forgot_password_button");
        assertTrue(recovery instanceof PasswordRecoveryActivity);

        click(recovery, "action_next");
        // An empty form asks for both an email and a captcha.
        assertEquals(recovery.getString(R.string.error_field_required), error(recovery, "emailWrapperLayout"));
        assertEquals(recovery.getString(R.string.error_captcha_required), error(recovery, "captchaWrapperLayout"));

        type(recovery, "email", "demo@");
        solveCaptcha(recovery, "solved-token");
        click(recovery, "action_next");
        assertEquals(recovery.getString(R.string.error_invalid_email), error(recovery, "emailWrapperLayout"));
        // Once the captcha is solved its error clears, while the incomplete email still fails.
        assertNull(error(recovery, "captchaWrapperLayout"));

        type(recovery, "email", "demo@example.com");
        click(recovery, "action_next");
        assertEquals(View.VISIBLE, view(recovery, "action_continue").getVisibility());
        click(recovery, "action_continue");
        // After the email is sent, continue closes the recovery screen.
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void loginAsksForACaptchaAndRetriesWithItsResponse() {
        // logIn makes the first failed attempt and the loop makes two more, so the corrected
        // fourth attempt is the one that opens the captcha.
        Activity login = logIn("demo", "wrongpass1");
        for (int attempt = 2; attempt <= 3; attempt++) {
            login = click(login, "username_sign_in_button");
        }
        type(login, "password", "demopass1");
        Activity captcha = click(login, "username_sign_in_button");
        assertTrue(captcha instanceof CaptchaActivity);
        WebView page = (WebView) view(captcha, "captcha_webview");
        // true keeps a foreign URL from loading in the WebView, while pages under captcha_domain
        // load in place.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/"));
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                captcha.getString(R.string.captcha_domain) + "next"));

        solveCaptcha(captcha, "solved-token");
        assertTrue(captcha.isFinishing());
        // Solving returns RESULT_OK, and going back to login retries with the captcha response and
        // reaches Portfolio.
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());

        assertTrue(back(captcha) instanceof PortfolioActivity);
    }

    @Test
    public void settingsShowTheAccountLinksAndLogOut() throws Exception {
        Activity settings = menu(logIn("demo", "demopass1"), "action_settings");
        assertTrue(settings instanceof SettingsActivity);
        assertEquals("demo", text(settings, "username"));
        assertEquals(settings.getString(R.string.account_type_demo), text(settings, "accounttype"));

        // The terms link leaves the app as a VIEW intent for the URL in resources.
        Intent terms = clickOut(settings, "action_terms_of_use");
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(settings.getString(R.string.url_terms_of_use), terms.getDataString());

        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail", "Mail"));
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail", "Mail"),
                emailFilter());
        Intent support = clickOut(settings, "action_contact_support");
        // Support opens a chooser wrapping an rfc822 email addressed to the support address.
        assertEquals(Intent.ACTION_CHOOSER, support.getAction());
        Intent email = support.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(settings.getString(R.string.support_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        String token = storedToken();
        assertNotNull(token);
        Activity welcome = click(settings, "logoutButton");
        assertTrue(welcome instanceof WelcomeActivity);
        // Logging out removes the token locally.
        assertNull(storedToken());
        // The server answers 401 to ending the same token again, which shows the session was also
        // ended there.
        assertEquals(401, postLogout(token));
    }

    @Test
    public void sessionEndedOnTheServerLeadsBackToWelcome() throws Exception {
        Activity portfolio = logIn("demo", "demopass1");
        String token = storedToken();
        // Dividing by 100 accepts any 2xx status from ending the session behind the app's back.
        assertEquals(2, postLogout(token) / 100);

        // The next call the app makes meets the ended session, so the app drops the token and
        // returns to welcome.
        Activity welcome = menu(portfolio, "action_funds");
        assertTrue(welcome instanceof WelcomeActivity);
        assertNull(storedToken());
    }
}
