/*
 * Base activity that sets a shared layout, lets subclasses fill its content through loadFragment,
 * and then sets up a toolbar as the action bar. onCreate calls the hooks in a fixed order:
 * beforeLoadFragment with the launching Intent, then loadFragment, then afterLoadFragment. Views
 * are bound only after all three, so the bound fields are still null inside the hooks, and the
 * binding is released in onDestroy. Subclasses tune the toolbar by overriding
 * appbarLayoutElevation and displayHomeAsUpButtonEnabled, which onCreate reads once.
 */
package com.zalrotec.investors.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.google.android.material.appbar.AppBarLayout;

import trikita.log.Log;

abstract class AbstractBaseActivity
        extends AppCompatActivity
{
    /**
     * Elevation values passed to setElevation, which takes pixels; 0 removes the app bar shadow.
     */
    public static final int TOOLBAR_DROPSHADOW_DISABLED = 0;
    public static final int TOOLBAR_DROPSHADOW_ENABLED = 8;

    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d("onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        beforeLoadFragment(getIntent());

        loadFragment();

        afterLoadFragment();

        Log.d("Bind ButterKnife");
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout, and mToolbar is used right below.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran on the
        // previous line.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled( displayHomeAsUpButtonEnabled() );
        getSupportActionBar().setHomeButtonEnabled(false);

        // View.setElevation exists only from API 21, so older devices skip this step.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            mAppBarLayout.setElevation( appbarLayoutElevation() );
        }

        mToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);
    }

    @Override
    protected void onDestroy()
    {
        Log.i("onDestroy: unbind ButterKnife");
        unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    protected void handleToolbarNavigation(final View view)
    {
        onBackPressed();
    }

    abstract protected void loadFragment();

    protected void afterLoadFragment()
    {

    }

    protected int appbarLayoutElevation()
    {
        return TOOLBAR_DROPSHADOW_ENABLED;
    }

    protected boolean displayHomeAsUpButtonEnabled()
    {
        return true;
    }

    protected void beforeLoadFragment(Intent intent)
    {
        // Do nothing by default unless otherwise indicated
    }

}
