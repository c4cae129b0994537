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

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StatsDto {

    /**
     * These keys repeat the literal strings in the field annotations below. The annotations do not
     * read them, so a renamed key must be changed in both places.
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
     * Each field carries matching Gson and Jackson names so both libraries read and write the same
     * JSON key. Changing only one splits the wire format. Boxed types keep a missing value as null
     * rather than zero.
     */
    @SerializedName("currency")
    @JsonProperty("currency")
    private String currencyCode;

    @SerializedName("zoom")
    @JsonProperty("zoom")
    private String zoom;

    /**
     * "return" is a Java keyword, so the field needs another name and is mapped back to the
     * "return" key.
     */
    @SerializedName("return")
    @JsonProperty("return")
    private Double returnPerc;

    /**
     * The Java name differs from the key; JSON must use "filters".
     */
    @SerializedName("filters")
    @JsonProperty("filters")
    private List<FilterDto> userFilters;

    @SerializedName("drawdown")
    @JsonProperty("drawdown")
    private Double drawdown;

    @SerializedName("tradingScore")
    @JsonProperty("tradingScore")
    private Double tradingScore;

    @SerializedName("tradeAllocation")
    @JsonProperty("tradeAllocation")
    private List<AllocationDto> tradeAllocation;

    @SerializedName("behaviour")
    @JsonProperty("behaviour")
    private ChartDto behaviour;

    @SerializedName("traderEquity")
    @JsonProperty("traderEquity")
    private Double traderEquity;

    @SerializedName("investorsCapital")
    @JsonProperty("investorsCapital")
    private Double investorsCapital;

    @SerializedName("divergence")
    @JsonProperty("divergence")
    private Double divergence;

    @SerializedName("winningDays")
    @JsonProperty("winningDays")
    private Double winningDays;

    @SerializedName("winningWeeks")
    @JsonProperty("winningWeeks")
    private Double winningWeeks;

    @SerializedName("numberOfTrades")
    @JsonProperty("numberOfTrades")
    private Integer numberOfTrades;

    @SerializedName("winningTrades")
    @JsonProperty("winningTrades")
    private Double winningTrades;

    @SerializedName("tradeDuration")
    @JsonProperty("tradeDuration")
    private Double tradeDuration;

    @SerializedName("winningPosition")
    @JsonProperty("winningPosition")
    private Double winningPosition;

    @SerializedName("losingPosition")
    @JsonProperty("losingPosition")
    private Double losingPosition;

    @SerializedName("timeOpenTrades")
    @JsonProperty("timeOpenTrades")
    private Double timeOpenTrades;

    @SerializedName("europeanSession")
    @JsonProperty("europeanSession")
    private Double europeanSession;

    @SerializedName("americanSession")
    @JsonProperty("americanSession")
    private Double americanSession;

    @SerializedName("asianSession")
    @JsonProperty("asianSession")
    private Double asianSession;
}
