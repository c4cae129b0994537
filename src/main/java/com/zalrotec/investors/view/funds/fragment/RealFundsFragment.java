/*
 * Shows the real account's wallet and available balances, with add and withdraw actions.
 * updateFragmentStatus stores both amounts and hides the withdraw button when available is exactly
 * zero. It also posts the formatted texts through the shared handler. Add opens a dialog capped by
 * the wallet amount, or an alert linking to the homepage URI when the wallet holds nothing.
 * Withdraw opens the base class's dialog capped by the available amount. The event methods
 * re-declare the base handlers only to carry @Subscribe.
 */
package com.zalrotec.investors.view.funds.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.event.account.InvestorAccountUpdateEvent;
import com.zalrotec.investors.event.investor.InvestorBalanceEvent;
import com.zalrotec.investors.util.ViewFormatUtils;
import com.zalrotec.investors.util.ViewUtils;
import com.zalrotec.investors.view.funds.dialog.AddRealFundsDialog;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import trikita.log.Log;

public class RealFundsFragment extends FundsFragment {

    @BindView(R.id.rootView)
    View layoutRootView;
    @BindView(R.id.wallet_volume)
    TextView walletVolumeTextView;
    @BindView(R.id.funds_volume)
    TextView fundsVolumeTextView;
    @BindView(R.id.action_add_funds)
    Button addFundsButton;
    @BindView(R.id.action_withdraw_funds)
    Button withdrawFundsButton;

    /**
     * Boxed copies of the last balance, null until updateFragmentStatus first runs. The click
     * handlers read them.
     */
    private Double mAvailable, mWallet;

    public static RealFundsFragment newInstance() {
        return new RealFundsFragment();
    }

    /* FundsFragment Overrides */

    @Override
    int fragmentLayoutResource() {
        return R.layout.content_funds_real;
    }

    @Override
    protected void updateFragmentStatus(BalanceBean bean) {

        double wallet = bean.getWallet();
        double available = bean.getAvailable();

        mWallet = wallet;
        mAvailable = available;

        // Example: available 0.0 hides the withdraw button, while 12.50 shows it. The flag is
        // computed before posting, so the runnable uses this call's bean.
        boolean hideWithdrawFundsBtn =
                Double.compare(bean.getAvailable(), 0) == 0;

        Spannable spannableWalletVolume = ViewFormatUtils.spanFormatCurrency(getActivity(), mCurrency, wallet);
        Spannable spannableFundsVolume = ViewFormatUtils.spanFormatCurrency(getActivity(), mCurrency, available);

        sHandler.post(() -> {

            withdrawFundsButton.setVisibility(
                    hideWithdrawFundsBtn ? View.GONE : View.VISIBLE);

            walletVolumeTextView.setText(spannableWalletVolume);
            fundsVolumeTextView.setText(spannableFundsVolume);
        });
    }

    @Override
    protected void enableAddFundsButton() {
        addFundsButton.setEnabled(true);
    }

    @Override
    protected void showSnackbar(final CharSequence messageText) {
        Snackbar.make(layoutRootView, messageText, Snackbar.LENGTH_LONG).show();
    }

    /* OnClick Actions */

    @OnClick(R.id.action_add_funds)
    public void onClickAddFunds(View view) {

        Log.d("onClickAddFunds");

        // A wallet above zero opens the dialog; for example, 800.0 opens AddRealFundsDialog capped
        // at 800.0, while 0.0 shows the no-funds alert instead.
        if (Double.compare(mWallet, 0) == 1) {

            super.showAddFundsDialogFragment(AddRealFundsDialog.newInstance(mWallet));

        } else {
            showWalletNoFundsAlertDialog();
        }
    }

    @OnClick(R.id.action_withdraw_funds)
    public void onClickWithdrawFunds(View view) {

        Log.d("onClickWithdrawFunds");

        // Offers up to the last stored available amount; the base method adds the withdraw request
        // code.
        super.showWithdrawFundsDialogFragment(mAvailable);
    }

    @Override
    @Subscribe
    public void onInvestorBalanceEvent(InvestorBalanceEvent event) {
        super.onInvestorBalanceEvent(event);
    }

    @Override
    @Subscribe
    public void onInvestorAccountUpdateEvent(InvestorAccountUpdateEvent event) {
        super.onInvestorAccountUpdateEvent(event);
    }

    /* Alert dialog method for showing when no funds are available in wallet */

    private void showWalletNoFundsAlertDialog() {

        // Inflated through the ViewUtils context wrapper with no parent, which the lint
        // suppression covers.
        @SuppressLint("InflateParams") final View view = View.inflate(
                ViewUtils.getContextThemeWrapper(getActivity()), R.layout.dialog_alert_nofunds_wallet, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Go opens the homepage URI with ACTION_VIEW in whichever app handles it; Cancel only
        // dismisses.
        AlertDialog alertDialog = builder.setView(view).setPositiveButton(R.string.label_go, (dialog, which) ->

                startActivity(new Intent(Intent.ACTION_VIEW, InvestorsApp.Constants.ZALROTEC_HOMEPAGE_URI))

        ).setNegativeButton(R.string.label_cancel, (dialog, which) -> {
            // dismiss dialog
        }).create();

        alertDialog.show();
    }
}
