/*
 * Base class for the demo and real funds screens. It injects its services, registers on the event
 * bus, and each time its view is created it inflates the subclass layout, binds views and requests
 * a fresh balance. Balance and account-update events arrive through the subclasses' @Subscribe
 * overrides. Success hands the BalanceBean to updateFragmentStatus; an error posts a snackbar
 * through the shared handler. Add and withdraw dialogs run in the child fragment manager and
 * return an amount to onActivityResult, which shows a progress dialog and asks AccountInteractor
 * to add or withdraw. The following account-update event dismisses that progress dialog.
 */
package com.zalrotec.investors.view.funds.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.event.account.InvestorAccountUpdateEvent;
import com.zalrotec.investors.event.investor.InvestorBalanceEvent;
import com.zalrotec.investors.interactor.AccountInteractor;
import com.zalrotec.investors.interactor.InvestorInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.funds.dialog.FundsDialogFragment;
import com.zalrotec.investors.view.funds.dialog.WithdrawFundsDialog;
import com.zalrotec.investors.view.widget.DxProgressDialog;
import com.squareup.otto.Bus;

import java.util.Currency;

import javax.inject.Inject;

import trikita.log.Log;

public abstract class FundsFragment extends Fragment {

    /**
     * Request codes that let onActivityResult tell add results from withdraw results; any other
     * code is logged and the progress dialog is dismissed.
     */
    public static final int EXPECTED_ADD_FUNDS_CODE = 100;
    public static final int EXPECTED_WITHDRAW_FUNDS_CODE = 200;

    @Inject
    Bus eventBus;
    @Inject
    InvestorInteractor mInvestorInteractor;
    @Inject
    AccountInteractor mAccountInteractor;
    @Inject
    UserService mUserService;

    private Unbinder unbinder;
    /**
     * Static, so every funds fragment shares one handler bound to the looper of the thread that
     * loaded this class. Text updates, snackbars and progress-dialog changes are posted through
     * it, so they run in posting order.
     */
    protected static final Handler sHandler = new Handler();

    /**
     * Subclasses use this to format amounts. It is saved under the CURRENCY key, so a restored
     * fragment does not ask UserService again.
     */
    protected Currency mCurrency;
    /**
     * Assigned only inside a posted runnable. A dismissal posted later therefore runs after the
     * show in the same handler queue.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Receives each successful balance or account-update bean; the implementations post their view
     * changes through sHandler.
     */
    protected abstract void updateFragmentStatus(BalanceBean bean);

    protected abstract void enableAddFundsButton();

    abstract int fragmentLayoutResource();

    protected abstract void showSnackbar(CharSequence messageText);

