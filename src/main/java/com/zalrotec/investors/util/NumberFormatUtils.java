package com.zalrotec.investors.util;

import androidx.annotation.NonNull;

import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.view.dto.FractionalTimeDto;
import com.zalrotec.investors.view.dto.TimeDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

import trikita.log.Log;

public class NumberFormatUtils {

    /**
     * The currency pattern is replaced by grouping without decimals and without a symbol.
     * Separators follow the default locale read at class load. Example: 100000 gives "100,000" in
     * an English locale.
     */
    private static final NumberFormat INT_FORMATTER = DecimalFormat.getCurrencyInstance();

    static {
        // getCurrencyInstance may return a NumberFormat that is not a DecimalFormat; in that case
        // the locale's currency pattern stays.
        if (INT_FORMATTER instanceof DecimalFormat) {
            ((DecimalFormat) INT_FORMATTER).applyPattern("#,##0;-#,##0");
        }
    }

    /**
     * Two fixed decimals. DecimalFormat rounds HALF_EVEN by default, so 0.125 gives "0.12" and
     * 0.375 gives "0.38".
     */
    private static final NumberFormat NUMBER_FORMATTER = DecimalFormat.getCurrencyInstance();

    static {
        if (NUMBER_FORMATTER instanceof DecimalFormat) {
            ((DecimalFormat) NUMBER_FORMATTER).applyPattern("#,##0.00;-#,##0.00");
        }
    }

    public static final String EMPTY_PERCENTAGE = "--%";
    /**
     * Formatted with the default locale at class load, so the decimal separator may be a comma.
     */
    public static final String ZERO_PERCENT = String.format("%.2f%%", 0d);

    private NumberFormatUtils() {}

    public static String formatTimeDto(@NonNull TimeDto timeDto) {
        return formatTimeDto(timeDto, true);
    }

    /**
     * The unit label is looked up by a resource name built from the unit, so renaming a unit needs
     * a matching resource.
     */
    public static String formatTimeDto(@NonNull TimeDto timeDto, boolean isUpperCase) {
        String unit = ResourceHelper.getInstance().getString("timeunit_" + timeDto.getUnit());

        return timeDto.getDuration() + " " + (isUpperCase ? unit.toUpperCase() : unit);
    }

    public static String formatFractionalTimeDto(@NonNull FractionalTimeDto timeDto) {
        return formatFractionalTimeDto(timeDto, true);
    }

    /**
     * Same lookup as formatTimeDto; the fractional duration is concatenated as is, not rounded
     * here.
     */
    public static String formatFractionalTimeDto(@NonNull FractionalTimeDto timeDto, boolean isUpperCase) {
        String unit = ResourceHelper.getInstance().getString("timeunit_" + timeDto.getUnit());

        return timeDto.getDuration() + " " + (isUpperCase ? unit.toUpperCase() : unit);
    }

    /**
     * Format the given integer amount to string, e.g: {@code 100_000 -> "100,000"}.
     * Null values are returned as {@code "--"}.
     *
     * @param intAmount integer to format to string
     * @return amount formatted to string
     */
    public static String formatInt(Integer intAmount) {
        return formatInt(intAmount, "--");
    }

    /**
     * Format the given integer amount to string, e.g: {@code 100_000 -> "100,000"}.
     *
     * @param intAmount   integer to format to string
     * @param emptyResult the value to return if the given value is null
     * @return amount formatted to string
     */
    public static String formatInt(Integer intAmount, String emptyResult) {
        // Null takes the caller's placeholder and is never formatted.
        if (intAmount == null) {
            return emptyResult;
        }

        return INT_FORMATTER.format(intAmount);
    }

    /**
     * Format the given double amount to string, e.g: {@code 100_000.4554455 -> "100,000.46"}.
     * Note the resulting amount is rounded to the closest value up to 2 decimals.
     * Null values are returned as {@code "--"}.
     *
     * @param doubleAmount - the value to format
     * @return amount formatted to string
     */
    public static String formatNumber(Double doubleAmount) {
        return formatNumber(doubleAmount, "--");
    }

    /**
     * Format the given double amount to string, e.g: {@code 100_000.4554455 -> "100,000.46"}.
     * Note the resulting amount is rounded to the closest value up to 2 decimals.
     *
     * @param doubleAmount - the value to format
     * @param emptyResult the value to return if the given value is null
     * @return amount formatted to string
     */
    public static String formatNumber(Double doubleAmount, String emptyResult) {
        if (doubleAmount == null) {
            return emptyResult;
        }

        return NUMBER_FORMATTER.format(doubleAmount);
    }

