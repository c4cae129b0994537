// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A y axis: its range (fixed, or fitted to the data), spaces and limit lines.
 */
public class YAxis extends AxisBase {

    private float axisMinValue = Float.NaN;
    private float axisMaxValue = Float.NaN;
    private float spaceBottom = 10f;
    private float spaceTop = 10f;
    private int zeroLineColor = 0xFF808080;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaxValue = max;
    }

    /** Does nothing: no y labels are drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
    }

    /** Space below the lowest value, in percent of the range; used only without a fixed minimum. */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    /** Space above the highest value, in percent of the range; used only without a fixed maximum. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    /** Does nothing: no y labels are drawn. */
    public void setShowOnlyMinMax(boolean enabled) {
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public List<LimitLine> getLimitLines() {
        return Collections.unmodifiableList(limitLines);
    }

    /**
     * The range to draw for data spanning dataMin..dataMax: fixed ends win, the other ends get the
     * spaces. Never returns an empty range.
     */
    public float[] range(float dataMin, float dataMax) {
        float span = dataMax - dataMin;
        float min = Float.isNaN(axisMinValue) ? dataMin - span * spaceBottom / 100f : axisMinValue;
        float max = Float.isNaN(axisMaxValue) ? dataMax + span * spaceTop / 100f : axisMaxValue;
        if (!(max > min)) {
            float mid = (min + max) / 2f;
            min = mid - 1f;
            max = mid + 1f;
        }
        return new float[]{min, max};
    }
}
