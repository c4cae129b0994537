package com.zalrotec.investors.rest.client.interceptor;

import com.zalrotec.investors.service.AuthTokenService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * An {@link Interceptor} which attaches the authentication token (saved in shared preferences) to every
 * outgoing request without an authorization header, and replaces an authorization header equal to
 * {@code ApiKey} with the API Key.
 *
 */
public class AuthorizationHeaderInterceptor implements Interceptor {


	public static final String AUTHORIZATION_HEADER_NAME = "Authorization";
	public static final String AUTHORIZATION_HEADER_VALUE_TOKEN = "DxToken";
	public static final String AUTHORIZATION_HEADER_VALUE_APIKEY = "ApiKey";

	private final String apiKey;
	private final AuthTokenService authTokenService;

	/**
	 * Create an interceptor which uses the provided API key and authentication token storage.
	 *
	 * @param apiKey The API key sent when a request asks for it.
	 * @param authTokenService The storage of the authentication token.
	 */
	public AuthorizationHeaderInterceptor(final String apiKey, final AuthTokenService authTokenService) {
		this.apiKey = apiKey;
		this.authTokenService = authTokenService;
	}

	@Override
	public Response intercept(final Chain chain) throws IOException {

		final Request request = chain.request();
		final Request.Builder builder = request.newBuilder();

		final String header = request.header(AUTHORIZATION_HEADER_NAME);
		// A null or empty header counts as missing, so the stored token is attached. read() may
		// return null, which String.format renders as the text "null".
		if (StringUtils.isEmpty(header)) {
			builder.addHeader(AUTHORIZATION_HEADER_NAME, String.format("%s %s",
					AUTHORIZATION_HEADER_VALUE_TOKEN, authTokenService.read()));
		} else if (AUTHORIZATION_HEADER_VALUE_APIKEY.equals(header)) {
			final String value = String.format("%s %s", AUTHORIZATION_HEADER_VALUE_APIKEY, apiKey);
			// addHeader appends, so without this removal the request would carry two Authorization
			// headers.
			builder.removeHeader(AUTHORIZATION_HEADER_NAME);
			builder.addHeader(AUTHORIZATION_HEADER_NAME, value);
		}

		return chain.proceed(builder.build());
	}

}
