package com.zalrotec.mobile.backend.api.search;

import com.zalrotec.mobile.backend.api.ChartDto;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Darwin relevant information.
 */

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DarwinDto {

	/**
	 * Numeric fields here are primitives, so an absent optional key leaves 0, which can't be told
	 * apart from a real zero. Gson does not read the required flags.
	 */
	public static final String FIELD_PRODUCT = "product";
	/**
	 * The key is "return" but the field is returnPerc, because return is a Java keyword.
	 */
	public static final String FIELD_RETURN = "return";
	public static final String FIELD_DRAWDOWN = "drawdown";
	public static final String FIELD_RANK = "rank";
	public static final String FIELD_INVESTMENT = "investment";
	public static final String FIELD_CHART = "chart";
	/**
	 * This class uses the key "traderScore", while SearchResultDto maps the same kind of value to
	 * "dscore".
	 */
	public static final String FIELD_TRADER_SCORE = "traderScore";

	/**
	 * The Darwin product name.
	 */
	@JsonProperty(value = FIELD_PRODUCT, required = true)
	@SerializedName(FIELD_PRODUCT)
	private String product;

	/**
	 * A double with the return in percentage of the Darwin.
	 */
	@JsonProperty(value = FIELD_RETURN, required = false)
	@SerializedName(FIELD_RETURN)
	private double returnPerc;

	/**
	 * A double with the drawdown(%) of the Darwin.
	 */
	@JsonProperty(value = FIELD_DRAWDOWN, required = false)
	@SerializedName(FIELD_DRAWDOWN)
	private double drawdown;

	/**
	 * An integer with the rank position of the Darwin.
	 */
	@JsonProperty(value = FIELD_RANK, required = false)
	@SerializedName(FIELD_RANK)
	private int rank;

	/**
	 * A double with the total amount invested in the Darwin.
	 */
	@JsonProperty(value = FIELD_INVESTMENT, required = false)
	@SerializedName(FIELD_INVESTMENT)
	private double investment;

	/**
	 * A double with the trader score of the Darwin.
	 */
	@JsonProperty(value = FIELD_TRADER_SCORE, required = true)
	@SerializedName(FIELD_TRADER_SCORE)
	private double traderScore;

	/**
	 * Chart data of the Darwin.
	 */
	@JsonProperty(value = FIELD_CHART, required = false)
	@SerializedName(FIELD_CHART)
	private ChartDto chart;

}
