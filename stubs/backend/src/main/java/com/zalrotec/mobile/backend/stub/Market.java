// Stand-in for the app's REST backend (not the real one): DARWIN products, quotes, statistics, filters and search.
package com.zalrotec.mobile.backend.stub;

import com.zalrotec.mobile.backend.api.ChartDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.FilterDto;
import com.zalrotec.mobile.backend.api.auth.FilterOrder;
import com.zalrotec.mobile.backend.api.auth.FilterType;
import com.zalrotec.mobile.backend.api.darwin.AllocationDto;
import com.zalrotec.mobile.backend.api.darwin.QuoteDto;
import com.zalrotec.mobile.backend.api.darwin.QuoteOnlyDto;
import com.zalrotec.mobile.backend.api.darwin.StatsDto;
import com.zalrotec.mobile.backend.api.darwin.Status;
import com.zalrotec.mobile.backend.api.search.DarwinDto;
import com.zalrotec.mobile.backend.api.search.SearchResultDto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.ToDoubleFunction;

import static com.zalrotec.mobile.backend.stub.BackendStub.round2;

/**
 * Products and everything computed from their history.
 * <ul>
 * <li>History: one close per day, the last one at the start of today (UTC, fixed when the stub starts).</li>
 * <li>Live quote at time t: last close * (1 + wave(t) - wave(start of today)), wave = four small sines
 * (periods about 1 min, 7 min, 1.6 h and 5.3 h; at most 1% together), so it moves between polls.</li>
 * <li>Zoom 1D: points every 30 minutes since the start of today, plus now. Other zooms: the last N daily
 * closes plus the live quote (5D=5, 1M=30, 3M=91, 6M=182, 1Y=365, 2Y=730, ALL=whole history).
 * Charts keep at most 250 points (every k-th point, counted back from the last one).</li>
 * <li>Return % = last / first - 1 of the zoom's values; drawdown = minus the largest fall from a
 * peak, in %; winningDays = % of daily changes above zero; winningWeeks = % of rising 5-day steps
 * counted back from the last value; divergence = -0.1 * mean absolute daily change in %.</li>
 * </ul>
 */
final class Market {

    static final long DAY = 86_400_000L;
    private static final long HALF_HOUR = 1_800_000L;
    private static final int MAX_POINTS = 250;

    enum Zoom {
        D1("1D", 1), D5("5D", 5), M1("1M", 30), M3("3M", 91), M6("6M", 182), Y1("1Y", 365), Y2("2Y", 730),
        ALL("ALL", Integer.MAX_VALUE);

        final String code;
        final int days;

        Zoom(String code, int days) {
            this.code = code;
            this.days = days;
        }

        static Zoom of(String code) {
            for (Zoom zoom : values()) {
                if (zoom.code.equals(code)) {
                    return zoom;
                }
            }
            throw new ApiError(400, Errors.BAD_REQUEST, "Unknown zoom " + code, code);
        }
    }

    static final class Product {
        final BackendData.Product data;
        final String name;
        final String shortName;
        final int risk;
        final Status status;
        final double[] closes;
        final double phase;
        long lastTimestamp;

        Product(BackendData.Product data) {
            this.data = data;
            this.name = data.name;
            String[] parts = name.split("\\.");
            this.shortName = parts[0];
            this.risk = Integer.parseInt(parts[1]);
            this.status = Status.valueOf(data.status);
            Random random = new Random(data.seed);
            this.closes = new double[data.days];
            double quote = data.start;
            for (int i = 0; i < closes.length; i++) {
                if (i > 0) {
                    quote *= 1 + data.drift + data.volatility * random.nextGaussian();
                }
                closes[i] = quote;
            }
            this.phase = random.nextDouble() * 2 * Math.PI;
        }

        /** Share of an invested amount that counts as "at risk": risk level / 10 (ALPHA.4.1 → 0.4). */
        double riskFactor() {
            return risk / 10.0;
        }
    }

    /** Return, drawdown etc. of a series of values, all in percent. */
    record Figures(double returnPerc, double drawdown, double winningDays, double winningWeeks, double divergence) {
    }

    final long todayStart;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final List<BackendData.Filter> filters;
    /** Sum of the amounts the stub's REAL accounts have invested in a product (set by BackendStub). */
    ToDoubleFunction<String> realInvested = name -> 0;

