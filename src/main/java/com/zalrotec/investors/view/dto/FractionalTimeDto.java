/*
 * Immutable value pairing a fractional duration with a minute, hour or day unit.
 */
package com.zalrotec.investors.view.dto;

import lombok.Data;

@Data
public class FractionalTimeDto {

    private final double duration;

    private final Unit unit;

    public enum Unit {
        MINS, HOURS, DAYS;
    }
}