    /**
     * Format the given double to percentage value,
     * e.g: {@code 0.0123456 -> "0.01%"} or {@code 11.123436 -> "11.12%"}.
     * Note the resulting amount is rounded to the closest value up to 2 decimals.
     * Null values are returned as "--%".
     *
     * @param percentage - the value to format
     * @return value formatted as percentage.
     */
    public static String formatPercentage(Double percentage) {
        return formatPercentage(percentage, EMPTY_PERCENTAGE);
    }

    /**
     * Format the given double to percentage value,
     * e.g: {@code 0.0123456 -> "0.01%"} or {@code 11.123436 -> "11.12%"}.
     * Note the resulting amount is rounded to the closest value up to 2 decimals.
     *
     * @param percentage - the value to format
     * @param wrongValue the value to return if the given value is null
     * @return value formatted as percentage.
     */
    public static String formatPercentage(Double percentage, String wrongValue) {
        if (percentage == null) {
            return wrongValue;
        } else if (0d == percentage) {
            return ZERO_PERCENT;
        }

        // The value is printed as given, not multiplied by 100, and rounded half up in the default
        // locale: 0.5 gives "0.50%", 11.125 gives "11.13%".
        return String.format("%.2f%%", percentage);
    }

    /**
     * Parse the given amount as floating point value using {@link NumberFormatUtils#NUMBER_FORMATTER}
     * and the given currency for better error messages.
     *
     * @param amount value to parse as double
     * @return value as double, 0d on error
     */
    public static double parseCurrency(Currency currency, String amount) {
        // Stays 0d when parsing fails, so a failed parse cannot be told apart from a zero amount.
        double result = 0d;

        try {
            // Currency symbols and whitespace are stripped first because the pattern has no prefix
            // or suffix. Example: "$1,234.50" gives 1234.5. Parsing stops at the first character
            // it cannot read rather than failing. A null amount throws NullPointerException, which
            // is not caught.
            result = NUMBER_FORMATTER
                    .parse(amount.replaceAll("[€$£\\s]", ""))
                    .doubleValue();

            Log.v("Parsed [value=%s,currency=%s,locale=%s] to [%s]",
                    amount, currency, Locale.getDefault(), result);
        } catch (ParseException e) {
            Log.w("Cannot parse given amount value [value=%s,currency=%s,locale=%s]",
                    amount, currency, Locale.getDefault());
        }

        return result;
    }

    /**
     * A currency is required; codes other than USD, EUR and GBP yield an empty string.
     */
    public static String formatIntCurrency(Currency currency, int amount) {
        if (currency == null) {
            throw new IllegalArgumentException("This method requires a currency." +
                    " To format just numbers use NumberFormatUtils.formatInt(Integer).");
        }

        // Example: USD and 1500 give "$1,500".
        return currencyFormatter(currency, INT_FORMATTER.format(amount));
    }

    /**
     * Format the given value to string using the given {@link Currency},
     * e.g: {@code 100.0 with euro -> "100.00 €", 120.0 with usd -&gt; $120.00}.
     *
     * @param currency currency to print value as
     * @param amount value to format
     * @return given value formatted
     */
    public static String formatCurrency(Currency currency, double amount) {
        if (currency == null) {
            throw new IllegalArgumentException("This method requires a currency." +
                    " To format just numbers use NumberFormatUtils.formatNumber(Double).");
        }

        // Example: EUR and 100.0 give "100.00 €".
        return currencyFormatter(currency, NUMBER_FORMATTER.format(amount));
    }

    /**
     * The symbol goes before the amount for USD and GBP, and after it with a space for EUR. Any
     * other code, or a null currency, gives an empty string rather than the bare number.
     */
    private static String currencyFormatter(Currency currency, String amount) {
        String result = "";

        if (currency != null) {
            switch (currency.getCurrencyCode()) {
                case "USD":
                    result = "$" + amount;
                    break;
                case "EUR":
                    result = amount + " €";
                    break;
                case "GBP":
                    result = "£" + amount;
                    break;
                default:
                    break;
            }
        }

        Log.v("Formatted [%s] for [amount=%s,currency=%s,locale=%s]", result, amount, currency, Locale.getDefault());

        return result;
    }

}
