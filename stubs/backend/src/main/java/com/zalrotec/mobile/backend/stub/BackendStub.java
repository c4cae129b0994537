// Stand-in for the app's REST backend (not the real one): a small in-memory HTTP server for local runs and tests.
package com.zalrotec.mobile.backend.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalrotec.mobile.backend.api.AccountType;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.LoginDto;
import com.zalrotec.mobile.backend.api.auth.PasswordRecoveryDto;
import com.zalrotec.mobile.backend.api.auth.RegisterDto;
import com.zalrotec.mobile.backend.api.investor.AccountDto;
import com.zalrotec.mobile.backend.api.investor.AccountOperationDto;
import com.zalrotec.mobile.backend.api.investor.OrderDto;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the endpoints of the app's Retrofit interfaces under {@code /api/} (REAL realm) and
 * {@code /api-demo/} (DEMO realm), on 127.0.0.1. State lives in memory and starts from
 * backend-data.json on every {@link #start(int)}.
 * <p>
 * Authorization: the ApiKey calls (auth/register, auth/token, auth/recover_password,
 * darwin/{name}/quote) need {@code ApiKey <apiKey>} (else 401 AUTH_INVALID_API_KEY); every other
 * call needs {@code DxToken <token>} of a live session (else 401 AUTH_INVALID_AUTH_TOKEN).
 * Errors are {"errors":[{"code","message","value"}]}: 400 for rejected input, 401 as above, 403
 * AUTH_SECURITY_REQUIRED, 404 for unknown things (unknown path → NOT_FOUND), 500 for bugs.
 */
public final class BackendStub {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String apiKey;
    private final Market market;
    private final Investors investors;

    private BackendStub(HttpServer server, BackendData data) {
        this.server = server;
        this.apiKey = data.apiKey;
        long todayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        this.market = new Market(data, todayStart);
        this.investors = new Investors(market, data);
        market.realInvested = investors::realInvested;
    }

    /** Starts a stub with fresh state on 127.0.0.1:port (0 = any free port). */
    public static BackendStub start(int port) {
        BackendData data = BackendData.load();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendStub stub = new BackendStub(server, data);
            server.createContext("/", stub::handle);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on http://localhost:" + stub.port() + "/api/ and /api-demo/");
        Thread.currentThread().join();
    }

    static double round2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Plain number with 2 decimals, e.g. "200.00" (the app parses error values with Double.parseDouble). */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    // ---- HTTP ----

    private static final class Request {
        final String method;
        final AccountType realm;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String authorization;
        final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String full = exchange.getRequestURI().getPath();
            if (full.startsWith("/api/")) {
                realm = AccountType.REAL;
                path = full.substring("/api/".length());
            } else if (full.startsWith("/api-demo/")) {
                realm = AccountType.DEMO;
                path = full.substring("/api-demo/".length());
            } else {
                throw new ApiError(404, Errors.NOT_FOUND, "No such path " + full);
            }
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        Integer intQuery(String name) {
            String value = query.get(name);
            return value == null ? null : Integer.valueOf(value);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                body = route(request);
            }
            status = body == null ? 204 : 200;
        } catch (ApiError e) {
            status = e.status;
            body = new ErrorDto(e.code, e.getMessage(), e.value);
        } catch (JsonParseException | NumberFormatException e) {
            status = 400;
            body = new ErrorDto(Errors.BAD_REQUEST, "Malformed request: " + e.getMessage(), "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new ErrorDto(Errors.INTERNAL_SERVER_ERROR, String.valueOf(e), "");
        }
        try (OutputStream out = exchange.getResponseBody()) {
            if (body == null) {
                exchange.sendResponseHeaders(status, -1);
            } else {
                byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, bytes.length);
                out.write(bytes);
            }
        }
    }

    private void requireApiKey(Request r) {
        if (!("ApiKey " + apiKey).equals(r.authorization)) {
            throw new ApiError(401, Errors.AUTH_INVALID_API_KEY, "Invalid API key");
        }
    }

    private static String token(Request r) {
        String prefix = "DxToken ";
        return r.authorization != null && r.authorization.startsWith(prefix) ? r.authorization.substring(prefix.length()) : null;
    }

    private Investors.User user(Request r) {
        return investors.session(token(r));
    }

    private Investors.Account account(Request r) {
        return investors.account(user(r), r.realm);
    }

    private Object route(Request r) {
        String[] s = r.path.split("/");
        String get = r.method.equals("GET") ? r.path : null;
        String post = r.method.equals("POST") ? r.path : null;
        String put = r.method.equals("PUT") ? r.path : null;
        String operation = r.query.get("operation");

        // auth (ApiKey, except me)
        if ("auth/register".equals(post)) {
            requireApiKey(r);
            return investors.register(r.body(RegisterDto.class));
        }
        if ("auth/token".equals(post)) {
            requireApiKey(r);
            return investors.login(r.body(LoginDto.class), r.query.get("captcha_response"));
        }
        if ("auth/recover_password".equals(post)) {
            requireApiKey(r);
            investors.recoverPassword(r.body(PasswordRecoveryDto.class));
            return null;
        }
        if ("auth/me".equals(get)) {
            return investors.me(user(r), r.realm);
        }
        if ("logout".equals(post)) {
            investors.session(token(r));
            investors.logout(token(r));
            return null;
        }

        // darwins
        if (get != null && s.length == 3 && s[0].equals("darwin") && s[2].equals("quote")) {
            requireApiKey(r);
            return market.currentQuote(s[1]);
        }
        if (get != null && s.length == 4 && s[0].equals("darwin") && s[2].equals("quote")) {
            user(r);
            return market.quote(s[1], s[3]);
        }
        if (get != null && s.length == 4 && s[0].equals("darwin") && s[2].equals("statistics")) {
            user(r);
            return market.statistics(s[1], s[3]);
        }
        if ("filter".equals(get)) {
            user(r);
            return market.filters();
        }
        if ("filter/darwin".equals(get)) {
            user(r);
            return market.filterDarwins(r.query.get("zoom"), r.intQuery("filter"), r.query.get("type"),
                    r.query.get("order"), r.intQuery("position"), r.intQuery("limit"));
        }
        if ("search/darwin".equals(get)) {
            user(r);
            return market.search(r.query.get("query"), r.intQuery("position"), r.intQuery("limit"));
        }

        // investor account (the realm picks the account; account(r) runs before the body is read)
        if ("investor/account".equals(post) && r.realm == AccountType.DEMO) {
            return investors.createDemoAccount(user(r), r.body(AccountDto.class));
        }
        if ("investor/account".equals(get)) {
            return investors.accountData(account(r));
        }
        if ("investor/account".equals(put) && "add_funds".equals(operation)) {
            return investors.addFunds(account(r), amount(r));
        }
        if ("investor/account".equals(put) && "withdraw_funds".equals(operation)) {
            return investors.withdrawFunds(account(r), amount(r));
        }
        if ("investor/account".equals(put) && "change_risk".equals(operation)) {
            return investors.changeRisk(account(r), amount(r));
        }
        if ("investor/balance".equals(get)) {
            return investors.balance(account(r));
        }
        if (s.length == 3 && s[0].equals("investor") && s[1].equals("investment")) {
            if (get != null) {
                return investors.investmentStatus(account(r), s[2]);
            }
            if (post != null && "buy".equals(operation)) {
                return investors.buy(account(r), s[2], r.body(OrderDto.class));
            }
            if (post != null && "sell".equals(operation)) {
                return investors.sell(account(r), s[2], r.body(OrderDto.class));
            }
        }
        if ("investor/portfolio/summary".equals(get)) {
            return investors.summary(account(r));
        }
        if ("investor/portfolio/distribution".equals(get)) {
            return investors.distribution(account(r));
        }
        if (get != null && s.length == 3 && s[0].equals("investor") && s[1].equals("portfolio")) {
            return investors.portfolio(account(r), s[2]);
        }
        throw new ApiError(404, Errors.NOT_FOUND, "No such endpoint: " + r.method + " " + r.path);
    }

    private static double amount(Request r) {
        AccountOperationDto dto = r.body(AccountOperationDto.class);
        return dto == null ? 0 : dto.getAmount();
    }
}
