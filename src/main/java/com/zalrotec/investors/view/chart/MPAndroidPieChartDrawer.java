/*
 * Draws a donut chart of shares on a view that must be an MPAndroidChart PieChart, with the
 * largest share written in the hole. addPieChartDataAndRetrieveMaxValue makes one pastel slice per
 * value and finds the largest value with its label; draw turns that value into a percentage
 * rounded to two places and builds two lines of centre text. The chart is then styled with touch,
 * rotation, legend and slice text turned off. mContext is used only to resolve the text appearance
 * styles of the centre text.
 */
package com.zalrotec.investors.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.view.widget.text.DxTypefaceSpan;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * ChartDrawer implementation using MPAndroidChart library.
 */

public class MPAndroidPieChartDrawer implements PieChartDrawer {

    private Context mContext;

    public MPAndroidPieChartDrawer(Context context) {
        this.mContext = context;
    }

    @Override
    public void draw(View mView, List<Double> chartData, List<String> labels) {
        PieChart pieChart = (PieChart) mView;

        // Values are read as fractions of the whole, e.g. 0.25 becomes 25.00 in the calculation
        // below.
        MaxAllocation maxAllocation = addPieChartDataAndRetrieveMaxValue(chartData, labels, pieChart);

        pieChart.setUsePercentValues(false);
        pieChart.setDescription("");

        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1234 times 100 gives
        // exactly 12.34; setScale then rounds to two places with ties going to the even digit,
        // e.g. 0.12345 gives 12.345 and then 12.34.
        double displayValue = BigDecimal.valueOf(maxAllocation.getValue())
                .multiply(BigDecimal.valueOf(100), MathContext.DECIMAL64)
                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                .doubleValue();

        pieChart.setCenterText(generateCenterSpannableText(maxAllocation.getLabel(), displayValue));

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setDrawMarkerViews(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawSlicesUnderHole(false);
        // The hole radius is a percentage of the pie radius, leaving a thin ring of slices around
        // the centre text.
        pieChart.setHoleRadius(72.5f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        //Legend
        pieChart.getLegend().setEnabled(false);
        //Chart
        pieChart.setTouchEnabled(false);
        pieChart.setEnabled(false);

        pieChart.notifyDataSetChanged();
    }

    protected MaxAllocation addPieChartDataAndRetrieveMaxValue(List<Double> chartData, List<String> labels, PieChart pieChart) {
        //Fill
        List<Entry> entries = new ArrayList<>(chartData.size());
        // With an empty list, or only zero or negative values, no maximum is found and the centre
        // shows an empty label with 0.
        String maxDistributionLabel = "";
        double maxValue = 0;

        int i = 0;
        for (Double value : chartData) {
            // The strict comparison keeps the first of equal maxima, e.g. 0.4, 0.4, 0.2 picks the
            // first label; labels.get(i) is read for each new maximum, so labels must be at least
            // as long as chartData, and a null value throws on unboxing.
            if (value > maxValue) {
                maxDistributionLabel = labels.get(i);
                maxValue = value;
            }
            // i is incremented after use, so the x indexes run 0, 1, 2 in list order, matching the
            // label positions.
            entries.add(new Entry(value.floatValue(), i++));

        }

        PieDataSet dataset = new PieDataSet(entries, "# of Trades");
        dataset.setDrawValues(false);
        dataset.setColors(ColorTemplate.PASTEL_COLORS);

        // PieData pairs labels with entries by index.
        PieData data = new PieData(labels, dataset);
        pieChart.setData(data);
        return new MaxAllocation(maxDistributionLabel, maxValue);
    }

    /**
     * Loads the central spannable text.
     *
     * @param header rendered with font type OpenSansSemiBold and TextBody_Two style
     * @param data   percentage rendered with font type OpenSansLight and TextBody_Five style
     * @return a char sequence using the supplied font / size / colour combos.
     */
    protected CharSequence generateCenterSpannableText(String header, double data) {

        SpannableString s1 = getSpannableString(header, R.style.TextBody_Two, FontResolver.Font.OpenSansSemiBold);

        String formattedNumber = NumberFormatUtils.formatPercentage(data);
        SpannableString s2 = getSpannableString(formattedNumber, R.style.TextBody_Five, FontResolver.Font.OpenSansLight);

        // The newline puts the label on the first line and the formatted percentage on the second.
        return TextUtils.concat(s1, "\n", s2);
    }

    private SpannableString getSpannableString(String text, int textAppearance, FontResolver.Font font) {
        SpannableString span = new SpannableString(text);
        // Each span runs from 0 to the text's length, so the style, the white colour and the font
        // each cover the whole string.
        span.setSpan(new TextAppearanceSpan(mContext, textAppearance), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new DxTypefaceSpan(font), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Holds the label and the value of the largest entry found by
     * addPieChartDataAndRetrieveMaxValue, for draw to build the centre text.
     */
    protected final class MaxAllocation {
        String label;
        double value;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public MaxAllocation(String label, double value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public double getValue() {
            return value;
        }
    }
}
