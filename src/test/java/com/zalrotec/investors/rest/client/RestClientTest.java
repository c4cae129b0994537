/*
 * Checks how the REST client turns failures into ErrorDto values and how its interceptors rewrite
 * each request, using a local answering server. Every test gets a fresh server and client from
 * setUp. The client's token-invalidation callback is wired to a counter so the 401 cases can count
 * invalidations. Preferences are wiped before and after each test, because the token, identity and
 * account type stored there decide which header and path the interceptors produce. Error cases
 * hand handleError synthetic HttpExceptions built by http, while interceptor cases make real calls
 * and read the last line the server recorded.
 */
package com.zalrotec.investors.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.investors.rest.bean.ResponseBean;
import com.zalrotec.investors.rest.api.AuthRestApi;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.service.AuthTokenServiceImpl;
import com.zalrotec.investors.service.UserServiceImpl;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.LoginDto;
import com.zalrotec.mobile.backend.api.investor.AccountDto;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.GET;

/** How the HTTP client turns failures into errors, and what its interceptors do to each request. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    /**
     * Message expected when the server's error body supplies no usable message of its own.
     */
    private static final String DEFAULT_MESSAGE = "An error has occurred. Please try again later.";

    /**
     * A new counter exists per test instance, so every test starts at zero invalidations.
     */
    private final AtomicInteger invalidations = new AtomicInteger();
    private AnswerServer server;
    private RetrofitHttpClient client;

    @Before
    @After
    public void clearPreferences() {
        // commit writes synchronously, so the next test never sees a token or identity left by
        // this one.
        SharedPreferencesHelper.getInstance().getEditor().clear().commit();
    }

    @Before
    public void setUp() throws IOException {
        server = new AnswerServer();
        // The method reference is the callback the client runs when it drops the session token;
        // counting its calls is how the 401 cases tell whether invalidation happened.
        client = server.client(RuntimeEnvironment.getApplication(), invalidations::incrementAndGet);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HttpException http(int code, String body) {
        // The reason phrase is "Reason " plus the code, so the unparsable-body case can see when
        // that phrase becomes the error message.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("Reason " + code)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/api/x").build()).build();
        // Single quotes are swapped for double quotes so JSON can be written inline without
        // escaping; "{'errors':[]}" is sent as {"errors":[]}.
        return new HttpException(Response.error(
                ResponseBody.create(MediaType.get("application/json"), body.replace('\'', '"')), raw));
    }

    private static void assertError(ErrorDto error, Errors code, String message) {
        // Requires exactly one entry, so these cases also prove that extra server entries were
        // dropped.
        assertEquals(1, error.getErrors().size());
        assertEquals(code, error.getErrors().get(0).getCode());
        assertEquals(message, error.getErrors().get(0).getMessage());
    }

    private String lastRequest() {
        // The server keeps each request as one string of method, path and the Authorization value
        // in brackets, which the interceptor assertions match against.
        return server.requests.get(server.requests.size() - 1);
    }

    @Test
    public void failedStatusesMapToTheirCodesAndTheRestToUndefined() {
        // Parallel arrays: each status pairs with the code at the same index, and 409 and 502 have
        // no mapping of their own, so both must come out UNDEFINED.
        int[] statuses = {400, 401, 403, 404, 422, 500, 503, 409, 502};
        Errors[] codes = {Errors.BAD_REQUEST, Errors.UNAUTHORIZED, Errors.FORBIDDEN, Errors.NOT_FOUND,
                Errors.UNPROCESSABLE_ENTITY, Errors.INTERNAL_SERVER_ERROR, Errors.SERVICE_UNAVAILABLE,
                Errors.UNDEFINED, Errors.UNDEFINED};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals("status " + statuses[i], codes[i], HttpStatusMapper.map(statuses[i]));
        }
    }

    @Test
    public void httpErrorWithParsableBodyKeepsTheServersErrors() {
        // A parsable 422 body keeps both entries in their order, including the optional value of
        // the first.
        ErrorDto error = client.handleError(http(422,
                "{'errors':[{'code':'INVESTMENT_NOT_ENOUGH_FUNDS','message':'m1','value':'v1'},{'code':'INVALID_AMOUNT','message':'m2'}]}"));

        assertEquals(2, error.getErrors().size());
        assertEquals(Errors.INVESTMENT_NOT_ENOUGH_FUNDS, error.getErrors().get(0).getCode());
        assertEquals("m1", error.getErrors().get(0).getMessage());
        assertEquals("v1", error.getErrors().get(0).getValue());
        assertEquals(Errors.INVALID_AMOUNT, error.getErrors().get(1).getCode());
    }

    @Test
    public void httpErrorWithAnEmptyErrorListTakesTheStatusCode() {
        // An empty errors list is replaced by one entry built from the status, here 404 giving
        // NOT_FOUND with the default message.
        assertError(client.handleError(http(404, "{'errors':[]}")), Errors.NOT_FOUND, DEFAULT_MESSAGE);
    }

    @Test
    public void httpErrorWithANullFirstCodeTakesTheStatusCodeAndTheFirstMessage() {
        // NO_SUCH_CODE is not an Errors constant; the expected result takes BAD_REQUEST from
        // status 400, keeps the first message "bad field", and leaves a single entry.
        assertError(client.handleError(http(400, "{'errors':[{'code':'NO_SUCH_CODE','message':'bad field'},{'code':'INVALID_EMAIL'}]}")),
                Errors.BAD_REQUEST, "bad field");
    }

    @Test
    public void httpErrorWithAnUnparsableBodyTakesTheStatusCodeAndReason() {
        // A body that is not JSON falls back to the status code and to the reason phrase set by
        // http, here "Reason 503".
        assertError(client.handleError(http(503, "<html>down</html>")), Errors.SERVICE_UNAVAILABLE, "Reason 503");
    }

    /**
     * Minimal interface returning the raw body, so doHttpRequest can be driven without any
     * converter.
     */
    interface Plain {
        @GET("x")
        Call<ResponseBody> x();
    }

    @Test
    public void successWithNoContentHoldsNeitherNodeNorError() {
        // A 204 with an empty body must leave the bean with neither a node nor an error.
        server.answer(204, "");
        Plain plain = new Retrofit.Builder().baseUrl(server.url()).build().create(Plain.class);

        ResponseBean<ResponseBody> bean = client.doHttpRequest(plain.x());

        assertFalse(bean.getNode().isPresent());
        assertFalse(bean.getError().isPresent());
    }

    @Test
    public void ioExceptionIsAConnectionError() {
        // A plain IOException becomes SERVICE_UNAVAILABLE with the connection message.
        assertError(client.handleError(new IOException("reset")), Errors.SERVICE_UNAVAILABLE, "Connection error.");
    }

    @Test
    public void timeoutIsASlowServerError() {
        // SocketTimeoutException is itself an IOException, yet it must get its own message, so the
        // timeout case has to be told apart from the wider IOException case.
        assertError(client.handleError(new SocketTimeoutException()), Errors.SERVICE_UNAVAILABLE,
                "Server response is taking too much time.");
    }

    @Test
    public void otherThrowableIsUndefined() {
        ErrorDto error = client.handleError(new IllegalStateException("boom"));

        // Any other throwable becomes UNDEFINED, with a message holding the exception's class name
        // and its message.
        assertEquals(Errors.UNDEFINED, error.getErrors().get(0).getCode());
        assertTrue(error.getErrors().get(0).getMessage().contains("IllegalStateException: boom"));
    }

    @Test
    public void unauthorizedWithAnInvalidTokenInvalidatesIt() {
        // A 401 whose first code is AUTH_INVALID_AUTH_TOKEN runs the invalidation callback exactly
        // once.
        client.handleError(http(401, "{'errors':[{'code':'AUTH_INVALID_AUTH_TOKEN'}]}"));

        assertEquals(1, invalidations.get());
    }

    @Test
    public void unauthorizedWithAnotherCodeLeavesTheToken() {
        // Here the token code is second, and the counter stays at zero: only the first entry
        // decides.
        client.handleError(http(401, "{'errors':[{'code':'AUTH_INVALID_API_KEY'},{'code':'AUTH_INVALID_AUTH_TOKEN'}]}"));

        assertEquals(0, invalidations.get());
    }

    @Test
    public void requestsWithoutAuthorizationCarryTheStoredToken() {
        // The token is stored through the same preferences the client's interceptor reads.
        new AuthTokenServiceImpl().save("tok-1");

        client.service(AuthRestApi.class).me().toBlocking().first();

        // An endpoint without its own Authorization gets "DxToken " plus the stored token.
        assertEquals("GET /api/auth/me [DxToken tok-1]", lastRequest());
    }

    @Test
    public void requestsMarkedApiKeyCarryOnlyTheApiKey() {
        new AuthTokenServiceImpl().save("tok-1");

        // login is marked to use the API key, so even with a token stored only the ApiKey value
        // goes out.
        client.service(AuthRestApi.class).login(new LoginDto("u", "p", "d")).toBlocking().first();

        assertEquals("POST /api/auth/token [ApiKey investors-local-api-key]", lastRequest());
    }

    @Test
    public void demoAccountsGoToTheDemoRealm() {
        // A DEMO identity makes the request path move from /api/ to /api-demo/.
        new UserServiceImpl().updateIdentity(new IdentityBean(AccountTypes.DEMO, "EUR", "demo"));

        client.service(InvestorRestApi.class).balance().toBlocking().first();

        assertTrue(lastRequest().startsWith("GET /api-demo/investor/balance "));
    }

    @Test
    public void otherAccountTypesStayInTheRealRealm() {
        // The first call runs with no identity stored and the second with REAL; both must keep
        // /api/.
        client.service(InvestorRestApi.class).balance().toBlocking().first();
        new UserServiceImpl().updateIdentity(new IdentityBean(AccountTypes.REAL, "USD", "real"));
        client.service(InvestorRestApi.class).balance().toBlocking().first();

        assertTrue(server.requests.get(0).startsWith("GET /api/investor/balance "));
        assertTrue(server.requests.get(1).startsWith("GET /api/investor/balance "));
    }

    @Test
    public void demoUrlsOutsideTheApiPathAreLeftAsTheyAre() {
        new UserServiceImpl().updateIdentity(new IdentityBean(AccountTypes.DEMO, "EUR", "demo"));

        // With a DEMO identity this call must arrive at /api-demo/investor/account with a single
        // demo prefix.
        client.service(InvestorRestApi.class).createDemoAccount(new AccountDto("EUR", BigDecimal.TEN)).toBlocking().first();

        assertTrue(lastRequest().startsWith("POST /api-demo/investor/account "));
    }
}
