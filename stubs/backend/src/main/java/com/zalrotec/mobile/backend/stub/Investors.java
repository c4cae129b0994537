// Stand-in for the app's REST backend (not the real one): users, sessions, investor accounts, orders and portfolios.
package com.zalrotec.mobile.backend.stub;

import com.zalrotec.mobile.backend.api.AccountType;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.AuthTokenDto;
import com.zalrotec.mobile.backend.api.auth.LoginDto;
import com.zalrotec.mobile.backend.api.auth.MeDto;
import com.zalrotec.mobile.backend.api.auth.PasswordRecoveryDto;
import com.zalrotec.mobile.backend.api.auth.RegisterDto;
import com.zalrotec.mobile.backend.api.darwin.AvailabilityDto;
import com.zalrotec.mobile.backend.api.darwin.Operations;
import com.zalrotec.mobile.backend.api.darwin.Status;
import com.zalrotec.mobile.backend.api.investor.AccountDataDto;
import com.zalrotec.mobile.backend.api.investor.AccountDto;
import com.zalrotec.mobile.backend.api.investor.BalanceDto;
import com.zalrotec.mobile.backend.api.investor.InvestmentDto;
import com.zalrotec.mobile.backend.api.investor.InvestmentStatusDto;
import com.zalrotec.mobile.backend.api.investor.OrderDto;
import com.zalrotec.mobile.backend.api.investor.OrderResultDto;
import com.zalrotec.mobile.backend.api.investor.RiskDto;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioDistributionDto;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioDto;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioSummaryDto;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static com.zalrotec.mobile.backend.stub.BackendStub.money;
import static com.zalrotec.mobile.backend.stub.BackendStub.round2;

/**
 * Users and their investor accounts, one per realm (DEMO for /api-demo/, REAL for /api/).
 * Rules:
 * <ul>
 * <li>Money: equity = available + open value of the investments (units * live quote);
 * availableToInvest = available (no pending orders here); wallet only for REAL (0 for DEMO).</li>
 * <li>Orders are amounts in account currency at the live quote (rounded to 2 decimals, returned as
 * price); currencies are not converted. Buy: at least 200 (INVESTMENT_INVALID_ORDER_VOLUME, value
 * "200.00"), at most available (INVESTMENT_NOT_ENOUGH_FUNDS).</li>
 * <li>Risk: equityAtRisk = sum of invested * product risk factor (risk level / 10). A buy must keep
 * equityAtRisk + amount * factor &lt;= the account's maximum risk, else INVESTMENT_RISK_TOO_HIGH
 * (value = the largest amount still allowed). A new demo account's maximum risk is 25% of its amount.</li>
 * <li>Sell: 0 &lt; amount &lt;= invested (else INVESTMENT_INVALID_ORDER_VOLUME, value = invested), and at
 * least 200 unless it sells the whole investment. It sells that share of the units; the profit is
 * realised and 20% of a positive profit is charged as performance fee.</li>
 * <li>Management fee shown: 1% a year of the invested amount since the first buy (not charged).</li>
 * <li>Status: BUY needs ACTIVE (MARKET_CLOSED → INVESTMENT_MARKET_CLOSED, CLOSED → PRODUCT_NOT_SOLD);
 * SELL is refused only when MARKET_CLOSED.</li>
 * </ul>
 */
final class Investors {

    static final double MIN_ORDER = 200;
    static final double DEMO_MAX_EQUITY = 50_000;
    static final int LOGINS_BEFORE_CAPTCHA = 3;
    static final double DEMO_RISK_SHARE = 0.25;
    static final double PERFORMANCE_FEE = 0.20;
    static final double MANAGEMENT_FEE_PER_YEAR = 0.01;

    private static final Pattern USERNAME = Pattern.compile("^(?![0-9]*$)[a-z0-9]{4,20}$", Pattern.CASE_INSENSITIVE);
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final List<String> DEMO_CURRENCIES = List.of("EUR", "USD", "GBP");

    static final class User {
        final String uuid;
        final String username;
        final String password;
        final String email;
        int failedLogins;
        final Map<AccountType, Account> accounts = new EnumMap<>(AccountType.class);

        User(String username, String password, String email) {
            this.uuid = UUID.nameUUIDFromBytes(username.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
            this.username = username;
            this.password = password;
            this.email = email;
        }
    }

