/*
 * Carries the email and captcha answer of a password recovery request; each constant binds its
 * field to the same JSON key under both Gson and Jackson.
 */
package com.zalrotec.mobile.backend.api.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PasswordRecoveryDto {

  public static final String FIELD_EMAIL = "email";
  @SerializedName(FIELD_EMAIL)
  @JsonProperty(FIELD_EMAIL)
  private String email;

  public static final String FIELD_CAPTCHA_RESPONSE = "captcha_response";
  @SerializedName(FIELD_CAPTCHA_RESPONSE)
  @JsonProperty(FIELD_CAPTCHA_RESPONSE)
  private String captchaResponse;
}
