/*
 * Investment summary with profit-and-loss, invested amount, quote, divergence and fee figures,
 * created through the Lombok builder or deserialized by Gson or Jackson. Every field is boxed, so
 * any value the builder or the JSON leaves out stays null.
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
public class InvestmentDto {

    public static final String FIELD_OPENPNL = "openPnL";
    @SerializedName(FIELD_OPENPNL)
    @JsonProperty(FIELD_OPENPNL) private Double openPnL;

    public static final String FIELD_CLOSEDPNL = "closedPnL";
    @SerializedName(FIELD_CLOSEDPNL)
    @JsonProperty(FIELD_CLOSEDPNL) private Double closedPnL;

    public static final String FIELD_INVESTED = "invested";
    @SerializedName(FIELD_INVESTED)
    @JsonProperty(FIELD_INVESTED) private Double invested;

    public static final String FIELD_AVERAGE_QUOTE = "averageQuote";
    @SerializedName(FIELD_AVERAGE_QUOTE)
    @JsonProperty(FIELD_AVERAGE_QUOTE) private Double averageQuote;

    public static final String FIELD_DIVERGENCE = "divergence";
    @SerializedName(FIELD_DIVERGENCE)
    @JsonProperty(FIELD_DIVERGENCE) private Double divergence;

    /**
     * The JSON key "highwatermark" differs from the field name hwmValue, so Java code and JSON
     * payloads use different names for this value.
     */
    public static final String FIELD_HWM_VALUE = "highwatermark";
    @SerializedName(FIELD_HWM_VALUE)
    @JsonProperty(FIELD_HWM_VALUE) private Double hwmValue;

    /**
     * hwmRemainingDays is the only Integer field, and it travels under the key "quarterEnds",
     * which shares nothing with the field name.
     */
    public static final String FIELD_HWM_REMAINING_DAYS = "quarterEnds";
    @SerializedName(FIELD_HWM_REMAINING_DAYS)
    @JsonProperty(FIELD_HWM_REMAINING_DAYS) private Integer hwmRemainingDays;

    /**
     * Three fee fields follow, each with its own key constant. Changing a constant's value changes
     * the wire key for both libraries.
     */
    public static final String FIELD_PAID_PFEES = "paidPfees";
    @SerializedName(FIELD_PAID_PFEES)
    @JsonProperty(FIELD_PAID_PFEES) private Double paidPfees;

    public static final String FIELD_PENDING_PFEES = "pendingPfees";
    @SerializedName(FIELD_PENDING_PFEES)
    @JsonProperty(FIELD_PENDING_PFEES) private Double pendingPfees;

    public static final String FIELD_PAID_MFEES = "paidMfees";
    @SerializedName(FIELD_PAID_MFEES)
    @JsonProperty(FIELD_PAID_MFEES) private Double paidMfees;
}