    static final class Account {
        final AccountType type;
        final String currency;
        final long created;
        double available;
        double wallet;
        double maxRisk;
        double closedPnL;
        double pfees;
        double rebates;
        final Map<String, Investment> investments = new LinkedHashMap<>();

        Account(AccountType type, String currency, long created) {
            this.type = type;
            this.currency = currency;
            this.created = created;
        }
    }

    static final class Investment {
        final Market.Product product;
        final long since;
        double units;
        double invested;
        double closedPnL;
        double paidPfees;

        Investment(Market.Product product, long since) {
            this.product = product;
            this.since = since;
        }
    }

    private final Market market;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();

    Investors(Market market, BackendData data) {
        this.market = market;
        for (BackendData.User u : data.users) {
            User user = new User(u.username, u.password, u.email);
            users.put(key(u.username), user);
            for (BackendData.Account a : u.accounts) {
                Account account = new Account(AccountType.valueOf(a.type), a.currency,
                        market.todayStart - a.createdDaysAgo * Market.DAY);
                account.available = a.available;
                account.wallet = a.wallet;
                account.maxRisk = a.maxRisk;
                account.closedPnL = a.closedPnL;
                account.pfees = a.pfees;
                account.rebates = a.rebates;
                for (BackendData.Investment i : a.investments) {
                    Market.Product product = market.find(i.product);
                    long since = market.todayStart - (i.daysAgo - 1) * Market.DAY;
                    Investment investment = new Investment(product, since);
                    investment.invested = i.invested;
                    investment.units = i.invested / market.quoteAt(product, since);
                    account.investments.put(product.name, investment);
                }
                user.accounts.put(account.type, account);
            }
        }
    }

    private static String key(String username) {
        return username.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static void check(boolean ok, Errors code, String message) {
        if (!ok) {
            throw new ApiError(400, code, message);
        }
    }

    // ---- auth ----

    AuthTokenDto register(RegisterDto d) {
        check(d != null, Errors.BAD_REQUEST, "Missing body");
        check(d.getUsername() != null && USERNAME.matcher(d.getUsername()).matches(), Errors.INVALID_USERNAME,
                "Username: 4-20 letters or digits, not only digits");
        check(!blank(d.getPassword()) && d.getPassword().length() >= 8 && d.getPassword().length() <= 20,
                Errors.INVALID_PASSWORD, "Password: 8-20 characters");
        check(!blank(d.getDeviceId()) && d.getDeviceId().length() == 36, Errors.INVALID_DEVICE_ID,
                "Device id: 36 characters");
        check(d.getEmail() != null && EMAIL.matcher(d.getEmail()).matches(), Errors.INVALID_EMAIL, "Invalid email");
        check(!blank(d.getLocale()), Errors.INVALID_LOCALE, "Missing locale");
        check(!users.containsKey(key(d.getUsername())), Errors.EXISTING_USERNAME, "Username already taken");
        for (User other : users.values()) {
            check(!other.email.equalsIgnoreCase(d.getEmail()), Errors.EXISTING_EMAIL, "Email already registered");
        }
        User user = new User(d.getUsername(), d.getPassword(), d.getEmail());
        users.put(key(user.username), user);
        return newSession(user);
    }

    /**
     * Wrong or unknown credentials → 400 USER_INVALID_CREDENTIALS. After 3 failed logins of a user,
     * every login without a captcha_response gets 403 AUTH_SECURITY_REQUIRED; a successful login resets it.
     */
    AuthTokenDto login(LoginDto d, String captchaResponse) {
        User user = d == null || d.getUsername() == null ? null : users.get(key(d.getUsername()));
        if (user != null && user.failedLogins >= LOGINS_BEFORE_CAPTCHA && blank(captchaResponse)) {
            throw new ApiError(403, Errors.AUTH_SECURITY_REQUIRED, "Solve the captcha and log in again");
        }
        if (user == null || !user.password.equals(d.getPassword())) {
            if (user != null) {
                user.failedLogins++;
            }
            throw new ApiError(400, Errors.USER_INVALID_CREDENTIALS, "Wrong username or password");
        }
        user.failedLogins = 0;
        return newSession(user);
    }

    private AuthTokenDto newSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        AuthTokenDto dto = new AuthTokenDto();
        dto.setAuthToken(token);
        return dto;
    }

    /** Nothing is mailed; the answer is the same for known and unknown addresses. */
    void recoverPassword(PasswordRecoveryDto d) {
        check(d != null && d.getEmail() != null && EMAIL.matcher(d.getEmail()).matches(), Errors.INVALID_EMAIL,
                "Invalid email");
        check(!blank(d.getCaptchaResponse()), Errors.AUTH_UNVERIFIED_CAPTCHA, "Captcha not solved");
    }

