/*
 * Error response body holding a list of code, message and value entries, keyed as in the JSON
 * sketch below for both Gson and Jackson. Entries are appended through the constructors and the
 * addError overloads. The static factories build standalone entries that callers can gather into a
 * list and pass to the list constructor.
 */
package com.zalrotec.mobile.backend.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * {
 *   "errors": [
 *     {
 *       "code": "<string>",
 *       "message": "<string>",
 *       "value": "<string>"
 *     }
 *   ]
 * }
 */
@Data

@NoArgsConstructor
public class ErrorDto {

    public final static String FIELD_ERRORS = "errors";

    @SerializedName(value = FIELD_ERRORS)
    @JsonProperty(value = FIELD_ERRORS)
    private final List<ErrorEntry> errors = new ArrayList<>();


    public ErrorDto(Errors errors, String message) {
        this.addError(errors, message);
    }

    public ErrorDto(Errors errors, String message, String value) {
        this.addError(errors, message, value);
    }

    public ErrorDto(List<ErrorEntry> errors) {
        // Entries are copied into this object's own list, so later changes to the argument do not
        // show here; a null argument throws NullPointerException.
        this.errors.addAll(Collections.unmodifiableList(errors));
    }

    public void addError(Errors errors, String message) {
        this.errors.add(new ErrorEntry(errors, message));
    }

    public void addError(Errors errors, String message, String value) {
        this.errors.add(new ErrorEntry(errors, message, value));
    }

    /**
     * ErrorEntry constructors are package-private, so code outside this package creates entries
     * through these factories.
     */
    public static ErrorEntry newErrorEntry(Errors errors, String message) {
        return new ErrorEntry(errors, message);
    }

    public static ErrorEntry newErrorEntry(Errors errors, String message, String value) {
        return new ErrorEntry(errors, message, value);
    }

    @Data
    public static class ErrorEntry {
        public final static String FIELD_CODE = "code";
        public final static String FIELD_MESSAGE = "message";
        public final static String FIELD_VALUE = "value";

        @SerializedName(value = FIELD_CODE)
        @JsonProperty(value = FIELD_CODE)
        private final Errors code;

        @SerializedName(value = FIELD_MESSAGE)
        @JsonProperty(value = FIELD_MESSAGE)
        private final String message;

        @SerializedName(value = FIELD_VALUE)
        @JsonProperty(value = FIELD_VALUE)
        private final String value;

        /**
         * The two-argument form stores an empty string, not null, as the value.
         */
        ErrorEntry(Errors errors, String message) {
            this(errors, message, "");
        }

        ErrorEntry(Errors errors, String message, String value) {
            this.code = errors;
            this.message = message;
            this.value = value;
        }
    }
}
