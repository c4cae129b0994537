// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.components;

/**
 * This stand-in never draws a legend, so there is nothing to keep.
 */
public class Legend {

    /** Does nothing: no legend is drawn. */
    public void setEnabled(boolean enabled) {
    }
}
