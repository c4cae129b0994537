/*
 * Bundles a quote value, a return figure and a ChartDto for one zoom setting, with each field
 * exposed under the same JSON key in Gson and Jackson.
 */
package com.zalrotec.mobile.backend.api.darwin;

import com.zalrotec.mobile.backend.api.ChartDto;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class QuoteDto {

  public static final String FIELD_ZOOM = "zoom";
  @JsonProperty(FIELD_ZOOM)
  @SerializedName(FIELD_ZOOM)
  private String zoom;

  /**
   * The JSON key is return, which cannot be a Java field name, so the field is called returnPerc;
   * the boxed Double stays null when the key is absent.
   */
  public static final String FIELD_RETURN = "return";
  @JsonProperty(FIELD_RETURN)
  @SerializedName(FIELD_RETURN)
  private Double returnPerc;

  public static final String FIELD_QUOTE = "quote";
  @JsonProperty(FIELD_QUOTE)
  @SerializedName(FIELD_QUOTE)
  private Double quote;

  public static final String FIELD_CHART = "chart";
  @JsonProperty(FIELD_CHART)
  @SerializedName(FIELD_CHART)
  private ChartDto chart;
}
