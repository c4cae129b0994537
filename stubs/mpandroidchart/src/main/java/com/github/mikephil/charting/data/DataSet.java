// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared part of the data sets: entries and colours. The label and values are not drawn.
 */
public abstract class DataSet<E extends Entry> {

    private final List<E> entries;
    private int[] colors = {0xFF8CEAFF};

    protected DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<E>() : entries;
    }

    public void setColor(int color) {
        this.colors = new int[]{color};
    }

    /** Does nothing: values are not drawn. */
    public void setDrawValues(boolean enabled) {
    }

    public List<E> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    /** Colour for the entry at the given position; the colours repeat. */
    public int getColor(int position) {
        return colors[Math.abs(position) % colors.length];
    }

    public int getColor() {
        return colors[0];
    }

    void setColorsInternal(int[] colors) {
        this.colors = colors.clone();
    }
}
