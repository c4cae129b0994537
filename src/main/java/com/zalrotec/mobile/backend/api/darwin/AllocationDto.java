/*
 * Pairs an asset name with its allocation value for JSON exchange through Gson or Jackson; the
 * boxed Double lets the allocation be null when the key is absent.
 */
package com.zalrotec.mobile.backend.api.darwin;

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
public class AllocationDto {

  public static final String FIELD_ASSET = "asset";
  @JsonProperty(FIELD_ASSET)
  @SerializedName(FIELD_ASSET)
  private String asset;

  public static final String FIELD_ALLOCATION = "allocation";
  @JsonProperty(FIELD_ALLOCATION)
  @SerializedName(FIELD_ALLOCATION)
  private Double allocation;
}
