/*
 * On start, it sends an identity request when a stored auth token exists and waits for the answer
 * on the Otto event bus; otherwise it goes straight to the welcome screen. onCreate injects the
 * bus, interactor and token service, registers for events, binds the coordinator layout and adds a
 * centred progress view; onDestroy undoes the registration and the binding. The answer arrives
 * either as an IdentityEvent, which routes by account type, or as a BackendEvent, which may show
 * an error snackbar.
 */
package com.zalrotec.investors.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.util.DeviceUtils;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.view.widget.ProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import trikita.log.Log;

/**
 * Loading activity which acts as the launcher of the app.
 * It validates the user's token and depending on that, will transition to the
 * Welcome screen, the Register screen or the Portfolio screen.
 */
public class LaunchActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Inject
    Bus eventBus;

    @Inject
    AuthInteractor authInteractor;

    @Inject
    AuthTokenService authTokenService;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    private ProgressView mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Create Launch Activity");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_no_appbar);

        // Inject dependencies & register event bus
        InvestorsApp.component().inject(this);
        // Registration has to follow injection, since eventBus is null until inject runs; the
        // @Subscribe methods below receive events only while registered.
        eventBus.register(this);

        // Binding comes before initializeProgressView, which adds the progress view to the bound
        // coordinator layout.
        unbinder = ButterKnife.bind(this);

        // Initialize progress view
        initializeProgressView();
    }

    @Override
    protected void onStart() {
        Log.d("Start Launch Activity");
        super.onStart();

        // This check runs on every start, so returning to this screen sends another identity
        // request.
        if (authTokenService.exists()) {
            Log.d("Auth token exists. Check identity.");
            mProgressView.show();
            authInteractor.me();
        } else {
            startWelcomeActivity();
        }
    }

    @Override
    protected void onPause() {
        mProgressView.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d("Destroy Launch Activity");
        eventBus.unregister(this);
        unbinder.unbind();

        super.onDestroy();
    }

    private void startWelcomeActivity() {
        NavigationUtils.navigate(LaunchActivity.this, WelcomeActivity.class, true);
        // A pair of zero animation ids turns off the transition animation for this switch.
        overridePendingTransition(0, 0);
    }

    private void initializeProgressView() {
        // The view is inflated with a null parent, so its layout params are set by hand below
        // before it is added.
        mProgressView = (ProgressView) LayoutInflater.from(this).inflate(R.layout.layout_progress_view, null);
        CoordinatorLayout.LayoutParams centerParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        // Centre gravity combined with this top margin from DeviceUtils.convertPxToDp(200) places
        // the progress view below the middle.
        centerParams.setMargins(0, DeviceUtils.convertPxToDp(200), 0, 0);
        centerParams.gravity = Gravity.CENTER;
        mProgressView.setLayoutParams(centerParams);

        coordinatorLayout.addView(mProgressView);
        mProgressView.init();
    }

    @Subscribe
    public void onIdentityEvent(IdentityEvent event) {
        Log.d("Got identity event [%s]", event);
        mProgressView.dismiss();
        // An empty bean counts as no identity and sends the user to the welcome screen.
        if (event.getBean().isPresent()) {
            IdentityBean bean = event.getBean().get();
            // Account type NONE opens the register screen at the CREATE_ACCOUNT milestone, passed
            // through the bundle; every other type opens the portfolio.
            if (AccountTypes.NONE.equals(bean.getAccountType())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(BundleArgs.MILESTONE.name(), RegisterActivity.Milestone.CREATE_ACCOUNT);
                NavigationUtils.navigate(this, RegisterActivity.class, true, bundle);
            } else {
                NavigationUtils.navigate(this, PortfolioActivity.class, true);
            }
        } else {
            startWelcomeActivity();
        }
    }

    @Subscribe
    public void onBackendEvent(BackendEvent event) {
        Log.d("Got backend event [%s]", event);
        // The progress view is dismissed for any backend event, whether or not it carries an
        // error.
        mProgressView.dismiss();
        // The user stays on this screen; a message is shown only when an error is present.
        if (event.getError().isPresent()) {
            Snackbar.make(coordinatorLayout, event.getError().get().getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }
}
