/*
 * Immutable, serializable product value with full and short names and two integer colour values,
 * accessors from Lombok.
 */
package com.zalrotec.investors.view.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProductDto implements Serializable {

    private final String fullName;

    private final String name;

    private final int colorId;

    private final int resColor;
}
