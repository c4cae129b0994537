// Stand-in for Crashlytics (com.crashlytics.android), not the real library.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * Accepts what the app reports and writes it to the Android log. Nothing leaves the device.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception reported", throwable);
    }

    public static void log(String message) {
        Log.d(TAG, "Log: " + message);
    }

    public static void setString(String key, String value) {
        Log.d(TAG, "Key: " + key + "=" + value);
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "User identifier: " + identifier);
    }

    public static void setUserName(String name) {
        Log.d(TAG, "User name: " + name);
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "User email: " + email);
    }

    public static class Builder {

        /**
         * This stub ignores the kit, so CrashlyticsCore settings like disabled(true) change
         * nothing; real Crashlytics uses the core it is given.
         */
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Builder answers(Answers answers) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
