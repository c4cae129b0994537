// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/**
 * Shared part of the line and bar charts: the axes, the content area and the y scale.
 */
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private float extraBottomOffset;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Does nothing: no grid background is drawn. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Does nothing: there is no scaling. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Does nothing: there is no dragging. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Extra space below the content, in dp. */
    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    /** True when x labels are drawn below the content. */
    protected boolean drawsXLabels() {
        return xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && getData() != null
                && !getData().getXVals().isEmpty();
    }

    protected void applyXLabelPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The area the data is drawn in, below which the x labels go. */
    protected RectF contentRect() {
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset);
        if (drawsXLabels()) {
            applyXLabelPaint();
            bottom -= paint.getFontSpacing();
        }
        return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), bottom);
    }

    /** Pixel y of a value in the range min..max (max > min). */
    protected static float yPixel(float value, float min, float max, RectF content) {
        return content.bottom - (value - min) / (max - min) * content.height();
    }

    /** Draws every n-th x label (n = labels to skip + 1) centred at the x the chart gives. */
    protected void drawXLabels(Canvas canvas, RectF content, float[] xs) {
        if (!drawsXLabels()) {
            return;
        }
        applyXLabelPaint();
        List<String> labels = getData().getXVals();
        float baseline = content.bottom - paint.ascent();
        for (int i = 0; i < labels.size() && i < xs.length; i += xAxis.getLabelsToSkip() + 1) {
            String label = labels.get(i);
            if (label != null) {
                canvas.drawText(label, xs[i], baseline, paint);
            }
        }
    }

    protected void drawLimitLines(Canvas canvas, RectF content, float min, float max) {
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : axisLeft.getLimitLines()) {
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null
                    : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            float y = yPixel(line.getLimit(), min, max, content);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setPathEffect(null);
    }
}
