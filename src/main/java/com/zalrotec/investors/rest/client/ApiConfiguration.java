/*
 * Immutable connection settings made through a Lombok builder. Every field is @NonNull, so
 * building with any field left unset throws. RetrofitClientFactory reads all of them to set up the
 * HTTP client, its interceptors and its pinning.
 */
package com.zalrotec.investors.rest.client;

import java.util.concurrent.TimeUnit;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@Builder
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class ApiConfiguration {

    @NonNull
    @Getter
    private final String baseUrl;

    @NonNull
    @Getter
    private final String demoBaseUrl;

    @NonNull
    @Getter
    private final String apiKey;

    /**
     * One duration which, together with timeoutUnit, sets both the connect timeout and the read
     * timeout.
     */
    @NonNull
    @Getter
    private final Long timeout;

    @NonNull
    @Getter
    private final TimeUnit timeoutUnit;

    @NonNull
    @Getter
    private final String verifiedHostname;

    @NonNull
    @Getter
    private final String[] certificateHashes;
}
