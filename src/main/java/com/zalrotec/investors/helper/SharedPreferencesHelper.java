/*
 * Application-wide singleton around the default SharedPreferences, with one shared Editor used for
 * every write. Keys are the string constants, and the PreferenceKey annotation lets lint check
 * them at compile time. Callers write through getEditor and save with commit, while clear removes
 * a fixed set of keys and commits. register must run with a non-null context before getInstance,
 * which passes null and throws until then.
 */
package com.zalrotec.investors.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import trikita.log.Log;

public class SharedPreferencesHelper {

    /** Preference Key. */
    public static final String
        SEARCH_VISITED_DARWINS = "Search_VisitedDarwins",
        FILTERS_PERIOD = "Filters_Period",
        FILTERS_FILTER = "Filters_Filter",
        FILTERS_ORDER = "Filters_Order",
        AUTH_TOKEN = "AuthToken",
        USER_CURRENCY = "UserCurrency",
        ACCOUNT_TYPE = "AccountType",
        USERNAME = "Username",
        CHANGED_TO_REAL = "ChangedToReal";

    /**
     * These are the keys removed by clear. SEARCH_VISITED_DARWINS is not among them, so visited
     * Darwins survive a clear.
     */
    private static final String[] CLEAR_ATTRIBUTES = {
        AUTH_TOKEN,
        ACCOUNT_TYPE,
        USER_CURRENCY,
        USERNAME,
        FILTERS_PERIOD,
        FILTERS_FILTER,
        FILTERS_ORDER,
        CHANGED_TO_REAL,
    };

    private static SharedPreferencesHelper _instance;
    private final SharedPreferences mSettings;
    /**
     * The editor is created once and shared by all callers, so edits left uncommitted by one
     * caller are saved by whichever caller commits next.
     */
    private final SharedPreferences.Editor mEditor;

    private SharedPreferencesHelper(Context context) {
        mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mSettings.edit();
    }

    /**
     *
     * @param context the APPLICATION context, NOT an ACTIVITY context
     * @return the Singleton Helper for the lifecycle of the application that needs to access some
     * data from the Android preference store
     */
    public static SharedPreferencesHelper register(Context context) {
        // A null context is accepted only after an instance exists. Later contexts are ignored,
        // and the second check inside the lock prevents a double construction.
        if(_instance == null && context == null)
            throw new IllegalStateException("Cannot initialize PreferenceHelper. You must call register() method once before getInstance().");

        if(_instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if(_instance == null)
                    _instance = new SharedPreferencesHelper(context);
            }
        }

        return _instance;
    }

    public static SharedPreferencesHelper getInstance() {
        return register(null);
    }

    public boolean clear() {
        for (String key : CLEAR_ATTRIBUTES) {
            mEditor.remove(key);
        }
        // commit writes synchronously and reports success. It also saves any other pending edits
        // on the shared editor.
        if (mEditor.commit()) {
            Log.i("User preferences successfully cleared.");
            return true;
        }
        Log.w( "An error has occurred while clearing user preferences.");
        return false;
    }

    public String getString(@PreferenceKey String key) {
        return getString(key, "");
    }

    public String getString(@PreferenceKey String key, String defValue) {
        return mSettings.getString(key, defValue);
    }

    /**
     * The result is boxed, and -1 is returned when the key is absent, so an absent key cannot be
     * told apart from a stored -1.
     */
    public Integer getInt(@PreferenceKey String key) {
        return getInt(key, -1);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type. The
     * same holds for the other typed getters.
     */
    public int getInt(@PreferenceKey String key, int defValue) {
        return mSettings.getInt(key, defValue);
    }

    public float getFloat(@PreferenceKey String key) {
        return getFloat(key, -1);
    }

    public float getFloat(@PreferenceKey String key, float defValue) {
        return mSettings.getFloat(key, defValue);
    }

    public boolean getBoolean(@PreferenceKey String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@PreferenceKey String key, boolean defValue) {
        return mSettings.getBoolean(key, defValue);
    }

    public long getLong(@PreferenceKey String key) {
        return getLong(key, 0);
    }

    public long getLong(@PreferenceKey String key, long defValue) {
        return mSettings.getLong(key, defValue);
    }

    /**
     * A new empty HashSet is made on each call, so callers never share one default instance.
     */
    public Set<String> getStringSet(@PreferenceKey String key) {
        return getStringSet(key, new HashSet<String>());
    }

    public Set<String> getStringSet(@PreferenceKey String key, Set<String> defValue) {
        return mSettings.getStringSet(key, defValue);
    }

    public Map<String, ?> getAll() {
        return mSettings.getAll();
    }

    /**
     * Changes made through this editor take effect only after commit on this helper or on the
     * editor itself.
     */
    public SharedPreferences.Editor getEditor() {
        return mEditor;
    }

    public boolean commit() {
        return mEditor.commit();
    }


    /**
     * Source-retained StringDef: lint flags arguments outside these nine keys, and nothing is
     * enforced at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            SEARCH_VISITED_DARWINS,
            FILTERS_PERIOD,
            FILTERS_FILTER,
            FILTERS_ORDER,
            AUTH_TOKEN,
            USER_CURRENCY,
            ACCOUNT_TYPE,
            USERNAME,
            CHANGED_TO_REAL
    })
    public @interface PreferenceKey {}

}
