package com.zalrotec.investors.rest.client.interceptor;

import android.os.Build;

import com.zalrotec.investors.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An {@link Interceptor} which sets the User-Agent header of every outgoing request, e.g.
 * {@code com.zalrotec.investors/2.7.0 (24; Android 14; Pixel 7)}.
 */
public class UserAgentHeaderInterceptor implements Interceptor {

	public static final String USER_AGENT_HEADER_NAME = "User-Agent";

	private final String userAgent;

	public UserAgentHeaderInterceptor() {
		final String value = String.format("%s/%s (%d; Android %s; %s)", BuildConfig.APPLICATION_ID,
				BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, Build.VERSION.RELEASE, Build.MODEL);
		// OkHttp rejects header values with characters outside printable ASCII, which a device
		// model name may contain.
		this.userAgent = value.replaceAll("[^\\x20-\\x7e]", "?");
	}

	@Override
	public Response intercept(final Chain chain) throws IOException {

		final Request request = chain.request().newBuilder()
				.header(USER_AGENT_HEADER_NAME, userAgent)
				.build();

		return chain.proceed(request);
	}

}
