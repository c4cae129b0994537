/*
 * Bundles an investment, the investor's balance and an availability record into one JSON object.
 * Each field's wire name comes from a shared constant, so Gson and Jackson read and write it under
 * the same key. Lombok supplies accessors, equals/hashCode, both constructors and a builder.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.zalrotec.mobile.backend.api.darwin.AvailabilityDto;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO for representing Investment Status Data.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InvestmentStatusDto {

    /**
     * Each constant feeds both annotations on its field, so changing one renames that key for both
     * libraries at once.
     */
    public static final String FIELD_INVESTMENT = "investment";
    public static final String FIELD_BALANCE = "investor_balance";
    public static final String FIELD_AVAILABILITY = "darwin_availability";

    @SerializedName(FIELD_INVESTMENT)
    @JsonProperty(FIELD_INVESTMENT)
    private InvestmentDto investment;

    @SerializedName(FIELD_BALANCE)
    @JsonProperty(FIELD_BALANCE)
    private BalanceDto investorBalance;

    @SerializedName(FIELD_AVAILABILITY)
    @JsonProperty(FIELD_AVAILABILITY)
    private AvailabilityDto darwinAvailability;
}
