/*
 * Constants whose name() strings serve as keys for Intent extras, as CaptchaActivity does with
 * CAPTCHA_RESPONSE.
 */
package com.zalrotec.investors.view;

public enum BundleArgs
{
    CURRENCY,
    PRODUCT_DTO,
    OPERATION_DTO,
    LAST_KNOWN_QUOTE,
    VOLUME,
    MILESTONE,
    CAPTCHA_RESPONSE,
    FILTERS,
    CHANGE_TO_REAL, CALLING_ACTIVITY, APPLYING_FILTERS
}
