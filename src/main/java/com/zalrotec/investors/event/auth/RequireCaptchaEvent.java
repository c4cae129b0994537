package com.zalrotec.investors.event.auth;

import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when a captcha is required from the user.
 */
public final class RequireCaptchaEvent extends Event<Void> {
}
