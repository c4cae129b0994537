/*
 * Investor account kinds; NONE stands for having no account.
 */
package com.zalrotec.mobile.backend.api;

public enum AccountType {

	// Accounts
	DEMO,
	REAL,
	NONE
}
