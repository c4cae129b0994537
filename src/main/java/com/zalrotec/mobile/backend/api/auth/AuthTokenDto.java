/*
 * Holds the auth token read from or written to the lowercase "authtoken" key by either Gson or
 * Jackson.
 */
package com.zalrotec.mobile.backend.api.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data

@NoArgsConstructor
public class AuthTokenDto {

    public static final String FIELD_AUTH_TOKEN = "authtoken";

    @SerializedName(value = FIELD_AUTH_TOKEN)
    @JsonProperty(value = FIELD_AUTH_TOKEN)
    private String authToken;
}
