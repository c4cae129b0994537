// Stand-in for the app's REST backend (not the real one): an error answer {"errors":[{code,message,value}]}.
package com.zalrotec.mobile.backend.stub;

import com.zalrotec.mobile.backend.api.Errors;

/** Thrown by a handler; BackendStub turns it into the HTTP status and an ErrorDto body. */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final Errors code;
    final String value;

    ApiError(int status, Errors code, String message, String value) {
        super(message);
        this.status = status;
        this.code = code;
        this.value = value == null ? "" : value;
    }

    ApiError(int status, Errors code, String message) {
        this(status, code, message, "");
    }
}
