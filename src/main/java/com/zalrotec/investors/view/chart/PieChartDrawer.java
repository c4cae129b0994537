package com.zalrotec.investors.view.chart;

import android.view.View;

import java.util.List;

/**
 * Contract between a Pie Chart rendering library and its consumer.
 */

public interface PieChartDrawer {
    /**
     * labels pair with chartData by position and must be at least as long.
     */
    void draw(View view, List<Double> chartData, List<String> labels);
}
