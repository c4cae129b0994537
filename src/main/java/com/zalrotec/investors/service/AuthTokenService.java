package com.zalrotec.investors.service;

/**
 * Simple abstraction over authentication token storage
 *
 */
public interface AuthTokenService {

	/**
	 * Save the provided {@code authToken} in shared preferences
	 *
	 * @param authToken The token to be saved, not null
	 *
	 * @return True if the operation succeeded, false otherwise
	 */
	boolean save(final String authToken);

	/**
	 * Check if an authentication already exists in shared preferences
	 *
	 * @return True if a token is stored, otherwise false
	 */
	boolean exists();

	/**
	 * Read the authentication token from the shared preferences
	 *
	 * @return The token, or null if not found
	 */
	String read();

	/**
	 * Remove authentication token from shared preferences
	 *
	 * @return true if the operation completed successfully
	 */
	boolean delete();

}
