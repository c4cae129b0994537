/*
 * Fixes the text the screens show for numbers, money, periods and signs, with the comma grouping
 * and dot decimals seen in the expected strings. Missing values print dashes, and currencies
 * outside the handled set print nothing. TimeUtils turns raw counts into time DTOs that
 * NumberFormatUtils renders. ViewFormatUtils picks app colour resources by sign, loaded through
 * the Robolectric application context.
 */
package com.zalrotec.investors.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.dto.FractionalTimeDto;
import com.zalrotec.investors.view.dto.TimeDto;

import java.util.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The number, currency, period and colour formats the screens show. */
@RunWith(RobolectricTestRunner.class)
public class FormatTest {

    private static final Currency USD = Currency.getInstance("USD");
    private static final Currency EUR = Currency.getInstance("EUR");

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numbersAreGroupedWithTwoDecimalsAndDashesWhenMissing() {
        // A null Integer prints "--" rather than throwing.
        assertEquals("100,000", NumberFormatUtils.formatInt(100_000));
        assertEquals("--", NumberFormatUtils.formatInt(null));
        // 100000.4554455 rounds to .46 at two decimals.
        assertEquals("100,000.46", NumberFormatUtils.formatNumber(100_000.4554455));
        assertEquals("-1,234.50", NumberFormatUtils.formatNumber(-1234.5));
        // 0.125 is exact in binary and becomes 0.12, so a tie at the third decimal rounds to even
        // here.
        assertEquals("0.12", NumberFormatUtils.formatNumber(0.125));
        assertEquals("--", NumberFormatUtils.formatNumber(null));
    }

    @Test
    public void percentagesKeepTheValueWithTwoDecimals() {
        assertEquals("11.12%", NumberFormatUtils.formatPercentage(11.123436));
        // 11.125 is also exact, yet it gives 11.13, so percentages round ties up, unlike
        // formatNumber.
        assertEquals("11.13%", NumberFormatUtils.formatPercentage(11.125));
        assertEquals("0.00%", NumberFormatUtils.formatPercentage(0d));
        // Only the number part becomes dashes; the percent sign stays.
        assertEquals("--%", NumberFormatUtils.formatPercentage(null));
    }

    @Test
    public void currenciesPutTheirSymbolInPlaceAndOthersShowNothing() {
        // USD and GBP put the symbol first, EUR puts it after with a space.
        assertEquals("$120.00", NumberFormatUtils.formatCurrency(USD, 120));
        assertEquals("100.00 €", NumberFormatUtils.formatCurrency(EUR, 100));
        assertEquals("£1,000.50", NumberFormatUtils.formatCurrency(Currency.getInstance("GBP"), 1000.5));
        // JPY is outside the handled currencies and yields an empty string.
        assertEquals("", NumberFormatUtils.formatCurrency(Currency.getInstance("JPY"), 1));
        // The integer form drops the decimals: 1500 becomes "$1,500".
        assertEquals("$1,500", NumberFormatUtils.formatIntCurrency(USD, 1500));
        // A null currency throws IllegalArgumentException instead of printing dashes.
        assertThrows(IllegalArgumentException.class, () -> NumberFormatUtils.formatCurrency(null, 1));
    }

    @Test
    public void typedAmountsAreReadWithoutSymbolsAndZeroWhenUnreadable() {
        // Parsing strips the symbol and the grouping commas from text in the same shape
        // formatCurrency prints.
        assertEquals(1234.5, NumberFormatUtils.parseCurrency(USD, "$1,234.50"), 0);
        assertEquals(1000, NumberFormatUtils.parseCurrency(EUR, "1,000.00 €"), 0);
        // Text that cannot be read gives 0 rather than an exception.
        assertEquals(0, NumberFormatUtils.parseCurrency(EUR, "abc"), 0);
    }

