/*
 * Runs the sign-up flow by swapping fragments in one content container: the register form, a
 * result screen and the create-account form. The starting fragment comes from a Milestone extra.
 * On recreation it is read from the saved state, otherwise from the launching intent. Clicks reach
 * the activity through the fragments' listener interfaces. Backend outcomes arrive as Otto bus
 * events, and the subscriber methods use them to pick the next fragment or report errors.
 * Injection must run before the bus registration in onCreate, and onDestroy unregisters the bus
 * and clears the view bindings.
 */
package com.zalrotec.investors.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NavUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.event.account.CreateAccountResultEvent;
import com.zalrotec.investors.event.auth.RegisterEvent;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.interactor.AccountInteractor;
import com.zalrotec.investors.view.register.fragment.CreateAccountFragment;
import com.zalrotec.investors.view.register.fragment.FlowAbstractFragment;
import com.zalrotec.investors.view.register.fragment.RegisterFragment;
import com.zalrotec.investors.view.register.fragment.ResultFragment;
import com.zalrotec.mobile.backend.api.Errors;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

import javax.inject.Inject;

import trikita.log.Log;

/**
 * Each fragment in the flow calls back through one of these interfaces: continue on a result
 * screen, create an account, or set the title when it resumes.
 */
public class RegisterActivity extends AppCompatActivity implements ResultFragment.OnContinueClickListener,
        CreateAccountFragment.OnCreateAccountClickListener, FlowAbstractFragment.OnResumeListener {

    /**
     * Milestones for this process.
     */
    public enum Milestone { CREATE_USER, CREATE_ACCOUNT, RESET_ACCOUNT }


    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;

    // toolbar of the activity
    @BindView(R.id.toolbar) Toolbar myToolbar;

    // title of activity
    @BindView(R.id.title) TextView title;

    /**
     * Milestone the activity was opened for, or CREATE_USER when no Milestone extra was given. It
     * is written to the saved state so a recreated activity reads the same value instead of the
     * intent's.
     */
    private Milestone initialActivityMilestone;

    /**
     * Kept so the subscribers can re-enable a form or mark its fields. It stays null until that
     * form is created here or found in the restored container.
     */
    private RegisterFragment registerFragment;
    private CreateAccountFragment createAccountFragment;

    // attached via butter knife
    private Unbinder unbinder;

    @Inject Bus eventBus;

    /**
     * Receives the createDemoAccount requests; the outcome is handled in
     * onCreateAccountResultEvent.
     */
    @Inject AccountInteractor interactor;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the bound views exist only after the layout
        // is inflated; configureToolbar below depends on myToolbar being bound.
        unbinder = ButterKnife.bind(this);

        // inject dependencies
        InvestorsApp.component().inject(this);

        // register event bus
        eventBus.register(this);

        // initialize toolbar
        configureToolbar();

        // determine milestone
        Serializable serializableExtra = null;

        // On recreation the milestone is the value onSaveInstanceState stored; on first creation
        // it comes from the launching intent.
        if (savedInstanceState != null) {
            serializableExtra = savedInstanceState.getSerializable(BundleArgs.MILESTONE.name());
        } else {
            serializableExtra = getIntent().getSerializableExtra(BundleArgs.MILESTONE.name());
        }

        // instanceof also fails for null, so a missing or foreign extra falls through to the
        // register form. An explicit CREATE_USER matches no case below and adds no fragment here,
        // and neither does a recreated activity: it keeps the step the fragment manager restored.
        if(serializableExtra instanceof  Milestone) {
            Milestone milestone = (Milestone) serializableExtra;

            // open result fragment if milestone is CREATE_ACCOUNT
            if(savedInstanceState == null) {
                switch(milestone) {
                    case CREATE_ACCOUNT:
                        // CREATE_ACCOUNT shows the result screen tagged SUCCESS_REGISTER, so
                        // pressing continue leads through onContinueClick to the create-account
                        // form, the same path a fresh registration takes.
                        ResultFragment resultFragment =
                                ResultFragment.newInstance(R.string.login_without_account_title, R.string.login_without_account_text, ResultFragment.Screen.SUCCESS_REGISTER);
                        getFragmentManager().beginTransaction().replace(R.id.contentContainer, resultFragment).commit();
                        break;
                    // RESET_ACCOUNT skips the result screen and opens the create-account form
                    // directly, built with newInstance(true) rather than the no-argument factory
                    // used in onContinueClick.
                    case RESET_ACCOUNT:
                        // open create fragment if milestone is RESET_ACCOUNT
                        createAccountFragment = CreateAccountFragment.newInstance(true);
                        getFragmentManager().beginTransaction().replace(R.id.contentContainer, createAccountFragment).commit();
                        break;
                }
            }

            initialActivityMilestone = milestone;
        } else {
            // With no usable milestone, the flow starts with the register form and records
            // CREATE_USER, which onSaveInstanceState then stores.
            registerFragment = new RegisterFragment();
            getFragmentManager().beginTransaction().replace(R.id.contentContainer, registerFragment).commit();
            initialActivityMilestone = Milestone.CREATE_USER;
        }

        // The restored form gets the results of its requests as the form first shown does.
        Fragment restoredFragment = getFragmentManager().findFragmentById(R.id.contentContainer);
        // On first creation the commits above are still pending, because commit only schedules the
        // transaction. The lookup finds nothing, so the fields set above stay in place.
        if(restoredFragment instanceof RegisterFragment) {
            registerFragment = (RegisterFragment) restoredFragment;
        } else if(restoredFragment instanceof CreateAccountFragment) {
            createAccountFragment = (CreateAccountFragment) restoredFragment;
        }

        Log.i("Register activity created for milestone [%s]", initialActivityMilestone);
    }

    @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored under the same key onCreate reads, so recreation restores the milestone from the
        // bundle rather than from the intent.
        savedInstanceState.putSerializable(BundleArgs.MILESTONE.name(), initialActivityMilestone);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override protected void onDestroy() {
        if(eventBus != null) {
            eventBus.unregister(this);
        }
        // Clears the bound view fields; nothing may touch title, myToolbar or coordinatorLayout
        // after this.
        unbinder.unbind();
        super.onDestroy();
    }

    private void configureToolbar() {
        setSupportActionBar(myToolbar);
        // The default title is hidden and a custom view is shown instead; the visible title is the
        // bound TextView set through setActivityTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    private void showSnackbar(final String message) {
        // The text is tinted grayLight by looking up the material library's snackbar_text view
        // inside the snackbar.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ResourceHelper.getInstance().getColor(R.color.grayLight));
        snackbar.show();
    }


    //--------------------------------------------------------------------------------
    //
    // Listeners
    //
    //--------------------------------------------------------------------------------

    @Override public void onContinueClick(ResultFragment.Screen screen) {
        // Only the two success screens are handled: SUCCESS_REGISTER moves on to the
        // create-account form, and SUCCESS_ACCOUNT leaves for the portfolio. Any other screen
        // value does nothing.
        if(ResultFragment.Screen.SUCCESS_REGISTER.equals(screen)) {

            // finish create user with success => create account
            createAccountFragment = CreateAccountFragment.newInstance();
            getFragmentManager().beginTransaction().replace(R.id.contentContainer, createAccountFragment).commit();
        } else if (ResultFragment.Screen.SUCCESS_ACCOUNT.equals(screen)) {

            // finish with success => goto portfolio
            Intent intent = new Intent(this, PortfolioActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the current task first, so pressing back
            // in the portfolio cannot return to the registration steps.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            startActivity(intent);
        }
    }

    @Override public void onCreateAccountClickListener(String currency, double amount) {
        Log.d("onClickListener: Create demo account");
        // No result is read here; onCreateAccountResultEvent reacts to the outcome.
        interactor.createDemoAccount(currency, amount);
    }


    /**
     * Called by the flow fragments through OnResumeListener; it writes into the custom title view,
     * not the action bar title.
     */
    @Override public void setActivityTitle(String title) {
        this.title.setText(title);
    }


    //--------------------------------------------------------------------------------
    //
    // Subscriptions
    //
    //--------------------------------------------------------------------------------

    @Subscribe public void onRegisterEvent(RegisterEvent event) {
        Log.d("Got register event [%s]", event);
        if(event.isSucceeded()) {
            ResultFragment resultFragment =
                    ResultFragment.newInstance(R.string.register_success_title, R.string.register_succes_text, ResultFragment.Screen.SUCCESS_REGISTER);
            // commitAllowingStateLoss lets the swap go through when the event arrives after the
            // activity state was saved, where plain commit would throw an IllegalStateException.
            getFragmentManager().beginTransaction().replace(R.id.contentContainer, resultFragment).commitAllowingStateLoss();
        } else {

            // reactivate the form
            if(registerFragment != null) {
                registerFragment.enableForm(true);
            }

            // extract form fields from error and set on registerFragment
            if(event.getError().isPresent()) {
                ErrorBean errorBean = event.getError().get();
                // Error codes are matched against the names of the backend Errors enum.
                // EXISTING_USERNAME marks the username field, EXISTING_EMAIL marks the email
                // field, and any other code shows the backend message in a snackbar.
                if (Errors.EXISTING_USERNAME.name().equals(errorBean.getCode())) {
                    registerFragment.setError(RegisterFragment.ErrorField.USERNAME, R.string.error_backend_EXISTING_USERNAME);
                } else if (Errors.EXISTING_EMAIL.name().equals(errorBean.getCode())) {
                    registerFragment.setError(RegisterFragment.ErrorField.EMAIL, R.string.error_backend_EXISTING_EMAIL);
                } else {
                    // show snackbar
                    showSnackbar(errorBean.getMessage());
                }
            } else {
                // show snackbar with generic message
                showSnackbar(getString(R.string.error_unexpected));
            }
        }
    }

    @Subscribe public void onCreateAccountResultEvent(CreateAccountResultEvent event) {
        Log.d("Got CreateAccountResultEvent [%s]", event);
        // An event with content means the account exists, so the result screen offers the
        // go-to-portfolio action and SUCCESS_ACCOUNT routes continue to PortfolioActivity. An
        // event with neither content nor error changes nothing.
        if(event.hasContent()) {
            // account created
            ResultFragment resultFragment =
                    ResultFragment.newInstance(R.string.create_account_success_title, R.string.create_account_succes_text, R.string.action_gotoportfolio, ResultFragment.Screen.SUCCESS_ACCOUNT);
            getFragmentManager().beginTransaction().replace(R.id.contentContainer, resultFragment).commitAllowingStateLoss();
        } else if (event.hasError()) {
            // After the snackbar, the create-account form is re-enabled so the user can submit
            // again.
            ErrorBean error = event.getError().get();
            showSnackbar(error.getMessage());
            createAccountFragment.enableForm(true);
        }
    }


    //--------------------------------------------------------------------------------
    //
    // Event handlers
    //
    //--------------------------------------------------------------------------------

    @Override public void onBackPressed() {
        // Pops one back-stack entry if there is any. With an empty stack the activity finishes and
        // NavUtils navigates up to the parent activity declared for it.
        if(getFragmentManager().getBackStackEntryCount()!=0) {
            Log.d("onBackPressed: pop backstack");
            getFragmentManager().popBackStack();
        } else {
            Log.d("onBackPressed: navigate up");
            finish();
            NavUtils.navigateUpFromSameTask(this);
        }
    }
}
