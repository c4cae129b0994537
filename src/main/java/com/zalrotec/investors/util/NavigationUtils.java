/*
 * Starts an activity of the given class from a context, optionally carrying extras and clearing
 * the back stack. The shorter overloads pass false and then null down to the four-argument
 * version, which builds and starts the intent.
 */
package com.zalrotec.investors.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NavigationUtils {

    private NavigationUtils() {}

    public static void navigate(Context context, Class<? extends Activity> cls) {
        navigate(context, cls, false);
    }

    public static void navigate(Context context, Class<? extends Activity> cls, boolean clearBackStack) {
        navigate(context, cls, clearBackStack, null);
    }

    public static void navigate(Context context, Class<? extends Activity> cls, boolean clearBackStack,
                                Bundle extras) {
        Intent intent = new Intent(context, cls);

        // Together these flags start the target in a fresh task and finish every activity already
        // in it, so Back cannot return to earlier screens.
        if (clearBackStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
    }

}
