package com.zalrotec.investors.rest.api;

import com.zalrotec.mobile.backend.api.auth.AuthTokenDto;
import com.zalrotec.mobile.backend.api.auth.LoginDto;
import com.zalrotec.mobile.backend.api.auth.MeDto;
import com.zalrotec.mobile.backend.api.auth.PasswordRecoveryDto;
import com.zalrotec.mobile.backend.api.auth.RegisterDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * "Authorization: ApiKey" is a fixed header attached only to the annotated calls. me() has no such
 * header.
 */
public interface AuthRestApi {

    /**
     * Registers a new user.
     * @param userInfo register Dto
     * @return Token Session for Log In/Register
     */
    @Headers("Authorization: ApiKey")
    @POST("auth/register")
    Observable<AuthTokenDto> register(@Body RegisterDto userInfo);


    /**
     * Get auth_token by access credentials.
     * @param credentials login credentials
     * @return Token Session for Log In/Register
     */
    @Headers("Authorization: ApiKey")
    @POST("auth/token")
    Observable<AuthTokenDto> login(@Body LoginDto credentials);


    /**
     * This uses the same endpoint as the other login and adds captcha_response as a query
     * parameter. Retrofit leaves a null query value out of the URL.
     */
    @Headers("Authorization: ApiKey")
    @POST("auth/token")
    Observable<AuthTokenDto> login(@Body LoginDto credentials, @Query("captcha_response") String recaptcha);


    /**
     * Requests a password recovery.
     * @param email password recovery Dto
     * @return Nothing
     */
    @Headers("Authorization: ApiKey")
    @POST("auth/recover_password")
    Observable<Void> recoverPassword(@Body PasswordRecoveryDto email);



    /**
     * Information about current logged user
     * @return user Information
     */
    @GET("auth/me")
    Observable<MeDto> me();

}
