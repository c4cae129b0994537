/*
 * Pairs a portfolio return percentage with a chart: the constructor packs zoom, points and y-axis
 * bounds into a ChartBean, and the getters read them back from it.
 */
package com.zalrotec.investors.domain.portfolio;

import com.zalrotec.investors.domain.chart.ChartBean;
import com.zalrotec.investors.domain.chart.Zoom;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and toString cover returnPerc and chartBean, so they rely on ChartBean's own equals and
 * toString.
 */
@ToString
@EqualsAndHashCode
public class PortfolioReturnBean {

    private final Double returnPerc;
    private final ChartBean chartBean;

    /**
     * The bounds are primitive doubles and cannot be null, unlike returnPerc.
     */
    public PortfolioReturnBean(Zoom zoom, Double returnPerc, List<Double> chart, double minYAxis, double maxYAxis) {
        this.returnPerc = returnPerc;
        this.chartBean = new ChartBean(zoom, chart, minYAxis, maxYAxis);
    }

    public Double getReturnPerc() {
        return returnPerc;
    }

    public Zoom getZoom() {
        return chartBean.getZoom();
    }

    public List<Double> getChart() {
        return chartBean.getChart();
    }

    public double getChartMin() {
        return chartBean.getMinYAxis();
    }

    public double getChartMax() {
        return chartBean.getMaxYAxis();
    }
}