    User session(String token) {
        User user = token == null ? null : sessions.get(token);
        if (user == null) {
            throw new ApiError(401, Errors.AUTH_INVALID_AUTH_TOKEN, "Invalid or expired auth token");
        }
        return user;
    }

    void logout(String token) {
        sessions.remove(token);
    }

    /** The realm's own account type if it has one, else the other realm's, else NONE. */
    MeDto me(User user, AccountType realm) {
        AccountType other = realm == AccountType.DEMO ? AccountType.REAL : AccountType.DEMO;
        Account account = user.accounts.containsKey(realm) ? user.accounts.get(realm) : user.accounts.get(other);
        MeDto.InvestorAccountInfoDto info = account == null ? new MeDto.InvestorAccountInfoDto(AccountType.NONE, null)
                : new MeDto.InvestorAccountInfoDto(account.type, account.currency);
        return new MeDto(user.uuid, info, new MeDto.UserInfoDto(user.username));
    }

    // ---- accounts and funds ----

    Account account(User user, AccountType realm) {
        Account account = user.accounts.get(realm);
        if (account == null) {
            throw new ApiError(404, Errors.INVESTOR_ACCOUNT_DOES_NOT_EXIST, "No " + realm + " investor account");
        }
        return account;
    }

    /** Creates the demo account, or resets it (investments wiped). Amount 1000..50000, at most 2 decimals. */
    MeDto createDemoAccount(User user, AccountDto d) {
        check(d != null && d.getCurrency() != null && DEMO_CURRENCIES.contains(d.getCurrency()), Errors.INVALID_CURRENCY,
                "Currency must be EUR, USD or GBP");
        BigDecimal amount = d.getAmount();
        check(amount != null && amount.compareTo(BigDecimal.valueOf(1000)) >= 0
                        && amount.compareTo(BigDecimal.valueOf(50000)) <= 0 && amount.stripTrailingZeros().scale() <= 2,
                Errors.INVALID_AMOUNT, "Amount must be 1000 to 50000 with at most 2 decimals");
        Account account = new Account(AccountType.DEMO, d.getCurrency(), System.currentTimeMillis());
        account.available = amount.doubleValue();
        account.maxRisk = round2(amount.doubleValue() * DEMO_RISK_SHARE);
        user.accounts.put(AccountType.DEMO, account);
        return new MeDto(user.uuid, new MeDto.InvestorAccountInfoDto(AccountType.DEMO, account.currency),
                new MeDto.UserInfoDto(user.username));
    }

    private double value(Investment i, long now) {
        return i.units * market.live(i.product, now);
    }

    private double equity(Account a, long now) {
        double equity = a.available;
        for (Investment i : a.investments.values()) {
            equity += value(i, now);
        }
        return equity;
    }

    private static double equityAtRisk(Account a) {
        double risk = 0;
        for (Investment i : a.investments.values()) {
            risk += i.invested * i.product.riskFactor();
        }
        return risk;
    }

    BalanceDto balance(Account a) {
        return new BalanceDto(round2(equity(a, System.currentTimeMillis())),
                a.type == AccountType.REAL ? round2(a.wallet) : 0.0, round2(a.available), round2(a.available));
    }

    AccountDataDto accountData(Account a) {
        return new AccountDataDto(a.currency, round2(equity(a, System.currentTimeMillis())), a.maxRisk, round2(a.available));
    }

    /** DEMO: 0 &lt; amount &lt;= 50000 - equity. REAL: 0 &lt; amount &lt;= wallet, moved wallet → available. */
    BalanceDto addFunds(Account a, double amount) {
        double limit = a.type == AccountType.DEMO ? DEMO_MAX_EQUITY - equity(a, System.currentTimeMillis()) : a.wallet;
        checkFunds(amount, limit);
        if (a.type == AccountType.REAL) {
            a.wallet = round2(a.wallet - amount);
        }
        a.available = round2(a.available + amount);
        return balance(a);
    }

    /** 0 &lt; amount &lt;= available, moved available → wallet (a DEMO account just loses it). */
    BalanceDto withdrawFunds(Account a, double amount) {
        checkFunds(amount, a.available);
        a.available = round2(a.available - amount);
        if (a.type == AccountType.REAL) {
            a.wallet = round2(a.wallet + amount);
        }
        return balance(a);
    }