    Market(BackendData data, long todayStart) {
        this.todayStart = todayStart;
        this.filters = data.filters;
        for (BackendData.Product product : data.products) {
            products.put(product.name, new Product(product));
        }
    }

    Product find(String name) {
        return products.get(name);
    }

    Product product(String name) {
        Product product = products.get(name);
        if (product == null) {
            throw new ApiError(404, Errors.DARWIN_QUOTE_NOT_FOUND, "Unknown DARWIN " + name, name);
        }
        return product;
    }

    // ---- quotes ----

    double live(Product p, long time) {
        return p.closes[p.closes.length - 1] * (1 + wave(p, time) - wave(p, todayStart));
    }

    private static double wave(Product p, long time) {
        return 0.0015 * Math.sin(2 * Math.PI * time / 61_000.0 + p.phase)
                + 0.0015 * Math.sin(2 * Math.PI * time / 437_000.0 + 2 * p.phase)
                + 0.003 * Math.sin(2 * Math.PI * time / 5_830_000.0 + 3 * p.phase)
                + 0.004 * Math.sin(2 * Math.PI * time / 19_100_000.0 + 4 * p.phase);
    }

    /** Quote at a point in time: live after the start of today, else that day's close; null before the history. */
    Double quoteAt(Product p, long time) {
        if (time > todayStart) {
            return live(p, time);
        }
        int index = p.closes.length - 1 - (int) ((todayStart - time + DAY / 2) / DAY);
        return index < 0 ? null : p.closes[index];
    }

    /** Times of a zoom's points, oldest first, ending with now; daily zooms hold at most maxDays closes. */
    List<Long> times(Zoom zoom, int maxDays, long now, boolean intraday) {
        List<Long> times = new ArrayList<>();
        if (intraday && zoom == Zoom.D1) {
            for (long t = Math.max(todayStart, now - DAY); t < now; t += HALF_HOUR) {
                times.add(t);
            }
        } else {
            int days = Math.max(1, Math.min(zoom.days, maxDays));
            for (int k = days - 1; k >= 0; k--) {
                times.add(todayStart - k * DAY);
            }
        }
        times.add(now);
        return times;
    }

    private List<Double> series(Product p, Zoom zoom, long now, boolean intraday) {
        List<Double> values = new ArrayList<>();
        for (long time : times(zoom, p.closes.length, now, intraday)) {
            values.add(quoteAt(p, time));
        }
        return values;
    }

    QuoteOnlyDto currentQuote(String name) {
        Product p = product(name);
        long now = System.currentTimeMillis();
        // Strictly rising, as the app drops quotes not newer than the last one shown.
        p.lastTimestamp = Math.max(now, p.lastTimestamp + 1);
        return new QuoteOnlyDto(round2(live(p, now)), p.lastTimestamp);
    }

    QuoteDto quote(String name, String zoomCode) {
        Product p = product(name);
        Zoom zoom = Zoom.of(zoomCode);
        long now = System.currentTimeMillis();
        List<Double> values = series(p, zoom, now, true);
        return QuoteDto.builder()
                .zoom(zoom.code)
                .returnPerc(round2(figures(values).returnPerc()))
                .quote(round2(live(p, now)))
                .chart(chart(values))
                .build();
    }

