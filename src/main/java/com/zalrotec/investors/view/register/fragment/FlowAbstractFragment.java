/*
 * Base for the account-flow fragments: it requires the hosting activity to implement
 * OnResumeListener and, on each resume, passes it the subclass's activityTitle. Subclasses fill
 * activityTitle in setActivityTitle and must call it before onResume runs, as
 * CreateAccountFragment does in onCreateView; otherwise the title sent is empty.
 */
package com.zalrotec.investors.view.register.fragment;

import android.app.Activity;
import android.app.Fragment;

public abstract class FlowAbstractFragment extends Fragment {

    // ------------------------------------------------------
    // Instance variables
    // ------------------------------------------------------

    /** Title */
	protected String activityTitle = "";

    /** OnResume callback */
	private OnResumeListener mResumeCallback;

    // ------------------------------------------------------
    // Life cycle methods
    // ------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time, rather than at the first onResume, if the host does not
            // implement the interface.
            mResumeCallback = (OnResumeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement "
					+ "OnResumeListener");
        }
    }

    /** {@inheritDoc} */
	@Override
	public void onResume() {
		super.onResume();
		mResumeCallback.setActivityTitle(activityTitle);
	}

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        // After onDestroy the callback is null, so the destroyed fragment no longer refers to the
        // activity.
        mResumeCallback = null;
        super.onDestroy();
    }

    // ---------------------------------------------------
    // Abstract methods
    // ---------------------------------------------------

    /**
     * Sets activity title
     */
    public abstract void setActivityTitle();

    // ---------------------------------------------------
    // Interfaces & listeners
    // ---------------------------------------------------

    /** On resume interface */
    public interface OnResumeListener {

        /**
         * On resume activity.
         *
         * @param title The activity title
         */
        public void setActivityTitle(String title);
    }
}
