/*
 * Describes one product's share of a portfolio: its open profit and loss, the amount invested, and
 * its average and current quotes. It can be built with the builder or either constructor. Each
 * field is serialized by Gson and Jackson under a camelCase key taken from a shared constant.
 */
package com.zalrotec.mobile.backend.api.portfolio;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO for representing Portfolio Distribution Data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PortfolioDistributionDto {

    /**
     * These keys are camelCase, unlike the snake_case keys in the investor DTOs, so clients must
     * match each case exactly.
     */
    public static final String FIELD_PRODUCT = "product";
    public static final String FIELD_OPENPNL = "openPnL";
    public static final String FIELD_INVESTED = "invested";
    public static final String FIELD_AVERAGE_QUOTE = "averageQuote";
    public static final String FIELD_CURRENT_QUOTE = "currentQuote";

    @SerializedName(FIELD_PRODUCT)
    @JsonProperty(FIELD_PRODUCT)
    private String product;

    /**
     * All numeric fields are boxed Doubles, so any value missing from the input stays null rather
     * than 0.
     */
    @SerializedName(FIELD_OPENPNL)
    @JsonProperty(FIELD_OPENPNL)
    private Double openPnL;

    @SerializedName(FIELD_INVESTED)
    @JsonProperty(FIELD_INVESTED)
    private Double invested;

    @SerializedName(FIELD_AVERAGE_QUOTE)
    @JsonProperty(FIELD_AVERAGE_QUOTE)
    private Double averageQuote;

    @SerializedName(FIELD_CURRENT_QUOTE)
    @JsonProperty(FIELD_CURRENT_QUOTE)
    private Double currentQuote;
}
