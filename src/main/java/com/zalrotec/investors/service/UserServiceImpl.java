/*
 * Stores the signed-in user's account type, currency code, username and changed-to-real flag in
 * shared preferences, and reads them back with defaults. updateIdentity reports the incoming
 * identity, skips users of type NONE and throws for an unsupported currency, then writes all four
 * values in one commit. The changed-to-real flag compares the stored account type, read before
 * that commit, with the incoming one. Readers fall back to NONE, an empty username, false, or null
 * for the currency.
 */
package com.zalrotec.investors.service;

import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.investors.util.CurrencyUtils;
import com.zalrotec.investors.util.Reporting;

import java.util.Currency;

import trikita.log.Log;

public class UserServiceImpl implements UserService {

	@Override
	public void updateIdentity(final IdentityBean identityBean) {
		final String currency = identityBean.getCurrency();
		// The username is reported before any check, so it is logged even for NONE accounts and
		// rejected currencies.
		Reporting.logUsername(identityBean.getUsername());

		// Returns without writing, so any previously stored identity values stay in place.
		if (AccountTypes.NONE == identityBean.getAccountType()) {
			Log.i("Update identity not required for users without investor account");
			return;
		}

		if (!CurrencyUtils.isCurrencyCodeSupported(currency)) {
			Log.w("Won't update identity because [%s] is not a supported ISO 4217 currency code.", currency);
			Reporting.logString(Reporting.Constants.CURRENCY_CODE, currency);
			Reporting.logString(Reporting.Constants.ACCOUNT_TYPE, identityBean.getAccountType().name());

			// Thrown before any write, so the stored identity is unchanged. The rejected currency
			// and account type have already been reported.
			throw new IllegalStateException("A valid ISO 4217 currency is required for DEMO and REAL investor accounts.");
		}

		Reporting.logAccountType(identityBean.getAccountType().name());
		Reporting.logString(Reporting.Constants.ACCOUNT_TYPE, identityBean.getAccountType().name());
		Reporting.logString(Reporting.Constants.CURRENCY_CODE, currency);

		// Must be read before the commit below overwrites it. For example, stored DEMO with
		// incoming REAL sets the flag true, while stored REAL with incoming REAL sets it back to
		// false.
		final AccountTypes account = getAccountType();

		// All four values go into one editor and one commit, so they are written together.
		final boolean committed = SharedPreferencesHelper.getInstance().getEditor()
				.putString(SharedPreferencesHelper.ACCOUNT_TYPE, identityBean.getAccountType().name())
				.putString(SharedPreferencesHelper.USER_CURRENCY, currency)
				.putString(SharedPreferencesHelper.USERNAME, identityBean.getUsername())
				.putBoolean(SharedPreferencesHelper.CHANGED_TO_REAL, account == AccountTypes.DEMO
						&& identityBean.getAccountType() == AccountTypes.REAL)
				.commit();

		// A failed commit is only logged and reported; the method returns normally and callers
		// cannot detect it.
		if (!committed) {
			Log.e("Cannot update identity. Some application features might not work as expected");
			Reporting.logException("Cannot commit updates to shared preferences. Identity update failed.");
		} else {
			Log.i("Identity successfully updated.");
		}
	}

	@Override
	public void updateChangedToReal(final boolean changedToReal) {
		// Overwrites only the flag; the other identity values are untouched.
		final boolean committed = SharedPreferencesHelper.getInstance().getEditor()
				.putBoolean(SharedPreferencesHelper.CHANGED_TO_REAL, changedToReal)
				.commit();

		if (!committed) {
			Log.e("Cannot update identity. Some application features might not work as expected");
			Reporting.logException("Cannot commit updates to shared preferences. Changed-to-real attribute update failed.");
		} else {
			Log.i("Identity successfully updated.");
		}

	}


	@Override
	public void removeIdentity() {
		// The helper's clear result decides only which log line is written; nothing is thrown.
		final boolean success = SharedPreferencesHelper.getInstance().clear();

		if (success) {
			Log.i("Identity successfully removed.");
		} else {
			Log.w("An error has occurred while removing identity.");
		}
	}

	@Override
	public AccountTypes getAccountType() {
		// A missing value defaults to NONE. valueOf throws IllegalArgumentException if the stored
		// text is not an AccountTypes constant name.
		final AccountTypes accountTypes = AccountTypes.valueOf(SharedPreferencesHelper.getInstance()
				.getString(SharedPreferencesHelper.ACCOUNT_TYPE, AccountTypes.NONE.name()));
		Log.d("Found account type [%s] for current logged user.", accountTypes);

		return accountTypes;
	}

	@Override
	public String getUsername() {
		final String username = SharedPreferencesHelper.getInstance()
				.getString(SharedPreferencesHelper.USERNAME, "");
		Log.d("Found username [%s] for current logged user.", username);

		return username;
	}

	@Override
	public boolean isChangedToReal() {
		// Defaults to false when the flag was never written.
		return SharedPreferencesHelper.getInstance()
				.getBoolean(SharedPreferencesHelper.CHANGED_TO_REAL, false);
	}

	@Override
	public Currency getAccountCurrency() {
		final String currencyCode = SharedPreferencesHelper.getInstance()
				.getString(SharedPreferencesHelper.USER_CURRENCY);

		// This check also covers a missing value. It runs before Currency.getInstance because that
		// call throws IllegalArgumentException for unknown codes.
		if (!CurrencyUtils.isCurrencyCodeSupported(currencyCode)) {
			Log.e("No currency code found in shared preferences. This is an unexpected error that should not happen. Try reopening the app to fix it.");

			return null;
		}

		final Currency currency = Currency.getInstance(currencyCode);
		Log.d("Found currency [%s] for current logged user.", currency);

		return currency;
	}

}
