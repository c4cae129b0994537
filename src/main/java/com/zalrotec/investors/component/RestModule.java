/*
 * Builds the app's single HTTP client and the two objects it needs. providesRetrofitClientFactory
 * wraps the user and token services, and providesAuthTokenHandler combines the event bus with
 * navigation. providesRetrofitHttpClient then reads the endpoints, API key, verified hostname,
 * certificate pins and timeout from Android resources, packs them into an ApiConfiguration and has
 * the factory build the client. All three bindings are @Singleton, so one client serves every
 * interactor.
 */
package com.zalrotec.investors.component;

import android.content.Context;

import com.zalrotec.investors.R;
import com.zalrotec.investors.rest.client.ApiConfiguration;
import com.zalrotec.investors.rest.client.AuthTokenHandler;
import com.zalrotec.investors.rest.client.RetrofitClientFactory;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.DefaultAuthTokenHandler;
import com.zalrotec.investors.service.NavigationService;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import trikita.log.Log;

/**
 * Inject by rest client
 */
@dagger.Module
public class RestModule {

    /**
     * The context is read only in providesRetrofitHttpClient, to fetch string and array resources.
     */
    private final Context mContext;

    /**
     * The module needs a Context before the graph is built, so it is constructed by hand rather
     * than injected.
     */
    public RestModule(Context context) {
        this.mContext = context;
    }

    /**
     * @return a new {@link RetrofitClientFactory} instance
     */
    @Provides
    @Singleton
    RetrofitClientFactory providesRetrofitClientFactory(UserService userService, AuthTokenService authTokenService) {
        return new RetrofitClientFactory(userService, authTokenService);
    }

    /**
     * @return a new {@link AuthTokenHandler} instance
     */
    @Provides
    @Singleton
    AuthTokenHandler providesAuthTokenHandler(Bus eventBus, NavigationService navigationService) {
        // The handler is built from the event bus and the navigation service and is passed to the
        // HTTP client factory below.
        return new DefaultAuthTokenHandler(eventBus, navigationService);
    }

    /**
     * @return the http client
     */
    @Provides
    @Singleton
    RetrofitHttpClient providesRetrofitHttpClient(RetrofitClientFactory clientFactory, AuthTokenHandler authTokenHandler) {
        // Each value comes from string resources, so the endpoints, key and pins are set in
        // resources and not in code.
        final String baseUrl = mContext.getString(R.string.base_url_endpoint);
        final String demoUrl = mContext.getString(R.string.base_url_endpoint_demo);
        final String findroidHeader = mContext.getString(R.string.findroid_api_key);
        final String verifiedHostname = mContext.getString(R.string.verified_hostname);
        final String[] certificatePins = mContext.getResources().getStringArray(R.array.certificate_pin);
        // The timeout resource must hold a whole number. Long.valueOf throws NumberFormatException
        // otherwise, and client creation fails.
        final Long timeout = Long.valueOf(mContext.getString(R.string.http_request_timeout));
        // The unit string must exactly match a TimeUnit constant name. For example, a timeout of
        // 30 and a unit of SECONDS give a 30 second timeout, but "seconds" makes valueOf throw
        // IllegalArgumentException.
        final TimeUnit timeoutUnit = TimeUnit.valueOf(mContext.getString(R.string.http_request_timeout_unit));
        // All values go through the builder in one step, so the client factory receives one
        // configuration object rather than loose values.
        ApiConfiguration apiConfiguration = ApiConfiguration.builder()
                .baseUrl(baseUrl)
                .demoBaseUrl(demoUrl)
                .apiKey(findroidHeader)
                .verifiedHostname(verifiedHostname)
                .certificateHashes(certificatePins)
                .timeout(timeout)
                .timeoutUnit(timeoutUnit)
                .build();
        // Only the two URLs are logged; the API key and pins stay out of the log.
        Log.d("Create http rest client [baseUrl=%s,demoBaseUrl=%s]", baseUrl, demoUrl);
        // Creating the client is left to RetrofitClientFactory, which gets the configuration and
        // the auth token handler built above.
        return clientFactory.newRetrofitHttpClient(apiConfiguration, authTokenHandler);
    }
}
