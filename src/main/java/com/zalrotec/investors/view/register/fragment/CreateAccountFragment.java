package com.zalrotec.investors.view.register.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.view.widget.DxButton;

import java.util.Currency;

import trikita.log.Log;

/**
 * First step of account creation: choose a currency and a starting volume, then hand both to the
 * host activity.
 */
public class CreateAccountFragment extends FlowAbstractFragment {

    /**
     * Volume index selected the first time the list fills. Assumes the volume array has at least
     * three entries.
     */
    public static final int DEFAULT_SELECTED_VOLUME_POSITION = 2;

    /** Arguments key of the reset flag */
    private static final String ARG_IS_RESET = "isReset";

    // ------------------------------------------------------
    // Instance variables
    // ------------------------------------------------------

    /** Callback for create account clicks */
    private OnCreateAccountClickListener mCallback;

    /** Indicates if the flow was called to restart a previous account */
    private boolean isReset = false;;

    /** Currencies adapter */
    private ArrayAdapter<String> mCurrencyAdapter;

    /** Volume adapter */
    private ArrayAdapter<String> mVolumeAdapter;

    /**
     * Unbinder.
     */
    private Unbinder unbinder;

    // ------------------------------------------------------
    // Life cycle methods
    // ------------------------------------------------------

    /**
     * Returns a new instance of this fragment.
     *
     * @return A new fragment instance.
     */
    public static CreateAccountFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Returns a new instance of this fragment.
     *
     * @param isReset Indicates if is a reset account flow
     * @return A new fragment instance.
     */
    public static CreateAccountFragment newInstance(boolean isReset) {
        CreateAccountFragment fragment = new CreateAccountFragment();
        // Reset mode only changes the submit button's text. The flag is kept in the arguments, so
        // a fragment the system recreates stays in reset mode.
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_RESET, isReset);
        fragment.setArguments(args);
        return fragment;
    }

    /** {@inheritDoc} */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnCreateAccountClickListener. The super call also requires
            // OnResumeListener.
            mCallback = (OnCreateAccountClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " +
                    "OnCreateAccountClickListener");
        }
    }

    @Override
    public void setActivityTitle() {
        // Stored for FlowAbstractFragment.onResume, which passes it to the activity.
        activityTitle = getResources().getString(R.string.title_create_account_step_one);
    }


    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_create_account, container, false);

        // Use ButterKnife
        unbinder = ButterKnife.bind(this, view);

        // Get available currencies
        final String[] currencies = getResources().getStringArray(R.array.demo_account_currencies_array);

        // Currencies spinner
        mCurrencyAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_currency_spinner_light, currencies);
        mCurrenciesView.setAdapter(mCurrencyAdapter);

        // Volumes spinner
        mVolumeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_volume_light);
        // Starts empty; it is filled on the first currency selection.
        mVolumeView.setAdapter(mVolumeAdapter);

        // Runs here so the title is set before onResume reports it.
        setActivityTitle();

        isReset = getArguments().getBoolean(ARG_IS_RESET);
        if (isReset) {
            mActionButton.setText(R.string.action_reset_account);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views; they are null after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        // Released so the destroyed fragment holds no reference to the activity.
        mCallback = null;
        super.onDestroy();
    }

    /**
     * On select currency from dropdown.
     *
     * @param position The position selected
     */
    @OnItemSelected(R.id.currencyCombo)
    public void onChangeCurrency(int position) {
        final String currencyCode = mCurrencyAdapter.getItem(position);
        Log.d("Choose currency [%s]", currencyCode);
        // An empty volume list means this is the first selection, so the default applies;
        // otherwise the current index is kept. Each index maps to the same entry of the volume
        // array in every currency. Switching from EUR to USD at index 1 keeps the same amount,
        // only reformatted.
        final int selectedPosition = (mVolumeView.getAdapter().getCount() == 0) ? DEFAULT_SELECTED_VOLUME_POSITION : mVolumeView.getSelectedItemPosition();
        updateVolumeAdapter(Currency.getInstance(currencyCode));
        mVolumeAdapter.notifyDataSetChanged();
        mVolumeView.setSelection(selectedPosition);
    }

    /**
     * Rebuilds the labels from the fixed int array, formatted for the given currency.
     */
    private void updateVolumeAdapter(Currency currency) {
        final int[] volumes = getResources().getIntArray(R.array.demo_account_fixed_volume_array);
        mVolumeAdapter.clear();
        for (int volume : volumes) {
            mVolumeAdapter.add(NumberFormatUtils.formatIntCurrency(currency, volume));
        }
    }

    /**
     * On create account.
     */
    @OnClick(R.id.submitButton)
    public void onClickCreateAccountButton() {
        // Disable fields
        enableForm(false);
        // Serialize parameters
        final String currencyCode = mCurrencyAdapter.getItem(mCurrenciesView.getSelectedItemPosition());
        // The form was disabled above and stays disabled until enableForm(true) is called, which
        // blocks repeated submits.
        final Currency currency = Currency.getInstance(currencyCode);
        // The amount is parsed back from the selected label with the same currency used to format
        // it, so formatting and parsing must agree.
        final String volumeFormatted = ((TextView) mVolumeView.getSelectedView()).getText().toString();
        final double volumeInCurrency =
                NumberFormatUtils.parseCurrency(currency, volumeFormatted);
        Log.d("Create account [currency=%s,volume=%s]", currency, volumeInCurrency);
        // Notify listener / continue flow
        mCallback.onCreateAccountClickListener(mCurrenciesView.getSelectedItem().toString(), volumeInCurrency);
    }

    /**
     * Toggles all three inputs together.
     */
    public void enableForm(boolean isEnabled) {
        mCurrenciesView.setEnabled(isEnabled);
        mVolumeView.setEnabled(isEnabled);
        mActionButton.setEnabled(isEnabled);
    }

    // ---------------------------------------------------
    // Interfaces & listener classes
    // ---------------------------------------------------

    /** Create account interface */
    public interface OnCreateAccountClickListener {

        /**
         * On create account click.
         *
         * @param currencyIsoCode The currency iso code selected
         * @param amount The amount on the selected currency
         */
        public void onCreateAccountClickListener(String currencyIsoCode, double amount);
    }

    // ---------------------------------------------------
    // View holder views
    // ---------------------------------------------------

    @BindView(R.id.currencyCombo)
    Spinner mCurrenciesView;

    @BindView(R.id.volumeCombo)
    Spinner mVolumeView;

    @BindView(R.id.submitButton)
    DxButton mActionButton;
}
