/*
 * Runs the order screen for one product. It reads the product and operation objects from the
 * Intent extras, shows an OperationFragment, and while that fragment is in the fragment manager
 * polls quotes and passes each newer one to it. It also implements OperationView for the presenter
 * it attaches to, showing progress, errors and button state, and swapping in SuccessFragment.
 * Polling is subscribed in onResume and unsubscribed in onPause and before the success screen.
 * lastKnowQuoteTimestamp is shared by the polling filter and the subscriber, so only quotes newer
 * than the last one shown reach the fragment.
 */
package com.zalrotec.investors.view.operation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.DeviceHelper;
import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewUtils;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.RiskActivity;
import com.zalrotec.investors.view.dto.OperationDto;
import com.zalrotec.investors.view.dto.ProductDto;
import com.zalrotec.investors.view.operation.fragment.OperationFragment;
import com.zalrotec.investors.view.operation.fragment.SuccessFragment;
import com.zalrotec.investors.view.operation.presenter.OperationPresenter;
import com.zalrotec.investors.view.widget.DxProgressDialog;
import com.zalrotec.mobile.backend.api.darwin.QuoteOnlyDto;

import java.util.Currency;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class OperationActivity extends AppCompatActivity implements OperationView {

    /**
     * Static, so every instance shares it. The progress dialog methods post their work to it
     * instead of running it inline.
     */
    protected static final Handler sHandler = new Handler();
    /**
     * Assigned only inside the runnable posted by showProgressDialog, and read by the one posted
     * by dismissProgressDialog.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.toolbar)
    Toolbar myToolbar;

    /**
     * Polling period in seconds, used as the interval period in onCreate.
     */
    @BindInt(R.integer.quote_polling_interval)
    int mQuotePollingInterval;
    // Labels
    @BindString(R.string.operation_invested)
    String investedLabel;

    /**
     * Filled by InvestorsApp.component().inject(this) in onCreate, together with the two fields
     * below.
     */
    @Inject
    UserService mUserService;

    @Inject
    OperationInteractor mInteractor;

    @Inject
    OperationPresenter presenter;

    /**
     * Read from the Intent extras on every onCreate, including after recreation.
     */
    private ProductDto productDto;
    private OperationDto operationDto;
    /**
     * Null until the first onResume that finds the operation fragment.
     */
    private Subscription mQuotePollingSubscription;
    /**
     * The fragment that receives quote ticks and the enable and disable calls for the action
     * button.
     */
    private OperationFragment operationFragment;

    // For data-flow
    private long lastKnowQuoteTimestamp;
    /**
     * Cold observable: each subscribe in onResume starts a new interval, so a quote is requested
     * right after every resume.
     */
    private Observable<QuoteOnlyDto> mQuotePollingObservable;

    // UserSettings
    private Currency accountCurrency;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_operation);

        // Injection and attachView both run only when a dependency is still null.
        if (presenter == null || mInteractor == null) {
            InvestorsApp.component().inject(this);
            presenter.attachView(this);
        }

        // Read first because the fragment arguments and the toolbar label both need it.
        accountCurrency = mUserService.getAccountCurrency();

        // Precondition: the launching Intent must carry extras holding PRODUCT_DTO and
        // OPERATION_DTO, or the reads below fail.
        final Bundle bundle = getIntent().getExtras();
        productDto = (ProductDto) bundle.getSerializable(BundleArgs.PRODUCT_DTO.name());
        operationDto = (OperationDto) bundle.getSerializable(BundleArgs.OPERATION_DTO.name());
        Log.d("Create [%s] operation activity for product [%s].", operationDto, productDto);

        // On recreation the fragment manager restores the earlier fragment, so a new one is
        // created only on a fresh start.
        if (savedInstanceState == null) {
            operationFragment = OperationFragment.newInstance(operationDto);
            if (operationFragment != null) {
                /*
                 * Pass the Intent's extras, plus the account currency,
                 * to the fragment as arguments.
                 */
                final Bundle extras = (Bundle) bundle.clone();
                // The clone is changed, so the Intent's own bundle does not get the currency
                // entry.
                extras.putSerializable(BundleArgs.CURRENCY.name(), accountCurrency);
                operationFragment.setArguments(extras);

                // The class-name tag is what onResume and the restore branch use to find this
                // fragment again.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.operationFragment, operationFragment, OperationFragment.class.getName())
                        .commit();
            }
        } else {
            // Quote ticks and the action button go to the restored fragment.
            operationFragment = (OperationFragment) getFragmentManager().findFragmentByTag(OperationFragment.class.getName());
        }

        Log.d("Bind ButterKnife");
        // Runs after setContentView, because the toolbar is looked up in the inflated layout.
        unbinder = ButterKnife.bind(this);

        // Built only after ButterKnife.bind, because mQuotePollingInterval is filled by the
        // binding and is read here once. The first quote comes at once, then one every
        // mQuotePollingInterval seconds on the io scheduler. A failed quote is logged and skipped,
        // so polling goes on. The filter drops quotes not newer than the last one shown. For
        // example, timestamps 100, 100, 105 give ticks for 100 and 105 only.
        mQuotePollingObservable =
                Observable
                        .interval(0, mQuotePollingInterval, TimeUnit.SECONDS, Schedulers.io())
                        .flatMap(interval -> mInteractor.quote(productDto.getFullName())
                                .doOnError(exception -> Log.e("Cannot update quote.", exception))
                                .onErrorResumeNext(Observable.empty()))
                        .filter(dto -> dto.getTimestamp() > lastKnowQuoteTimestamp);

        // Needs myToolbar and investedLabel, which the binding above has just set.
        configureToolbar();
    }

    @Override
    protected void onResume() {
        Log.d("onResume");
        super.onResume();

        // Start quote polling if operation fragment is active
        if (getFragmentManager().findFragmentByTag(OperationFragment.class.getName()) != null) {
            Log.d("onResume: Operation fragment active. Start quote polling.");
            // No observeOn is applied, so this subscriber and tickQuote run on the io scheduler
            // thread.
            mQuotePollingSubscription = mQuotePollingObservable.subscribe(quote -> {
                        Log.d("Update quote [%s]", quote);
                        // Stored before ticking, so the filter drops any later quote with the same
                        // or an older timestamp.
                        lastKnowQuoteTimestamp = quote.getTimestamp();

                        operationFragment.tickQuote(quote.getQuote());
                    }, exception -> Log.e("Cannot update quote.", exception));
        }
    }

    @Override
    protected void onPause() {
        Log.d("onPause: stop quote polling.");
        // Unsubscribing stops the interval, so no requests run while the activity is paused.
        stopQuotePolling();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.i("Destroy Operation Activity: unbind ButterKnife");
        // Clears the bound toolbar and detaches the presenter from this view.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Forwards the product's full name, the given volume and the operation type to the presenter.
     */
    public void placeOrder(double volume) {
        presenter.placeOrder(productDto.getFullName(), volume, operationDto.getType());
    }

    /**
     * Convenient methods
     */
    private void configureToolbar() {
        // Existing Toolbar reference
        setSupportActionBar(myToolbar);
        // Non-null here because setSupportActionBar was just called. The custom view shows the
        // product icon, name and invested amount, which configureToolbar fills in below these
        // lines. investedLabel is a format string that receives the invested amount formatted in
        // the account currency.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Toolbar up navigation behaves like the back button.
        myToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);

        ((ImageView) findViewById(R.id.productIcon)).setColorFilter(productDto.getResColor(), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ((TextView) findViewById(R.id.productLabel)).setText(productDto.getName());
        ((TextView) findViewById(R.id.alreadyInvestedLabel))
                .setText(String.format(investedLabel,
                        NumberFormatUtils.formatCurrency(accountCurrency, operationDto.getInvested())));
    }

    /**
     * Method reference target for the navigation click, so it takes the clicked view it ignores.
     */
    private void handleToolbarNavigation(View v) {
        onBackPressed();
    }

    /**
     * Guards against never having subscribed and against a second unsubscribe, so both onPause and
     * navigateToSuccessFragment can call it.
     */
    private void stopQuotePolling() {
        if (mQuotePollingSubscription != null && !mQuotePollingSubscription.isUnsubscribed()) {
            Log.d("Unsubscribe quote polling observable.");
            mQuotePollingSubscription.unsubscribe();
        }
    }

    /**
     * Fills the shared alert layout with the title and body. The Close button only dismisses, and
     * touching outside or back also cancels.
     */
    private AlertDialog buildGenericAlertDialogWithCustomMessage(final CharSequence title, final String textBody) {
        final View alertDialogView =
                View.inflate(ViewUtils.getContextThemeWrapper(this), R.layout.layout_dialog_alert, null);

        final TextView tvTitle = alertDialogView.findViewById(R.id.dialog_title);
        final TextView tvTextBody = alertDialogView.findViewById(R.id.dialog_textbody);

        tvTitle.setText(title);
        tvTextBody.setText(textBody);

        return new AlertDialog.Builder(this)
                .setView(alertDialogView)
                .setPositiveButton(R.string.label_close, (dialog, which) -> {
                })
                .setCancelable(true)
                .create();
    }

    /**
     * Control methods
     */
    // Enablement is delegated to the operation fragment which controls the action button
    @Override
    public void enableActionButton() {
        // operationFragment is set in onCreate, to the created or the restored fragment.
        operationFragment.enableActionButton();
    }

    @Override
    public void disableActionButton() {
        operationFragment.disableActionButton();
    }

    /**
     * Progress Dialog methods
     */
    @Override
    public void showProgressDialog() {
        // The dialog is created later, when the handler's looper runs this runnable, and only then
        // is mProgressDialog assigned.
        sHandler.post(() -> mProgressDialog =
                DxProgressDialog.show(OperationActivity.this, null,
                        getText(R.string.dialog_progress_message), true, false));
    }

    @Override
    public void dismissProgressDialog() {
        // Handler posts run in order, so a dismiss posted after a show runs after the dialog
        // exists.
        sHandler.post(() -> mProgressDialog.dismiss());
    }

    /**
     * Screen navigation methods
     */
    @Override
    public void navigateToSuccessFragment(double volume) {
        // Stopped first so that no tickQuote reaches the fragment being replaced.
        stopQuotePolling();

        // Carries currency, product, operation and the placed volume to the success screen.
        final Bundle bundle = new Bundle();
        bundle.putSerializable(BundleArgs.CURRENCY.name(), accountCurrency);
        bundle.putSerializable(BundleArgs.PRODUCT_DTO.name(), productDto);
        bundle.putSerializable(BundleArgs.OPERATION_DTO.name(), operationDto);
        bundle.putDouble(BundleArgs.VOLUME.name(), volume);

        SuccessFragment successFragment = SuccessFragment.newInstance();
        successFragment.setArguments(bundle);

        // Replacing removes the OperationFragment tag from the manager, which keeps onResume from
        // starting polling again.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.operationFragment, successFragment, SuccessFragment.class.getName())
                .commit();

        // The toolbar and its product header are hidden on the success screen.
        myToolbar.setVisibility(View.GONE);

        // Hide soft keyboard, if open
        DeviceHelper.getInstance().hideSoftKeyboard(this);
    }

    /**
     * Dialog UI
     */
    @Override
    public void showOperationError(String errorMessage) {
        // The message text comes from the caller and the title from resources.
        buildGenericAlertDialogWithCustomMessage(
                getResources().getText(R.string.dialog_alert_operation_generic_title),
                errorMessage)
                .show();
    }

    @Override
    public void showInvalidVolumeError(String volume) {
        // A non-empty volume must parse as a double. For example, "2.5" is formatted into the
        // invalid-volume text as 2.5, while an empty or null value shows the default text.
        buildGenericAlertDialogWithCustomMessage(
                getResources().getText(R.string.dialog_alert_operation_invalidvolume_title),
                StringUtils.isNotEmpty(volume) ?
                        String.format(getResources().getString(R.string.dialog_alert_operation_invalidvolume_textbody), Double.parseDouble(volume)) :
                        getResources().getString(R.string.dialog_alert_operation_invalidvolume_textbody_default))
                .show();
    }

    @Override
    public void showRiskTooHighError() {
        // Uses the same layout as the generic dialog but has its own buttons. The positive button
        // opens RiskActivity to change the maximum, and Cancel only dismisses.
        final View alertDialogView =
                View.inflate(ViewUtils.getContextThemeWrapper(this), R.layout.layout_dialog_alert, null);

        final TextView tvTitle = alertDialogView.findViewById(R.id.dialog_title);
        final TextView tvTextBody = alertDialogView.findViewById(R.id.dialog_textbody);

        tvTitle.setText(R.string.dialog_alert_operation_risktoohigh_title);
        tvTextBody.setText(R.string.dialog_alert_operation_risktoohigh_textbody);

        new AlertDialog.Builder(this)
                .setView(alertDialogView)
                .setPositiveButton(R.string.label_change_maximum, (dialog, which) -> startActivity(new Intent(OperationActivity.this, RiskActivity.class)))
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> {
                })
                .setCancelable(true)
                .create()
                .show();
    }
}
