/*
 * Immutable price-and-volume pair; Lombok generates constructor, getters, equality and toString.
 */
package com.zalrotec.investors.domain.investment;

import lombok.Data;

@Data
public class OrderResultBean {

    private final Double price;
    private final Double volume;

}
