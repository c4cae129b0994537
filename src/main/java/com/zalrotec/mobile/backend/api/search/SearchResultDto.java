/*
 * Carries a search hit's product name and trader score under the keys product_name and dscore for
 * both Jackson and Gson; Lombok's builder and constructors create it.
 */
package com.zalrotec.mobile.backend.api.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Contains metadata about a Darwin product.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchResultDto {

	/**
	 * The wire key differs from the Java field name, so code that reads raw JSON must use this
	 * constant, not productName.
	 */
	public static final String FIELD_PRODUCT = "product_name";
	public static final String FIELD_TRADER_SCORE = "dscore";

	/**
	 * The Darwin product name.
	 */
	@JsonProperty(value = FIELD_PRODUCT, required = true)
	@SerializedName(FIELD_PRODUCT)
	private String productName;

	/**
	 * The Trader Score.
	 */
	@JsonProperty(value = FIELD_TRADER_SCORE, required = true)
	@SerializedName(FIELD_TRADER_SCORE)
	private Double traderScore;

}
