/*
 * Carries a single risk value under the JSON key "risk" for Gson and Jackson.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO for representing Risk Data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RiskDto {

    public static final String FIELD_RISK = "risk";

    /**
     * A primitive double, so a missing key reads as 0.0 and cannot be told apart from a real zero.
     */
    @SerializedName(FIELD_RISK)
    @JsonProperty(FIELD_RISK)
    private double risk;
}
