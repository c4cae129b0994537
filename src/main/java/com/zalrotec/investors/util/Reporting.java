/*
 * Forwards non-fatal exceptions, breadcrumb messages and user values to Crashlytics, echoing each
 * to the debug log. Every reporting method first returns silently when Fabric is not initialised,
 * so calls made before setup are dropped rather than queued. Plain messages, and messages with a
 * cause, are wrapped in the private NonFatalException so they appear as exceptions in the report.
 */
package com.zalrotec.investors.util;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import trikita.log.Log;

/**
 * Wrapper for external reporting libs. Calls are only reported if reporting is initialised.
 *
 * <p>Project: investors
 */
public class Reporting {

    public static class Constants {

        public static final String CURRENCY_CODE = "currency_code";
        public static final String ACCOUNT_TYPE = "account_type";

    }

    /**
     * @throws IllegalArgumentException if the given throwable is null
     */
    public static void logException(Throwable throwable) {
        // The null check runs before the initialisation test, so a null throwable throws even when
        // reporting is switched off.
        if (throwable == null) {
            throw new IllegalArgumentException("Given throwable cannot be null.");
        }

        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Report non-fatal exception [%s]", throwable.toString());

        Crashlytics.logException(throwable);
    }

    public static void logException(String message) {
        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Report non-fatal exception [%s]", message);

        Crashlytics.logException(new NonFatalException(message));
    }

    public static void logException(String format, Object... arg) {
        if (!Fabric.isInitialized()) {
            return;
        }

        // Formatting happens only after the initialisation test, so a format string that does not
        // match its arguments throws only while reporting is on.
        String message = String.format(format, arg);

        Log.d("Report non-fatal exception [%s]", message);

        Crashlytics.logException(new NonFatalException(message));
    }

    /**
     * @throws IllegalArgumentException if the given cause is null
     */
    public static void logException(Throwable cause, String message) {
        // As in the single-throwable overload, a null cause is rejected before the initialisation
        // test, so it throws whether or not reporting is active.
        if (cause == null) {
            throw new IllegalArgumentException("Given cause cannot be null.");
        }

        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Report non-fatal exception [message=%s,cause=%s]", message, cause.toString());

        Crashlytics.logException(new NonFatalException(message, cause));
    }

    /**
     * This overload does not check cause first; cause is dereferenced for the log line, so it must
     * be non-null whenever reporting is initialised.
     */
    public static void logException(Throwable cause, String format, Object... arg) {
        if (!Fabric.isInitialized()) {
            return;
        }

        String message = String.format(format, arg);

        Log.d("Report non-fatal exception [message=%s,cause=%s]", message, cause.toString());

        Crashlytics.logException(new NonFatalException(message, cause));
    }

    public static void log(String message) {
        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Log for reporting [%s]", message);

        Crashlytics.log(message);
    }

    public static void log(String format, Object... args) {
        if (!Fabric.isInitialized()) {
            return;
        }

        // Same ordering as the exception overloads: the format is applied only when Fabric is
        // initialised, so nothing is formatted while reporting is off.
        String message = String.format(format, args);

        Log.d("Log for reporting [%s]", message);

        Crashlytics.log(message);
    }

    public static void logString(String key, String value) {
        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Log string for reporting [key=%s,value=%s]", key, value);

        Crashlytics.setString(key, value);
    }

    public static void logUsername(String username) {
        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Log username for reporting [%s]", username);

        Crashlytics.setUserName(username);
    }

    public static void logAccountType(String accountType) {
        if (!Fabric.isInitialized()) {
            return;
        }

        Log.d("Log accountType for reporting [%s]", accountType);

        Crashlytics.setUserEmail(accountType);
    }

    /**
     * Easy to see non-fatal exceptions in the crashlytics report.
     */
    private static class NonFatalException extends Exception {

        NonFatalException(String message) {
            super(message);
        }

        /**
         * Passing the cause keeps the original stack trace chained under the message in the
         * report.
         */
        NonFatalException(String message, Throwable throwable) {
            super(message, throwable);
        }

    }
}
