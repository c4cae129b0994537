package com.zalrotec.investors.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;
import com.zalrotec.investors.view.dto.FractionalTimeDto;
import com.zalrotec.investors.view.dto.TimeDto;
import com.zalrotec.investors.view.widget.text.DxTypefaceSpan;

import java.util.Currency;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import trikita.log.Log;

public class ViewFormatUtils {

    @ColorRes
    public final static int WHITE_COLOR_RESOURCE = R.color.white;

    @ColorRes
    public final static int POSITIVE_COLOR_RESOURCE = R.color.greenLight;
    @ColorRes
    public final static int NEGATIVE_COLOR_RESOURCE = R.color.red;

    @StyleRes
    public final static int DEFAULT_SMALL_TEXT_RESOURCE = R.style.TextBody_SmallText;
    @StyleRes
    public final static int DEFAULT_LARGE_TEXT_RESOURCE = R.style.TextBody_Five;

    /**
     * One shared instance is returned for every missing value, so any span a caller adds to it
     * stays on it for all later callers.
     */
    private final static SpannableString NOT_AVAILABLE_SPANNABLE_STRING = new SpannableString("N/A");

    /**
     * A leading '<' or '>' is split off and styled small on its own.
     */
    private final static Pattern PATTERN_EXTRA_SYMBOLS = Pattern.compile("<|>");
    /**
     * One character that is not a digit, dot, comma, minus or whitespace, such as a currency
     * symbol or a letter.
     */
    private final static Pattern PATTERN_DESIGNATION = Pattern.compile("[^0-9.,\\-\\s]{1}");
    /**
     * Anchored at the end: an optional dot or comma with two digits, then an optional non-digit
     * tail. It matches ".12" in "$100.12", ".00 €" in "100.00 €", " MONTHS" in "2 MONTHS", and the
     * empty string at the end of "$100".
     */
    private final static Pattern PATTERN_DESIGNATION_AND_DECIMAL_PART =
            Pattern.compile("((?:\\,|\\.)\\d{2})?([^\\d]+)?$");

    private ViewFormatUtils() {
    }

    /* Note the given method uses {@link Double#compareTo(Double)}, not {@link Double#equals(Object)}
     * to compare values, and the behaviour is kind of different. */
    @ColorInt
    public static int getColorResource(Context context, Double value) {
        // Null is white. compareTo ranks -0.0 below zero, so it is red, and NaN above it, so it is
        // green.
        return ContextCompat.getColor(context, 
                value == null ? WHITE_COLOR_RESOURCE
                        : value.compareTo(0d) >= 0 ? POSITIVE_COLOR_RESOURCE : NEGATIVE_COLOR_RESOURCE);
    }

    /**
     * Spans the given formatted amount e.g: "$100.12", and makes currency symbol, for this e.g: '$',
     * default small text size styling, while the amount is default large size.
     *
     * @param context to resolve text appearance styles
     * @param amount formatted amount to be spanned
     * @return {@link Spannable} formatted amount
     */
    public static Spannable spanFormattedString(Context context, String amount) {
        return spanFormattedString(context, amount, DEFAULT_SMALL_TEXT_RESOURCE, DEFAULT_LARGE_TEXT_RESOURCE);
    }

