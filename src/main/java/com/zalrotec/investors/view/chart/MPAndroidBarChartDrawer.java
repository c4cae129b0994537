/*
 * Draws a list of values as a white, non-interactive bar chart on a view that must be an
 * MPAndroidChart BarChart. addData turns each value into a bar at its list position with an hour
 * label, giving 0h, 1h and so on; draw then applies the styling, with no description, legend,
 * touch or left and right axes, white x labels at the bottom, and a short vertical animation. The
 * data is set before the styling, and notifyDataSetChanged runs last so the chart recomputes with
 * both.
 */
package com.zalrotec.investors.view.chart;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * ChartDrawer implementation using MPAndroidChart library.
 */

public class MPAndroidBarChartDrawer implements BarChartDrawer {


    @Override
    public void draw(View mView, List<Double> chartData) {
        // Throws ClassCastException if the view is not a BarChart.
        BarChart barChart = (BarChart) mView;
        addData(chartData, barChart);
        // Style tweaks
        barChart.setDescription("");
        barChart.setDrawMarkerViews(false);
        barChart.setHighlightPerTapEnabled(false);
        //Legend
        barChart.getLegend().setEnabled(false);
        //Chart
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);

        //XAxis
        barChart.getXAxis().setLabelsToSkip(5);
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setDrawLimitLinesBehindData(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setTextColor(Color.WHITE);
        barChart.getXAxis().setTextSize(14);
        barChart.getXAxis().setTypeface(FontResolver.getInstance().getTypeface(FontResolver.Font.OpenSansRegular));

        //YAxis
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisLeft().setDrawLabels(false);
        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawLimitLinesBehindData(false);
        barChart.getAxisLeft().setDrawTopYLabelEntry(false);
        //Make sure the starting value is drawn
        barChart.getAxisLeft().setZeroLineColor(ContextCompat.getColor(mView.getContext(), R.color.grayLight));

        // No padding is added beyond the data range, so the tallest bar reaches the top of the
        // plot area.
        barChart.getAxisLeft().setSpaceBottom(0);
        barChart.getAxisLeft().setSpaceTop(0);

        // Ensure force min/max values are used to draw
        barChart.getAxisLeft().setShowOnlyMinMax(false);
        barChart.setExtraBottomOffset(10);
        barChart.animateY(500);
        barChart.notifyDataSetChanged();
    }

    protected void addData(List<Double> chartData, BarChart barChart) {
        //Fill
        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        int i = 0;
        // An empty list gives a data set with no bars and no labels; a null element throws when
        // floatValue is called on it.
        for (Double value : chartData) {
            // Position i becomes both the label and the bar's x index, e.g. the third value gets
            // label 2h at x 2.
            labels.add(i + "h");
            entries.add(new BarEntry(value.floatValue(), i));
            i++;
        }

        BarDataSet dataset = new BarDataSet(entries, "# of Trades");
        dataset.setDrawValues(false);
        dataset.setColor(Color.WHITE);
        dataset.setDrawValues(false);
        // Labels and entries are built in the same loop, so there is exactly one label per bar.
        BarData data = new BarData(labels, dataset);
        barChart.setData(data);
    }
}
