/*
 * Builds RetrofitHttpClient instances on an OkHttp client that pins certificates for one fixed
 * hostname, checks that hostname, does not follow redirects, applies timeouts and adds header
 * interceptors. newRetrofitHttpClient makes a Retrofit instance with the shared Gson and an RxJava
 * call adapter. From that instance it takes the error-body converter and one proxy per interface
 * listed in RetrofitServiceRegistrar. The UserService and AuthTokenService given to the
 * constructor go to the realm-selector and authorization interceptors of every client built here.
 */
package com.zalrotec.investors.rest.client;

import com.zalrotec.investors.helper.DeviceHelper;
import com.zalrotec.investors.rest.client.interceptor.AuthorizationHeaderInterceptor;
import com.zalrotec.investors.rest.client.interceptor.RealmSelectorInterceptor;
import com.zalrotec.investors.rest.client.interceptor.UserAgentHeaderInterceptor;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.annotation.Annotation;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import trikita.log.Log;

public class RetrofitClientFactory {

    /**
     * Millisecond-precision pattern. The Gson serializer and deserializer both reach it through
     * utcDateFormat.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * The Z is a quoted literal, not a zone pattern, so dates are read and written in UTC, which the
     * Z stands for, whatever the device's time zone.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                    new JsonPrimitive(utcDateFormat().format(date)))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> {
                // A string that does not match DATE_FORMAT raises ParseException. It is rewrapped
                // as Gson's unchecked JsonParseException, because a JsonDeserializer may not throw
                // checked exceptions.
                try {
                    return utcDateFormat().parse(json.getAsString());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
            })
            .create();

    private final UserService userService;
    private final AuthTokenService authTokenService;

    public RetrofitClientFactory(final UserService userService, final AuthTokenService authTokenService) {
        this.userService = userService;
        this.authTokenService = authTokenService;
    }

    /**
     * Each call makes a new instance, so concurrent use of the shared static GSON never shares one
     * SimpleDateFormat, which is not thread-safe.
     */
    private static DateFormat utcDateFormat() {
        DateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance. The error converter comes from
     * that same Retrofit, so error bodies are parsed by the same Gson as success bodies. The empty
     * annotation array means no qualifier annotations take part in choosing the converter.
     */
    public RetrofitHttpClient newRetrofitHttpClient(final ApiConfiguration apiConfig,
                                                    final AuthTokenHandler authTokenHandler) {
        Retrofit retrofit = genericRetrofitBuilder(apiConfig, GSON)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Converter<ResponseBody, ErrorDto> errorConverter = retrofit.responseBodyConverter(ErrorDto.class, new Annotation[0]);
        Map<Class<?>, Object> services = createApiServices(retrofit);
        return new RetrofitHttpClient(errorConverter, services, authTokenHandler);
    }

    /**
     * A duplicate entry in API_REGISTRAR would just overwrite the earlier proxy. The result is
     * copied into an ImmutableMap, so the client's lookup table cannot change after construction.
     */
    private static Map<Class<?>, Object> createApiServices(Retrofit retrofit) {
        Map<Class<?>, Object> services = new HashMap<>();
        for (Class<?> service : RetrofitServiceRegistrar.API_REGISTRAR) {
            services.put(service, retrofit.create(service));
        }
        return ImmutableMap.copyOf(services);
    }

    /**
     * Only the main base URL is set on Retrofit. The demo base URL is passed to
     * RealmSelectorInterceptor in createClient instead.
     */
    private Retrofit.Builder genericRetrofitBuilder(final ApiConfiguration apiConfig, final Gson gson) {
        OkHttpClient client = createClient(apiConfig);
        return new Retrofit.Builder()
                .baseUrl(apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client);
    }

    private OkHttpClient createClient(ApiConfiguration apiConfig) {
        final String hostname = apiConfig.getVerifiedHostname();
        if (hostname == null || hostname.isEmpty()) {
            throw new IllegalStateException("Hostname verification is required.");
        }

        final String[] certificateHashes = apiConfig.getCertificateHashes();
        if (certificateHashes == null || certificateHashes.length == 0) {
            throw new IllegalStateException("Certificate pinning is required.");
        }

        final OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();

        // The session is always checked against the configured hostname, whatever host was requested
        okhttpClientBuilder.hostnameVerifier((hostName, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
        Log.i("Added hostname verifier [hostname=%s]", hostname);

        // Every pin is registered for the single verified hostname. OkHttp accepts a connection
        // when at least one of these pins matches the server's certificate chain.
        final CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        for (final String certificateHash : certificateHashes) {
            certificatePinnerBuilder.add(hostname, certificateHash);
            Log.i("Added certificate pinning [hostname=%s,pin=%s]", hostname, certificateHash);
        }
        okhttpClientBuilder.certificatePinner(certificatePinnerBuilder.build());

        // A 3xx response is returned rather than followed. Retrofit then counts it as
        // unsuccessful, and RetrofitHttpClient turns it into an error.
        okhttpClientBuilder.followRedirects(false);
        okhttpClientBuilder.followSslRedirects(false);

        // The same duration applies to connecting and to each read. A SocketTimeoutException from
        // either surfaces as SERVICE_UNAVAILABLE in RetrofitHttpClient.
        okhttpClientBuilder.connectTimeout(apiConfig.getTimeout(), apiConfig.getTimeoutUnit());
        okhttpClientBuilder.readTimeout(apiConfig.getTimeout(), apiConfig.getTimeoutUnit());

        // Application interceptors run in the order they are added. User agent comes first, then
        // authorization, then realm selection, and each sees the request as changed by the one
        // before.
        okhttpClientBuilder.addInterceptor(new UserAgentHeaderInterceptor());
        okhttpClientBuilder.addInterceptor(new AuthorizationHeaderInterceptor(apiConfig.getApiKey(), authTokenService));
        okhttpClientBuilder.addInterceptor(new RealmSelectorInterceptor(apiConfig.getDemoBaseUrl(), userService));
        // When DeviceHelper reports debug enabled, request and response lines and headers are
        // logged. Bodies are not logged at HEADERS level.
        if (DeviceHelper.getInstance().isDebugEnabled()) {
            final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            okhttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        }
        return okhttpClientBuilder.build();
    }
}
