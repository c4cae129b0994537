/*
 * Lists the API interfaces for which RetrofitClientFactory creates Retrofit proxies. Only
 * interfaces in this array can be fetched through RetrofitHttpClient.service, which returns null
 * for any other.
 */
package com.zalrotec.investors.rest.client;

import com.zalrotec.investors.rest.api.AuthRestApi;
import com.zalrotec.investors.rest.api.DarwinRestApi;
import com.zalrotec.investors.rest.api.FilterRestApi;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.rest.api.LogoutRestApi;
import com.zalrotec.investors.rest.api.SearchRestApi;

class RetrofitServiceRegistrar {

    static Class<?>[] API_REGISTRAR = new Class<?>[]{
            AuthRestApi.class,
            LogoutRestApi.class,
            InvestorRestApi.class,
            DarwinRestApi.class,
            SearchRestApi.class,
            FilterRestApi.class
    };

    private RetrofitServiceRegistrar() {
    }
}
