// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Straight solid lines through its entries, with optional filled circles on each entry.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private int circleColor = 0xFF8CEAFF;
    private float circleRadius = 4f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Does nothing: lines are always drawn straight here. */
    public void setDrawCubic(boolean enabled) {
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    /** Does nothing: circles are always drawn filled here. */
    public void setDrawCircleHole(boolean enabled) {
    }

    /** Lines are always drawn solid here, so there is nothing to turn off. */
    public void disableDashedLine() {
    }

    /** No highlighting is drawn here, so there is nothing to turn off. */
    public void disableDashedHighlightLine() {
    }

    /** Does nothing: no highlighting is drawn. */
    public void setHighlightEnabled(boolean enabled) {
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }
}
