/*
 * Immutable chart data for one zoom range: a series of values plus optional y-axis bounds, which
 * the other chart beans wrap and expose through their own getters.
 */
package com.zalrotec.investors.domain.chart;

import java.util.List;

import lombok.Data;

@Data
public final class ChartBean {

    private final Zoom zoom;
    private final List<Double> chart;
    private final double minYAxis;
    private final double maxYAxis;

    public ChartBean(final Zoom zoom,
                     final List<Double> chart) {
        // When the caller gives no axis bounds, both are set to 0.0.
        this(zoom, chart, 0.0, 0.0);
    }

    public ChartBean(final Zoom zoom,
                     final List<Double> chart,
                     final double minYAxis,
                     final double maxYAxis) {
        if (chart == null) {
            throw new IllegalArgumentException("Chart list cannot be null.");
        }

        this.zoom = zoom;
        this.chart = chart;
        this.minYAxis = minYAxis;
        this.maxYAxis = maxYAxis;
    }
}
