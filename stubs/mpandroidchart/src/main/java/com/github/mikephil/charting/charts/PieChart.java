// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * Draws one slice per entry clockwise from the top, an optional hole and the centre text (with its
 * spans) inside the hole.
 */
public class PieChart extends Chart<PieData> {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean drawSlicesUnderHole;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    /** Does nothing: slice labels are not drawn. */
    public void setDrawSliceText(boolean enabled) {
    }

    /** Does nothing: values are not drawn. */
    public void setUsePercentValues(boolean enabled) {
    }

    /** Does nothing: there is no rotation. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0f;

        PieData data = getData();
        if (data != null) {
            drawSlices(canvas, data.getDataSet(), cx, cy, radius, hole);
        }
        // Only the hole is drawn in this stub, while MPAndroidChart by default also draws a
        // translucent ring just outside the hole.
        if (drawHoleEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            int textWidth = (int) (hole > 0f ? hole * 2f * 0.9f : radius * 1.4f);
            if (textWidth <= 0) {
                return;
            }
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12f));
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), textPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float hole) {
        List<Entry> entries = set.getEntries();
        float total = 0f;
        for (Entry e : entries) {
            total += Math.max(0f, e.getVal());
        }
        if (total <= 0f) {
            return;
        }
        // Without slices under the hole each slice is a ring segment, so the hole stays see-through.
        boolean ring = hole > 0f && !drawSlicesUnderHole;
        float mid = ring ? (radius + hole) / 2f : radius;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setPathEffect(null);
        paint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(radius - hole);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getVal()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, !ring, paint);
            angle += sweep;
        }
    }
}
