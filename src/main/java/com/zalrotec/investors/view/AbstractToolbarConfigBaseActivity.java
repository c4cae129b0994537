/*
 * Variant of the base activity whose toolbar is not part of the activity layout but is inflated
 * into the app bar at runtime, so subclasses can swap it. onCreate runs beforeLoadFragment,
 * loadFragment and afterLoadFragment, binds the coordinator and the app bar, and then calls
 * setToolbarLayout and configToolbar in that order. configToolbar reads mToolbar and the action
 * bar, and both exist only after setToolbarLayout returns.
 */
package com.zalrotec.investors.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.google.android.material.appbar.AppBarLayout;

import trikita.log.Log;

abstract class AbstractToolbarConfigBaseActivity
        extends AppCompatActivity
{
    public static final int TOOLBAR_DROPSHADOW_ENABLED = 8;

    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    /**
     * Not bound by ButterKnife; it is assigned from the result of setToolbarLayout.
     */
    Toolbar mToolbar;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d("onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_configurable_toolbar);

        beforeLoadFragment(getIntent());

        loadFragment();

        afterLoadFragment();

        Log.d("Bind ButterKnife");
        // Must come before setToolbarLayout, which inflates into mAppBarLayout; before binding
        // that field is null and the toolbar would get no parent.
        unbinder = ButterKnife.bind(this);

        mToolbar = setToolbarLayout(R.layout.basic_toolbar, R.id.toolbar);
        configToolbar();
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

    protected Toolbar setToolbarLayout(final @LayoutRes int layoutResID, final @IdRes int toolbarId)
    {
        // With attachToRoot set to true, the layout is added to the app bar and inflate returns
        // the app bar itself, so the toolbar is then looked up by id inside it.
        View view = getLayoutInflater().inflate(layoutResID, mAppBarLayout, true);
        Toolbar toolbar = view.findViewById(toolbarId);
        setSupportActionBar(toolbar);

        return toolbar;
    }

    protected void configToolbar()
    {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpButtonEnabled());
        getSupportActionBar().setHomeButtonEnabled(false);

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            // setElevation needs API 21, and the value is in pixels.
            mAppBarLayout.setElevation(appbarLayoutElevation());
        }

        // Navigation taps go through handleToolbarNavigation, which acts as back by default.
        mToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);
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
