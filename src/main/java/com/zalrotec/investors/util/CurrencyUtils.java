package com.zalrotec.investors.util;

import java.util.Currency;

import trikita.log.Log;

/**
 * Just a {@link java.util.Currency} helper/utility class.
 *
 * <p>Project: investors
 */
public class CurrencyUtils {
    /**
     * Never instantiated; all members are static.
     */
    private CurrencyUtils() {}

    /**
     * Checks whether the given currencyCode can be converted to a {@link Currency}.
     * Returns false on any of:
     * <ul>
     * <li>null or length zero parameter.</li>
     * <li>code not accepted by {@link Currency#getInstance(String)}.</li>
     * </ul>
     */
    public static boolean isCurrencyCodeSupported(String currencyCode) {
        // Checked first because Currency.getInstance throws NullPointerException on null, and the
        // catch below would not handle it.
        if (currencyCode == null || currencyCode.length() == 0) {
            Log.i("Invalid currency code [%s]", currencyCode);

            return false;
        }

        // Only the exception thrown for codes outside ISO 4217 is caught; the created instance is
        // discarded.
        try {
            Currency.getInstance(currencyCode);

            return true;
        } catch (IllegalArgumentException e) {
            Log.i("Invalid currency code [%s]", currencyCode);

            return false;
        }
    }
}