    /**
     * Spans the given formatted amount eg.: "$100.12", and makes currency symbol, for this eg.: '$',
     * default small text size styling, while the amount is default large size, according to the
     * given parameters.
     *
     * @param context to resolve text appearance styles
     * @param amount formatted string to span
     * @param smallTextSize small text style resource
     * @param largeTextSize large text style resource
     * @return {@link Spannable} formatted amount
     */
    public static Spannable spanFormattedString(Context context, String amount,
                                                int smallTextSize, int largeTextSize) {
        // Empty input returns the shared N/A instance, not a new span.
        if (amount == null || amount.length() == 0) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        Spannable prefixSpan = null;

        // Only the first character is tested. Once the prefix is removed from amount, all later
        // indices refer to the rest.
        if (PATTERN_EXTRA_SYMBOLS.matcher(amount.substring(0, 1)).matches()) {
            String prefix = amount.substring(0, 1);

            amount = amount.substring(1);

            prefixSpan = new SpannableString(prefix);
            prefixSpan.setSpan(new TextAppearanceSpan(context, smallTextSize), 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Spannable spannable = new SpannableString(amount);

        Matcher decimalAndDesignationMatcher = PATTERN_DESIGNATION_AND_DECIMAL_PART.matcher(amount);
        Matcher designationMatcher = PATTERN_DESIGNATION.matcher(amount);

        // The first find only tells whether any designation exists; region then resets the matcher
        // and tests just the first character. Example: "$100.12" gives symbolStart 1, "100.00 €"
        // gives 0.
        boolean startsWithDesignation = designationMatcher.find() &&
                designationMatcher.region(0, 1).find();
        int symbolStart = startsWithDesignation ? 1 : 0;

        // The pattern can match empty at the end, so this find succeeds for any non-empty amount.
        if (decimalAndDesignationMatcher.find()) {
            MatchResult matchResult = decimalAndDesignationMatcher.toMatchResult();
            if (symbolStart > 0) {
                spannable.setSpan(new TextAppearanceSpan(context, smallTextSize), 0,
                        symbolStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            String matchedString = matchResult.group(0);
            // An empty match, as in "$100", makes everything after the symbol large.
            if (StringUtils.isEmpty(matchedString)) {
                spannable.setSpan(new TextAppearanceSpan(context, largeTextSize),
                        symbolStart, amount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                int start = matchResult.start(0);
                int end = matchResult.end(0);

                if (start != end) {
                    Log.v("Matched string [s=%s,start=%d,end=%d]", matchedString, start, end);

                    // Example "$100.12": "100" is large and ".12" small, with "$" already small
                    // from above.
                    spannable.setSpan(new TextAppearanceSpan(context, largeTextSize),
                            symbolStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new TextAppearanceSpan(context, smallTextSize),
                            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // The typeface covers the amount but not the split-off prefix.
            spannable.setSpan(new DxTypefaceSpan(FontResolver.Font.OpenSansRegular),
                    0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Reapplies the small style on the leading symbol; when symbolStart is 0 this span is
        // empty.
        spannable.setSpan(new TextAppearanceSpan(context, smallTextSize),
                0, symbolStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (prefixSpan != null) {
            // concat keeps the spans of both parts; the result is wrapped to return a Spannable.
            CharSequence concat = TextUtils.concat(prefixSpan, spannable);

            return new SpannableString(concat);
        } else {
            return spannable;
        }
    }

    /**
     * Spans the given period text e.g: {@code 2 months}.
     *
     * @see ViewFormatUtils#spanFormattedString(Context, String)
     * @see TimeUtils#convert(int)
     * @see NumberFormatUtils#formatTimeDto(TimeDto)
     */
    public static Spannable spanFormatPeriod(Context context, Integer period) {
        if (period == null) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        // Example: 45 days gives duration 1 in months, then the upper-cased unit label, which is
        // styled small.
        TimeDto timeDto = TimeUtils.convert(period);
        String formatted = NumberFormatUtils.formatTimeDto(timeDto);

        return spanFormattedString(context, formatted);
    }

    /**
     * Spans the given period in minutes as fractional time text.
     *
     * @see ViewFormatUtils#spanFormattedString(Context, String)
     * @see TimeUtils#convertMins(double)
     * @see NumberFormatUtils#formatFractionalTimeDto(FractionalTimeDto)
     */
    public static Spannable spanFormatFractionalTimePeriod(Context context, Double periodInMins) {
        if (periodInMins == null) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        // Example: 90.0 minutes gives 1.5 hours.
        FractionalTimeDto timeDto = TimeUtils.convertMins(periodInMins);
        String formatted = NumberFormatUtils.formatFractionalTimeDto(timeDto);

        return spanFormattedString(context, formatted);
    }

    /**
     * Spans default formatted amount of the given amount value.
     *
     * @see ViewFormatUtils#spanFormattedString(Context, String)
     * @see NumberFormatUtils#formatNumber(Double)
     */
    public static Spannable spanFormatNumber(Context context, Double amount) {
        if (amount == null) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        String formatted = NumberFormatUtils.formatNumber(amount);

        return spanFormattedString(context, formatted);
    }

    /**
     * Spans the amount depending on the given colored parameter.
     *
     * @see ViewFormatUtils#spanFormattedString(Context, String, int, int)
     */
    public static Spannable spanFormatNumber(Context context, Double amount,
                                             int smallTextSize, int largeTextSize, boolean colored) {
        if (amount == null) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        String formattedAmount = NumberFormatUtils.formatNumber(amount);
        Spannable spannable = spanFormattedString(context, formattedAmount, smallTextSize, largeTextSize);

        // Colour is applied after sizing and covers the whole text, including any split-off
        // prefix.
        addColor(context, amount, colored, spannable);

        return spannable;
    }

    /**
     * @see ViewFormatUtils#spanFormatPercentage(Context, Double, int, int, boolean)
     */
    public static Spannable spanFormatPercentage(Context context, Double amount) {
        return spanFormatPercentage(context, amount, DEFAULT_SMALL_TEXT_RESOURCE, DEFAULT_LARGE_TEXT_RESOURCE, false);
    }

    /**
     * @see ViewFormatUtils#spanFormatNumber(Context, Double, int, int, boolean)
     */
    public static Spannable spanFormatPercentage(Context context, Double value,
                                                 int smallTextSize, int largeTextSize, boolean colored) {
        if (value == null) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        // The value is printed as given, not multiplied by 100.
        String formattedPercentage = NumberFormatUtils.formatPercentage(value);
        Spannable spannable = spanFormattedString(context, formattedPercentage, smallTextSize, largeTextSize);

        addColor(context, value, colored, spannable);

        return spannable;
    }

    /**
     * @see #spanFormatCurrency(Context, Currency, Double)
     * @see ViewFormatUtils#spanFormattedString(Context, String, int, int)
     * @see NumberFormatUtils#formatCurrency(Currency, double)
     */
    public static Spannable spanFormatCurrency(Context context, Currency currency, Double amount) {
        return spanFormatCurrency(context, currency, amount, DEFAULT_SMALL_TEXT_RESOURCE,
                DEFAULT_LARGE_TEXT_RESOURCE, false);
    }

    /**
     * @see #spanFormatCurrency(Context, Currency, Double, int, int, boolean)
     */
    public static Spannable spanFormatCurrency(Context context, Currency currency, Double amount, boolean colored) {
        return spanFormatCurrency(context, currency, amount, DEFAULT_SMALL_TEXT_RESOURCE,
                DEFAULT_LARGE_TEXT_RESOURCE, colored);
    }

    /**
     * @see #spanFormatCurrency(Context, Currency, Double, boolean)
     * @see ViewFormatUtils#spanFormattedString(Context, String, int, int)
     * @see NumberFormatUtils#formatCurrency(Currency, double)
     */
    public static Spannable spanFormatCurrency(Context context, Currency currency, Double amount,
                                               int smallTextResource, int largeTextResource, boolean colored) {
        if (amount == null) {
            return NOT_AVAILABLE_SPANNABLE_STRING;
        }

        // For currencies other than USD, EUR and GBP the text is empty, so the shared N/A instance
        // comes back and colouring applies to it. A null currency throws here.
        String formatted = NumberFormatUtils.formatCurrency(currency, amount);
        Spannable spannable = spanFormattedString(context, formatted, smallTextResource, largeTextResource);

        addColor(context, amount, colored, spannable);

        return spannable;
    }

    /**
     * If colored, sets a foreground color over the whole text: green for non-negative values,
     * red for negative values and white for null.
     */
    private static void addColor(Context context, Double value, boolean colored, Spannable spannable) {
        // The public callers return N/A for null first, so null values never reach here from them.
        if (colored) {
            int colorResource = getColorResource(context, value);

            spannable.setSpan(new ForegroundColorSpan(colorResource), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

}
