/*
 * Immutable holder of the email for a password recovery request, with Lombok getter, equals,
 * hashCode and toString.
 */
package com.zalrotec.investors.domain.auth;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Getter
public class PasswordRecoveryBean {

    private final String email;

    public PasswordRecoveryBean(String email) {
        this.email = email;
    }
}
