/*
 * Request body carrying a currency and an amount, checked by Bean Validation so that any rejected
 * field reports only one of two error codes.
 */
package com.zalrotec.mobile.backend.api.investor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class AccountDto {

    public static final String INVALID_CURRENCY_ERROR = "INVALID_CURRENCY";
    public static final String INVALID_AMOUNT_ERROR = "INVALID_AMOUNT";

    public static final String FIELD_CURRENCY = "currency";
    /**
     * A null or empty currency fails NotEmpty. Otherwise Pattern must match the whole string, so
     * "USD" passes but "usd" or "USDT" fail.
     */
    @SerializedName(FIELD_CURRENCY)
    @JsonProperty(FIELD_CURRENCY)
    @NotEmpty(message = INVALID_CURRENCY_ERROR)
    @Pattern(regexp = "(?:EUR|USD|GBP)", message=INVALID_CURRENCY_ERROR)
    private String currency;

    public static final String FIELD_AMOUNT = "amount";
    /**
     * Bounds are inclusive and Digits allows five integer and two fraction places, so 1000.50
     * passes, 999.99 fails the minimum and 1000.005 fails Digits. Every failure gives the same
     * error code.
     */
    @SerializedName(FIELD_AMOUNT)
    @JsonProperty(FIELD_AMOUNT)
    @NotNull(message = INVALID_AMOUNT_ERROR)
    @DecimalMin(value = "1000", message = INVALID_AMOUNT_ERROR)
    @DecimalMax(value = "50000", message = INVALID_AMOUNT_ERROR)
    @Digits(integer = 5, fraction = 2, message = INVALID_AMOUNT_ERROR)
    private BigDecimal amount;
}
