/*
 * Callback that drops the stored auth token after an invalid-token 401.
 */
package com.zalrotec.investors.rest.client;

public interface AuthTokenHandler {

    void invalidate();
}
