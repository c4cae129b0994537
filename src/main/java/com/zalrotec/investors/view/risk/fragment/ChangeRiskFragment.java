/*
 * Lets the user enter a new maximum risk amount, shows it live as a percentage of account equity,
 * and passes a valid amount to the hosting activity. onCreate injects the interactor and bus and
 * registers on the bus. onCreateView binds the views, disables the form and asks the interactor
 * for account info. The reply arrives as an InvestorAccountEvent, which stores equity, fills the
 * field with the current max risk and enables the form, or shows a snackbar on error. Submitting
 * by button or keyboard validates the amount, disables the form and calls the listener's
 * onChangeRisk.
 */
package com.zalrotec.investors.view.risk.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.investor.InvestorAccountBean;
import com.zalrotec.investors.event.investor.InvestorAccountEvent;
import com.zalrotec.investors.interactor.InvestorInteractor;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import trikita.log.Log;

/**
 * A simple {@link Fragment} subclass.
 * <p/>
 * Use the {@link ChangeRiskFragment#newInstance()} factory method to create an instance of this fragment.
 */
public class ChangeRiskFragment extends Fragment {

    /**
     * Argument key read in onCreate; newInstance sets no arguments, so equity is normally set only
     * by the account event.
     */
    private static final String ARG_EQUITY = "equity";
    /**
     * Shown in place of a percentage while the field holds at most one character.
     */
    private static final String NO_PERC = "--";

    @BindView(R.id.volumeEditTextWrapper)
    TextInputLayout mInputLayout;
    @BindView(R.id.riskFragmentLayout)
    LinearLayoutCompat mFragmentLayout;
    @BindView(R.id.volumeEditText)
    DxNumberDecimalEditText mVolumeView;
    @BindView(R.id.fakeHintLabel)
    TextView mHintLabelView;
    @BindView(R.id.riskActionButton)
    Button mChangeRiskButton;

    private Unbinder unbinder;
    private OnChangeRiskListener mListener;
    /**
     * Denominator for the live percentage; overwritten by every account event that has content.
     */
    private double equity;

    @Inject
    Bus eventBus;

    @Inject
    InvestorInteractor mInvestorInteractor;

    public ChangeRiskFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ChangeRiskFragment.
     */
    public static ChangeRiskFragment newInstance() {
        ChangeRiskFragment fragment = new ChangeRiskFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            equity = getArguments().getDouble(ARG_EQUITY);
        }
        // The interactor stays null until injection, so injecting and registering on the bus
        // happen once per instance even if onCreate runs again.
        if (mInvestorInteractor == null) {
            InvestorsApp.component().inject(this);
            eventBus.register(this);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_change_risk, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Kept disabled until the account event supplies equity and the current max risk, so
        // nothing can be submitted before they are known.
        enableForm(false);
        // The answer comes back through the bus to onInvestorAccountEvent.
        mInvestorInteractor.accountInfo();
        mHintLabelView.setText(getResources().getString(R.string.change_risk_risk_perc_label,
                NumberFormatUtils.formatPercentage(0D)));
        return view;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (activity instanceof OnChangeRiskListener) {
            this.mListener = (OnChangeRiskListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnChangeRiskListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onDestroyView() {
        Log.d("onDestroyView: Unbind ButterKnife");
        // Unbinding sets the bound view fields to null, which onInvestorAccountEvent checks before
        // touching views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d("onDestroy");
        // eventBus is null only if injection never ran, and then there is nothing to unregister.
        if (eventBus != null) {
            Log.d("Unregister event bus");
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    public interface OnChangeRiskListener {
        void onChangeRisk(final double amount);
    }

    @OnTextChanged(R.id.volumeEditText)
    public void onVolumeEditorTextChanged(final CharSequence newAmount) {
        // clear current errors
        if (mInputLayout.getError() != null) {
            // Typing clears an error left by validate and brings back the hint label that validate
            // hid.
            resetFormErrors();
            mHintLabelView.setVisibility(View.VISIBLE);
        }

        // A single character shows "--". With two or more, e.g. "50", the amount is converted into
        // a percentage.
        if (newAmount.length() > 1) {
            setRiskPercentage(mVolumeView.getAmount());
        } else {
            mHintLabelView.setText(getResources().getString(R.string.risk_perc_label, NO_PERC));
        }
    }

    @OnClick(R.id.riskActionButton)
    public void onClickChangeRiskButton() {
        changeRisk();
    }

    @OnEditorAction(R.id.volumeEditText)
    public boolean onVolumeEditorAction(int actionId) {
        // R.id.changeRisk is the field's custom IME action, and IME_NULL is what an Enter key
        // press reports. Returning true consumes the action, and other actions fall through to
        // default handling.
        if (actionId == R.id.changeRisk || actionId == EditorInfo.IME_NULL) {
            changeRisk();
            return true;
        }
        return false;
    }

    //update maxRisk percentage
    private void setRiskPercentage(final double newRisk) {
        // Risk as a share of equity, e.g. risk 50 with equity 1000 gives 50 * 100 / 1000 = 5.
        double perc = (newRisk * 100D) / equity;
        mHintLabelView.setText(getResources().getString(R.string.risk_perc_label,
                NumberFormatUtils.formatPercentage(perc)));
    }

    private void changeRisk() {
        if (validate()) {
            resetFormErrors();
            enableForm(false);
            // The form stays disabled after submitting. In this class only a later account event
            // with content or an outside call to enableForm turns it back on.
            this.mListener.onChangeRisk(mVolumeView.getAmount());
        }
    }

    private boolean validate() {
        // Double.compare gives 1 only when the amount is greater than 0, so zero and negative
        // amounts are rejected.
        if (Double.compare(mVolumeView.getAmount(), 0) != 1) {
            mInputLayout.setErrorEnabled(true);
            mInputLayout.setError(getString(R.string.error_min_demo_risk));
            mHintLabelView.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    public void enableForm(final boolean enabled) {
        mVolumeView.setEnabled(enabled);
        mChangeRiskButton.setEnabled(enabled);
    }

    private void resetFormErrors() {
        resetError(mInputLayout);
    }

    private void resetError(final TextInputLayout layout) {
        layout.setError(null);
        // The error text is cleared but error display stays enabled for the next validation
        // failure.
        layout.setErrorEnabled(true);
    }

    @Subscribe
    public void onInvestorAccountEvent(final InvestorAccountEvent event) {
        Log.d("onInvestorAccountEvent [%s]", event);
        // The bus stays registered while the view is destroyed (e.g. on the back stack), and the
        // views are unbound then. The next onCreateView asks for the account again.
        if (mVolumeView == null) return;
        // Content takes precedence. The error branch runs only when the event has no content.
        if (event.hasContent()) {
            InvestorAccountBean bean = event.getBean().get();
            // Equity is stored before the field is filled, so a percentage computed from the new
            // text uses this account's equity.
            equity = bean.getEquity();
            mVolumeView.setTextAsAmount(event.getBean().get().getMaxRisk());
            enableForm(true);
        } else if (event.hasError()) {
            ErrorBean bean = event.getError().get();
            Snackbar.make(mFragmentLayout, bean.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

}
