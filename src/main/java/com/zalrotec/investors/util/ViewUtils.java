/*
 * Supplies a context wrapper using the dialog theme, and plays a single press ripple on a view
 * whose background is a RippleDrawable. A shared static Handler later resets the ripple's state.
 */
package com.zalrotec.investors.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalrotec.investors.R;

public class ViewUtils {

    private static final Handler handler = new Handler();

    public final static int DIALOG_THEME = R.style.DialogTheme;

    private ViewUtils() {}

    public static ContextThemeWrapper getContextThemeWrapper(Context context) {
        return new ContextThemeWrapper(context, DIALOG_THEME);
    }

    public static void triggerRippleAnimation(@NonNull View view) {
        // RippleDrawable exists only from API 21, so on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = view.getBackground();

            if (drawable instanceof RippleDrawable) {
                RippleDrawable rippleDrawable = (RippleDrawable) drawable;

                rippleDrawable.setState(new int[]{android.R.attr.state_pressed,
                        android.R.attr.state_enabled});

                // Clearing the state after 200 ms releases the press so the ripple fades; the
                // Handler posts to the looper of the thread that loaded this class.
                handler.postDelayed(() -> rippleDrawable.setState(new int[]{}), 200);
            }
        }
    }

}
