package com.zalrotec.investors.view.chart;

import android.view.View;

import java.util.List;

/**
 * Contract between a Bar Chart rendering library and its consumer.
 */

public interface BarChartDrawer {
    /**
     * MPAndroidBarChartDrawer requires mView to be a BarChart and chartData to contain no nulls.
     */
    void draw(View mView, List<Double> chartData);
}
