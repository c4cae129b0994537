/*
 * Runs a buy or sell order form. onCreate reads the currency, product, operation and last quote
 * from the arguments. onCreateView builds the view from a shared frame plus a subclass button
 * layout, binds it and fills the labels through the subclass hooks. Clicks pass through a
 * throttled Rx subject to onClicked, which checks the subclass volume rule before asking the host
 * activity to place the order. Quote ticks rewrite the button label through the shared handler.
 * onDestroyView stops the click stream and pending ticks before the views are unbound.
 */
package com.zalrotec.investors.view.operation.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.dto.OperationDto;
import com.zalrotec.investors.view.dto.ProductDto;
import com.zalrotec.investors.view.operation.OperationActivity;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Currency;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import trikita.log.Log;

/**
 * Abstract operation fragment.
 * Concrete operation fragment are responsible to configure abstract methods.
 */
public abstract class OperationFragment extends Fragment implements OperationFragmentIfc {

    /**
     * tickQuote posts through this handler, so label updates run on the handler's thread, not the
     * caller's. Each fragment posts with itself as token, and onDestroyView removes its posts.
     */
    protected static final Handler sHandler = new Handler();

    @BindView(R.id.operationTitle) TextView operationTitle;
    @BindView(R.id.volumeEditTextWrapper) TextInputLayout volumeInputLayout;
    @BindView(R.id.volumeEditText) DxNumberDecimalEditText volumeEditText;
    @BindView(R.id.fakeHintLabel) TextView fakeHintLabel;
    @BindView(R.id.operationActionButton) Button operationButton;

    @BindInt(R.integer.click_guard_interval) int mClickGuardInterval;
    private final PublishSubject<View> mClickGuardSubject = PublishSubject.create();
    private Subscription mClickGuardSubscription;

    private Unbinder unbinder;

    protected ProductDto productDto;
    protected OperationDto operationDto;
    protected Currency mCurrency;
    protected double quote;

    /**
     * Picks the subclass from the operation type, and any other type is logged and yields null, so
     * callers must handle null. The returned fragment has no arguments yet, and onCreate reads
     * from getArguments(), so they must be set before it runs.
     */
    public static OperationFragment newInstance(OperationDto operationDto) {
        switch (operationDto.getType()) {
            case BUY:
                return InvestOperationFragment.newInstance();
            case SELL:
                return WithdrawOperationFragment.newInstance();
            default:
                Log.e("Unsupported operation [%s]", operationDto);
                return null;
        }
    }

    protected OperationFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mCurrency = (Currency) args.getSerializable(BundleArgs.CURRENCY.name());
        productDto = (ProductDto) args.getSerializable(BundleArgs.PRODUCT_DTO.name());
        operationDto = (OperationDto) args.getSerializable(BundleArgs.OPERATION_DTO.name());
        // A missing LAST_KNOWN_QUOTE reads as 0, which onCreateView treats as having no quote.
        quote = args.getDouble(BundleArgs.LAST_KNOWN_QUOTE.name(), 0);
        Log.d("Last known quote [%s]", quote);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.content_operation_form, container, false);
        // Attaching to frame makes inflate return frame itself, so view and the binding cover both
        // the shared form and the button layout.
        final View view = inflater.inflate(getButtonViewResource(), frame, true);

        // Binding must come first, because the configure hooks below use the bound views and the
        // bound strings.
        unbinder = ButterKnife.bind(this, view);
        configureTitle();
        configureFakeHintLabel();

        Log.d("Create and subscribe click guard.");
        // throttleFirst passes only the first click in each mClickGuardInterval window and drops
        // the rest. Its timer runs off the main thread, so observeOn is needed before onClicked
        // touches views.
        mClickGuardSubscription = mClickGuardSubject
                .throttleFirst(mClickGuardInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClicked);

        // Only an exact 0.0 picks the empty-quote label. A quote such as 1.2345 is formatted into
        // the at-quote label instead.
        if (Double.compare(quote, 0.0d) == 0) {
            operationButton.setText(getOperateDarwinAtEmptyQuoteLabel());
        } else {
            updateQuoteLabel(quote);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.d("onDestroyView");
        if (mClickGuardSubscription != null && !mClickGuardSubscription.isUnsubscribed()) {
            Log.d("Unsubscribe click guard.");
            mClickGuardSubscription.unsubscribe();
        }
        // Quote ticks still pending would write to the views unbound below.
        sHandler.removeCallbacksAndMessages(this);
        Log.d("Unbind butterknife");
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.operationActionButton)
    public void onOperationActionButtonClick(View view) {
        mClickGuardSubject.onNext(view);
    }

    /**
     * Enables the button when the amount turns positive and disables it when the amount drops to
     * zero or below, touching it only on a change of state. For example, typing 5 enables it and
     * going back to 0 disables it.
     */
    @OnTextChanged(R.id.volumeEditText)
    public void onVolumeEditorChange(CharSequence textSequence) {
        int comparison = Double.compare(volumeEditText.getAmount(), 0.0d);

        if (!operationButton.isEnabled() && comparison == 1) {
            operationButton.setEnabled(true);
        } else if (operationButton.isEnabled() && comparison < 1) {
            operationButton.setEnabled(false);
        }
    }

    /**
     * Posting at the current uptime with this fragment as token queues the update right away,
     * while still letting onDestroyView cancel it.
     */
    @Override
    public void tickQuote(double value) {
        // A tick with no bound button (no view yet, or a post racing onDestroyView) is dropped.
        sHandler.postAtTime(() -> {
            if (operationButton != null) updateQuoteLabel(value);
        }, this, SystemClock.uptimeMillis());
    }

    @Override
    public void enableActionButton() {
        operationButton.setEnabled(true);
    }

    @Override
    public void disableActionButton() {
        operationButton.setEnabled(false);
    }

    private void updateQuoteLabel(double value) {
        // The at-quote label must contain one format slot for the double quote.
        operationButton.setText(String.format(getOperateDarwinAtQuoteLabel(), value));
    }

    /**
     * Reached only through the click guard. A valid volume clears any shown error and passes the
     * amount to the host, which must be an OperationActivity or the cast fails. An invalid volume
     * shows the error instead.
     */
    private void onClicked(View v) {
        if (validateInputVolume()) {
            clearError();
            ((OperationActivity) getActivity()).placeOrder(volumeEditText.getAmount());
        } else {
            showError();
        }
    }

    /**
     * Moves the hint text into the input layout's error and hides the label while keeping its
     * space, so the message is not shown twice. clearError reverses both steps.
     */
    private void showError() {
        volumeInputLayout.setError(fakeHintLabel.getText());
        fakeHintLabel.setVisibility(View.INVISIBLE);
    }

    private void clearError() {
        volumeInputLayout.setError(null);
        fakeHintLabel.setVisibility(View.VISIBLE);
    }

    abstract void configureTitle();

    abstract void configureFakeHintLabel();

    abstract String getOperateDarwinAtEmptyQuoteLabel();

    abstract String getOperateDarwinAtQuoteLabel();

    abstract boolean validateInputVolume();

    abstract int getButtonViewResource();

}
