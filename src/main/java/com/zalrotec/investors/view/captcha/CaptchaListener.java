package com.zalrotec.investors.view.captcha;

/**
 * Contract between captcha webview and whatever wants to process its events.
 */
public interface CaptchaListener {
    /**
     * Called when a captcha has become invalid and needs to be solved again.
     */
    void onCaptchaExpired();

    /**
     * Called when a captcha has been solved successfully.
     */
    void onCaptchaSolved(String responseToken);
}
