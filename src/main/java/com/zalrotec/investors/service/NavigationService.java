/*
 * Opens a target activity, with a flag that also asks to kill the application.
 */
package com.zalrotec.investors.service;

import android.app.Activity;

public interface NavigationService {

	void navigate(final Class<? extends Activity> targetActivity, final boolean killApplication);

}
