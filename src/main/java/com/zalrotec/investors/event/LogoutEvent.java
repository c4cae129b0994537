/*
 * Logout status event holding an optional error; the private constructor means instances come only
 * from newEvent, which leaves the error absent, or newErrorEvent, which wraps the given ErrorBean.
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
 * Notifies Logout status.
 *
 */
//@formatter:off
@Getter
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class LogoutEvent {
    private final Optional<ErrorBean> error;
    
    public static LogoutEvent newEvent() {
        return new LogoutEvent(Optional.<ErrorBean>absent());
    }
    
    public static LogoutEvent newErrorEvent(ErrorBean bean) {
        return new LogoutEvent(Optional.of(bean));
    }
}
//@formatter:on
