/*
 * Event subtype whose Event type argument is IdentityBean; it declares no members of its own.
 */
package com.zalrotec.investors.event.account;

import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.Event;

public final class CreateAccountResultEvent extends Event<IdentityBean> {}
