// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * The x axis: its labels are the chart data's x values, always drawn below the content.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private int labelsToSkip;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private Typeface typeface;

    /** Shows one label, then hides this many. */
    public void setLabelsToSkip(int count) {
        this.labelsToSkip = Math.max(0, count);
    }

    /** Does nothing: the labels are always drawn at the bottom. */
    public void setPosition(XAxisPosition position) {
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
