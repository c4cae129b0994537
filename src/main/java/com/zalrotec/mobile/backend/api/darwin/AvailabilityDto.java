/*
 * Reports a Status together with the operations currently allowed, and serializes that list under
 * the key availableOperations rather than the field name.
 */
package com.zalrotec.mobile.backend.api.darwin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AvailabilityDto {

  public static final String FIELD_STATUS = "status";
  @JsonProperty(FIELD_STATUS)
  @SerializedName(FIELD_STATUS)
  private Status status;

  public static final String FIELD_AVAILABLE_OPERATIONS = "availableOperations";
  @JsonProperty(FIELD_AVAILABLE_OPERATIONS)
  @SerializedName(FIELD_AVAILABLE_OPERATIONS)
  @Builder.Default
  private List<Operations> operations = new ArrayList<>();
}
