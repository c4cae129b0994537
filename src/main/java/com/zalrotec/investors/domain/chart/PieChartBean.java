/*
 * Pie chart data: a ChartBean of slice values plus a labels list, whose size is not checked
 * against the number of values.
 */
package com.zalrotec.investors.domain.chart;

import java.util.List;

import lombok.Data;

@Data
public class PieChartBean {

    private final ChartBean chart;
    private final List<String> labels;

    public PieChartBean(final Zoom zoom,
                        final List<Double> chart,
                        final List<String> labels) {
        this.chart = new ChartBean(zoom,chart);
        this.labels = labels;
    }

    /**
     * Defining this method stops Lombok generating a getter for the ChartBean field, so callers
     * get the values list itself.
     */
    public List<Double> getChart() {
        return this.chart.getChart();
    }

    public Zoom getZoom() {
        return this.chart.getZoom();
    }
}
