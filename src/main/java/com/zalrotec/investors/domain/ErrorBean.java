/*
 * Immutable error record holding a code, a readable message and an optional value, with Lombok
 * getters and toString.
 */
package com.zalrotec.investors.domain;

import com.zalrotec.investors.helper.ResourceHelper;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class ErrorBean {

    private final String code;
    private final String message;
    private final String value;

    public ErrorBean(String code) {
        // The value defaults to an empty string, and the message is still looked up from the code.
        this(code, "");
    }

    public ErrorBean(String code, String value) {
        this.code = code;
        // Looks up the message through the ResourceHelper singleton by code; the three-argument
        // constructor and customErrorBean skip this lookup.
        this.message = ResourceHelper.getInstance().getBackendError(code);
        this.value = value;
    }

    public ErrorBean(String code, String message, String value) {
        this.code = code;
        this.message = message;
        this.value = value;
    }

    public static ErrorBean customErrorBean(String code, String message) {
        return new ErrorBean(code, message, "");
    }

}
