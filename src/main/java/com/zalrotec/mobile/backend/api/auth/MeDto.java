/*
 * Current-user profile in the JSON shape below. The "me" key fills uuid, and two nested DTOs carry
 * the investor account's type and currency and the username. Every class maps each field to the
 * same key for Gson and Jackson, and Lombok supplies accessors plus empty and full constructors.
 */
package com.zalrotec.mobile.backend.api.auth;

import com.zalrotec.mobile.backend.api.AccountType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/*

{
  "me": "<string>",
  "investorAccount": {
    "type": "DEMO",
    "currency": "USD"
  },
  "user": {
    "username": "<string>"
  }
}

 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MeDto {

    public static final String FIELD_ME = "me";
    public static final String FIELD_INVESTOR_ACCOUNT_INFO = "investorAccount";
    public static final String FIELD_USER_INFO = "user";

    /**
     * The field is named uuid but is bound to the "me" key.
     */
    @SerializedName(value = FIELD_ME)
    @JsonProperty(value = FIELD_ME)
    private String uuid;

    @SerializedName(value = FIELD_INVESTOR_ACCOUNT_INFO)
    @JsonProperty(value = FIELD_INVESTOR_ACCOUNT_INFO)
    private InvestorAccountInfoDto investorAccountInfo;

    @SerializedName(value = FIELD_USER_INFO)
    @JsonProperty(value = FIELD_USER_INFO)
    private UserInfoDto userInfo;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class InvestorAccountInfoDto {

        /**
         * The constant is named FIELD_ACCOUNT, yet its key is "type", as in the sample JSON.
         */
        public static final String FIELD_ACCOUNT = "type";
        public static final String FIELD_CURRENCY = "currency";

        @SerializedName(value = FIELD_ACCOUNT)
        @JsonProperty(value = FIELD_ACCOUNT)
        private AccountType accountType;

        @SerializedName(value = FIELD_CURRENCY)
        @JsonProperty(value = FIELD_CURRENCY)
        private String currency;

        public static final InvestorAccountInfoDto NO_ACCOUNT_INFO = new InvestorAccountInfoDto(AccountType.NONE, null);
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class UserInfoDto {

        public static final String FIELD_USERNAME = "username";

        @SerializedName(value = FIELD_USERNAME)
        @JsonProperty(value = FIELD_USERNAME)
        private String username;
    }
}
