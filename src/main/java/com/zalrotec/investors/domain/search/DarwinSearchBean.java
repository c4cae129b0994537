package com.zalrotec.investors.domain.search;

import com.zalrotec.investors.domain.ProductBean;

import lombok.Builder;
import lombok.Data;

/**
 * Darwin element for displaying result of searching darwins.
 *
 */
//@formatter:off
@Data
@Builder
public class DarwinSearchBean {
    private final ProductBean product;
    /**
     * Boxed, unlike the filter bean's double, so this can be null.
     */
    private final Double traderScore;
}
//@formatter:on
