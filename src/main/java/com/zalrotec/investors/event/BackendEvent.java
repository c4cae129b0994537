/*
 * Backend status event whose only state is an optional error; the private constructor leaves the
 * two static factories as the only way to build one, and both produce an event with the error
 * present.
 */
package com.zalrotec.investors.event;

import com.zalrotec.investors.domain.ErrorBean;
import com.google.common.base.Optional;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * 
 * Notifies Backend Service status.
 *
 */
//@formatter:off
@Getter
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class BackendEvent {
    private final Optional<ErrorBean> error;
    
    public static BackendEvent newBackendErrorEvent(String message) {
        return newBackendErrorEvent(new ErrorBean(message));
    }
    
    public static BackendEvent newBackendErrorEvent(ErrorBean bean) {
        return new BackendEvent(Optional.of(bean));
    }
}
//@formatter:on
