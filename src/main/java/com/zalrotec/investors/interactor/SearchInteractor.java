package com.zalrotec.investors.interactor;

import java.util.List;

/**
 * Neither method returns data. RxSearchInteractor delivers results as DarwinSearchEvent on the
 * bus.
 */
public interface SearchInteractor {

  /**
   * Searches Darwins matching a single query.
   * @param query search query
   * @param position pagination offset
   * @param limit results size by pagination
   */
  void darwinSearch(String query, int position, int limit);

  /**
   * Searches Darwins matching several queries, sent comma-separated.
   */
  void darwinSearch(List<String> queries, int position, int limit);
}
