/*
 * Keeps a most-recent-first history of at most ten visited darwin names, stored as one JSON list
 * in shared preferences. Each visit reads, edits and rewrites the whole list.
 */
package com.zalrotec.investors.service;

import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.investors.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchServiceImpl implements SearchService {

	/**
	 * Maximum number of visited darwins kept in the search history
	 */
	private static final int NUM_VISITED_DARWINS_SAVED = 10;

	@Override
	public void saveVisitedDarwin(String darwinName) {

		final List<String> visitedDarwins = getVisitedDarwins();
		// Removing an existing entry first moves a revisited name to the front instead of
		// duplicating it. For example, [A, B, C] plus B becomes [A, C], then [B, A, C].
		visitedDarwins.remove(darwinName);

		// With ten entries and a new name, the last one is dropped and the new one is inserted, so
		// the size stays at ten.
		if (visitedDarwins.size() >= NUM_VISITED_DARWINS_SAVED) {
			visitedDarwins.remove(visitedDarwins.size() - 1);
		}
		visitedDarwins.add(0, darwinName);

		final String serializedList = JsonUtils.serialize(visitedDarwins);

		SharedPreferencesHelper.getInstance().getEditor().putString(
				SharedPreferencesHelper.SEARCH_VISITED_DARWINS, serializedList).commit();
	}

	@Override
	public List<String> getVisitedDarwins() {

		List<String> mostVisitedDarwins = new ArrayList<>();

		final String serializedList = SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.SEARCH_VISITED_DARWINS);

		// A missing or empty value yields a new empty list instead of parsing.
		if (!StringUtils.isEmpty(serializedList)) {
			mostVisitedDarwins = JsonUtils.deserialize(serializedList,
					new TypeToken<Collection<String>>() {});
		}

		return mostVisitedDarwins;
	}

}
