/*
 * Base activity that hands toolbar menu inflation and item clicks to a DefaultToolbarMenuDelegate,
 * which is created in onCreate and released in onDestroy. Subclasses can inflate other menu
 * resources through the same delegate with inflateMenu.
 */
package com.zalrotec.investors.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrotec.investors.R;

import trikita.log.Log;

abstract class AbstractBaseMenuActivity extends AppCompatActivity
{
	private MenuDelegate mMenuDelegate;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if ( mMenuDelegate == null )
		{
			Log.d("Create new toolbar menu delegate");

			mMenuDelegate = new DefaultToolbarMenuDelegate(this);
		}
	}

	@Override
	protected void onDestroy()
	{
		Log.d("Destroy toolbar menu delegate");
		mMenuDelegate.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		mMenuDelegate.inflate(R.menu.toolbar_standard_menu, menu);

		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Items the delegate does not handle fall through to the framework's default handling.
		return mMenuDelegate.handleSelectedOption(item) || super.onOptionsItemSelected(item);
	}

	protected void inflateMenu(@MenuRes final int menuRes, Menu menu)
	{
		mMenuDelegate.inflate(menuRes, menu);
	}
}
