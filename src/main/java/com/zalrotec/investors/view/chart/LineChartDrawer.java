package com.zalrotec.investors.view.chart;

import android.view.View;

import java.util.List;

/**
 * Contract between a Line Chart rendering library and its consumer.
 */

public interface LineChartDrawer {

    /**
     * Renders a line chart backed by Y values and using default settings.
     *
     * @param minValue used to adjust the bottom Y limit of the chart
     * @param maxValue used to adjust the top Y limit of the chart.
     */
    void draw(View mView, List<Double> chartData, double minValue, double maxValue);

    /**
     * Renders a line chart backed by Y values.
     *
     * @param minValue used to adjust the bottom Y limit of the chart
     * @param maxValue used to adjust the top Y limit of the chart.
     * @param color    color resource used to render first and last line dot circle + line color.
     * @param showLine when true, draws a horizontal line to emphasize the first and last values
     *                 of the dataset.
     */
    void draw(View mView,
              List<Double> chartData,
              double minValue,
              double maxValue,
              int color,
              boolean showLine);
}
