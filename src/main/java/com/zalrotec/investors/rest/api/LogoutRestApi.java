package com.zalrotec.investors.rest.api;

import retrofit2.http.POST;

import rx.Observable;

/**
 * The request sends no body and no header of its own; the POST itself is the logout.
 */
public interface LogoutRestApi {


    /**
     * Invalidate your logged session on backend
     * @return None
     */
    @POST("logout")
    Observable<Void> logout();
}