    /* Fragment lifecycle callbacks */

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstance) {

        Log.d("onCreate");

        super.onCreate(savedInstance);
        // A retained instance keeps its injected fields. The null check below injects and
        // registers only while a dependency is still missing, so a repeated onCreate does not
        // register the bus twice.
        setRetainInstance(true);

        if (eventBus == null || mUserService == null || mInvestorInteractor == null || mAccountInteractor == null) {
            Log.d("Inject dependencies");
            InvestorsApp.component().inject(this);
            Log.d("Register event bus");
            eventBus.register(this);
        }

        // On first creation the currency comes from UserService; when restoring, it comes from the
        // value saved in onSaveInstanceState.
        if (savedInstance == null) {
            mCurrency = mUserService.getAccountCurrency();
        } else {
            mCurrency = (Currency) savedInstance.getSerializable(BundleArgs.CURRENCY.name());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

        bundle.putSerializable(BundleArgs.CURRENCY.name(), mCurrency);

        Log.d("onSaveInstanceState [%s]", bundle);

        super.onSaveInstanceState(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("onCreateView");

        View view = inflater.inflate(fragmentLayoutResource(), container, false);

        Log.d("Bind ButterKnife");
        // Views are bound before the balance request, so the bound fields exist when the resulting
        // event reaches updateFragmentStatus.
        unbinder = ButterKnife.bind(this, view);

        // Request updated balance details
        mInvestorInteractor.balance();

        return view;
    }

    @Override
    public void onDestroyView() {

        Log.d("onDestroyView: Unbind ButterKnife");
        // Clears the bound view fields and click listeners; ButterKnife's unbinder throws if this
        // runs twice.
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        Log.d("onDestroy");

        // Pairs with the register call in onCreate's injection branch.
        if (eventBus != null) {
            Log.d("Unregister event bus");
            eventBus.unregister(this);
        }

        super.onDestroy();
    }

    /* Public method for showing fragments */

    public void showAddFundsDialogFragment(FundsDialogFragment dialogFragment) {
        // The dialog returns its amount to this fragment, its parent, under this code; a target in
        // another FragmentManager would make the child manager throw when the dialog attaches.
        dialogFragment.setTargetFragment(null, EXPECTED_ADD_FUNDS_CODE);
        dialogFragment.show(getChildFragmentManager(), "ADD_FUNDS_DIALOG");
    }

    public void showWithdrawFundsDialogFragment(double availFunds) {
        // Same flow as adding funds, but with the withdraw code, so onActivityResult routes the
        // amount to withdrawFunds.
        FundsDialogFragment withdrawFundsDialog = WithdrawFundsDialog.newInstance(availFunds);
        withdrawFundsDialog.setTargetFragment(null, EXPECTED_WITHDRAW_FUNDS_CODE);
        withdrawFundsDialog.show(getChildFragmentManager(), "ADD_FUNDS_DIALOG");
    }

    /* Funds dialog results */

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        Log.d("[requestCode=%s,resultCode=%s]", requestCode, resultCode);

        // Only RESULT_OK results are read. The amount comes from the VOLUME extra and defaults to
        // 0 when absent.
        if (resultCode == Activity.RESULT_OK) {

            Bundle args = data.getExtras();
            double amount = args.getDouble(BundleArgs.VOLUME.name(), 0);

            Log.d("Amount [%s]", amount);

            // Zero, negative or missing amounts are only logged. For example, 250.0 with
            // EXPECTED_ADD_FUNDS_CODE shows the progress dialog and calls addFunds(250.0).
            if (Double.compare(amount, 0) == 1) {

                showProgressDialog();

                switch (requestCode) {
                    case EXPECTED_ADD_FUNDS_CODE:
                        mAccountInteractor.addFunds(amount);
                        break;
                    case EXPECTED_WITHDRAW_FUNDS_CODE:
                        mAccountInteractor.withdrawFunds(amount);
                        break;
                    // For an unknown code no request is sent, so the progress dialog just posted
                    // is dismissed here.
                    default:
                        Log.w("Unexpected requestCode [%s]", requestCode);
                        dismissProgressDialog();
                }
            } else {
                Log.w("Unexpected amount. Nothing to do here.");
            }
        }
    }

    /* Event handlers, subscribed by subclasses */

    public void onInvestorBalanceEvent(InvestorBalanceEvent event) {

        Log.d("onInvestorBalanceEvent [%s]", event);

        // Content is checked before error; an event with neither does nothing.
        if (event.hasContent()) {

            BalanceBean bean = event.getBean().get();

            updateFragmentStatus(bean);

            enableAddFundsButton();

        } else if (event.hasError()) {

            final ErrorBean errorBean = event.getError().get();

            sHandler.post(() ->
                    showSnackbar(errorBean.getMessage()));
        }
    }

    public void onInvestorAccountUpdateEvent(InvestorAccountUpdateEvent event) {

        Log.d("onInvestorAccountUpdateEvent [%s]", event);

        // Dismisses the progress dialog on every account-update event, success or error, closing
        // the one shown in onActivityResult.
        dismissProgressDialog();

        if (event.hasContent()) {

            BalanceBean balanceBean = event.getBean().get();

            updateFragmentStatus(balanceBean);

            sHandler.post(() -> showSnackbar(getText(R.string.funds_update_success)));

        } else if (event.hasError()) {

            final ErrorBean errorBean = event.getError().get();

            sHandler.post(() ->
                    showSnackbar(errorBean.getMessage()));
        }
    }

    /* Status dialog methods */

    private void dismissProgressDialog() {
        sHandler.post(() ->
                mProgressDialog.dismiss());
    }

    private void showProgressDialog() {
        sHandler.post(() -> mProgressDialog = DxProgressDialog
                .show(getActivity(), null, getText(R.string.dialog_progress_message), true, false));
    }
}
