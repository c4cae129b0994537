/*
 * Loads two parallel string arrays, the tab labels and their zoom values, and maps a tab index to
 * a Zoom through the value at the same index.
 */
package com.zalrotec.investors.view;

import android.os.Bundle;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.chart.Zoom;

public abstract class AbstractTemporalTabActivity extends AbstractBaseMenuActivity
{
	protected String[] mTabLabels;
	protected String[] mTabZooms;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mTabLabels = getResources().getStringArray(R.array.chart_periods_array);
		mTabZooms = getResources().getStringArray(R.array.chart_periods_values_array);

		if ( mTabLabels.length != mTabZooms.length )
		{
			throw new IllegalArgumentException("the tab's labels (mTabLabels) and the correspondings zooms (mTabZooms) don't match");
		}
	}

	public Zoom getZoom(int tabId)
	{
		// tabId is an index into the arrays; an index outside them throws
		// ArrayIndexOutOfBoundsException.
		return Zoom.valueOf(mTabZooms[tabId]);
	}
}
