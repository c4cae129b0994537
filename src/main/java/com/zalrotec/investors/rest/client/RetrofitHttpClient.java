/*
 * Runs Retrofit calls synchronously and turns HTTP failures and I/O errors into an ErrorDto
 * wrapped in a ResponseBean. doHttpRequest executes a call; on a non-2xx status or an IOException
 * it passes the failure to handleError. handleError reads the server's error body through the
 * converter supplied by RetrofitClientFactory, or falls back to an error built from the status
 * code. Errors with status 401 or 500 then go to per-status handlers, which may invalidate the
 * auth token or report the error. service returns the Retrofit proxies made for the registered API
 * interfaces.
 */
package com.zalrotec.investors.rest.client;

import com.zalrotec.investors.rest.bean.ResponseBean;
import com.zalrotec.investors.util.Reporting;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import trikita.log.Log;

public class RetrofitHttpClient {

    /**
     * Used when neither the server's error body nor the HTTP response supplies a message.
     */
    private static final String DEFAULT_ERROR_MESSAGE = "An error has occurred. Please try again later.";

    private final Converter<ResponseBody, ErrorDto> errorConverter;
    private final Map<Class<?>, Object> services;

    private final Map<Integer, HttpErrorHandler> httpErrorHandlers;

    private final AuthTokenHandler authTokenHandler;

    public RetrofitHttpClient(final Converter<ResponseBody, ErrorDto> errorConverter,
                              final Map<Class<?>, Object> services, final AuthTokenHandler authTokenHandler) {
        this.errorConverter = errorConverter;
        this.services = services;
        this.httpErrorHandlers = buildHttpErrorHandlers();
        this.authTokenHandler = authTokenHandler;
    }

    /**
     * Returns null for an interface not listed in RetrofitServiceRegistrar, because the map holds
     * only those.
     */
    public <T> T service(Class<T> type) {
        return type.cast(services.get(type));
    }

    /**
     * Blocks the calling thread on call.execute. A Retrofit Call can be executed only once, so the
     * same call must not be passed in twice.
     */
    public <T> ResponseBean<T> doHttpRequest(Call<T> call) {
        Throwable throwable;
        try {
            Response<T> response = call.execute();
            if (response.isSuccessful()) {
                T node = response.body();
                Log.d("Request succeeded [request=%s,response=%s]", call.request(), response);
                return new ResponseBean<>(node);
            }
            // Wrapping the non-2xx response in HttpException sends it down the same branch of
            // handleError as any other HttpException.
            throwable = new HttpException(response);
        } catch (IOException e) {
            throwable = e;
        }

        ErrorDto error = handleError(throwable);
        return new ResponseBean<>(error);
    }

    /**
     * Builds the ErrorDto in one of three branches: HTTP errors, I/O errors, and everything else,
     * which maps to UNDEFINED. It logs the result before returning it.
     */
    public ErrorDto handleError(Throwable throwable) {
        ErrorDto error;
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            final Request request = httpException.response().raw().request();
            // Only header names are logged so credentials never reach the log
            Log.e("Request failed [method=%s,headers=%s,url=%s]", request.method(), request.headers().names(), request.url());

            // Example: a 404 whose body cannot be converted becomes ErrorDto(NOT_FOUND, the
            // response's message). If that message is null, DEFAULT_ERROR_MESSAGE is used.
            final int code = httpException.code();
            final String message = httpException.message();
            final ResponseBean<?> responseBean = convertError(httpException.response());
            if (responseBean.getError().isPresent()) {
                error = responseBean.getError().get();
                Log.e("Error [code=%s,message=%s,error=%s]", code, message, error);
            } else {
                String errorBody = httpException.response().errorBody().toString();
                error = new ErrorDto(HttpStatusMapper.map(code), StringUtils.defaultString(message, DEFAULT_ERROR_MESSAGE));
                Log.e("Cannot convert error [code=%s,message=%s,error=%s]", code, message, errorBody);
            }

            // Only 401 and 500 have handlers. For any other code the error is just returned.
            HttpErrorHandler httpErrorHandler = httpErrorHandlers.get(code);
            if (httpErrorHandler != null) {
                httpErrorHandler.handle(error);
            }
        } else if (throwable instanceof IOException) {
            Log.e("IOException occurred.", throwable);
            Reporting.logException(throwable);
            // All three I/O cases report SERVICE_UNAVAILABLE and differ only in message. A failed
            // pin or hostname check arrives as SSLPeerUnverifiedException and keeps its own
            // message.
            if (throwable instanceof SSLPeerUnverifiedException) {
                error = new ErrorDto(Errors.SERVICE_UNAVAILABLE, throwable.getMessage());
            } else if (throwable instanceof SocketTimeoutException) {
                error = new ErrorDto(Errors.SERVICE_UNAVAILABLE, "Server response is taking too much time.");
            } else {
                error = new ErrorDto(Errors.SERVICE_UNAVAILABLE, "Connection error.");
            }
        } else {
            Log.e("Unexpected exception occurred. This is likely to be a client side error.", throwable);
            Reporting.logException(throwable);

            error = new ErrorDto(Errors.UNDEFINED, "Unexpected error [" + throwable.toString()
                    + "]. This kind of error is likely to be client side and related to app code.");
        }