    /** Chart of values: at most MAX_POINTS of them (the last one always kept), rounded, with min and max. */
    static ChartDto chart(List<Double> values) {
        int step = (values.size() + MAX_POINTS - 1) / MAX_POINTS;
        List<Double> points = new ArrayList<>();
        for (int i = values.size() - 1; i >= 0; i -= step) {
            points.add(0, values.get(i) == null ? null : round2(values.get(i)));
        }
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (Double value : points) {
            if (value != null) {
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        if (min > max) {
            min = 0;
            max = 0;
        }
        return ChartDto.builder().min(min).max(max).chart(points).build();
    }

    static Figures figures(List<Double> all) {
        List<Double> v = new ArrayList<>();
        for (Double value : all) {
            if (value != null) {
                v.add(value);
            }
        }
        if (v.size() < 2) {
            return new Figures(0, 0, 0, 0, 0);
        }
        double peak = v.get(0);
        double worstFall = 0;
        int up = 0;
        double moves = 0;
        for (int i = 1; i < v.size(); i++) {
            peak = Math.max(peak, v.get(i));
            worstFall = Math.max(worstFall, (peak - v.get(i)) / peak);
            if (v.get(i) > v.get(i - 1)) {
                up++;
            }
            moves += Math.abs(v.get(i) / v.get(i - 1) - 1);
        }
        int weeks = 0;
        int upWeeks = 0;
        for (int i = v.size() - 1; i >= 5; i -= 5) {
            weeks++;
            if (v.get(i) > v.get(i - 5)) {
                upWeeks++;
            }
        }
        int days = v.size() - 1;
        return new Figures((v.get(days) / v.get(0) - 1) * 100, -worstFall * 100, 100.0 * up / days,
                weeks == 0 ? 0 : 100.0 * upWeeks / weeks, -0.1 * moves / days * 100);
    }

    /** Daily figures of a product over a zoom (for 1D: yesterday's close and the live quote). */
    Figures figures(Product p, Zoom zoom) {
        return figures(series(p, zoom, System.currentTimeMillis(), false));
    }

    /** Stub investors' REAL money in the product plus the outside capital from the data file. */
    double investorsCapital(Product p) {
        return p.data.capital + realInvested.applyAsDouble(p.name);
    }

    // ---- statistics ----

    StatsDto statistics(String name, String zoomCode) {
        Product p = product(name);
        Zoom zoom = Zoom.of(zoomCode);
        List<Double> daily = series(p, zoom, System.currentTimeMillis(), false);
        Figures f = figures(daily);
        BackendData.Product d = p.data;
        List<AllocationDto> allocation = new ArrayList<>();
        d.allocation.forEach((asset, share) -> allocation.add(new AllocationDto(asset, share)));
        return StatsDto.builder()
                .currencyCode(d.currency)
                .zoom(zoom.code)
                .returnPerc(round2(f.returnPerc()))
                .userFilters(filtersMetBy(p))
                .drawdown(round2(f.drawdown()))
                .tradingScore(d.score)
                .tradeAllocation(allocation)
                .behaviour(behaviour(d.sessions))
                .traderEquity(d.traderEquity)
                .investorsCapital(round2(investorsCapital(p)))
                .divergence(round2(f.divergence()))
                .winningDays(round2(f.winningDays()))
                .winningWeeks(round2(f.winningWeeks()))
                .numberOfTrades((int) Math.round(d.tradesPerDay * (daily.size() - 1)))
                .winningTrades(d.winningTrades)
                .tradeDuration(d.tradeDurationMs)
                .winningPosition(d.winningPosition)
                .losingPosition(d.losingPosition)
                .timeOpenTrades(d.timeOpenTrades)
                .europeanSession(d.sessions[0])
                .americanSession(d.sessions[1])
                .asianSession(d.sessions[2])
                .build();
    }

    /**
     * 24 hourly values (UTC): each session's share of trades spread evenly over its hours,
     * Europe 7h-15h, America 13h-20h, Asia 23h-6h.
     */
    private static ChartDto behaviour(double[] sessions) {
        int[][] hours = {{7, 16}, {13, 21}, {23, 31}};
        List<Double> values = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            double value = 0;
            for (int s = 0; s < 3; s++) {
                if ((h >= hours[s][0] && h < hours[s][1]) || (h + 24 >= hours[s][0] && h + 24 < hours[s][1])) {
                    value += sessions[s] / (hours[s][1] - hours[s][0]);
                }
            }
            values.add(value);
        }
        return chart(values);
    }

    // ---- filters ----

    List<FilterDto> filters() {
        List<FilterDto> result = new ArrayList<>();
        for (BackendData.Filter filter : filters) {
            result.add(toDto(filter));
        }
        return result;
    }

    private static FilterDto toDto(BackendData.Filter f) {
        return new FilterDto(f.id, f.name, f.avatar, f.description, FilterType.PREDEFINED);
    }

    private List<FilterDto> filtersMetBy(Product p) {
        List<FilterDto> result = new ArrayList<>();
        for (BackendData.Filter filter : filters) {
            if (meets(p, filter)) {
                result.add(toDto(filter));
            }
        }
        return result;
    }

    private boolean meets(Product p, BackendData.Filter f) {
        Figures figures = figures(p, Zoom.of(f.zoom));
        return (f.minReturn == null || figures.returnPerc() >= f.minReturn)
                && (f.maxDrawdown == null || -figures.drawdown() <= f.maxDrawdown)
                && (f.minScore == null || p.data.score >= f.minScore)
                && (f.minCapital == null || investorsCapital(p) >= f.minCapital)
                && (f.maxAgeDays == null || p.closes.length <= f.maxAgeDays);
    }

    /**
     * Products meeting the filter (default: the first one; CLOSED products never listed), sorted by
     * the order (default RETURN) over the zoom (default ALL), rank = place in that order, then the
     * page at 1-based position (default 1) of limit rows (default all). Empty page → 404.
     */
    List<DarwinDto> filterDarwins(String zoomCode, Integer filterId, String type, String order,
                                  Integer position, Integer limit) {
        Zoom zoom = zoomCode == null ? Zoom.ALL : Zoom.of(zoomCode);
        FilterOrder filterOrder;
        try {
            filterOrder = order == null ? FilterOrder.RETURN : FilterOrder.valueOf(order);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Unknown order " + order, order);
        }
        BackendData.Filter filter = null;
        for (BackendData.Filter f : filters) {
            if (filterId == null ? filter == null : f.id == filterId) {
                filter = f;
            }
        }
        List<DarwinDto> rows = new ArrayList<>();
        if (filter != null && (type == null || type.equals(FilterType.PREDEFINED.name()))) {
            for (Product p : products.values()) {
                if (p.status != Status.CLOSED && meets(p, filter)) {
                    Figures f = figures(p, zoom);
                    rows.add(DarwinDto.builder()
                            .product(p.name)
                            .returnPerc(round2(f.returnPerc()))
                            .drawdown(round2(f.drawdown()))
                            .investment(round2(investorsCapital(p)))
                            .traderScore(p.data.score)
                            .chart(chart(series(p, Zoom.ALL, System.currentTimeMillis(), false)))
                            .build());
                }
            }
        }
        rows.sort(comparator(filterOrder));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setRank(i + 1);
        }
        List<DarwinDto> page = page(rows, position, limit);
        if (page.isEmpty()) {
            throw new ApiError(404, Errors.DARWIN_FILTER_RESULTS_NOT_FOUND, "No DARWIN found with this filter", "");
        }
        return page;
    }

