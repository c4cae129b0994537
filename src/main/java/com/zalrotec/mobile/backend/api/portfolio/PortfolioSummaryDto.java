/*
 * Holds a portfolio's money figures as boxed Double fields, and Lombok gives them getters,
 * setters, toString and equals/hashCode. Each field is bound to the same key for Jackson and for
 * Gson through one shared constant, so both libraries read and write identical JSON. Because the
 * fields are objects rather than primitives, a key missing from the input leaves its field null
 * rather than zero.
 */
package com.zalrotec.mobile.backend.api.portfolio;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Contains information pertaining to equity / open PnL, etc.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PortfolioSummaryDto {

	/**
	 * Each constant is a compile-time value, so it can sit in both annotations; editing one
	 * renames the JSON key for Jackson and Gson together.
	 */
	public static final String FIELD_OPENPNL = "openPnL";
	public static final String FIELD_INVESTED = "invested";
	public static final String FIELD_AVAILABLE = "available";
	public static final String FIELD_AVAILABLE_TO_INVEST = "availableToInvest";
	public static final String FIELD_CLOSED_PNL = "closedPnL";
	public static final String FIELD_PFEES = "pfees";
	public static final String FIELD_REBATES = "rebates";
	public static final String FIELD_EQUITY = "equity";
	public static final String FIELD_EQUITY_AT_RISK = "equityAtRisk";
	public static final String FIELD_MAXRISK = "maxRisk";
	public static final String FIELD_MFEES = "mfees";

	/**
	 * Open (unrealised) PnL
	 */
	@JsonProperty(FIELD_OPENPNL)
	@SerializedName(FIELD_OPENPNL)
	private Double openPnL;

	/**
	 * Amount invested
	 */
	@JsonProperty(FIELD_INVESTED)
	@SerializedName(FIELD_INVESTED)
	private Double invested;

	/**
	 * Amount available
	 */
	@JsonProperty(FIELD_AVAILABLE)
	@SerializedName(FIELD_AVAILABLE)
	private Double available;

	/**
	 * Amount available to invest
	 */
	@JsonProperty(FIELD_AVAILABLE_TO_INVEST)
	@SerializedName(FIELD_AVAILABLE_TO_INVEST)
	private Double availableToInvest;

	/**
	 * Closed (realised) PnL
	 */
	@JsonProperty(FIELD_CLOSED_PNL)
	@SerializedName(FIELD_CLOSED_PNL)
	private Double closedPnL;

	/**
	 * Accumulated performance fee for this portfolio.
	 */
	@JsonProperty(FIELD_PFEES)
	@SerializedName(FIELD_PFEES)
	private Double pfees;

	/**
	 * Accumulated rebates for this portfolio.
	 */
	@JsonProperty(FIELD_REBATES)
	@SerializedName(FIELD_REBATES)
	private Double rebates;

	/**
	 * Like every field here, equity stays null until it is set or read from a payload that
	 * contains its key.
	 */
	@JsonProperty(FIELD_EQUITY)
	@SerializedName(FIELD_EQUITY)
	private Double equity;

	@JsonProperty(FIELD_EQUITY_AT_RISK)
	@SerializedName(FIELD_EQUITY_AT_RISK)
	private Double equityAtRisk;

	/**
	 * Maximum risk
	 */
	@JsonProperty(FIELD_MAXRISK)
	@SerializedName(FIELD_MAXRISK)
	private Double maxRisk;

	/**
	 * Serialized under the mfees key by both libraries.
	 */
	@JsonProperty(FIELD_MFEES)
	@SerializedName(FIELD_MFEES)
	private Double mfees;

}
