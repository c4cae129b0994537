/*
 * Immutable value pairing a whole-number duration with a day or month unit.
 */
package com.zalrotec.investors.view.dto;

import lombok.Data;

@Data
public class TimeDto {

    private final int duration;

    private final Unit unit;

    public enum Unit {
        DAYS,
        MONTHS;
    }
}
