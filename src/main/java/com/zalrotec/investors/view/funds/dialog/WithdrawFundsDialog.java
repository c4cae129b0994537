package com.zalrotec.investors.view.funds.dialog;

import android.os.Bundle;

import com.zalrotec.investors.R;

/**
 * Withdraw funds dialog fragment that is used to ask the user input the amount that wants to be
 * removed from his wallet
 *
 * @see FundsDialogFragment
 */
public class WithdrawFundsDialog extends FundsDialogFragment {

    /**
     * @param max the max amount to be input
     */
    public static FundsDialogFragment newInstance(Double max) {
        Bundle args = new Bundle();
        // max is unboxed for putDouble, so null throws NullPointerException. The base dialog
        // accepts withdrawals up to this amount.
        args.putDouble(BUNDLE_KEY_MAXIMUM, max);

        FundsDialogFragment fragment = new WithdrawFundsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.funds_dialog_withdraw_title;
    }

    @Override
    protected int getBodyResourceId() {
        return R.string.funds_dialog_withdraw_text;
    }
}