    private static void checkFunds(double amount, double limit) {
        if (!(amount > 0) || round2(amount) > round2(limit)) {
            throw new ApiError(400, Errors.ACCOUNT_FUNDS_INVALID_VOLUME, "Amount must be above 0 and at most "
                    + money(Math.max(0, limit)), money(Math.max(0, limit)));
        }
    }

    RiskDto changeRisk(Account a, double amount) {
        check(amount > 0, Errors.INVALID_AMOUNT, "Maximum risk must be above 0");
        a.maxRisk = round2(amount);
        return new RiskDto(a.maxRisk);
    }

    // ---- investments ----

    InvestmentStatusDto investmentStatus(Account a, String name) {
        Market.Product p = market.product(name);
        Investment i = a.investments.get(name);
        List<Operations> operations = new ArrayList<>();
        if (p.status == Status.ACTIVE) {
            operations.add(Operations.BUY);
        }
        if (i != null && p.status != Status.MARKET_CLOSED) {
            operations.add(Operations.SELL);
        }
        return InvestmentStatusDto.builder()
                .investment(i == null ? null : investmentDto(i, System.currentTimeMillis()))
                .investorBalance(balance(a))
                .darwinAvailability(AvailabilityDto.builder().status(p.status).operations(operations).build())
                .build();
    }

    private InvestmentDto investmentDto(Investment i, long now) {
        double value = value(i, now);
        double highest = market.live(i.product, now);
        for (int k = 0; market.todayStart - k * Market.DAY >= i.since; k++) {
            Double close = market.quoteAt(i.product, market.todayStart - k * Market.DAY);
            highest = close == null ? highest : Math.max(highest, close);
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate quarterEnd = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 3)
                .plusMonths(1).minusDays(1);
        return InvestmentDto.builder()
                .openPnL(round2(value - i.invested))
                .closedPnL(round2(i.closedPnL))
                .invested(round2(i.invested))
                .averageQuote(round2(i.invested / i.units))
                .divergence(round2(market.figures(i.product, Market.Zoom.ALL).divergence()))
                .hwmValue(round2(highest))
                .hwmRemainingDays((int) ChronoUnit.DAYS.between(today, quarterEnd))
                .paidPfees(round2(i.paidPfees))
                .pendingPfees(round2(Math.max(0, value - i.invested) * PERFORMANCE_FEE))
                .paidMfees(round2(managementFee(i, now)))
                .build();
    }

    private static double managementFee(Investment i, long now) {
        return i.invested * MANAGEMENT_FEE_PER_YEAR * (now - i.since) / (365.0 * Market.DAY);
    }

    private Market.Product orderProduct(String name) {
        Market.Product p = market.find(name);
        if (p == null) {
            throw new ApiError(404, Errors.PRODUCT_NOT_SOLD, "Unknown DARWIN " + name, name);
        }
        if (p.status == Status.MARKET_CLOSED) {
            throw new ApiError(400, Errors.INVESTMENT_MARKET_CLOSED, "Market closed for " + name);
        }
        return p;
    }

    OrderResultDto buy(Account a, String name, OrderDto order) {
        Market.Product p = orderProduct(name);
        if (p.status == Status.CLOSED) {
            throw new ApiError(400, Errors.PRODUCT_NOT_SOLD, name + " is closed to new investments");
        }
        double amount = order == null || order.getVolume() == null ? 0 : round2(order.getVolume());
        if (amount < MIN_ORDER) {
            throw new ApiError(400, Errors.INVESTMENT_INVALID_ORDER_VOLUME, "Minimum order is " + money(MIN_ORDER),
                    money(MIN_ORDER));
        }
        if (amount > round2(a.available)) {
            throw new ApiError(400, Errors.INVESTMENT_NOT_ENOUGH_FUNDS, "Only " + money(a.available) + " available");
        }
        double room = Math.max(0, (a.maxRisk - equityAtRisk(a)) / p.riskFactor());
        if (amount > round2(room)) {
            throw new ApiError(400, Errors.INVESTMENT_RISK_TOO_HIGH, "At most " + money(room)
                    + " fits in the maximum risk", money(room));
        }
        long now = System.currentTimeMillis();
        double price = round2(market.live(p, now));
        Investment i = a.investments.computeIfAbsent(name, n -> new Investment(p, now));
        i.units += amount / price;
        i.invested = round2(i.invested + amount);
        a.available = round2(a.available - amount);
        return new OrderResultDto(price);
    }

