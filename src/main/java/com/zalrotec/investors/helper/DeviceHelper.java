package com.zalrotec.investors.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceHelper {

    private static DeviceHelper _instance;
    private final Context mContext;

    private DeviceHelper(Context context) {
        mContext = context;
    }

    /**
     *
     * @param context the APPLICATION context, NOT an ACTIVITY context
     * @return the Singleton Helper for the lifecycle of the application that needs to access some
     * module of the Android Framework or information about the device it runs on.
     */
    public static DeviceHelper register(Context context) {
        // A null context is accepted only once the instance exists, which is how getInstance
        // reuses register.
        if(_instance == null && context == null)
            throw new IllegalStateException("Cannot initialize DeviceHelper. You must call register() method once before getInstance().");

        // The lock is taken only while the instance is missing. The context passed on later calls
        // is ignored.
        if(_instance == null) {
            synchronized (DeviceHelper.class) {
                if(_instance == null)
                    _instance = new DeviceHelper(context);
            }
        }

        return _instance;
    }

    public static DeviceHelper getInstance() {
        return register(null);
    }

    public boolean isDebugEnabled() {
        // Tests the debuggable bit in the installed application's flags.
        return ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Hides keyboard.
     *
     * @param activity The activity where keyboard should be hidden.
     */
    public void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
