package com.zalrotec.investors;

import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.mobile.backend.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test against a fresh backend stand-in, on the port the app's settings name, on a device
 * with nothing stored: the app's preferences helper outlives a test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private BackendStub backend;

    @Before
    public void startBackend() {
        SharedPreferencesHelper.getInstance().getEditor().clear().commit();
        backend = AppDriver.startBackend();
    }

    /** Does the action while the backend cannot be reached; a fresh stand-in, without the sessions, follows. */
    protected void outage(Runnable action) {
        backend.stop();
        action.run();
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }
}
