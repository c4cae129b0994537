/*
 * Holds a registration request and declares Bean Validation rules on it, with each failure
 * carrying one INVALID_* code per field as its message. Instances come from JSON through Gson or
 * Jackson, which use the no-argument constructor and setters, or from the builder, since the
 * all-arguments constructor is private. toString is overridden so that printing an instance leaves
 * the password out.
 */
package com.zalrotec.mobile.backend.api.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotBlank;

@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@Setter
@Getter
public class RegisterDto {

  public static final String FIELD_USERNAME = "username";
  public static final String FIELD_PASSWORD = "password";
  public static final String FIELD_DEVICE_ID = "deviceId";
  public static final String FIELD_EMAIL = "email";
  public static final String FIELD_LOCALE = "locale";
  public static final String INVALID_EMAIL_ERROR = "INVALID_EMAIL";
  public static final String INVALID_USERNAME_ERROR = "INVALID_USERNAME";
  public static final String INVALID_PASSWORD_ERROR = "INVALID_PASSWORD";
  public static final String INVALID_DEVICE_ID_ERROR = "INVALID_DEVICE_ID";
  public static final String INVALID_LOCALE_ERROR = "INVALID_LOCALE";

  @Pattern(
      regexp = "^(?![0-9]*$)[a-z0-9]{4,20}$",
      flags = Pattern.Flag.CASE_INSENSITIVE,
      message = INVALID_USERNAME_ERROR
  )
  @NotBlank(message = INVALID_USERNAME_ERROR)
  @SerializedName(FIELD_USERNAME)
  @JsonProperty(FIELD_USERNAME)
  @Getter
  private String username;

  @Size(min = 8, max = 20, message = INVALID_PASSWORD_ERROR)
  @NotBlank(message = INVALID_PASSWORD_ERROR)
  @SerializedName(FIELD_PASSWORD)
  @JsonProperty(FIELD_PASSWORD)
  @Getter
  private String password;

  /**
   * Only the length is checked: exactly 36 characters, with no rule on which characters appear.
   */
  @Size(min = 36, max = 36, message = INVALID_DEVICE_ID_ERROR)
  @NotBlank(message = INVALID_DEVICE_ID_ERROR)
  @SerializedName(FIELD_DEVICE_ID)
  @JsonProperty(FIELD_DEVICE_ID)
  @Getter
  private String deviceId;

  @Email(message = INVALID_EMAIL_ERROR)
  @NotBlank(message = INVALID_EMAIL_ERROR)
  @SerializedName(FIELD_EMAIL)
  @JsonProperty(FIELD_EMAIL)
  @Getter
  private String email;

  /**
   * Any non-blank text passes, because no locale format is enforced.
   */
  @NotBlank(message = INVALID_LOCALE_ERROR)
  @SerializedName(FIELD_LOCALE)
  @JsonProperty(FIELD_LOCALE)
  @Getter
  private String locale;

  // The password is never printed.
  @Override
  public String toString() {
    return "RegisterDto{username='" + username + "', password='<hidden>', deviceId='" + deviceId + "', email='"
        + email + "', locale='" + locale + "'}";
  }
}
