/*
 * Supplies what a web view needs to show a reCAPTCHA checkbox. getHtmlCaptcha fills one page
 * template with the interface name, a language code and a site key, and the other getters return
 * fixed values: the interface name, the fallback language and the accepted language codes. The
 * class keeps no per-page state, so one instance can build any number of pages.
 */
package com.zalrotec.investors.view.captcha;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds a reCAPTCHA v2 checkbox page. The widget's callbacks forward the response token and its
 * expiry to the JavaScript interface registered under {@link #JAVASCRIPT_INTERFACE_NAME}.
 */
public class DefaultCaptchaProvider implements CaptchaProvider {

    /**
     * The page's script calls verifiedCaptcha and expiredCaptcha on an object of this name, so the
     * web view must register its JavaScript interface under exactly this name or neither callback
     * reaches the app.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "CaptchaInterface";
    public static final String DEFAULT_HOST_LANGUAGE = "en";

    /**
     * Language codes accepted by the reCAPTCHA widget's hl parameter.
     */
    private static final Set<String> SUPPORTED_HOST_LANGUAGES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "ar", "af", "am", "hy", "az", "eu", "bn", "bg", "ca", "zh-HK", "zh-CN", "zh-TW",
                    "hr", "cs", "da", "nl", "en-GB", "en", "et", "fil", "fi", "fr", "fr-CA", "gl",
                    "ka", "de", "de-AT", "de-CH", "el", "gu", "iw", "hi", "hu", "is", "id", "it",
                    "ja", "kn", "ko", "lo", "lv", "lt", "ms", "ml", "mr", "mn", "no", "fa", "pl",
                    "pt", "pt-BR", "pt-PT", "ro", "ru", "sr", "si", "sk", "sl", "es", "es-419",
                    "sv", "sw", "ta", "te", "th", "tr", "uk", "ur", "vi", "zu")));

    /**
     * String.format template: %1$s is the interface name, used in both callbacks, %2$s the hl
     * language code and %3$s the site key. A literal percent sign added to the page must be
     * written %% or formatting throws.
     */
    private static final String HTML_CAPTCHA =
            "<!DOCTYPE html>\n"
            + "<html>\n"
            + "<head>\n"
            + "<meta charset=\"utf-8\">\n"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
            + "<script type=\"text/javascript\">\n"
            + "function onCaptchaVerified(token) { %1$s.verifiedCaptcha(token); }\n"
            + "function onCaptchaExpired() { %1$s.expiredCaptcha(); }\n"
            + "</script>\n"
            + "<script src=\"https://www.google.com/recaptcha/api.js?hl=%2$s\" async defer></script>\n"
            + "</head>\n"
            + "<body>\n"
            + "<div class=\"g-recaptcha\" data-sitekey=\"%3$s\""
            + " data-callback=\"onCaptchaVerified\" data-expired-callback=\"onCaptchaExpired\"></div>\n"
            + "</body>\n"
            + "</html>\n";

    public DefaultCaptchaProvider() {
    }

    @Override
    public String getJavaScriptInterfaceName() {
        return JAVASCRIPT_INTERFACE_NAME;
    }

    @Override
    public String getHtmlCaptcha(String language, String siteKey) {
        // The language is inserted as given, with no check against SUPPORTED_HOST_LANGUAGES, so
        // the caller picks a supported code or the default; for example ("fr", key) loads
        // api.js?hl=fr.
        return String.format(HTML_CAPTCHA, JAVASCRIPT_INTERFACE_NAME, language, siteKey);
    }

    @Override
    public String getDefaultHostLanguage() {
        return DEFAULT_HOST_LANGUAGE;
    }

    @Override
    public Set<String> getSupportedHostLanguages() {
        // The same unmodifiable set is returned on every call, so a caller that tries to add to it
        // gets UnsupportedOperationException.
        return SUPPORTED_HOST_LANGUAGES;
    }
}
