/*
 * Immutable, serializable value holding available and invested amounts with an operation type.
 * Lombok generates its constructor, getters and equality.
 */
package com.zalrotec.investors.view.dto;

import com.zalrotec.investors.domain.investment.OperationType;

import java.io.Serializable;

import lombok.Data;

@Data
public class OperationDto implements Serializable {

    private final double available;

    private final double invested;

    private final OperationType type;
}
