/*
 * Single-amount payload whose JSON key comes from FIELD_VOLUME. With Gson or Jackson, a missing
 * key leaves the primitive at 0.0 rather than null.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class AccountOperationDto {

    public static final String FIELD_VOLUME = "amount";
    @SerializedName(FIELD_VOLUME)
    @JsonProperty(FIELD_VOLUME) private double amount;
}
