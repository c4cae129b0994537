/*
 * Rewrites the scheme, host and "/api/" prefix of each outgoing OkHttp request to the demo base
 * URL when the stored account type is DEMO. Other requests pass through unchanged. The account
 * type is read again for every request, so a change to the stored identity applies from the next
 * call.
 */
package com.zalrotec.investors.rest.client.interceptor;

import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.service.UserService;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import trikita.log.Log;

/**
 * Updates API URL if current account type is {@link AccountTypes#DEMO}
 */
public class RealmSelectorInterceptor implements Interceptor {

	public static final Pattern PATTERN = Pattern.compile("^(?:https?:\\/\\/)[a-z0-9\\.:-]+\\/api\\/",
			Pattern.CASE_INSENSITIVE);
	private final String demoBaseUrl;
	private final UserService userService;

	public RealmSelectorInterceptor(final String demoBaseUrl, final UserService userService) {
		this.demoBaseUrl = demoBaseUrl;
		this.userService = userService;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {

		final Request request = chain.request();
		final Request.Builder builder = request.newBuilder();

		// Builds a new request here only for DEMO. For every other account type the request is
		// rebuilt unchanged.
		if (AccountTypes.DEMO == userService.getAccountType()) {
			final String from = request.url().uri().toString();
			final String to = PATTERN.matcher(from).replaceFirst(demoBaseUrl);

			Log.d("Update api endpoint [from=%s , to=%s]", from, to);
			builder.url(to);
		}

		return chain.proceed(builder.build());
	}

}
