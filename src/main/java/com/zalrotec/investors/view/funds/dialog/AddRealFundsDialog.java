package com.zalrotec.investors.view.funds.dialog;

import android.os.Bundle;

import com.zalrotec.investors.R;

/**
 * Add real funds dialog fragment that is used to ask the user input the amount that wants to be
 * added to his wallet
 *
 * @see FundsDialogFragment
 */
public class AddRealFundsDialog extends FundsDialogFragment {

    /**
     * @param max the max amount to be input
     */
    public static FundsDialogFragment newInstance(Double max) {
        Bundle args = new Bundle();
        // max is unboxed for putDouble, so passing null throws NullPointerException.
        // FundsDialogFragment reads this key as the largest real amount allowed.
        args.putDouble(BUNDLE_KEY_MAXIMUM, max);

        FundsDialogFragment fragment = new AddRealFundsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.funds_dialog_add_funds_title_real;
    }

    @Override
    protected int getBodyResourceId() {
        return R.string.funds_dialog_add_funds_text_real;
    }
}
