/*
 * Covers what the app opens on at launch and the login form. `logIn` walks from the launch screen
 * through the login form and returns the screen the sign-in leads to. The other view tests share
 * it as their entry point, and which screen it returns depends on the credentials given.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.launch;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.type;
import static com.zalrotec.investors.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;

import org.junit.Test;

/** The start, resuming a session and logging in. */
public class LaunchJobsTest extends AppTest {

    /**
     * Returns the screen after sign-in: the portfolio on success, or the login screen itself when
     * the input or the credentials are refused.
     */
    static Activity logIn(String username, String password) {
        Activity login = click(launch(), "login_button");
        type(login, "username", username);
        type(login, "password", password);
        return click(login, "username_sign_in_button");
    }

    @Test
    public void withoutSessionTheAppOpensOnWelcome() {
        // No login has happened in this test, so the launch lands on Welcome.
        Activity screen = launch();

        assertTrue(screen instanceof WelcomeActivity);
        for (String id : new String[]{"funnel_viewpager", "pager_indicator", "login_button", "register_button"}) {
            assertEquals(View.VISIBLE, view(screen, id).getVisibility());
        }
    }

    @Test
    public void demoUserLogsInToPortfolio() {
        assertTrue(logIn("demo", "demopass1") instanceof PortfolioActivity);
    }

    @Test
    public void storedSessionResumesOnPortfolio() {
        logIn("demo", "demopass1");

        // The session from the earlier login persists, so launching again skips Welcome.
        assertTrue(launch() instanceof PortfolioActivity);
    }

    @Test
    public void wrongPasswordShowsTheBackendErrorAndKeepsTheForm() {
        // A wrong password keeps the login screen, shows the backend's invalid-credentials message
        // and leaves the form visible.
        Activity screen = logIn("demo", "wrongpass1");

        assertTrue(screen instanceof LoginActivity);
        assertTrue(texts(screen).contains(screen.getString(R.string.error_backend_USER_INVALID_CREDENTIALS)));
        assertEquals(View.VISIBLE, view(screen, "login_form").getVisibility());
    }

    @Test
    public void emptyUsernameShowsTheFieldError() {
        Activity screen = logIn("", "demopass1");

        assertTrue(screen instanceof LoginActivity);
        // `String.valueOf` makes a missing error compare as "null", so the assertion fails instead
        // of throwing.
        assertEquals(screen.getString(R.string.error_field_required),
                String.valueOf(((TextInputLayout) view(screen, "usernameWrapperLayout")).getError()));
    }
}
