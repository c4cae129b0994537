package com.zalrotec.investors.service;

import java.util.List;

/**
 * Keeps recently visited darwin names, newest first, with no duplicates and at most ten entries.
 */
public interface SearchService {

	/**
	 * Save the provided {@code darwinName} to the shared preferences. If a darwinName already
	 * exists in the shared preferences then removing from it.
	 *
	 * @param darwinName the name of the darwin which has been saved to the shared preferences
	 */
	void saveVisitedDarwin(final String darwinName);

	/**
	 * Returns the last visited darwins of user
	 *
	 * @return if there are not any visited darwins return a non null empty list
	 */
	List<String> getVisitedDarwins();

}
