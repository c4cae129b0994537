package com.zalrotec.investors.event.auth;

import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when the identity parameters of a user have been read
 * from a unique token.
 */
public final class IdentityEvent extends Event<IdentityBean> {}
