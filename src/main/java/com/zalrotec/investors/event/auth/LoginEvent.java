/*
 * Immutable outcome of a login attempt. The constructor is private, so the two static factories
 * are the only way to build one. Success carries a token and no error; failure carries an error
 * and no token. Lombok generates the getters and toString.
 */
package com.zalrotec.investors.event.auth;

import com.zalrotec.investors.domain.ErrorBean;
import com.google.common.base.Optional;

import lombok.Getter;
import lombok.ToString;

/**
 * Event dispatched when a user tries to login into the Portfolio application.
 */
@ToString
public final class LoginEvent {

    @Getter private final boolean succeeded;
    @Getter private final Optional<String> token;
    @Getter private final Optional<ErrorBean> error;

    private LoginEvent(boolean succeeded, Optional<String> token, Optional<ErrorBean> error) {
        this.succeeded = succeeded;
        this.token = token;
        this.error = error;
    }

    /**
     * Guava's Optional.of throws NullPointerException on null, so a null token fails here and
     * never produces an event.
     */
    public static LoginEvent newSuccessLoginEvent(String token) {
        return new LoginEvent(true, Optional.of(token), Optional.<ErrorBean>absent());
    }

    public static LoginEvent newErrorLoginEvent(ErrorBean errorBean) {
        return new LoginEvent(false, Optional.<String>absent(), Optional.of(errorBean));
    }

}
