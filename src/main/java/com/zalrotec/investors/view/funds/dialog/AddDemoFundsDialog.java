package com.zalrotec.investors.view.funds.dialog;

import android.os.Bundle;

import com.zalrotec.investors.R;

/**
 * Add demo funds dialog fragment that is used to ask the user input the amount that wants to be
 * added to his wallet
 *
 * @see FundsDialogFragment
 */
public class AddDemoFundsDialog extends FundsDialogFragment {

    /**
     * @param max the max amount to be input
     */
    public static FundsDialogFragment newInstance(Double max) {
        Bundle args = new Bundle();
        // max is unboxed for putDouble, so a null max throws NullPointerException here. The base
        // dialog uses this value as the demo top-up limit.
        args.putDouble(BUNDLE_KEY_MAXIMUM, max);

        FundsDialogFragment fragment = new AddDemoFundsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.funds_dialog_add_funds_title_demo;
    }

    @Override
    protected int getBodyResourceId() {
        return R.string.funds_dialog_add_funds_text_demo;
    }
}
