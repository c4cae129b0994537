/*
 * Unchecked IllegalArgumentException subtype whose four constructors pass straight to the parent,
 * so throwers need no throws clause and callers can catch it separately.
 */
package com.zalrotec.investors.exception;

public class RequiredArgumentException extends IllegalArgumentException {

    public RequiredArgumentException() {
    }

    public RequiredArgumentException(String s) {
        super(s);
    }

    public RequiredArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequiredArgumentException(Throwable cause) {
        super(cause);
    }
}
