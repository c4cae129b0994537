/*
 * Base dialog asking for an amount above zero and up to a maximum; subclasses supply only the
 * title and body text. onCreateDialog reads the maximum from saved state or arguments, binds the
 * input views, shows a hint with the formatted maximum and builds a non-cancelable alert whose
 * buttons only record acceptance. onDismiss does the work: an accepted but invalid amount shows
 * the error and re-shows the dialog, while a valid one is passed to the parent fragment's
 * onActivityResult with the target request code. onDestroyView drops the dialog and the view
 * bindings.
 */
package com.zalrotec.investors.view.funds.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewUtils;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Currency;

import trikita.log.Log;

/**
 * Base funds dialog fragment that is used to ask the user input the amount that wants to be
 * added/removed to his wallet
 * <p/>
 * The arguments given via bundle
 * {@link #BUNDLE_KEY_MAXIMUM} is the maximum
 * amount that can be input by the user
 */
public abstract class FundsDialogFragment extends DialogFragment {
    /**
     * Same key is used in the arguments and in the saved state.
     */
    public final static String BUNDLE_KEY_MAXIMUM = "MAXIMUM_AMOUNT";

    /**
     * Set in onCreateDialog, saved again on state save, and compared against the input in isValid.
     */
    protected Double mMaximum;
    private String mHintErrorText;
    /**
     * Set by the buttons and cleared by cancel; onDismiss uses it to decide whether to validate
     * and send the amount.
     */
    private boolean mAccepted;
    private ViewHolder mViewHolder;
    private AlertDialog mAlertDialog;
    private Unbinder unbinder;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated dialog reads the maximum from saved state in preference to the
        // arguments.
        outState.putDouble(BUNDLE_KEY_MAXIMUM, mMaximum);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d("onCreateDialog [arguments=%s,savedInstanceState=%s]",
                getArguments(), savedInstanceState);

        /* Get views */
        View dialogView = View.inflate(ViewUtils.getContextThemeWrapper(getActivity()),
                R.layout.dialog_add_funds, null);

        /* Get arguments */
        mMaximum = (savedInstanceState != null ? savedInstanceState : getArguments())
                .getDouble(BUNDLE_KEY_MAXIMUM);

        /* Bind views */
        mViewHolder = new ViewHolder();
        // The unbinder is kept so onDestroyView can clear the holder's fields.
        unbinder = ButterKnife.bind(mViewHolder, dialogView);

        /* Setup titles in views */
        TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
        TextView textBodyTextView = dialogView.findViewById(R.id.dialog_textbody);
        titleTextView.setText(getText(getTitleResourceId()));
        textBodyTextView.setText(getText(getBodyResourceId()));

        /* Setup hint label based on the maximum and selected currency */
        Currency currency = mViewHolder.mAmountInputText.getCurrency();
        // This text is both the hint and the error shown when the amount is out of range.
        mHintErrorText = getResources().getString(R.string.funds_hint_label,
                NumberFormatUtils.formatCurrency(currency, mMaximum));
        mViewHolder.mFakeHintTextView.setText(mHintErrorText);

        // The buttons only set mAccepted; the alert closes after either click and onDismiss acts
        // on the flag.
        return mAlertDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.label_accept,
                        (dialog, which) -> mAccepted = true)
                .setNegativeButton(R.string.label_cancel,
                        (dialog, which) -> mAccepted = false)
                .setCancelable(false)
                .create();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        Log.d("onDismiss");
        // After the negative button or a cancel, the dialog is simply dismissed with no result.
        if (mAccepted) {
            /* Ensure input data is valid */
            if (!isValid()) {
                mViewHolder.mTextInputLayout.setError(mHintErrorText);
                mViewHolder.mFakeHintTextView.setVisibility(View.INVISIBLE);
                // Returning before super.onDismiss keeps the fragment alive so the user can
                // correct the amount.
                mAlertDialog.show(); /* re-show the dialog */
                return;
            }

            // Clearing the error brings the hint back after an earlier failed try.
            mViewHolder.mTextInputLayout.setError(null);
            mViewHolder.mFakeHintTextView.setVisibility(View.VISIBLE);

            /* Send back amount input */
            double amount = mViewHolder.mAmountInputText.getAmount();
            Intent intentExtras = new Intent();
            intentExtras.putExtra(BundleArgs.VOLUME.name(), amount);
            // The result goes to the parent fragment, so this dialog expects to be shown as a
            // child fragment with a target request code.
            getParentFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    intentExtras);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Cleared so the dismiss that follows sends no result.
        mAccepted = false;
        super.onCancel(dialog);
    }

    @Override
    public void onDestroyView() {
        mAlertDialog = null;
        // Releases the view fields; unbind throws if it was already called.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getTitleResourceId();

    protected abstract int getBodyResourceId();

    private boolean isValid() {
        double amount = mViewHolder.mAmountInputText.getAmount();
        Log.d("Compare [amount=%s] to [max=%s]", amount, mMaximum);
        // Valid means strictly above zero and no more than the maximum: with a maximum of 100, 100
        // passes while 0 and 100.01 fail.
        return Double.compare(amount, 0d) == 1 && Double.compare(amount, mMaximum) <= 0;
    }

    /**
     * Holds the amount input, its wrapper that shows the error, and the hint label hidden while
     * the error shows.
     */
    static class ViewHolder {

        @BindView(R.id.input_amount_wrapper)
        TextInputLayout mTextInputLayout;

        @BindView(R.id.input_amount)
        DxNumberDecimalEditText mAmountInputText;

        @BindView(R.id.fake_hint_label)
        TextView mFakeHintTextView;
    }
}
