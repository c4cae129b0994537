// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Type of the data sets a LineData holds.
 */
public interface ILineDataSet {
}
