/*
 * Holds the price returned for an order, under the JSON key "price" for both Gson and Jackson.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO for representing Investment Order Result Data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderResultDto {

    public static final String FIELD_PRICE = "price";

    /**
     * A boxed Double, so a response without a price leaves this null.
     */
    @SerializedName(FIELD_PRICE)
    @JsonProperty(FIELD_PRICE)
    private Double price;
}
