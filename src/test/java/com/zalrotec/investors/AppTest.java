package com.zalrotec.investors;

import com.zalrotec.mobile.backend.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs each test against a fresh backend stand-in, on the port the app's settings name. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private BackendStub backend;

    @Before
    public void startBackend() {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }
}
