/*
 * Account balance snapshot with four figures, built through the Lombok builder or filled by Gson
 * or Jackson under matching keys.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BalanceDto {

    /**
     * These fields are boxed Double, so an unset builder field or an absent JSON key stays null
     * instead of 0.0, which lets callers tell a missing value from zero.
     */
    public static final String FIELD_EQUITY = "equity";
    @SerializedName(FIELD_EQUITY)
    @JsonProperty(FIELD_EQUITY) private Double equity;

    public static final String FIELD_WALLET = "wallet";
    @SerializedName(FIELD_WALLET)
    @JsonProperty(FIELD_WALLET) private Double wallet;

    public static final String FIELD_AVAILABLE = "available";
    @SerializedName(FIELD_AVAILABLE)
    @JsonProperty(FIELD_AVAILABLE) private Double available;

    public static final String FIELD_AVAILABLE_TO_INVEST = "availableToInvest";
    @SerializedName(FIELD_AVAILABLE_TO_INVEST)
    @JsonProperty(FIELD_AVAILABLE_TO_INVEST) private Double availableToInvest;
}
