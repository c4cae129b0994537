/*
 * Settings screen built on AbstractBaseActivity. loadFragment shows a PlaceholderFragment with the
 * user name and account type from UserService, and the fragment offers terms of use, a support
 * e-mail chooser and logout. The fragment starts logout through the activity's LogoutInteractor,
 * and the result is handled as a LogoutEvent from the Otto bus. A successful logout clears the
 * task and opens LaunchActivity; a failure shows the error as a toast.
 */
package com.zalrotec.investors.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.event.LogoutEvent;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.interactor.LogoutInteractor;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import trikita.log.Log;

public class SettingsActivity extends AbstractBaseActivity {

    /**
     * Package-visible so PlaceholderFragment can reach it through its host activity.
     */
    @Inject LogoutInteractor mLogoutInteractor;

    @Inject Bus eventBus;

    @Inject UserService userService;


    @Override protected void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate");
        super.onCreate(savedInstanceState);
        Log.d("Register event bus");
        // The bus must already be injected when super.onCreate returns; the only injection in this
        // class is in beforeLoadFragment.
        eventBus.register(this);
    }

    @Override protected void beforeLoadFragment(Intent intent) {
        // Injects only while a field is still missing, then lets the base class continue.
        if(eventBus == null || mLogoutInteractor == null) {
            Log.d("Inject dependencies");
            InvestorsApp.component().inject(this);
        }
        super.beforeLoadFragment(intent);
    }

    @Override protected void loadFragment() {
        // Replaces the container content with a new fragment on every call, using the values
        // UserService returns at that moment.
        getFragmentManager().beginTransaction().replace(R.id.contentContainer,
                PlaceholderFragment.newInstance(userService.getUsername(), userService.getAccountType())).commit();
    }

    @Override protected void onDestroy() {
        Log.i("onDestroy: Unregister event bus");
        // Pairs with the register call in onCreate.
        eventBus.unregister(this);
        super.onDestroy();
    }


    //--------------------------------------------------------------------------------
    //
    // Subscriptions
    //
    //--------------------------------------------------------------------------------

    @Subscribe public void onLogoutEvent(LogoutEvent event) {
        Log.d("onLogoutEvent [%s]", event);
        if(!event.getError().isPresent()) {
            Log.i("Logout success. Redirect to launch activity.");
            finish();
            Intent intent = new Intent(this, LaunchActivity.class);
            // setFlags replaces any flags already set; NEW_TASK with CLEAR_TASK leaves
            // LaunchActivity as the only activity in the new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Log.i("Logout did NOT succeed.");
            ErrorBean error = event.getError().get();
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    //--------------------------------------------------------------------------------
    //
    // Fragment
    //
    //--------------------------------------------------------------------------------

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        // injected views
        @BindView(R.id.username) TextView mUsername;
        @BindView(R.id.accounttype) TextView mAccountType;

        // used in onCreateView() - defaults
        private String username                 = "";
        /**
         * Defaults apply when newInstance was not used, for example after the framework recreates
         * the fragment through the empty constructor.
         */
        private AccountTypes accountType        = AccountTypes.NONE;

        // attached via butter knife
        private Unbinder unbinder;

        static PlaceholderFragment newInstance(String username, AccountTypes accountType) {
            PlaceholderFragment pf = new PlaceholderFragment();
            // A null name becomes empty text; a null account type is allowed and handled in
            // onCreateView.
            pf.username = username != null ? username : "";
            pf.accountType = accountType;
            return pf;
        }


        public PlaceholderFragment() {}


        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.d("onCreateView");
            View rootView = inflater.inflate(R.layout.content_settings, container, false);

            // bind views
            Log.d("Bind ButterKnife");
            unbinder = ButterKnife.bind(this, rootView);

            // The account-type text comes from the string resource that r_name returns; a null
            // type shows nothing.
            mAccountType.setText(accountType != null ? ResourceHelper.getInstance().getString(accountType.r_name()) : "");
            mUsername.setText(username);

            return rootView;
        }

        @Override public void onDestroyView() {
            Log.d("onDestroyView: Unbind ButterKnife");
            // Views are unbound along with the view hierarchy, so the text fields stay null until
            // the next onCreateView.
            unbinder.unbind();
            super.onDestroyView();
        }


        //--------------------------------------------------------------------------------
        //
        // Event handlers
        //
        //--------------------------------------------------------------------------------

        @OnClick(R.id.action_terms_of_use)
        public void onClickTermsOfCondition(View view) {
            Log.d("onClickTermsOfCondition");
            // Opens the terms-of-use URI with whatever app handles ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW, InvestorsApp.Constants.TERMS_OF_USE_URI));
        }

        @OnClick(R.id.action_contact_support)
        public void onClickContactSupport(View view) {
            Log.d("onClickContactSupport");
            // Builds a chooser around an e-mail intent addressed to the support address; the
            // message/rfc822 type narrows the targets to e-mail apps.
            Intent intent = ShareCompat.IntentBuilder.from(getActivity())
                    .addEmailTo(getString(R.string.support_email))
                    .setType("message/rfc822")
                    .setChooserTitle(getString(R.string.settings_contact_support))
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Verify the email intent inside the chooser will resolve to at least one activity
            if (((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // Reached when no installed app accepts the wrapped e-mail intent held in
                // EXTRA_INTENT.
                Toast.makeText(getActivity(), "Could not find any email application installed.", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Requires the host to be a SettingsActivity; the logout result is handled in the
         * activity's onLogoutEvent.
         */
        @OnClick(R.id.logoutButton)
        public void onClickLogout(View view) {
            Log.d("onClickLogout");
            ((SettingsActivity) getActivity()).mLogoutInteractor.logout();
        }
    }
}
