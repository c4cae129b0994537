/*
 * Lets the user change the account risk. A ChangeRiskFragment collects the value, onChangeRisk
 * passes it to AccountInteractor.changeRisk, and Otto bus subscribers react to the outcome. A
 * risk-update error or any backend error shows a snackbar and re-enables the form. A risk update
 * without error hides the toolbar and swaps in a SuccessFragment. Injection, view binding and bus
 * registration all happen in onCreate, and onDestroy undoes the last two.
 */
package com.zalrotec.investors.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.account.InvestorAccountRiskUpdateEvent;
import com.zalrotec.investors.interactor.AccountInteractor;
import com.zalrotec.investors.view.risk.fragment.ChangeRiskFragment;
import com.zalrotec.investors.view.risk.fragment.SuccessFragment;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import trikita.log.Log;

public class RiskActivity extends AppCompatActivity implements ChangeRiskFragment.OnChangeRiskListener {


    @Inject Bus eventBus;

    @BindView(R.id.riskLayout) CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar) Toolbar myToolbar;

    @Inject AccountInteractor mAccountInteractor;

    /**
     * Current form, either created here or taken back from the restored container; both
     * subscribers call enableForm on it.
     */
    ChangeRiskFragment riskFragment;

    private Unbinder unbinder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk);
        // On a new activity object both injected fields start null, so this block injects, binds
        // and registers. onDestroy depends on the unbinder and the registration made here.
        if(eventBus == null || mAccountInteractor == null) {
            InvestorsApp.component().inject(this);
            unbinder = ButterKnife.bind(this);
            eventBus.register(this);
        }
        // Must follow the binding above because it uses myToolbar.
        configureToolbar();
        // On recreation the fragment manager restores the existing fragment, so a new one is only
        // added on first creation; riskFragment is the restored one after recreation.
        if(savedInstanceState == null) {
            riskFragment = ChangeRiskFragment.newInstance();
            if(riskFragment != null) {
                getFragmentManager().beginTransaction().replace(R.id.riskFragment, riskFragment).commit();
            }
        } else if(getFragmentManager().findFragmentById(R.id.riskFragment) instanceof ChangeRiskFragment) {
            riskFragment = (ChangeRiskFragment) getFragmentManager().findFragmentById(R.id.riskFragment);
        }
    }

    private void configureToolbar() {
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Shows the up arrow; its click is routed to onBackPressed, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // handle navigation click
        myToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);
    }

    private void handleToolbarNavigation(View v) {
        onBackPressed();
    }

    @Override protected void onDestroy() {
        eventBus.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    //--------------------------------------------------------------------------------
    //
    // Subscriptions
    //
    //--------------------------------------------------------------------------------

    @Subscribe public void onInvestorAccountRiskUpdateEvent(InvestorAccountRiskUpdateEvent event) {
        Log.d("Got InvestorAccountRiskUpdateEvent [%s]", event);
        if(event.getError().isPresent()) {
            ErrorBean error = event.getError().get();
            Snackbar.make(coordinatorLayout, error.getMessage(), Snackbar.LENGTH_LONG).show();
            // Re-enabling the form lets the user try again after the failed change.
            riskFragment.enableForm(true);
        } else {
            // disappear toolbar and show success fragment
            myToolbar.setVisibility(View.GONE);
            getFragmentManager().beginTransaction().replace(R.id.riskFragment, SuccessFragment.newInstance()).commit();
        }
    }

    /**
     * Only errors are handled; a BackendEvent without an error is logged and otherwise ignored.
     */
    @Subscribe public void onBackendEvent(BackendEvent event) {
        Log.d("Got BackendEvent [%s]", event);
        if(event.getError().isPresent()) {
            ErrorBean error = event.getError().get();
            Snackbar.make(coordinatorLayout, error.getMessage(), Snackbar.LENGTH_LONG).show();
            riskFragment.enableForm(true);
        }
    }

    @Override public void onChangeRisk(double risk) {
        // Nothing is read back from the call; the outcome is handled only through the bus
        // subscriptions.
        mAccountInteractor.changeRisk(risk);
    }
}
