/*
 * Authentication operations: login with or without a captcha, registration, password recovery and
 * fetching the current identity; every method returns void.
 */
package com.zalrotec.investors.interactor;

import java.util.Locale;

public interface AuthInteractor {

    void login(String username, String password, String deviceId);

    void login(String username, String password, String deviceId, String captcha);

    void register(String username, String password, String email, String deviceId, Locale locale);

    void recoverPassword(String email, String captchaResponse);

    void me();

}
