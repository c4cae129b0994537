/*
 * Runs a loopback HTTP server on a free port that replies to every path with one settable status
 * and JSON body. It records each request, and client() builds the app's RetrofitHttpClient aimed
 * at it for both the normal and the demo base. A test calls answer() before triggering a request,
 * then reads requests to check method, path and query, and stop() frees the port.
 */
package com.zalrotec.investors.rest.client;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalrotec.investors.R;
import com.zalrotec.investors.service.AuthTokenServiceImpl;
import com.zalrotec.investors.service.UserServiceImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A local HTTP server that answers every request with the status and body last set, and notes each
 * request as "METHOD /path?query [Authorization values]".
 */
public final class AnswerServer {

    /**
     * Copy-on-write because the server's handler thread appends while the test thread reads.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    /**
     * Volatile so a reply set on the test thread is seen by the handler thread; until answer() is
     * called the reply is 200 with "{}".
     */
    private volatile int status = 200;
    private volatile String body = "{}";

    public AnswerServer() throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Sets the answer; single quotes in the body stand for double quotes. */
    public void answer(int status, String body) {
        this.status = status;
        // For example, {'a':1} is sent as {"a":1}, so a literal single quote cannot be sent.
        this.body = body.replace('\'', '"');
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The app's HTTP client, made as RestModule makes it, with this server as both realms. */
    public RetrofitHttpClient client(Context context, AuthTokenHandler authTokenHandler) {
        String base = url();
        // Both bases share this server and differ only in the /api/ or /api-demo/ prefix, so
        // requests show which realm a call used.
        ApiConfiguration configuration = ApiConfiguration.builder()
                .baseUrl(base + "/api/")
                .demoBaseUrl(base + "/api-demo/")
                .apiKey(context.getString(R.string.findroid_api_key))
                .verifiedHostname(context.getString(R.string.verified_hostname))
                .certificateHashes(context.getResources().getStringArray(R.array.certificate_pin))
                .timeout(5L)
                .timeoutUnit(TimeUnit.SECONDS)
                .build();
        return new RetrofitClientFactory(new UserServiceImpl(), new AuthTokenServiceImpl())
                .newRetrofitHttpClient(configuration, authTokenHandler);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // The Authorization header is appended as its list of values, printed as "null" when
        // absent.
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + exchange.getRequestHeaders().get("Authorization"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // With an empty body the length is 0, which HttpServer treats as a chunked response, so
        // the stream below is still written and closed.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