    @Test
    public void onlyIsoCurrencyCodesAreSupported() {
        assertTrue(CurrencyUtils.isCurrencyCodeSupported("EUR"));
        assertFalse(CurrencyUtils.isCurrencyCodeSupported("XYZ"));
        assertFalse(CurrencyUtils.isCurrencyCodeSupported(""));
        // Empty and null codes are answered false rather than throwing.
        assertFalse(CurrencyUtils.isCurrencyCodeSupported(null));
    }

    @Test
    public void periodsUpToThirtyDaysStayInDaysAndLongerOnesBecomeMonths() {
        // Parallel arrays of input days and expected counts: 31 gives 1 month, 46 gives 2 and 100
        // gives 3, while the exact halves 45 and 75 go down to 1 and 2.
        int[] days = {-1, 30, 31, 45, 46, 75, 100};
        int[] durations = {-1, 30, 1, 1, 2, 2, 3};
        for (int i = 0; i < days.length; i++) {
            // The first two entries, -1 and 30, stay in DAYS, so negatives are not turned into
            // months.
            TimeDto.Unit unit = i < 2 ? TimeDto.Unit.DAYS : TimeDto.Unit.MONTHS;
            assertEquals("days " + days[i], new TimeDto(durations[i], unit), TimeUtils.convert(days[i]));
        }
        assertEquals("1 MONTHS", NumberFormatUtils.formatTimeDto(TimeUtils.convert(45)));
        // The one-argument form prints the unit name as it stands, while passing false gives
        // lower-case "days".
        assertEquals("30 days", NumberFormatUtils.formatTimeDto(TimeUtils.convert(30), false));
    }

    @Test
    public void durationsUseMinutesHoursOrDays() {
        assertEquals(new FractionalTimeDto(59, FractionalTimeDto.Unit.MINS), TimeUtils.convertMins(59));
        // 90 minutes is 1.5 hours, and 2160 minutes is 2160/1440 = 1.5 days.
        assertEquals(new FractionalTimeDto(1.5, FractionalTimeDto.Unit.HOURS), TimeUtils.convertMins(90));
        assertEquals(new FractionalTimeDto(1.5, FractionalTimeDto.Unit.DAYS), TimeUtils.convertMins(2160));
        // 119999 ms is just under two minutes and gives 1, so milliseconds are cut down to whole
        // minutes.
        assertEquals(new FractionalTimeDto(1, FractionalTimeDto.Unit.MINS), TimeUtils.convertMillis(119_999));
        assertEquals("1.5 HOURS", NumberFormatUtils.formatFractionalTimeDto(TimeUtils.convertMins(90)));
    }

    @Test
    public void signsAreColouredGreenRedAndMissingWhite() {
        int green = context.getColor(R.color.greenLight);
        int red = context.getColor(R.color.red);

        // Zero counts as positive and is green.
        assertEquals(green, ViewFormatUtils.getColorResource(context, 0d));
        assertEquals(green, ViewFormatUtils.getColorResource(context, 2.5));
        assertEquals(red, ViewFormatUtils.getColorResource(context, -0.01));
        // A null value is neither sign and gets white.
        assertEquals(context.getColor(R.color.white), ViewFormatUtils.getColorResource(context, null));

        Spannable coloured = ViewFormatUtils.spanFormatPercentage(context, -1.5, R.style.TextBody_SmallText, R.style.TextBody_Five, true);
        ForegroundColorSpan[] spans = coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class);
        assertEquals("-1.50%", coloured.toString());
        assertEquals(1, spans.length);
        assertEquals(red, spans[0].getForegroundColor());
        // A single red span covers the whole "-1.50%" text.
        assertEquals(coloured.length(), coloured.getSpanEnd(spans[0]) - coloured.getSpanStart(spans[0]));
        Spannable plain = ViewFormatUtils.spanFormatCurrency(context, USD, 3.0, false);
        // With false, the currency text gets no colour span at all.
        assertEquals(0, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);
    }
}
