/*
 * Passes captcha events raised by the page's script on to a CaptchaListener.
 */
package com.zalrotec.investors.view.captcha;

import android.webkit.JavascriptInterface;

import net.jcip.annotations.NotThreadSafe;

/**
 * JavaScript wrapper that processes events coming from the captcha Javascript listener.
 */
@NotThreadSafe
public class CaptchaJavascriptInterface {
    private final CaptchaListener mListener;

    public CaptchaJavascriptInterface(CaptchaListener listener) {
        mListener = listener;
    }

    @JavascriptInterface
    public void expiredCaptcha() {
        mListener.onCaptchaExpired();
    }

    @JavascriptInterface
    public void verifiedCaptcha(String token) {
        mListener.onCaptchaSolved(token);
    }
}
