package com.zalrotec.investors.rest.api;

import com.zalrotec.mobile.backend.api.darwin.QuoteDto;
import com.zalrotec.mobile.backend.api.darwin.QuoteOnlyDto;
import com.zalrotec.mobile.backend.api.darwin.StatsDto;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only the current-quote call carries the ApiKey header. The two quote overloads differ only in
 * the extra zoom path segment. Retrofit URL-encodes path values by default.
 */
public interface DarwinRestApi {
    /**
     * Current quote of Darwin
     * @param darwin Darwin Product name
     * @return Current quote
     */
    @GET("darwin/{name}/quote")
    @Headers("Authorization: ApiKey")
    Observable<QuoteOnlyDto> quote(@Path("name") String darwin);

    /**
     * Get quotes for a zoom interval
     * @param darwin Darwin Product name
     * @param zoom   Interval period
     * @return sequence of quotes
     */
    @GET("darwin/{name}/quote/{zoom}")
    Observable<QuoteDto> quote(@Path("name") String darwin, @Path("zoom") String zoom);


    /**
     * Darwin statistics by period
     * @param darwin Darwin Product name
     * @param zoom   Interval period
     * @param locale locale for the returned values
     * @return Statistics
     */
    @GET("darwin/{name}/statistics/{zoom}")
    Observable<StatsDto> statistics(@Path("name") String darwin, @Path("zoom") String zoom, @Query("locale") String locale);

}
