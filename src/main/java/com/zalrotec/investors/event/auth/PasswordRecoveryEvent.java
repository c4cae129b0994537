package com.zalrotec.investors.event.auth;

import com.zalrotec.investors.domain.auth.PasswordRecoveryBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when a user has requested to recover her password.
 */
public final class PasswordRecoveryEvent extends Event<PasswordRecoveryBean> {
}
