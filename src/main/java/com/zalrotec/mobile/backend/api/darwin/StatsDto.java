/*
 * Holds one set of trading statistics as a plain data object, and gives every field a single wire
 * name that both Gson and Jackson use, so the JSON looks the same whichever library handles it.
 * Lombok builds accessors, equals/hashCode, toString, a builder and no-arg and all-args
 * constructors from the declared fields. Filters, allocation entries and the behaviour chart are
 * carried as other DTO types nested inside.
 */
package com.zalrotec.mobile.backend.api.darwin;

import com.zalrotec.mobile.backend.api.ChartDto;
import com.zalrotec.mobile.backend.api.auth.FilterDto;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor takes its parameters in field declaration order, so moving a
 * field changes its signature; since most fields are Double, positional callers would still
 * compile but pass values into the wrong fields.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StatsDto {

    /**
     * Each constant is the JSON key for one field and is passed to both the Gson and the Jackson
     * annotation, so changing a key here renames it for both libraries at once.
     */
    public static final String FIELD_CURRENCY = "currency";
    public static final String FIELD_ZOOM = "zoom";
    public static final String FIELD_RETURN = "return";
    public static final String FIELD_FILTERS = "filters";
    public static final String FIELD_DRAWDOWN = "drawdown";
    public static final String FIELD_TRADING_SCORE = "tradingScore";
    public static final String FIELD_TRADE_ALLOCATION = "tradeAllocation";
    public static final String FIELD_BEHAVIOUR = "behaviour";
    public static final String FIELD_TRADER_EQUITY = "traderEquity";
    public static final String FIELD_INVESTORS_CAPITAL = "investorsCapital";
    public static final String FIELD_DIVERGENCE = "divergence";
    public static final String FIELD_WINNING_DAYS = "winningDays";
    public static final String FIELD_WINNING_WEEKS = "winningWeeks";
    public static final String FIELD_NUMBER_OF_TRADES = "numberOfTrades";
    public static final String FIELD_WINNING_TRADES = "winningTrades";
    public static final String FIELD_TRADE_DURATION = "tradeDuration";
    public static final String FIELD_WINNING_POSITION = "winningPosition";
    public static final String FIELD_LOSING_POSITION = "losingPosition";
    public static final String FIELD_EUROPEAN_SESSION = "europeanSession";
    public static final String FIELD_AMERICAN_SESSION = "americanSession";
    public static final String FIELD_ASIAN_SESSION = "asianSession";
    public static final String FIELD_TIME_OPEN_TRADES = "timeOpenTrades";
    public static final String FIELD_MAX_INVESTMENT = "maxInvestment";
    public static final String FIELD_INVESTORS = "investors";

    /**
     * Appears on the wire as currency, while the Java property and its Lombok getter and setter
     * keep the name currencyCode.
     */
    @SerializedName(FIELD_CURRENCY)
    @JsonProperty(FIELD_CURRENCY)
    private String currencyCode;

    @SerializedName(FIELD_ZOOM)
    @JsonProperty(FIELD_ZOOM)
    private String zoom;

    /**
     * return is a Java keyword and cannot name a field, so the value lives in returnPerc and only
     * the annotations map it to the return key.
     */
    @SerializedName(FIELD_RETURN)
    @JsonProperty(FIELD_RETURN)
    private Double returnPerc;

    @SerializedName(FIELD_FILTERS)
    @JsonProperty(FIELD_FILTERS)
    private List<FilterDto> userFilters;

    /**
     * All statistics use boxed types, so a key missing from incoming JSON leaves the field null
     * rather than zero, and unboxing it without a check throws.
     */
    @SerializedName(FIELD_DRAWDOWN)
    @JsonProperty(FIELD_DRAWDOWN)
    private Double drawdown;

    @SerializedName(FIELD_TRADING_SCORE)
    @JsonProperty(FIELD_TRADING_SCORE)
    private Double tradingScore;

    @SerializedName(FIELD_TRADE_ALLOCATION)
    @JsonProperty(FIELD_TRADE_ALLOCATION)
    private List<AllocationDto> tradeAllocation;

    @SerializedName(FIELD_BEHAVIOUR)
    @JsonProperty(FIELD_BEHAVIOUR)
    private ChartDto behaviour;

    @SerializedName(FIELD_TRADER_EQUITY)
    @JsonProperty(FIELD_TRADER_EQUITY)
    private Double traderEquity;

    @SerializedName(FIELD_INVESTORS_CAPITAL)
    @JsonProperty(FIELD_INVESTORS_CAPITAL)
    private Double investorsCapital;

    @SerializedName(FIELD_DIVERGENCE)
    @JsonProperty(FIELD_DIVERGENCE)
    private Double divergence;

    @SerializedName(FIELD_WINNING_DAYS)
    @JsonProperty(FIELD_WINNING_DAYS)
    private Double winningDays;

    @SerializedName(FIELD_WINNING_WEEKS)
    @JsonProperty(FIELD_WINNING_WEEKS)
    private Double winningWeeks;

    /**
     * numberOfTrades is the only whole-number statistic here; winningTrades and the other measures
     * are Double.
     */
    @SerializedName(FIELD_NUMBER_OF_TRADES)
    @JsonProperty(FIELD_NUMBER_OF_TRADES)
    private Integer numberOfTrades;

    @SerializedName(FIELD_WINNING_TRADES)
    @JsonProperty(FIELD_WINNING_TRADES)
    private Double winningTrades;

    @SerializedName(FIELD_TRADE_DURATION)
    @JsonProperty(FIELD_TRADE_DURATION)
    private Double tradeDuration;

    @SerializedName(FIELD_WINNING_POSITION)
    @JsonProperty(FIELD_WINNING_POSITION)
    private Double winningPosition;

    @SerializedName(FIELD_LOSING_POSITION)
    @JsonProperty(FIELD_LOSING_POSITION)
    private Double losingPosition;

    @SerializedName(FIELD_TIME_OPEN_TRADES)
    @JsonProperty(FIELD_TIME_OPEN_TRADES)
    private Double timeOpenTrades;

    @SerializedName(FIELD_EUROPEAN_SESSION)
    @JsonProperty(FIELD_EUROPEAN_SESSION)
    private Double europeanSession;

    @SerializedName(FIELD_AMERICAN_SESSION)
    @JsonProperty(FIELD_AMERICAN_SESSION)
    private Double americanSession;

    @SerializedName(FIELD_ASIAN_SESSION)
    @JsonProperty(FIELD_ASIAN_SESSION)
    private Double asianSession;
}
