/*
 * Reacts to a converted error for one HTTP status code.
 */
package com.zalrotec.investors.rest.client;

import com.zalrotec.mobile.backend.api.ErrorDto;

public interface HttpErrorHandler {

    void handle(ErrorDto error);
}
