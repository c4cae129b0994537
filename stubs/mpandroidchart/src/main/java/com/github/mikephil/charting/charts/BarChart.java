// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws one bar per entry from the zero line, one slot per x index, with the x labels below.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarData data = getData();
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        // Bars grow from zero, so zero is always in the range.
        float dataMin = 0f;
        float dataMax = 0f;
        int slots = data.getXVals().size();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getVal());
                dataMax = Math.max(dataMax, e.getVal());
                slots = Math.max(slots, e.getXIndex() + 1);
            }
        }
        if (slots == 0) {
            return;
        }
        float[] range = getAxisLeft().range(dataMin, dataMax);
        float min = range[0];
        float max = range[1];
        RectF content = contentRect();
        float slot = content.width() / slots;
        float[] xs = new float[slots];
        for (int i = 0; i < slots; i++) {
            xs[i] = content.left + slot * (i + 0.5f);
        }
        float zeroY = yPixel(0f, min, max, content);

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        for (BarDataSet set : data.getDataSets()) {
            int position = 0;
            for (BarEntry e : set.getEntries()) {
                paint.setColor(set.getColor(position++));
                float y = yPixel(e.getVal(), min, max, content);
                float half = slot * 0.4f;
                float x = xs[e.getXIndex()];
                canvas.drawRect(x - half, Math.min(y, zeroY), x + half, Math.max(y, zeroY), paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(getAxisLeft().getZeroLineColor());
        canvas.drawLine(content.left, zeroY, content.right, zeroY, paint);

        // Only the zero line and x labels accompany the bars here; MPAndroidChart by default also
        // draws y axis labels, grid lines and bar values.
        drawXLabels(canvas, content, xs);
    }
}
