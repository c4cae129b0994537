/*
 * Chart payload of a min, a max and a list of values. Each field maps to the same JSON key for
 * Gson and Jackson, and Lombok supplies accessors, a builder and both constructors.
 */
package com.zalrotec.mobile.backend.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor

@NoArgsConstructor
public class ChartDto {

	public static final String FIELD_MAX = "max";
	public static final String FIELD_MIN = "min";
	public static final String FIELD_VALUES = "values";

	@SerializedName(value = FIELD_MAX)
	@JsonProperty(value = FIELD_MAX)
	private Double max;

	@SerializedName(value = FIELD_MIN)
	@JsonProperty(value = FIELD_MIN)
	private Double min;

	/**
	 * The empty-list default applies only to the no-argument constructor; the builder and the
	 * all-args constructor store whatever list is given, which may be null.
	 */
	@SerializedName(value = FIELD_VALUES)
	@JsonProperty(value = FIELD_VALUES)
	private List<Double> chart = new ArrayList<>();



	/**
	 * Zero-valued chart backed by an immutable empty list, so adding points to its list throws
	 * UnsupportedOperationException.
	 */
	public static final ChartDto EMPTY_CHART = new ChartDto(0D, 0D, Collections.emptyList());

	@Override
	public String toString() {
		// Prints the point count rather than every value, and "null" when the list is missing.
		return "ChartDto{" +
				"max=" + max +
				", min=" + min +
				", chart=" + (chart != null ? (chart.size() + " points") : "null") +
				'}';
	}
}
