/*
 * Holds a portfolio view for one zoom setting: a return figure and a chart, serialized under
 * shared key constants. Only @Data and @Builder are declared, so instances are meant to be made
 * through the builder.
 */
package com.zalrotec.mobile.backend.api.portfolio;

import com.zalrotec.mobile.backend.api.ChartDto;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Data;

/**
 * DTO for representing Investor Portfolio Data.
 */
@Data
@Builder
public class PortfolioDto {

    public static final String FIELD_ZOOM = "zoom";
    @SerializedName(FIELD_ZOOM)
    @JsonProperty(FIELD_ZOOM)
    private String zoom;

    /**
     * The key is "return", but the field cannot use that name because it is a Java keyword.
     */
    public static final String FIELD_RETURN = "return";
    @SerializedName(FIELD_RETURN)
    @JsonProperty(FIELD_RETURN)
    private Double returnPerc;

    public final static String FIELD_CHART = "chart";
    @SerializedName(FIELD_CHART)
    @JsonProperty(FIELD_CHART)
    private ChartDto chart;
}
