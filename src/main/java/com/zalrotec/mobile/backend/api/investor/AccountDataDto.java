/*
 * Plain data holder for an account's currency and three numeric figures, read and written under
 * the same JSON keys by both Gson and Jackson.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class AccountDataDto {

    /**
     * Both serializer annotations share these key constants, so one edit renames a key for Gson
     * and Jackson together.
     */
    public static final String FIELD_CURRENCY = "currency";
    public static final String FIELD_EQUITY = "equity";
    public static final String FIELD_RISK = "risk";
    public static final String FIELD_AVAILABLE = "available";

    @SerializedName(FIELD_CURRENCY)
    @JsonProperty(FIELD_CURRENCY) private String currency;

    @SerializedName(FIELD_EQUITY)
    @JsonProperty(FIELD_EQUITY) private double equity;

    @SerializedName(FIELD_RISK)
    @JsonProperty(FIELD_RISK) private double risk;

    @SerializedName(FIELD_AVAILABLE)
    @JsonProperty(FIELD_AVAILABLE) private double available;
}
