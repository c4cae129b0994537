// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.components;

/**
 * A horizontal line at a fixed y value. Its label is not drawn.
 */
public class LimitLine {

    private final float limit;
    private float lineWidth = 2f;
    private int lineColor = 0xFFED5B5B;
    private float[] dash;

    public LimitLine(float limit, String label) {
        this.limit = limit;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    /** Lengths in dp. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dash = new float[]{lineLength, spaceLength, phase};
    }

    public float getLimit() {
        return limit;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** Line length, space length and phase, or null for a solid line. */
    public float[] getDash() {
        return dash == null ? null : dash.clone();
    }
}
