// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.utils;

/**
 * Ready-made colour lists for data sets.
 */
public final class ColorTemplate {

    /** Soft colours for pie slices (ARGB). */
    public static final int[] PASTEL_COLORS = {
            0xFF8FB9DE, 0xFFF2B880, 0xFF9FD8A7, 0xFFE8A1B4, 0xFFC3B1E1, 0xFFF3E19B
    };

    private ColorTemplate() {
    }
}
