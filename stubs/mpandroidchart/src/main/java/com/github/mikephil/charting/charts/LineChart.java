// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as straight lines over the x indexes, scaled to the left axis range.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: there is no zooming. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Does nothing: there is no zooming. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineData data = getData();
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        float dataMin = Float.POSITIVE_INFINITY;
        float dataMax = Float.NEGATIVE_INFINITY;
        int lastIndex = data.getXVals().size() - 1;
        for (ILineDataSet set : data.getDataSets()) {
            // The cast makes this stub throw ClassCastException on any ILineDataSet that is not a
            // LineDataSet, which MPAndroidChart's LineChart accepts.
            for (Entry e : ((LineDataSet) set).getEntries()) {
                dataMin = Math.min(dataMin, e.getVal());
                dataMax = Math.max(dataMax, e.getVal());
                lastIndex = Math.max(lastIndex, e.getXIndex());
            }
        }
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float[] range = getAxisLeft().range(dataMin, dataMax);
        float min = range[0];
        float max = range[1];
        RectF content = contentRect();
        float[] xs = new float[lastIndex + 1];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = content.left + (lastIndex == 0 ? content.width() / 2f : content.width() * i / lastIndex);
        }

        boolean limitsBehind = getAxisLeft().isDrawLimitLinesBehindDataEnabled();
        if (limitsBehind) {
            drawLimitLines(canvas, content, min, max);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, (LineDataSet) set, xs, content, min, max);
        }
        if (!limitsBehind) {
            drawLimitLines(canvas, content, min, max);
        }
        // Besides limit lines and x labels, this stub draws no y axis labels, grid lines or entry
        // values, which MPAndroidChart draws by default.
        drawXLabels(canvas, content, xs);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] xs, RectF content, float min, float max) {
        List<Entry> entries = set.getEntries();
        if (entries.size() > 1) {
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float y = yPixel(e.getVal(), min, max, content);
                if (i == 0) {
                    path.moveTo(xs[e.getXIndex()], y);
                } else {
                    path.lineTo(xs[e.getXIndex()], y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                canvas.drawCircle(xs[e.getXIndex()], yPixel(e.getVal(), min, max, content),
                        dp(set.getCircleRadius()), paint);
            }
        }
    }
}
