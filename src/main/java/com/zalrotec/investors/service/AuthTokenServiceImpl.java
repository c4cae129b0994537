/*
 * Saves, checks, reads and removes the authentication token under a single shared-preferences key
 * through the SharedPreferencesHelper singleton, logging the outcome of each call. Writes use
 * commit, so save and delete block until the write finishes and return whether it succeeded.
 */
package com.zalrotec.investors.service;

import com.zalrotec.investors.helper.SharedPreferencesHelper;

import org.apache.commons.lang3.StringUtils;

import trikita.log.Log;

/**
 * Default and only implementation for {@link AuthTokenService} which uses shared preferences to
 * store the authentication token
 *
 */
public class AuthTokenServiceImpl implements AuthTokenService {

	@Override
	public boolean save(final String authToken) {
		// commit() is synchronous and reports whether the value reached storage. That result is
		// handed straight back to the caller.
		final boolean success = SharedPreferencesHelper.getInstance().getEditor()
				.putString(SharedPreferencesHelper.AUTH_TOKEN, authToken)
				.commit();

		Log.d("Save auth token operation success [%s]", success);

		return success;
	}

	@Override
	public boolean exists() {
		final String authToken = SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.AUTH_TOKEN);

		// An empty stored string counts as no token, just like a missing one.
		final boolean exists = StringUtils.isNotEmpty(authToken);

		Log.d("Auth token exists in shared preferences [%s]", exists);

		return exists;
	}

	@Override
	public String read() {
		final String authToken = SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.AUTH_TOKEN);

		// Only whether a token was found is logged, never the token value.
		Log.d("Read auth token from shared preferences [found=%s]", StringUtils.isNotEmpty(authToken));

		return authToken;
	}

	@Override
	public boolean delete() {
		boolean success = SharedPreferencesHelper.getInstance().getEditor()
				.remove(SharedPreferencesHelper.AUTH_TOKEN)
				.commit();

		Log.d("Remove auth token from shared preferences [success=%s]", success);

		return success;
	}

}
