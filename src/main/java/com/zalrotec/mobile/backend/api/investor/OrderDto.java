/*
 * Holds an order's volume, sent and read in JSON under the key "amount" by both Gson and Jackson.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO for representing Investment Order Data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderDto {

    public static final String FIELD_VOLUME = "amount";

    /**
     * A boxed Double, so a missing amount stays null instead of becoming 0.
     */
    @SerializedName(FIELD_VOLUME)
    @JsonProperty(FIELD_VOLUME)
    private Double volume;
}
