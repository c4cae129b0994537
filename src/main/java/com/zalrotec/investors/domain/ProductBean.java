package com.zalrotec.investors.domain;

import com.zalrotec.investors.util.Reporting;

import org.apache.commons.lang3.StringUtils;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Getter
public class ProductBean {

    private final String fullName;
    private final String shortName;
    private final int risk;
    private final int color;

    public ProductBean(String fullName, String shortName, int risk, int color) {
        this.fullName = fullName;
        this.shortName = shortName;
        this.risk = risk;
        this.color = color;
    }

    /**
     * Split a productName to obtain its fields.<br/><br/>
     * <code>productName</code> is expected to have three fields split using ".", in this order:<br/>
     * <ul><li>short name,</li><li>risk (integer),</li><li>color (integer).</li></ul>
     * <em>Example:</em><br/>
     * <code>AA.2.3</code>
     *
     * @param name product name to be parsed
     * @return the parsed product name
     * @throws IllegalArgumentException if <code>productName</code> is invalid
     * @see org.apache.commons.lang3.StringUtils#split(String, String)
     */
    public static ProductBean newInstance(final String name) {
        // Separators are treated as characters, and runs of dots or leading and trailing dots give
        // no empty fields. ".AA..2.3." still yields three fields.
        final String[] fields = StringUtils.split(name, ".");
        if (fields.length != 3) {
            // This call always throws, so the try below only runs with exactly three fields.
            throwException(name);
        }

        try {
            // The full input is kept as fullName. "AA.2.3" gives shortName "AA", risk 2 and color
            // 3. Signed numbers such as "-2" are accepted.
            return new ProductBean(name, fields[0], Integer.valueOf(fields[1]), Integer.valueOf(fields[2]));
        } catch (final NumberFormatException nfe) {
            return throwException(name);
        }
    }

    /**
     * The return type lets callers write "return throwException(...)". The method never returns
     * normally, and it logs before throwing.
     */
    private static ProductBean throwException(final String productName) {
        final String message = String.format("Unexpected product name [%s]", productName);
        Reporting.log(message);
        throw new IllegalArgumentException(message);
    }

}
