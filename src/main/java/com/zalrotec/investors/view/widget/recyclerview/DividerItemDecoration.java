/*
 * Draws a drawable as a horizontal divider along the bottom of rows in a vertical RecyclerView.
 * getItemOffsets reserves the drawable's intrinsic height below each row that hasDivider accepts,
 * and onDraw paints into that strip. Both use the same test, so a divider never covers content or
 * leaves an empty gap. The last row gets one only when showLastDivider is set, and with a null
 * drawable nothing is reserved or drawn.
 */
package com.zalrotec.investors.view.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider under each row of a vertical list. The divider after the last row is drawn
 * only when asked for.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    /**
     * Read from the context's theme; index 0 of the TypedArray matches this attribute's position
     * in the array.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    private final boolean showLastDivider;
    /**
     * Reused for every child on every frame, so onDraw allocates no Rect while drawing.
     */
    private final Rect bounds = new Rect();

    /**
     * Uses the theme's {@code android:listDivider}, with no divider after the last row.
     */
    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    /**
     * Uses the theme's {@code android:listDivider}.
     *
     * @param showLastDivider whether a divider is also drawn after the last row
     */
    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        this(themeDivider(context), orientation, showLastDivider);
    }

    /**
     * Uses the given drawable at its intrinsic height, with no divider after the last row.
     */
    public DividerItemDecoration(Drawable divider, int orientation) {
        this(divider, orientation, false);
    }

    /**
     * Every public constructor ends here, so an orientation other than VERTICAL fails with
     * IllegalArgumentException when the decoration is built, not while drawing.
     */
    private DividerItemDecoration(Drawable divider, int orientation, boolean showLastDivider) {
        if (orientation != VERTICAL) {
            throw new IllegalArgumentException("Only the vertical orientation is supported.");
        }
        this.divider = divider;
        this.showLastDivider = showLastDivider;
    }

    private static Drawable themeDivider(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        final Drawable drawable = a.getDrawable(0);
        // The TypedArray is recycled once read and must not be used after this. The drawable is
        // null when the theme defines no listDivider, and that turns off every divider.
        a.recycle();
        return drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (divider == null) {
            return false;
        }
        final int position = parent.getChildAdapterPosition(child);
        // A child being removed, or not yet bound to the adapter, has no position and gets no
        // divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, every child counts as last. Example: with 5 items and showLastDivider
        // false, positions 0 to 3 get a divider and position 4 does not.
        final boolean isLast = adapter == null || position == adapter.getItemCount() - 1;
        return showLastDivider || !isLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }

        canvas.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers span only the content width and are clipped
        // to the padded area, so one scrolled into the padding stays hidden. Otherwise they span
        // the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the divider with its row while the row animates.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            // The divider fills the strip reserved by getItemOffsets at the bottom of the
            // decorated bounds; for example, bounds.bottom 300 with an intrinsic height of 2 draws
            // from 298 to 300.
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        // Undoes the clip, so drawing that follows on the same canvas is not cut to the padding.
        canvas.restore();
    }
}
