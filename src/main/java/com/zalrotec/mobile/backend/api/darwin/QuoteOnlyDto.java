/*
 * Carries a single quote with its timestamp; both fields are primitives, so a key missing from the
 * JSON leaves 0, and a reader cannot tell that apart from an actual 0.
 */
package com.zalrotec.mobile.backend.api.darwin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class QuoteOnlyDto {
    public static final String FIELD_QUOTE = "quote";
    @JsonProperty(FIELD_QUOTE)
    @SerializedName(FIELD_QUOTE)
    private double quote;

    public static final String FIELD_TIMESTAMP = "timestamp";
    @JsonProperty(FIELD_TIMESTAMP)
    @SerializedName(FIELD_TIMESTAMP)
    private long timestamp;
}
