package com.zalrotec.investors.view.captcha;

import java.util.Set;

/**
 * Contract between captcha provider and webview.
 */
public interface CaptchaProvider {

    /**
     * Gets the javascript interface name.
     */
    String getJavaScriptInterfaceName();

    /**
     * Creates the html to be displayed in the webview, with the siteKey parameter inside.
     *
     * @param siteKey given by the captcha provider service
     * @return a HTML document as a string.
     */
    String getHtmlCaptcha(String language, String siteKey);


    /**
     * Language requested might not be included in the available languages. Returns default language
     * code in this case.
     *
     * @return lowercase two letter language code in the host
     */
    String getDefaultHostLanguage();

    /**
     * Returns recaptcha hosted languages.
     *
     * @return set of recaptcha hosted language codes
     */
    Set<String> getSupportedHostLanguages();
}
