package com.zalrotec.investors.rest.api;

import com.zalrotec.mobile.backend.api.search.SearchResultDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * query is sent as one plain string, and RxSearchInteractor passes comma-joined queries through
 * it. A null position or limit is left out of the URL.
 */
public interface SearchRestApi {

    /**
     * Searches Darwins.
     * @param query search query
     * @param position Pagination offset
     * @param limit Max results size
     * @return search dto results
     */
    @GET("search/darwin")
    Observable<List<SearchResultDto>> darwinSearch(@Query("query") String query, @Query("position") Integer position, @Query("limit") Integer limit);
}
