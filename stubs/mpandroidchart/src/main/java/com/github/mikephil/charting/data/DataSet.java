// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared part of the data sets: entries, label, colours and the draw-values flag.
 */
public abstract class DataSet<E extends Entry> {

    private final List<E> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;

    protected DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<E>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.colors = new int[]{color};
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public List<E> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public String getLabel() {
        return label;
    }

    public int[] getColors() {
        return colors.clone();
    }

    /** Colour for the entry at the given position; the colours repeat. */
    public int getColor(int position) {
        return colors[Math.abs(position) % colors.length];
    }

    public int getColor() {
        return colors[0];
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    void setColorsInternal(int[] colors) {
        this.colors = colors.clone();
    }
}
