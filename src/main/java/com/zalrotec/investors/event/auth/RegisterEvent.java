/*
 * Immutable outcome of a registration attempt, built only through the static factories. Succeeded
 * is true exactly when the token is present and the error is absent. Getters and toString are
 * generated by Lombok.
 */
package com.zalrotec.investors.event.auth;

import com.zalrotec.investors.domain.ErrorBean;
import com.google.common.base.Optional;

import lombok.Getter;
import lombok.ToString;

/**
 * Event dispatched when a user has tried to register into the Portfolio application.
 */
@ToString
public final class RegisterEvent {

    @Getter private final boolean succeeded;
    @Getter private final Optional<String> token;
    @Getter private final Optional<ErrorBean> error;

    private RegisterEvent(boolean succeeded, Optional<String> token, Optional<ErrorBean> error) {
        this.succeeded = succeeded;
        this.token = token;
        this.error = error;
    }

    public static RegisterEvent newSuccessRegisterEvent(String token) {
        return new RegisterEvent(true, Optional.of(token), Optional.<ErrorBean>absent());
    }

    /**
     * Optional.of throws NullPointerException when errorBean is null, so a failure event always
     * holds an error.
     */
    public static RegisterEvent newErrorRegisterEvent(ErrorBean errorBean) {
        return new RegisterEvent(false, Optional.<String>absent(), Optional.of(errorBean));
    }

}
