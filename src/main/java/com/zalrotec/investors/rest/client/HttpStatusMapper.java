/*
 * Turns an HTTP status code into the backend's Errors value when no usable code comes from the
 * error body.
 */
package com.zalrotec.investors.rest.client;

import com.zalrotec.mobile.backend.api.Errors;

import trikita.log.Log;

class HttpStatusMapper {

    /**
     * Has static members only and cannot be instantiated.
     */
    private HttpStatusMapper() {
    }

    static Errors map(int httpStatusCode) {
        switch (httpStatusCode) {
            case 400: {
                return Errors.BAD_REQUEST;
            }
            case 401: {
                return Errors.UNAUTHORIZED;
            }
            case 403: {
                return Errors.FORBIDDEN;
            }
            case 404: {
                return Errors.NOT_FOUND;
            }
            case 422: {
                return Errors.UNPROCESSABLE_ENTITY;
            }
            case 500: {
                return Errors.INTERNAL_SERVER_ERROR;
            }
            case 503: {
                return Errors.SERVICE_UNAVAILABLE;
            }
        }

        // Any status not listed falls through to here, for example 502 or 409, and yields
        // UNDEFINED with a warning.
        Log.w("Could not find any match for error code [%s]. Returning UNDEFINED.", httpStatusCode);
        return Errors.UNDEFINED;
    }
}