        Log.i(error);
        return error;
    }

    /**
     * Normalises the server's error body. An empty error list gets one entry built from the status
     * code with the default message. A first entry with no code causes the whole error to be
     * replaced by a single-entry ErrorDto from the status code, keeping that entry's message, so
     * any further entries are dropped. Example: a 422 whose body has errors [{code:null,
     * message:null}] becomes UNPROCESSABLE_ENTITY with DEFAULT_ERROR_MESSAGE. An IOException from
     * the converter yields an empty bean, which makes handleError fall back to the status code.
     */
    private <T> ResponseBean<T> convertError(final Response response) {
        try {
            ErrorDto error = errorConverter.convert(response.errorBody());
            if (error.getErrors().isEmpty()) {
                error.addError(HttpStatusMapper.map(response.code()), DEFAULT_ERROR_MESSAGE);
            } else if (error.getErrors().get(0).getCode() == null) {
                Log.i("Unexpected null error code. Fallback error handler for error [%s]", error);
                error = new ErrorDto(HttpStatusMapper.map(response.code()), StringUtils.defaultString(error.getErrors().get(0).getMessage(), DEFAULT_ERROR_MESSAGE));
            }
            return new ResponseBean<>(error);
        } catch (IOException e) {
            Log.w("Unexpected error format from server [%s]", response.errorBody());
            return new ResponseBean<>();
        }
    }

    /**
     * Keyed by raw HTTP status. The table is built per client instance because the inner handler
     * classes reach this client's authTokenHandler.
     */
    private ImmutableMap<Integer, HttpErrorHandler> buildHttpErrorHandlers() {
        return ImmutableMap.of(
                401, new UnauthorizedErrorHandler(),
                500, new InternalServerErrorHandler()
        );
    }

    private class UnauthorizedErrorHandler implements HttpErrorHandler {

        @Override
        public void handle(final ErrorDto error) {
            Log.d("Unauthorized error handler");
            // Only an error whose first entry carries AUTH_INVALID_AUTH_TOKEN invalidates the
            // token. Other 401 codes leave it in place.
            if (Errors.AUTH_INVALID_AUTH_TOKEN == error.getErrors().get(0).getCode()) {
                Log.d("Invalidate auth token");
                // The lock is this handler, and each client holds exactly one. Invalidations
                // through the same client are therefore serialised, while separate clients do not
                // share the lock.
                synchronized (this) {
                    authTokenHandler.invalidate();
                }
            }
        }
    }

    private class InternalServerErrorHandler implements HttpErrorHandler {

        @Override
        public void handle(final ErrorDto error) {
            Log.d("Internal server error handler. Report non-fatal exception.)");
            // Sends the error's string form as a non-fatal report. The error is still returned to
            // the caller unchanged.
            Reporting.logException(error.toString());
        }
    }
}
