package com.zalrotec.investors.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DeviceUtils {

    /**
     * <p>Multiplies the given value by the system display density.</p>
     * @param px the input value.
     * @return the value scaled by the display density, rounded.
     */
    public static int convertPxToDp (int px) {
        // Example: with density 2.0, an input of 10 gives 20; with density 1.5, 15 gives 22.5,
        // rounded to 23.
        return Math.round(px * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * <p>Divides the given value by the ratio of the given DPI to 160 dpi.</p>
     * @param dp the input value.
     * @param printingResDpi the resource DPI, for instance: 160 dpi
     * @return the scaled value.
     */
    public static float convertDpToPx (float dp, float printingResDpi) {
        // DENSITY_DEFAULT is 160, so 48 at 320 dpi gives 48 / 2 = 24.
        return (dp / (printingResDpi / (float)DisplayMetrics.DENSITY_DEFAULT));
    }

}
