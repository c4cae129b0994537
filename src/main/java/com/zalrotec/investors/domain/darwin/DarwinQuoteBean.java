/*
 * Holds the quote and return percentage plus a ChartBean whose own getter is suppressed; the
 * delegating getters below expose its zoom, values and axis bounds directly on this class.
 */
package com.zalrotec.investors.domain.darwin;

import com.zalrotec.investors.domain.chart.ChartBean;
import com.zalrotec.investors.domain.chart.Zoom;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;

@Data
public class DarwinQuoteBean {
    private final Double returnPerc;
    private final Double quote;
    @Getter(AccessLevel.NONE)
    private final ChartBean chartBean;

    public DarwinQuoteBean(final Zoom zoom,
                           final Double returnPerc,
                           final Double quote,
                           final List<Double> chart,
                           final double minYAxis,
                           final double maxYAxis) {
        this.quote = quote;
        this.returnPerc = returnPerc;
        // ChartBean throws IllegalArgumentException for a null chart list, so building this bean
        // fails the same way.
        this.chartBean = new ChartBean(zoom, chart, minYAxis, maxYAxis);
    }

    public Zoom getZoom() {
        return this.chartBean.getZoom();
    }

    public List<Double> getChart() {
        return this.chartBean.getChart();
    }

    /**
     * ChartBean's minYAxis and maxYAxis are exposed here as getChartMin and getChartMax.
     */
    public double getChartMin() {
        return this.chartBean.getMinYAxis();
    }

    public double getChartMax() {
        return this.chartBean.getMaxYAxis();
    }
}
