/*
 * Runs a two-step password recovery flow in one content container. loadFragment shows the form
 * fragment, and the next callback swaps in the result fragment only when the active fragment
 * passes validation. mActiveFragment records the fragment that was last committed, so validation
 * runs against the current step. The finish callback closes the activity, and the toolbar shows
 * neither an up button nor a drop shadow.
 */
package com.zalrotec.investors.view;

import android.app.Fragment;
import android.app.FragmentManager;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.passwordrecovery.FormFragmentPlaceholder;
import com.zalrotec.investors.view.passwordrecovery.PasswordRecoveryCallbackInterface;
import com.zalrotec.investors.view.passwordrecovery.ResultFragmentPlaceholder;

import trikita.log.Log;

@SuppressWarnings("unchecked")
public class PasswordRecoveryActivity extends AbstractBaseActivity implements PasswordRecoveryCallbackInterface {

    private Fragment mActiveFragment;

    @Override
    protected void loadFragment() {
        Fragment currentFragment = new FormFragmentPlaceholder();
        // Insert the fragment by replacing any existing fragment
        FragmentManager fragmentManager = this.getFragmentManager();
        fragmentManager
                .beginTransaction()
                .replace(R.id.contentContainer, currentFragment)
                .commit();
        // commit schedules the transaction to run later, so this field holds the intended fragment
        // even before the fragment is actually attached.
        mActiveFragment = currentFragment;
    }

    @Override
    protected boolean displayHomeAsUpButtonEnabled() {
        return false;
    }

    @Override
    protected int appbarLayoutElevation() {
        return AbstractBaseActivity.TOOLBAR_DROPSHADOW_DISABLED;
    }

    @Override
    public void onNextClickListener(String option) {
        boolean isValid;
        // A fragment that does not implement Validatable counts as invalid, so pressing next on it
        // only logs a warning and the screen stays as it is.
        if (mActiveFragment instanceof Validatable) {
            Validatable form = (Validatable) mActiveFragment;
            isValid = form.validate();
        } else {
            isValid = false;
        }

        if (isValid) {
            Fragment currentFragment = new ResultFragmentPlaceholder();
            // Insert the fragment by replacing any existing fragment
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.contentContainer, currentFragment)
                    .commit();
            // After this, the next validation check runs against the result fragment instead of
            // the form.
            mActiveFragment = currentFragment;
        } else {
            Log.w("Current active fragment [%s] validation did not pass", mActiveFragment);
        }
    }

    @Override
    public void onFinishClickListener() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The reference is dropped when the activity is destroyed, so getActiveFragment returns
        // null from then on.
        mActiveFragment = null;
        super.onDestroy();
    }

    /**
     * This package-level accessor lets code in the same package read the current step.
     */
    Fragment getActiveFragment() {
        return mActiveFragment;
    }
}
