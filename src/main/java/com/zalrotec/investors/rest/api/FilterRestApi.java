package com.zalrotec.investors.rest.api;

import com.zalrotec.mobile.backend.api.auth.FilterDto;
import com.zalrotec.mobile.backend.api.auth.FilterOrder;
import com.zalrotec.mobile.backend.api.auth.FilterType;
import com.zalrotec.mobile.backend.api.search.DarwinDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The Integer parameters are boxed, so callers can pass null, and Retrofit then leaves that query
 * parameter out. FilterType and FilterOrder are sent through Retrofit's string conversion. Neither
 * call adds an ApiKey header.
 */
public interface FilterRestApi {

    /**
     * Darwins matching a filter.
     * @param zoom Interval period
     * @param filterId Filter id
     * @param type Filter type
     * @param order Order direction
     * @param position Pagination offset
     * @param limit Max results size
     * @return Darwin dto list
     */
    @GET("filter/darwin")
    Observable<List<DarwinDto>> darwinFilter(@Query("zoom") String zoom,
                                             @Query("filter") Integer filterId,
                                             @Query("type") FilterType type,
                                             @Query("order") FilterOrder order,
                                             @Query("position") Integer position,
                                             @Query("limit") Integer limit);


    /**
     * Get filters for Darwin List
     * @param locale locale for the returned values
     * @return filter list
     */
    @GET("filter")
    Observable<List<FilterDto>> filters(@Query("locale") String locale);
}
