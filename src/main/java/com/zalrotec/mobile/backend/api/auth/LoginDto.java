/*
 * Holds the username, password and device id of a login. Each field is mapped to one JSON key for
 * both Gson and Jackson through shared constants. Lombok generates the accessors, equals, hashCode
 * and both constructors, and the explicit toString takes the place of the generated one.
 */
package com.zalrotec.mobile.backend.api.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Credentials sent to {@code POST auth/token}.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginDto {

  /**
   * Both annotations on each field use these constants, so the Gson and Jackson keys cannot drift
   * apart.
   */
  public static final String FIELD_USERNAME = "username";
  public static final String FIELD_PASSWORD = "password";
  public static final String FIELD_DEVICE_ID = "deviceId";

  @SerializedName(FIELD_USERNAME)
  @JsonProperty(FIELD_USERNAME)
  private String username;

  @SerializedName(FIELD_PASSWORD)
  @JsonProperty(FIELD_PASSWORD)
  private String password;

  /**
   * The 36-character install UUID.
   */
  @SerializedName(FIELD_DEVICE_ID)
  @JsonProperty(FIELD_DEVICE_ID)
  private String deviceId;

  // The password is never printed.
  @Override
  public String toString() {
    // The username and deviceId are printed as they are, so logs of this object still show them.
    return "LoginDto{username='" + username + "', password='<hidden>', deviceId='" + deviceId + "'}";
  }
}
