package com.zalrotec.investors.service;

import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.user.IdentityBean;

import java.util.Currency;

/**
 * Simple abstraction over identity storage
 *
 */
public interface UserService {

	/**
	 * Update locally stored user's identity
	 *
	 * @param identityBean The new {@link IdentityBean}
	 */
	void updateIdentity(final IdentityBean identityBean);

	/**
	 * Update DEMO to REAL value
	 *
	 * @param changedToReal The new value representing if a DEMO user converted to REAL
	 */
	void updateChangedToReal(final boolean changedToReal);

	/**
	 * Remove locally stored user identity
	 */
	void removeIdentity();

	/**
	 * @return The type of this user, or {@link AccountTypes#NONE} if unknown
	 */
	AccountTypes getAccountType();

	/**
	 * @return The username of this user, or empty string if unknown
	 */
	String getUsername();

	/**
	 * @return True if this user changed from {@link AccountTypes#DEMO} to {@link AccountTypes#REAL}, otherwise false
	 */
	boolean isChangedToReal();

	/**
	 * @return The currency of this user if its available, otherwise null is returned
	 */
	Currency getAccountCurrency();

}
