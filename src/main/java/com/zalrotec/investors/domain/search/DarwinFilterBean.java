/*
 * Immutable row built through the Lombok builder that pairs a product with its ranking and
 * performance figures and exposes the chart's series and y-axis bounds.
 */
package com.zalrotec.investors.domain.search;

import com.zalrotec.investors.domain.ProductBean;
import com.zalrotec.investors.domain.chart.ChartBean;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * Darwin element for displaying result of filtering darwins.
 *
 */
//@formatter:off
@Data
@Builder
public class DarwinFilterBean {
    private final ChartBean chart;
    private final ProductBean product;
    private final double traderScore;
    private final int rank;
    private final double investment;
    private final double returnPerc;
    private final double drawdown;

    /**
     * Replaces the Lombok getter for the chart field, so callers get the series list instead of
     * the ChartBean; chart must be non-null here and in both bound getters.
     */
    public List<Double> getChart() {
        return chart.getChart();
    }

    public double getChartMin() {
        return chart.getMinYAxis();
    }

    public double getChartMax() {
        return chart.getMaxYAxis();
    }
}
//@formatter:on