    /** Best first: highest return, smallest drawdown, best return/drawdown, highest score, most capital. */
    private static Comparator<DarwinDto> comparator(FilterOrder order) {
        switch (order) {
            case DRAWDOWN:
                return Comparator.comparingDouble(d -> -d.getDrawdown());
            case RETURN_DRAWDOWN:
                return Comparator.comparingDouble(d -> -d.getReturnPerc() / Math.max(0.01, -d.getDrawdown()));
            case TS_SCORE:
                return Comparator.comparingDouble(d -> -d.getTraderScore());
            case CURRENT_INVESTMENT:
                return Comparator.comparingDouble(d -> -d.getInvestment());
            default:
                return Comparator.comparingDouble(d -> -d.getReturnPerc());
        }
    }

    static <T> List<T> page(List<T> rows, Integer position, Integer limit) {
        int from = position == null ? 0 : Math.max(0, position - 1);
        int to = limit == null ? rows.size() : Math.min(rows.size(), from + Math.max(0, limit));
        return from >= to ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to));
    }

    // ---- search ----

    /**
     * A query with commas returns exactly the products named in it, in that order (unknown names are
     * skipped). Any other query matches products whose short name contains it, ignoring case, or
     * whose full name equals it. Position/limit as for filters; nothing found → 404.
     */
    List<SearchResultDto> search(String query, Integer position, Integer limit) {
        String q = query == null ? "" : query.trim();
        List<Product> found = new ArrayList<>();
        if (q.contains(",")) {
            for (String name : q.split(",")) {
                Product p = products.get(name.trim());
                if (p != null) {
                    found.add(p);
                }
            }
        } else {
            String lower = q.toLowerCase(Locale.ROOT);
            for (Product p : products.values()) {
                if (p.shortName.toLowerCase(Locale.ROOT).contains(lower) || p.name.equalsIgnoreCase(q)) {
                    found.add(p);
                }
            }
        }
        List<SearchResultDto> rows = new ArrayList<>();
        for (Product p : page(found, position, limit)) {
            rows.add(new SearchResultDto(p.name, p.data.score));
        }
        if (rows.isEmpty()) {
            throw new ApiError(404, Errors.DARWIN_FILTER_RESULTS_NOT_FOUND, "No DARWIN matches " + q, q);
        }
        return rows;
    }
}
