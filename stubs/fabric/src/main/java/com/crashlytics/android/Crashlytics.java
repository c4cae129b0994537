// Stand-in for Crashlytics (com.crashlytics.android), not the real library.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accepts what the app reports: each report is written to the Android log and the last ones are
 * kept in memory. Nothing leaves the device.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    /** How many exceptions and log lines are kept. */
    private static final int MAX_KEPT = 64;

    private static final List<Throwable> exceptions = new ArrayList<>();
    private static final List<String> logLines = new ArrayList<>();
    private static final Map<String, String> keys = new LinkedHashMap<>();
    private static String userIdentifier;
    private static String userName;
    private static String userEmail;

    private final CrashlyticsCore core;
    private final Answers answers;

    private Crashlytics(CrashlyticsCore core, Answers answers) {
        this.core = core;
        this.answers = answers;
    }

    public CrashlyticsCore getCore() {
        return core;
    }

    public Answers getAnswers() {
        return answers;
    }

    public static synchronized void logException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "logException called with null; ignored");
            return;
        }
        Log.w(TAG, "Non-fatal exception reported", throwable);
        keep(exceptions, throwable);
    }

    public static synchronized void log(String message) {
        Log.d(TAG, "Log: " + message);
        keep(logLines, message);
    }

    public static synchronized void setString(String key, String value) {
        Log.d(TAG, "Key: " + key + "=" + value);
        keys.put(key, value);
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    // Read back what was reported.

    public static synchronized List<Throwable> getReportedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    public static synchronized List<String> getLogLines() {
        return Collections.unmodifiableList(new ArrayList<>(logLines));
    }

    public static synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized String getUserName() {
        return userName;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    private static <T> void keep(List<T> list, T item) {
        if (list.size() >= MAX_KEPT) {
            list.remove(0);
        }
        list.add(item);
    }

    public static class Builder {

        private CrashlyticsCore core;
        private Answers answers;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Builder answers(Answers answers) {
            this.answers = answers;
            return this;
        }

        public Crashlytics build() {
            if (core == null) {
                core = new CrashlyticsCore.Builder().build();
            }
            return new Crashlytics(core, answers);
        }
    }
}
