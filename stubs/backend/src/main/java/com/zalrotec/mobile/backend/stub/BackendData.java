// Stand-in for the app's REST backend (not the real one): the shape of its seed file backend-data.json.
package com.zalrotec.mobile.backend.stub;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Seed data read from the classpath resource {@code /backend-data.json} each time a stub starts.
 * Field names are the JSON keys.
 */
final class BackendData {

    /** Expected after "ApiKey " in the Authorization header of the ApiKey calls. */
    String apiKey;
    List<Filter> filters;
    List<Product> products;
    List<User> users;

    /** A predefined filter; a product meets it when it meets every criterion that is set. */
    static final class Filter {
        int id;
        String name;
        String avatar;
        String description;
        /** Zoom code whose return and drawdown the criteria look at. */
        String zoom;
        Double minReturn;
        Double maxDrawdown;
        Double minScore;
        Double minCapital;
        Integer maxAgeDays;
    }

    /**
     * A DARWIN. Its daily history is generated at load time: {@code days} closes starting at
     * {@code start}, each one the previous times (1 + drift + volatility * gaussian) from a
     * java.util.Random seeded with {@code seed}.
     */
    static final class Product {
        String name;
        String currency;
        String status;
        int days;
        double start;
        double drift;
        double volatility;
        long seed;
        double score;
        double traderEquity;
        /** Capital invested by investors outside this stand-in. */
        double capital;
        double tradesPerDay;
        double winningTrades;
        double tradeDurationMs;
        double winningPosition;
        double losingPosition;
        double timeOpenTrades;
        /** Share of trades (percent) in the European, American and Asian sessions. */
        double[] sessions;
        LinkedHashMap<String, Double> allocation;
    }

    static final class User {
        String username;
        String password;
        String email;
        List<Account> accounts;
    }

    static final class Account {
        String type;
        String currency;
        double available;
        double wallet;
        double maxRisk;
        int createdDaysAgo;
        double closedPnL;
        double pfees;
        double rebates;
        List<Investment> investments;
    }

    /** Bought at the close of the day {@code daysAgo} days before today. */
    static final class Investment {
        String product;
        double invested;
        int daysAgo;
    }

    static BackendData load() {
        try (InputStream in = BackendData.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) {
                throw new IllegalStateException("backend-data.json is not on the classpath");
            }
            // Lenient, so the leading // comment line is accepted.
            JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            reader.setLenient(true);
            return BackendStub.GSON.fromJson(reader, BackendData.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
