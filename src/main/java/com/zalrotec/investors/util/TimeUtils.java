/*
 * Converts durations into a value and a display unit: whole days become days or rounded months,
 * and minutes or milliseconds become fractional minutes, hours or days. convertMillis truncates to
 * whole minutes and then delegates to convertMins.
 */
package com.zalrotec.investors.util;

import com.zalrotec.investors.view.dto.FractionalTimeDto;
import com.zalrotec.investors.view.dto.TimeDto;

import java.util.concurrent.TimeUnit;

import trikita.log.Log;

public class TimeUtils {

    private TimeUtils() {}

    public static TimeDto convert(int timeInDays) {
        if (timeInDays <= 30) {
            return new TimeDto(timeInDays, TimeDto.Unit.DAYS);
        } else if (timeInDays == 45) {
            return new TimeDto(1, TimeDto.Unit.MONTHS);
        } else if (timeInDays == 75) {
            return new TimeDto(2, TimeDto.Unit.MONTHS);
        } else {
            // Other values round to the nearest month, e.g. 31 days gives 1.03 → 1 and 100 days
            // gives 3.33 → 3.
            int months = Math.round(timeInDays * 1.0f / 30);
            return new TimeDto(months, TimeDto.Unit.MONTHS);
        }
    }

    public static FractionalTimeDto convertMins(double minutes) {
        if (minutes < 60) {
            return new FractionalTimeDto(minutes, FractionalTimeDto.Unit.MINS);
        } else if (minutes < 1440) {
            return new FractionalTimeDto(minutes / 60, FractionalTimeDto.Unit.HOURS);
        } else {
            return new FractionalTimeDto(minutes / 1440, FractionalTimeDto.Unit.DAYS);
        }
    }

    public static FractionalTimeDto convertMillis(long millis) {
        // Truncates to whole minutes, so 90,000 ms becomes 1 minute and anything under 60,000 ms
        // becomes 0 mins.
        double minutes = new Long(TimeUnit.MILLISECONDS.toMinutes(millis)).doubleValue();

        FractionalTimeDto fractionalTimeDto = convertMins(minutes);

        Log.d("Convert duration to representable time [millis=%s,minutes=%s,timeDto=%s]",
                millis, minutes, fractionalTimeDto);

        return fractionalTimeDto;
    }
}
