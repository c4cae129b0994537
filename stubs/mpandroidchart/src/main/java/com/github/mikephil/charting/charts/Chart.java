// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * Shared part of the chart views: keeps the data and the settings the drawing uses and redraws on
 * change. There is no touch handling, highlighting, markers or animation.
 */
public abstract class Chart<D extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private D data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** Does nothing: no description is drawn. */
    public void setDescription(String description) {
    }

    /** Does nothing: there is no touch handling. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** Does nothing: no markers are drawn. */
    public void setDrawMarkerViews(boolean enabled) {
    }

    /** Does nothing: there is no highlighting. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
