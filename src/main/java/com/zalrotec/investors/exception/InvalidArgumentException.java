/*
 * Unchecked IllegalArgumentException subtype whose four constructors pass straight to the parent,
 * so it can be caught apart from other argument errors.
 */
package com.zalrotec.investors.exception;

public class InvalidArgumentException extends IllegalArgumentException {

    public InvalidArgumentException() {
    }

    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidArgumentException(String s) {
        super(s);
    }

    public InvalidArgumentException(Throwable cause) {
        super(cause);
    }
}
