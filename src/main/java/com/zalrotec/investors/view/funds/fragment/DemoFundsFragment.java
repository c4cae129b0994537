/*
 * Shows the demo account's available balance and lets the user add funds up to a fixed ceiling or
 * restart the account. Balance events handled in FundsFragment call updateFragmentStatus. It
 * stores the equity used for the add-funds cap and posts the formatted available amount through
 * the shared handler. The add button opens a dialog whose cap is the ceiling minus that equity.
 * The reset button asks for confirmation, then opens the registration screen at its reset step.
 * The two event methods re-declare the base handlers only to carry @Subscribe, since the base
 * handlers are not annotated.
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

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.event.account.InvestorAccountUpdateEvent;
import com.zalrotec.investors.event.investor.InvestorBalanceEvent;
import com.zalrotec.investors.util.ViewFormatUtils;
import com.zalrotec.investors.util.ViewUtils;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.RegisterActivity;
import com.zalrotec.investors.view.funds.dialog.AddDemoFundsDialog;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import trikita.log.Log;

public class DemoFundsFragment extends FundsFragment {

    /**
     * Ceiling on demo equity; onClickAddFunds offers at most this value minus the current equity.
     */
    public static final double MAXIMUM_FUNDS = 50000.00D;
    /**
     * Last equity from a balance bean. It is boxed, so it stays null until updateFragmentStatus
     * first runs, and onClickAddFunds needs it set.
     */
    private Double mEquity;

    @BindView(R.id.rootView)
    View layoutRootView;
    @BindView(R.id.funds_volume)
    TextView fundsVolumeTextView;
    @BindView(R.id.action_add_funds)
    Button addFundsButton;

    public static DemoFundsFragment newInstance() {
        return new DemoFundsFragment();
    }

    /* FundsFragment Overrides */

    @Override
    int fragmentLayoutResource() {
        return R.layout.content_funds_demo;
    }

    /**
     * Called from the base class for each successful balance or account-update bean. The text
     * change is posted through sHandler rather than made directly, so it runs on that handler's
     * looper thread.
     */
    @Override
    protected void updateFragmentStatus(BalanceBean bean) {

        double equity = bean.getEquity();
        double available = bean.getAvailable();

        mEquity = equity;

        Spannable spannableFundsVolume = ViewFormatUtils.spanFormatCurrency(getActivity(), mCurrency, available);

        sHandler.post(() -> fundsVolumeTextView.setText(spannableFundsVolume));
    }

    /**
     * Called only after successful balance events, so the add button works only once a balance,
     * and with it mEquity, has been stored.
     */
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

        // Worked example: equity 35000.00 gives a 15000.00 cap. Equity at or above the ceiling
        // gives zero or a negative cap.
        double availableFunds = MAXIMUM_FUNDS - mEquity;

        super.showAddFundsDialogFragment(AddDemoFundsDialog.newInstance(availableFunds));
    }

    @OnClick(R.id.action_reset_demo_account)
    public void onClickResetDemoAccount(View view) {

        Log.d("onClickResetDemoAccount");

        // The view is inflated through the ViewUtils context wrapper with a null root, which the
        // lint suppression covers; the title and body are set on this custom view.
        @SuppressLint("InflateParams") final View dialogView = View.inflate(
                ViewUtils.getContextThemeWrapper(getActivity()), R.layout.layout_dialog, null);
        final TextView
                txtDialogTitle = dialogView.findViewById(R.id.dialog_title),
                txtDialogBody = dialogView.findViewById(R.id.dialog_textbody);

        txtDialogTitle.setText(R.string.funds_dialog_reset_title);
        txtDialogBody.setText(R.string.funds_dialog_reset_text);

        // Accept opens RegisterActivity with RESET_ACCOUNT under the MILESTONE key; cancel only
        // lets the dialog close.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).setPositiveButton(R.string.label_accept, (dialog, which) -> {

            Intent intent = new Intent(getActivity(), RegisterActivity.class);
            intent.putExtra(BundleArgs.MILESTONE.name(), RegisterActivity.Milestone.RESET_ACCOUNT);
            getActivity().startActivity(intent);

        }).setNegativeButton(R.string.label_cancel, (dialog, which) -> { /* dismiss dialog */ }).create();

        alertDialog.show();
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
}
