package com.zalrotec.investors.view.chart;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trikita.log.Log;

/**
 * ChartDrawer implementation using MPAndroidChart library.
 */

public class MPAndroidLineChartDrawer implements LineChartDrawer {


    /**
     * Uses the brand colour and the zero baseline with end dots by default.
     */
    @Override
    public void draw(View mView, List<Double> chartData, double minValue, double maxValue) {
        draw(mView, chartData, minValue, maxValue, R.color.brand, true);
    }

    /**
     * color is a colour resource id, resolved in addLineChartData. minValue and maxValue fix the
     * left axis range rather than fitting it to the data.
     */
    @Override
    public void draw(View mView, List<Double> chartData, double minValue, double maxValue, int color, boolean showLine) {
        LineChart lineChart = (LineChart) mView;

        // For toolbox view compatibility
        if (FontResolver.getInstance() == null) {
            Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
            // Registering here keeps the chart drawable where app startup has not run.
            FontResolver.register(mView.getContext());
        }

        // Add datasets to chart object.
        addLineChartData(mView.getContext(), chartData, color, lineChart, showLine);

        lineChart.setDrawGridBackground(false);
        //Left axis
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisLeft().setAxisMinValue((float) minValue);
        lineChart.getAxisLeft().setAxisMaxValue((float) maxValue);
        lineChart.getAxisLeft().setDrawLabels(false);
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawLimitLinesBehindData(false);
        lineChart.getAxisLeft().setDrawTopYLabelEntry(false);


        lineChart.getAxisLeft().setSpaceBottom(0);
        lineChart.getAxisLeft().setSpaceTop(0);

        // Ensure force min/max values are used to draw
        lineChart.getAxisLeft().setShowOnlyMinMax(false);

        //Add a dash line if required
        if (showLine) {
            // Limits
            LimitLine baseline = new LimitLine(0, "");
            baseline.setLineWidth(1.5f);
            baseline.enableDashedLine(10, 5, 0);
            baseline.setLineColor(ContextCompat.getColor(mView.getContext(), R.color.grayMedium));

            // Old limit lines are removed first so repeated draws on the same chart do not stack
            // baselines.
            lineChart.getAxisLeft().removeAllLimitLines();
            lineChart.getAxisLeft().addLimitLine(baseline);
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        }

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        lineChart.animateX(500);
        // Style tweaks
        lineChart.setDescription("");
        //Legend
        lineChart.getLegend().setEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.notifyDataSetChanged();

    }

    /**
     * Splits chartData at null gaps into separate line data sets, so no line is drawn across a
     * gap. For example, [1, null, null, 2, 3] gives one set {(1,x0)} and another {(2,x3),(3,x4)},
     * plus five empty labels, a first column of 0 and a last column of 4.
     */
    private void addLineChartData(Context context, List<Double> chartData, int color, LineChart lineChart, boolean showLine) {
        //Fill
        int colorRes = ContextCompat.getColor(context, color);
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> currentSetValues = new ArrayList<>();

        List<String> dummyLabels = new ArrayList<>();
        // MIN_VALUE means no non-null value has been seen yet.
        int firstColumnIndex = Integer.MIN_VALUE;
        int lastColumnIndex = Integer.MIN_VALUE;

        // x and datasetIndex both advance once per element, so a value's column always equals its
        // list index.
        int x = 0;
        int datasetIndex = 0;
        boolean atLeastOneGapPresent = false;

        // Data is fed to the chart assuming it always comes in chronological order.
        for (Double entry : chartData) {

            // A null only advances the column, which leaves an empty slot on the x axis.
            if (entry == null) {
                x++;
                atLeastOneGapPresent = true;
                // When we have a gap in the data series, mark it using a flag.
                // Any new [non gap] value will trigger series end and a new series creation.
            } else {
                // Process any pending value from previous line series, create it and start a new one.
                if (atLeastOneGapPresent) {
                    // Add a LineDataSet per Data Series.
                    addDataset(colorRes, dataSets, currentSetValues);
                    // A fresh list is needed because the previous one now belongs to the data set
                    // just added.
                    currentSetValues = new ArrayList<>();
                    atLeastOneGapPresent = false;
                }
                // Plot real data at its own column
                currentSetValues.add(new Entry(entry.floatValue(), x++));

                // Store first non-null column
                if (firstColumnIndex == Integer.MIN_VALUE)
                    firstColumnIndex = datasetIndex;
                lastColumnIndex = datasetIndex;
            }

            // Add empty labels when needed
            dummyLabels.add("");
            datasetIndex++;
        }

        // Add values not followed by gaps (end of series)
        addDataset(colorRes, dataSets, currentSetValues);

        // If enabled, draw a dot emphasising each of the data series ends.
        if (showLine && firstColumnIndex != Integer.MIN_VALUE) {
            // The first dot sits on the first value and the last dot on the last value. Both dots
            // are skipped when the list is empty or every value is null.
            dataSets.add(getDotLineDataSet(chartData.get(firstColumnIndex).floatValue(), firstColumnIndex, colorRes));
            dataSets.add(getDotLineDataSet(chartData.get(lastColumnIndex).floatValue(), lastColumnIndex, colorRes));
        }

        lineChart.setData(new LineData(dummyLabels, dataSets));
    }

    private void addDataset(int colorRes, List<ILineDataSet> dataSets, List<Entry> currentSetValues) {
        // Skips empty runs, which come from leading nulls, an all-null list or an empty list.
        if (!currentSetValues.isEmpty())
            dataSets.add(getLineDataSet(currentSetValues, colorRes));
    }

    private LineDataSet getLineDataSet(List<Entry> data, int color) {
        return getDataSet(data, color, false);
    }

    private LineDataSet getDotLineDataSet(float value, int column, int color) {
        // A single-entry set with circles turned on, so it is drawn as a lone dot.
        return getDataSet(new ArrayList<>(Collections.nCopies(1, new Entry(value, column))), color, true);
    }

    /**
     * Circles are on only for the end-dot sets. Highlighting and value labels are always off.
     */
    private LineDataSet getDataSet(List<Entry> data, int colorRes, boolean drawCircles) {
        LineDataSet dataset = new LineDataSet(data, null);
        dataset.setDrawCubic(false);
        dataset.setLineWidth(2);
        dataset.setDrawCircles(drawCircles);
        dataset.setCircleColor(colorRes);
        dataset.setCircleRadius(4f);
        dataset.setDrawCircleHole(false);
        dataset.setDrawValues(false);

        dataset.disableDashedLine();
        dataset.disableDashedHighlightLine();
        dataset.setHighlightEnabled(false);
        dataset.setColor(colorRes);
        return dataset;
    }
}