    OrderResultDto sell(Account a, String name, OrderDto order) {
        Market.Product p = orderProduct(name);
        Investment i = a.investments.get(name);
        double invested = i == null ? 0 : round2(i.invested);
        double amount = order == null || order.getVolume() == null ? 0 : round2(order.getVolume());
        if (amount <= 0 || amount > invested) {
            throw new ApiError(400, Errors.INVESTMENT_INVALID_ORDER_VOLUME, "At most " + money(invested) + " can be sold",
                    money(invested));
        }
        if (amount < MIN_ORDER && amount < invested) {
            throw new ApiError(400, Errors.INVESTMENT_INVALID_ORDER_VOLUME, "Minimum order is " + money(MIN_ORDER)
                    + " unless all is sold", money(MIN_ORDER));
        }
        double price = round2(market.live(p, System.currentTimeMillis()));
        double share = amount >= invested ? 1 : amount / i.invested;
        double cost = share * i.invested;
        double proceeds = share * i.units * price;
        double fee = Math.max(0, proceeds - cost) * PERFORMANCE_FEE;
        i.units -= share * i.units;
        i.invested = share == 1 ? 0 : round2(i.invested - cost);
        i.closedPnL += proceeds - cost - fee;
        i.paidPfees += fee;
        a.available = round2(a.available + proceeds - fee);
        a.closedPnL = round2(a.closedPnL + proceeds - cost - fee);
        a.pfees = round2(a.pfees + fee);
        if (i.invested <= 0) {
            a.investments.remove(name);
        }
        return new OrderResultDto(price);
    }

    /** Sum of what REAL accounts hold in a product (part of its investors' capital). */
    double realInvested(String name) {
        double sum = 0;
        for (User user : users.values()) {
            Account account = user.accounts.get(AccountType.REAL);
            Investment i = account == null ? null : account.investments.get(name);
            sum += i == null ? 0 : i.invested;
        }
        return sum;
    }

    // ---- portfolio ----

    /**
     * Equity over the zoom (limited to the account's age): available + each investment's units at
     * the quote of that time, or its invested amount before its first buy. Return % = last / first - 1.
     */
    PortfolioDto portfolio(Account a, String zoomCode) {
        Market.Zoom zoom = Market.Zoom.of(zoomCode);
        long now = System.currentTimeMillis();
        int ageDays = (int) ((now - a.created) / Market.DAY) + 1;
        List<Double> values = new ArrayList<>();
        for (long t : market.times(zoom, ageDays, now, true)) {
            double equity = a.available;
            for (Investment i : a.investments.values()) {
                Double quote = market.quoteAt(i.product, t);
                equity += t >= i.since && quote != null ? i.units * quote : i.invested;
            }
            values.add(equity);
        }
        return PortfolioDto.builder()
                .zoom(zoom.code)
                .returnPerc(round2(Market.figures(values).returnPerc()))
                .chart(Market.chart(values))
                .build();
    }

    PortfolioSummaryDto summary(Account a) {
        long now = System.currentTimeMillis();
        double openPnL = 0;
        double invested = 0;
        double mfees = 0;
        for (Investment i : a.investments.values()) {
            openPnL += value(i, now) - i.invested;
            invested += i.invested;
            mfees += managementFee(i, now);
        }
        PortfolioSummaryDto dto = new PortfolioSummaryDto();
        dto.setOpenPnL(round2(openPnL));
        dto.setInvested(round2(invested));
        dto.setAvailable(round2(a.available));
        dto.setAvailableToInvest(round2(a.available));
        dto.setClosedPnL(round2(a.closedPnL));
        dto.setPfees(round2(a.pfees));
        dto.setRebates(round2(a.rebates));
        dto.setEquity(round2(a.available + invested + openPnL));
        dto.setEquityAtRisk(round2(equityAtRisk(a)));
        dto.setMaxRisk(round2(a.maxRisk));
        dto.setMfees(round2(mfees));
        return dto;
    }

    List<PortfolioDistributionDto> distribution(Account a) {
        long now = System.currentTimeMillis();
        List<PortfolioDistributionDto> rows = new ArrayList<>();
        for (Investment i : a.investments.values()) {
            rows.add(new PortfolioDistributionDto(i.product.name, round2(value(i, now) - i.invested), round2(i.invested),
                    round2(i.invested / i.units), round2(market.live(i.product, now))));
        }
        return rows;
    }
}
