/*
 * Carries out navigation by delegating to NavigationUtils with the context given at construction,
 * passing null as the last argument.
 */
package com.zalrotec.investors.service;

import android.app.Activity;
import android.content.Context;

import com.zalrotec.investors.util.NavigationUtils;

public class NavigationServiceImpl implements NavigationService {

    /**
     * Held for the lifetime of the service and used for every navigation.
     */
    private final Context context;

    public NavigationServiceImpl(final Context context) {
        this.context = context;
    }

    @Override
    public void navigate(final Class<? extends Activity> targetActivity, final boolean killApplication) {
        NavigationUtils.navigate(context, targetActivity, killApplication, null);
    }

}
