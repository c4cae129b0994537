/*
 * Maps toolbar menu item ids to navigation for a host activity and inflates menus with that
 * activity's inflater. handleSelectedOption returns true for the ids it handles and false
 * otherwise, so the caller can handle the item itself. onDestroy drops the activity reference, and
 * any later call would then fail on null.
 */
package com.zalrotec.investors.view;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NavigationUtils;

public class DefaultToolbarMenuDelegate implements MenuDelegate {

    private Activity mActivity;

    public DefaultToolbarMenuDelegate(final Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void inflate(final int menuId, final Menu menu) {
        mActivity.getMenuInflater().inflate(menuId, menu);
    }

    @Override
    public boolean handleSelectedOption(final MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_settings:
                mActivity.startActivity(new Intent(mActivity, SettingsActivity.class));
                return true;

            case R.id.action_risk:
                mActivity.startActivity(new Intent(mActivity, RiskActivity.class));
                return true;

            case R.id.action_find:
                mActivity.startActivity(new Intent(mActivity, DarwinSearchActivity.class));
                return true;

            case R.id.action_web:
                openInBrowser();
                return true;

            case R.id.action_funds:
                NavigationUtils.navigate(mActivity, FundsActivity.class);
                return true;

            case R.id.action_portfolio:
                // Finishes the current activity before navigating to the portfolio screen.
                mActivity.finish();
                NavigationUtils.navigate(mActivity, PortfolioActivity.class);
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }

    private void openInBrowser() {
        // Sends the homepage URI to whichever app handles ACTION_VIEW.
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, InvestorsApp.Constants.ZALROTEC_HOMEPAGE_URI));
    }

}
