/*
 * Sets up the app once per process: onCreate stores the application context in a static field,
 * builds the dependency component, registers the helpers, starts crash reporting and finally
 * injects the app's own members. The static component() accessors let any class reach that
 * component without holding a reference, so they only work after onCreate has run. Constants and
 * the analytics setup also read the static context, which ties them to the same start-up order.
 */
package com.zalrotec.investors;

import android.content.Context;
import android.net.Uri;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zalrotec.investors.component.AppComponent;
import com.zalrotec.investors.component.AppModule;
import com.zalrotec.investors.component.ChartModule;
import com.zalrotec.investors.component.DaggerAppComponent;
import com.zalrotec.investors.component.InteractorModule;
import com.zalrotec.investors.component.PresenterModule;
import com.zalrotec.investors.component.RestModule;
import com.zalrotec.investors.component.ServiceModule;
import com.zalrotec.investors.helper.DeviceHelper;
import com.zalrotec.investors.helper.FontResolver;
import com.zalrotec.investors.helper.InstallHelper;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.investors.service.EventListenerService;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public class InvestorsApp extends MultiDexApplication {

    /**
     * Static so that the static accessors and the nested classes can reach it; it is null until
     * onCreate runs, which is what component() checks.
     */
    private static Context mApplicationContext;
    private AppComponent mAppComponent;

    /**
     * Package-private rather than private because the members injector assigns it directly.
     */
    @Inject EventListenerService eventListenerService; // event listener's lifecycle is tied to that of the application

    @Override
    public void onCreate() {

        super.onCreate();
        // Stored first because the install id lookup, the helper registration and the analytics
        // setup below all read it.
        mApplicationContext = getApplicationContext();

        LoggerInitializer.init();
        // Built before any injection, since the inject call below and every screen's inject call
        // depend on it.
        mAppComponent = DaggerComponentInitializer.init(this);
        String installId = InstallHelper.id(mApplicationContext);
        registerAppHelpers();
        AnalyticsInitializer.init(installId);

        // Last step, so the component and helpers already exist when the event listener service is
        // created; with singleton scope that same instance goes to anyone else who asks for it.
        mAppComponent.inject(this); // eagerly-instantiated members
    }

    private void registerAppHelpers() {
        // Invoke static registration methods for
        // all helper classes on application start
        ResourceHelper.register(mApplicationContext);
        SharedPreferencesHelper.register(mApplicationContext);
        FontResolver.register(mApplicationContext);
        DeviceHelper.register(mApplicationContext);
    }

    public static AppComponent component() {
        if (mApplicationContext == null) {
            throw new IllegalStateException("Application context is not initialized.");
        } else {
            // The cast holds because the stored value came from getApplicationContext on this
            // class.
            return ((InvestorsApp) mApplicationContext).mAppComponent;
        }
    }

    public static AppComponent component(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // Accepts any context, for example an activity, by going up to its application context;
        // the cast fails if that is not an InvestorsApp.
        return ((InvestorsApp) context.getApplicationContext()).mAppComponent;
    }

    /**
     * Both accessors then return the new component, but the injection done in onCreate is not
     * repeated.
     */
    public void setApplicationComponent(AppComponent component) {
        mAppComponent = component;
    }

    public static class Constants {

        /**
         * Resolved when the class is first loaded, so Constants must not be touched before
         * onCreate has set the static context.
         */
        public static final Uri ZALROTEC_HOMEPAGE_URI =
                Uri.parse(mApplicationContext.getString(R.string.url_zalrotec));

        public static final Uri TERMS_OF_USE_URI =
                Uri.parse(mApplicationContext.getString(R.string.url_terms_of_use));

        private Constants() {}
    }


    // Local Initializer Classes

    private static class LoggerInitializer {
        public static void init() {
            trikita.log.Log.useFormat(true);
        }
    }

    private static class DaggerComponentInitializer {
        public static AppComponent init(InvestorsApp application) {
            return DaggerAppComponent.builder()
                    .appModule(new AppModule(application))
                    .restModule(new RestModule(application.getApplicationContext()))
                    .presenterModule(new PresenterModule())
                    .interactorModule(new InteractorModule())
                    .serviceModule(new ServiceModule())
                    .chartModule(new ChartModule(application.getApplicationContext()))
                    .build();
        }
    }

    private static class AnalyticsInitializer {

        public static void init(String installId) {

            // Crashlytics
            Crashlytics crashlyticsKit = new Crashlytics.Builder()
                    .core(new CrashlyticsCore.Builder()
                            .disabled(BuildConfig.DEBUG).build())
                    .answers(new Answers()).build();

            // Initialize Fabric with Crashlytics
            Fabric.with(new Fabric.Builder(mApplicationContext)
                    .kits(crashlyticsKit).build());

            // Set a user identifier
            Crashlytics.setUserIdentifier(installId);
        }
    }


}
