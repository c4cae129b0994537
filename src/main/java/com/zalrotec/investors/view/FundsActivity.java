/*
 * Picks the funds screen that matches the user's account type: REAL gets a RealFundsFragment, DEMO
 * gets a DemoFundsFragment, and any other type is logged as an error with no fragment shown.
 * beforeLoadFragment injects UserService if it is still missing, so loadFragment can read the
 * account type.
 */
package com.zalrotec.investors.view;

import android.content.Intent;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.funds.fragment.DemoFundsFragment;
import com.zalrotec.investors.view.funds.fragment.FundsFragment;
import com.zalrotec.investors.view.funds.fragment.RealFundsFragment;

import javax.inject.Inject;

import trikita.log.Log;

public class FundsActivity extends AbstractBaseActivity {

    @Inject
    UserService userService;

    @Override
    protected void beforeLoadFragment(Intent intent) {
        // Injects only when the field is null, which avoids a repeat injection.
        if (userService == null)
            InvestorsApp.component().inject(this);
    }

    @Override
    protected void loadFragment() {
        FundsFragment fragment;
        AccountTypes accountType = userService.getAccountType();
        switch (accountType) {
            case REAL:
                fragment = RealFundsFragment.newInstance();
                break;

            case DEMO:
                fragment = DemoFundsFragment.newInstance();
                break;

            // No fragment is committed on this path, so the container keeps whatever it already
            // held.
            default:
                Log.e("Cannot proceed for given account type [%s]", accountType);
                return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
    }
}
