/*
 * Drives each Rx interactor through the app's real HTTP client against an AnswerServer and checks
 * what reaches the Otto bus. It covers which event class a success or each error code becomes,
 * which error code that event carries, and how JSON fields map into beans. Every check goes
 * through answer(), which sets the canned reply, runs the interactor call and pumps the main
 * looper until collect() has caught an event. bean() and routes() then require exactly one event.
 * Preferences are wiped around each test because the token and identity services keep their state
 * there, and the server is stopped after each test.
 */
package com.zalrotec.investors.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.base.Optional;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.ProductBean;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.auth.PasswordRecoveryBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.darwin.DarwinInvestabilityBean;
import com.zalrotec.investors.domain.darwin.DarwinQuoteBean;
import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;
import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.domain.investment.OrderResultBean;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.domain.investor.InvestorAccountBean;
import com.zalrotec.investors.domain.investor.RiskBean;
import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;
import com.zalrotec.investors.domain.portfolio.PortfolioReturnBean;
import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.domain.search.DarwinFilterBean;
import com.zalrotec.investors.domain.search.DarwinSearchBean;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.LogoutEvent;
import com.zalrotec.investors.event.account.CreateAccountResultEvent;
import com.zalrotec.investors.event.account.InvestorAccountRiskUpdateEvent;
import com.zalrotec.investors.event.account.InvestorAccountUpdateEvent;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.event.auth.LoginEvent;
import com.zalrotec.investors.event.auth.PasswordRecoveryEvent;
import com.zalrotec.investors.event.auth.RegisterEvent;
import com.zalrotec.investors.event.auth.RequireCaptchaEvent;
import com.zalrotec.investors.event.darwin.DarwinInvestabilityEvent;
import com.zalrotec.investors.event.darwin.DarwinQuoteEvent;
import com.zalrotec.investors.event.darwin.DarwinStatisticsEvent;
import com.zalrotec.investors.event.error.InvestorAccountDoesNotExistEvent;
import com.zalrotec.investors.event.filter.DarwinFilterEvent;
import com.zalrotec.investors.event.filter.FiltersEvent;
import com.zalrotec.investors.event.investor.InvestorAccountEvent;
import com.zalrotec.investors.event.investor.InvestorBalanceEvent;
import com.zalrotec.investors.event.portfolio.PortfolioDistributionEvent;
import com.zalrotec.investors.event.portfolio.PortfolioReturnEvent;
import com.zalrotec.investors.event.portfolio.PortfolioSummaryEvent;
import com.zalrotec.investors.event.search.DarwinSearchEvent;
import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.investors.rest.client.AnswerServer;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.service.AuthTokenServiceImpl;
import com.zalrotec.investors.service.UserServiceImpl;
import com.zalrotec.mobile.backend.api.auth.FilterOrder;
import com.zalrotec.mobile.backend.api.auth.FilterType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each interactor, built as InteractorModule builds it, against real HTTP answers: which event each
 * error code becomes, and how each answer is mapped into the bean the screens get.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractorRoutingTest {

    /**
     * Shared chart fragment, spliced into several answers; the chart, minimum and maximum asserted
     * later are these three values and these bounds.
     */
    private static final String CHART = "'chart':{'min':1.0,'max':3.0,'values':[1.0,2.5,3.0]}";

    /**
     * With the MAIN enforcer the bus must be used on the main thread, which is why answer()
     * delivers posts by idling the main looper.
     */
    private final Bus bus = new Bus(ThreadEnforcer.MAIN);
    /**
     * Filled by collect() and, in the order test, by the operation listener; answer() clears it
     * before every call.
     */
    private final List<Object> events = new ArrayList<>();
    private AnswerServer server;
    private RetrofitHttpClient client;

    @Before
    @After
    public void clearPreferences() {
        // Runs both before and after each test, so a token or identity saved in one test cannot
        // change routing in the next.
        SharedPreferencesHelper.getInstance().getEditor().clear().commit();
    }

    @Before
    public void setUp() throws IOException {
        server = new AnswerServer();
        // The token handler passed here does nothing, so the tests observe only what the
        // interactors post.
        client = server.client(RuntimeEnvironment.getApplication(), () -> { });
        bus.register(this);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Because the parameter type is Object and Otto also delivers to handlers of supertypes, this
     * receives every event posted on the bus.
     */
    @Subscribe
    public void collect(Object event) {
        events.add(event);
    }

    /** Answers with the status and body, runs the call and returns what it posted, once it posts. */
    private List<Object> answer(int status, String body, Runnable call) {
        // The list is cleared first so the result holds only this call's events, and the reply is
        // set before the call so the request it makes gets that reply.
        events.clear();
        server.answer(status, body);
        call.run();
        // Polls for up to five seconds. Each round idles the main looper so queued posts reach
        // collect(), then parks 5 ms so the HTTP thread can progress. It stops at the first round
        // that yields any event, so events posted after that round are missed. On timeout it
        // returns an empty list, which the callers' size checks then reject.
        for (long end = System.currentTimeMillis() + 5000; events.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        }
        // A copy, so the next clear() cannot change a list a test still holds.
        return new ArrayList<>(events);
    }

    /** The single event posted for a success answer, and its bean. */
    @SuppressWarnings("unchecked")
    private <T> T bean(Class<?> eventClass, String body, Runnable call) {
        // Success is always answered with status 200; the size assertion prints the posted events
        // when it fails.
        List<Object> posted = answer(200, body, call);
        assertEquals(posted.toString(), 1, posted.size());
        assertEquals(eventClass, posted.get(0).getClass());
        // The unchecked cast lets each caller assign the bean to the type it expects; a wrong type
        // surfaces as a ClassCastException at that assignment.
        return (T) ((Event<?>) posted.get(0)).getBean().get();
    }

    /** Answers with the error code and checks the single event posted and the code it carries (null: none). */
    private void routes(Runnable call, String answeredCode, Class<?> eventClass, String postedCode) {
        // Only the invalid-token code is sent with 401; every other code goes out as 422. For
        // example, routes(auth::me, "AUTH_INVALID_AUTH_TOKEN", ...) answers 401.
        int status = "AUTH_INVALID_AUTH_TOKEN".equals(answeredCode) ? 401 : 422;
        // The backend error format is an errors array of code, message and value; only the code
        // varies here.
        List<Object> posted = answer(status, "{'errors':[{'code':'" + answeredCode + "','message':'m','value':'v'}]}", call);
        assertEquals(answeredCode + " " + posted, 1, posted.size());
        assertEquals(answeredCode, eventClass, posted.get(0).getClass());
        // A null postedCode means the event must carry no error, as RequireCaptchaEvent does for
        // AUTH_SECURITY_REQUIRED.
        assertEquals(answeredCode, postedCode, error(posted.get(0)));
    }

    @SuppressWarnings("unchecked")
    private static String error(Object event) {
        try {
            // getError is read by reflection because the event classes checked here are not
            // handled through one shared type. An event class without that method fails the test
            // with an AssertionError.
            Optional<ErrorBean> error = (Optional<ErrorBean>) event.getClass().getMethod("getError").invoke(event);
            return error.isPresent() ? error.get().getCode() : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- auth ----

    @Test
    public void loginPostsTheTokenAsksForACaptchaOnSecurityDemandsAndOtherwiseFails() {
        RxAuthInteractor auth = new RxAuthInteractor(bus, client);
        // The token comes from the authtoken field of the answer.
        LoginEvent login = (LoginEvent) answer(200, "{'authtoken':'tok-1'}", () -> auth.login("demo", "demopass1", "dev")).get(0);

        assertTrue(login.isSucceeded());
        assertEquals("tok-1", login.getToken().get());
        // The captcha overload takes a fourth argument. AUTH_SECURITY_REQUIRED leaves LoginEvent
        // for a RequireCaptchaEvent that carries no code, while invalid credentials stay on
        // LoginEvent.
        routes(() -> auth.login("demo", "demopass1", "dev", "captcha"), "AUTH_SECURITY_REQUIRED", RequireCaptchaEvent.class, null);
        routes(() -> auth.login("demo", "wrong", "dev"), "USER_INVALID_CREDENTIALS", LoginEvent.class, "USER_INVALID_CREDENTIALS");
    }

    @Test
    public void registerPostsTheTokenOrTheErrorCode() {
        RxAuthInteractor auth = new RxAuthInteractor(bus, client);
        // One runnable serves both the success answer and the error answer.
        Runnable register = () -> auth.register("newuser", "password1", "a@b.c", "nonce", new Locale("es", "ES"));
        RegisterEvent registered = (RegisterEvent) answer(200, "{'authtoken':'tok-2'}", register).get(0);

        assertEquals("tok-2", registered.getToken().get());
        routes(register, "EXISTING_USERNAME", RegisterEvent.class, "EXISTING_USERNAME");
    }

    @Test
    public void passwordRecoveryPostsTheUsernameOrTheErrorCode() {
        RxAuthInteractor auth = new RxAuthInteractor(bus, client);
        Runnable recover = () -> auth.recoverPassword("demo", "nonce");
        // The success body is empty, yet the bean's email is "demo", so that value comes from the
        // request argument and not from the answer.
        PasswordRecoveryBean recovery = bean(PasswordRecoveryEvent.class, "", recover);

        assertEquals("demo", recovery.getEmail());
        routes(recover, "AUTH_UNVERIFIED_CAPTCHA", PasswordRecoveryEvent.class, "AUTH_UNVERIFIED_CAPTCHA");
    }

    @Test
    public void identityNeedsACurrencyForInvestorAccountsOnly() {
        RxAuthInteractor auth = new RxAuthInteractor(bus, client);
        IdentityBean demo = bean(IdentityEvent.class, "{'investorAccount':{'type':'DEMO','currency':'EUR'},'user':{'username':'demo'}}", auth::me);
        IdentityBean none = bean(IdentityEvent.class, "{'investorAccount':{'type':'NONE'},'user':{'username':'newbie'}}", auth::me);
        // A NONE account needs no currency and succeeds. A REAL account with "XYZ", which is not
        // an ISO 4217 code, must instead post two events, IdentityEvent and then BackendEvent,
        // both carrying UNEXPECTED.
        List<Object> invalid = answer(200, "{'investorAccount':{'type':'REAL','currency':'XYZ'},'user':{'username':'real'}}", auth::me);

        assertEquals(AccountTypes.DEMO, demo.getAccountType());
        assertEquals("EUR", demo.getCurrency());
        assertEquals("demo", demo.getUsername());
        assertEquals(AccountTypes.NONE, none.getAccountType());
        assertEquals(2, invalid.size());
        assertEquals("UNEXPECTED", error((IdentityEvent) invalid.get(0)));
        assertEquals("UNEXPECTED", error((BackendEvent) invalid.get(1)));
    }

    @Test
    public void identityFailsOnAnInvalidTokenAndOtherErrorsGoToTheBackendEvent() {
        RxAuthInteractor auth = new RxAuthInteractor(bus, client);

        // Only the invalid token stays on IdentityEvent; the other code checked here goes to
        // BackendEvent.
        routes(auth::me, "AUTH_INVALID_AUTH_TOKEN", IdentityEvent.class, "AUTH_INVALID_AUTH_TOKEN");
        routes(auth::me, "USER_TEMPORARY_BLOCKED", BackendEvent.class, "USER_TEMPORARY_BLOCKED");
    }

    // ---- account ----

    @Test
    public void demoAccountIsCreatedInTheDemoRealmOrPostsTheErrorCode() {
        RxAccountInteractor account = new RxAccountInteractor(bus, client);
        Runnable create = () -> account.createDemoAccount("EUR", 10000);
        IdentityBean identity = bean(CreateAccountResultEvent.class,
                "{'investorAccount':{'type':'DEMO','currency':'EUR'},'user':{'username':'newbie'}}", create);

        // requests holds only this test's requests, so index 0 is the create call. Its /api-demo/
        // prefix is the demo base that AnswerServer.client sets, which shows the demo realm was
        // used.
        assertTrue(server.requests.get(0).startsWith("POST /api-demo/investor/account "));
        assertEquals(AccountTypes.DEMO, identity.getAccountType());
        assertEquals("EUR", identity.getCurrency());
        assertEquals("newbie", identity.getUsername());
        // routes() checks only the event and code, not the request path.
        routes(create, "INVALID_AMOUNT", CreateAccountResultEvent.class, "INVALID_AMOUNT");
    }

    @Test
    public void fundsPostTheNewBalanceAndOnlyAnInvalidVolumeKeepsItsCode() {
        RxAccountInteractor account = new RxAccountInteractor(bus, client);
        BalanceBean balance = bean(InvestorAccountUpdateEvent.class,
                "{'equity':1.0,'wallet':2.0,'available':3.0,'availableToInvest':4.0}", () -> account.addFunds(100));

        assertEquals(new BalanceBean(1.0, 2.0, 3.0, 4.0), balance);
        routes(() -> account.withdrawFunds(5), "ACCOUNT_FUNDS_INVALID_VOLUME", InvestorAccountUpdateEvent.class, "ACCOUNT_FUNDS_INVALID_VOLUME");
        // Any code other than the invalid-volume one is expected as UNDEFINED on the same event.
        // For example, INVESTMENT_NOT_ENOUGH_FUNDS arrives as UNDEFINED.
        routes(() -> account.withdrawFunds(5), "INVESTMENT_NOT_ENOUGH_FUNDS", InvestorAccountUpdateEvent.class, "UNDEFINED");
    }

    @Test
    public void riskChangePostsTheNewRiskOrABackendError() {
        RxAccountInteractor account = new RxAccountInteractor(bus, client);
        RiskBean risk = bean(InvestorAccountRiskUpdateEvent.class, "{'risk':7.5}", () -> account.changeRisk(7.5));

        assertEquals(7.5, risk.getRisk(), 0);
        // A failed risk change goes to BackendEvent, not to the risk update event.
        routes(() -> account.changeRisk(99), "INVALID_AMOUNT", BackendEvent.class, "INVALID_AMOUNT");
    }

    // ---- darwin ----

    @Test
    public void quoteTakesTheAnswersZoomAndRoundsTheReturnHalfEven() {
        RxDarwinInteractor darwin = new RxDarwinInteractor(bus, client);
        Runnable quote = () -> darwin.quote("ALPHA", Zoom.ALL);
        // The request asks for Zoom.ALL but the answer says 1M, and the bean takes the answer's
        // zoom.
        DarwinQuoteBean bean = bean(DarwinQuoteEvent.class, "{'zoom':'1M','return':1.125,'quote':101.5," + CHART + "}", quote);
        DarwinQuoteBean noReturn = bean(DarwinQuoteEvent.class, "{'zoom':'1M','quote':101.5," + CHART + "}", quote);

        assertEquals(Zoom.ONE_MONTH, bean.getZoom());
        // 1.125 is exactly halfway between 1.12 and 1.13 and is exact as a binary double, so
        // half-even rounding to two places keeps the even digit and gives 1.12; half-up would give
        // 1.13.
        assertEquals(1.12, bean.getReturnPerc(), 0);
        assertEquals(101.5, bean.getQuote(), 0);
        assertEquals(Arrays.asList(1.0, 2.5, 3.0), bean.getChart());
        assertEquals(1.0, bean.getChartMin(), 0);
        assertEquals(3.0, bean.getChartMax(), 0);
        // A missing return field yields null, not zero.
        assertNull(noReturn.getReturnPerc());
        routes(quote, "DARWIN_QUOTE_NOT_FOUND", DarwinQuoteEvent.class, "DARWIN_QUOTE_NOT_FOUND");
        // For quotes, PRODUCT_NOT_SOLD goes to BackendEvent, yet for investability it stays on the
        // darwin event. Each endpoint's routing is checked on its own.
        routes(quote, "PRODUCT_NOT_SOLD", BackendEvent.class, "PRODUCT_NOT_SOLD");
    }

    @Test
    public void investabilityMapsTheInvestmentAndAvailabilityAndEveryErrorStaysOnItsEvent() {
        RxDarwinInteractor darwin = new RxDarwinInteractor(bus, client);
        Runnable investment = () -> darwin.investment("ALPHA");
        // The JSON names differ from the bean's. highwatermark becomes hwmValue, quarterEnds
        // becomes hwmRemainingDays, and pfees and mfees become performance and management fees.
        DarwinInvestabilityBean active = bean(DarwinInvestabilityEvent.class, "{'investment':{'invested':500.0,'highwatermark':12.5,"
                + "'quarterEnds':20,'paidPfees':1.0,'pendingPfees':2.0,'paidMfees':3.0},"
                + "'investor_balance':{'equity':9.0,'wallet':8.0,'available':7.0,'availableToInvest':6.0},"
                + "'darwin_availability':{'status':'ACTIVE','availableOperations':['BUY']}}", investment);
        DarwinInvestabilityBean marketClosed = bean(DarwinInvestabilityEvent.class,
                "{'darwin_availability':{'status':'MARKET_CLOSED','availableOperations':['BUY','SELL']}}", investment);
        // An empty object still yields an availability, just neither active nor market-closed,
        // while the investment is null.
        DarwinInvestabilityBean missing = bean(DarwinInvestabilityEvent.class, "{}", investment);

        assertEquals(500.0, active.getInvestment().getInvested(), 0);
        assertEquals(12.5, active.getInvestment().getHwmValue(), 0);
        assertEquals(20, (int) active.getInvestment().getHwmRemainingDays());
        assertEquals(1.0, active.getInvestment().getPaidPerformanceFees(), 0);
        assertEquals(2.0, active.getInvestment().getPendingPerformanceFees(), 0);
        assertEquals(3.0, active.getInvestment().getPaidManagementFees(), 0);
        assertEquals(new BalanceBean(9.0, 8.0, 7.0, 6.0), active.getInvestorBalance());
        assertTrue(active.getAvailability().isActive());
        assertTrue(active.getAvailability().isBuyEnabled());
        // Only BUY is listed, so selling is off. Under MARKET_CLOSED, buying is off even though
        // BUY is listed.
        assertFalse(active.getAvailability().isSellEnabled());
        assertTrue(marketClosed.getAvailability().isMarketClosed());
        assertFalse(marketClosed.getAvailability().isBuyEnabled());
        assertNull(missing.getInvestment());
        assertFalse(missing.getAvailability().isActive() || missing.getAvailability().isMarketClosed());
        routes(investment, "PRODUCT_NOT_SOLD", DarwinInvestabilityEvent.class, "PRODUCT_NOT_SOLD");
    }

    @Test
    public void statisticsMapFiltersAllocationsAndRenamedFieldsAndAMissingDarwinIsTheStatisticsEventsError() {
        RxDarwinInteractor darwin = new RxDarwinInteractor(bus, client);
        Runnable statistics = () -> darwin.statistics("ALPHA", Zoom.ALL, Locale.ENGLISH);
        // A second darwin endpoint that also rounds its return; 2.345 is expected as 2.34, since 4
        // is the even neighbour.
        DarwinStatisticsBean stats = bean(DarwinStatisticsEvent.class, "{'currency':'USD','zoom':'3M','return':2.345,"
                + "'filters':[{'id':3,'name':'Low risk','avatar':'low-risk','description':'Below 5%','type':'PREDEFINED'}],"
                + "'tradeAllocation':[{'asset':'EURUSD','allocation':60.0},{'asset':'GOLD','allocation':40.0}],"
                + "'behaviour':{'values':[0.5,0.7]},'investorsCapital':1500.0,'numberOfTrades':42}", statistics);

        assertEquals(Currency.getInstance("USD"), stats.getCurrency());
        assertEquals(Zoom.THREE_MONTHS, stats.getZoom());
        assertEquals(2.34, stats.getReturnPerc(), 0);
        // The FilterBean constructor takes id, name, description, avatar and type, an order unlike
        // the JSON's, so a swapped description and avatar would fail here.
        assertEquals(Arrays.asList(new FilterBean(3, "Low risk", "Below 5%", "low-risk", FilterType.PREDEFINED)), stats.getFilters());
        assertEquals(Arrays.asList("EURUSD", "GOLD"), stats.getTradeAllocation().getLabels());
        assertEquals(Arrays.asList(60.0, 40.0), stats.getTradeAllocation().getChart());
        // The allocation carries the statistics zoom from the answer, not the requested ALL.
        assertEquals(Zoom.THREE_MONTHS, stats.getTradeAllocation().getZoom());
        assertEquals(Arrays.asList(0.5, 0.7), stats.getBehaviourChart());
        assertEquals(1500.0, stats.getCurrentInvestorCapital(), 0);
        assertEquals(42, (int) stats.getNumberOfTrades());
        routes(statistics, "DARWIN_QUOTE_NOT_FOUND", DarwinStatisticsEvent.class, "DARWIN_QUOTE_NOT_FOUND");
        // A missing quote stays on the statistics event, while missing statistics go to
        // BackendEvent.
        routes(statistics, "DARWIN_STATS_NOT_FOUND", BackendEvent.class, "DARWIN_STATS_NOT_FOUND");
    }

    // ---- filter ----

    @Test
    public void darwinFilterAsksInApiOrderMapsTheDarwinsAndNoResultsIsTheFilterEventsError() {
        RxFilterInteractor filter = new RxFilterInteractor(bus, client);
        // Asks for zoom ONE_MONTH, filter id 3, predefined filters ordered by score, position 0
        // and limit 20.
        Runnable search = () -> filter.darwinFilter(Zoom.ONE_MONTH, 3, FilterType.PREDEFINED, Order.SCORE, 0, 20);
        List<DarwinFilterBean> darwins = bean(DarwinFilterEvent.class, "[{'product':'ALPHA.4.1','return':12.5,'drawdown':3.5,"
                + "'rank':1,'investment':1000.0,'traderScore':80.0," + CHART + "}]", search);

        // The trailing space before the Authorization part proves nothing follows limit=20.
        // Order.SCORE is sent as TS_SCORE, and the zoom as its API code 1M.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith(
                "GET /api/filter/darwin?zoom=1M&filter=3&type=PREDEFINED&order=TS_SCORE&position=0&limit=20 "));
        DarwinFilterBean alpha = darwins.get(0);
        assertEquals(new ProductBean("ALPHA.4.1", "ALPHA", 4, 1), alpha.getProduct());
        assertEquals(12.5, alpha.getReturnPerc(), 0);
        assertEquals(3.5, alpha.getDrawdown(), 0);
        assertEquals(1, alpha.getRank());
        assertEquals(1000.0, alpha.getInvestment(), 0);
        assertEquals(80.0, alpha.getTraderScore(), 0);
        assertEquals(Arrays.asList(1.0, 2.5, 3.0), alpha.getChart());
        assertEquals(3.0, alpha.getChartMax(), 0);
        // Parallel arrays pairing each app Order with the FilterOrder that getApiOrder must
        // return.
        Order[] orders = {Order.DARWIN_RETURN, Order.DRAWDOWN, Order.RETURN_DRAWDOWN, Order.SCORE, Order.INVESTED_CAPITAL};
        FilterOrder[] apiOrders = {FilterOrder.RETURN, FilterOrder.DRAWDOWN, FilterOrder.RETURN_DRAWDOWN, FilterOrder.TS_SCORE,
                FilterOrder.CURRENT_INVESTMENT};
        for (int i = 0; i < orders.length; i++) {
            assertEquals(apiOrders[i], filter.getApiOrder(orders[i]));
        }
        // An empty result is the filter event's own error; a malformed request goes to
        // BackendEvent.
        routes(search, "DARWIN_FILTER_RESULTS_NOT_FOUND", DarwinFilterEvent.class, "DARWIN_FILTER_RESULTS_NOT_FOUND");
        routes(search, "BAD_REQUEST", BackendEvent.class, "BAD_REQUEST");
    }

    @Test
    public void filtersKeepDescriptionAndAvatarApartOrPostABackendError() {
        RxFilterInteractor filter = new RxFilterInteractor(bus, client);
        Runnable filters = () -> filter.filters(Locale.ENGLISH);
        List<FilterBean> beans = bean(FiltersEvent.class,
                "[{'id':3,'name':'Low risk','avatar':'low-risk','description':'Below 5%','type':'USER'}]", filters);

        // Same field order as the statistics filters, here with type USER.
        assertEquals(Arrays.asList(new FilterBean(3, "Low risk", "Below 5%", "low-risk", FilterType.USER)), beans);
        routes(filters, "INVALID_LOCALE", BackendEvent.class, "INVALID_LOCALE");
    }

    // ---- investor ----

    @Test
    public void balanceAndAccountInfoMapTheirFieldsAndFailAsUndefined() {
        RxInvestorInteractor investor = new RxInvestorInteractor(bus, client);
        BalanceBean balance = bean(InvestorBalanceEvent.class,
                "{'equity':1.0,'wallet':2.0,'available':3.0,'availableToInvest':4.0}", investor::balance);
        InvestorAccountBean info = bean(InvestorAccountEvent.class,
                "{'currency':'USD','equity':5000.0,'risk':10.0,'available':4000.0}", investor::accountInfo);

        assertEquals(new BalanceBean(1.0, 2.0, 3.0, 4.0), balance);
        assertEquals(new InvestorAccountBean(5000.0, 10.0, 4000.0, "USD"), info);
        // Unlike the portfolio calls, these turn a missing account into UNDEFINED on their own
        // events.
        routes(investor::balance, "INVESTOR_ACCOUNT_DOES_NOT_EXIST", InvestorBalanceEvent.class, "UNDEFINED");
        routes(investor::accountInfo, "INVESTOR_ACCOUNT_DOES_NOT_EXIST", InvestorAccountEvent.class, "UNDEFINED");
    }

    // ---- logout ----

    @Test
    public void logoutClearsTheSessionOnlyWhenTheServerAcceptsIt() {
        // Separate service instances save the state, serve the interactor and check the result, so
        // the test relies on them sharing stored state rather than instance fields.
        new AuthTokenServiceImpl().save("tok-1");
        new UserServiceImpl().updateIdentity(new IdentityBean(AccountTypes.DEMO, "EUR", "demo"));
        RxLogoutInteractor logout = new RxLogoutInteractor(bus, client, new AuthTokenServiceImpl(), new UserServiceImpl());

        // A failed logout reports UNDEFINED and must leave the saved token in place.
        routes(logout::logout, "INTERNAL_SERVER_ERROR", LogoutEvent.class, "UNDEFINED");
        assertTrue(new AuthTokenServiceImpl().exists());
        // A 200 answer with an empty body posts no error, removes the token and resets the account
        // type to NONE.
        assertNull(error((LogoutEvent) answer(200, "", logout::logout).get(0)));
        assertFalse(new AuthTokenServiceImpl().exists());
        assertEquals(AccountTypes.NONE, new UserServiceImpl().getAccountType());
    }

    // ---- operation ----

    @Test
    public void ordersReportThePriceAndSentVolumeOrTheirErrorsToTheListener() {
        // This interactor takes no bus and reports through the listener. The listener writes into
        // events, so answer() also stops polling once the listener is called.
        RxOperationInteractor operation = new RxOperationInteractor(client);
        OperationInteractor.OnOperationFinishedListener listener = new OperationInteractor.OnOperationFinishedListener() {
            public void onOrderError(String error) { events.add("error " + error); }
            public void onOrderSuccess(OrderResultBean result) { events.add(result); }
            public void onInvalidVolumeError(String error) { events.add("volume " + error); }
            public void onRiskTooHighError() { events.add("risk"); }
        };
        // The %s takes the error code, and value 12.5 is what the invalid-volume callback must
        // receive.
        String error = "{'errors':[{'code':'%s','message':'m','value':'12.5'}]}";

        // The result pairs the price from the answer with the volume sent, 3.0.
        assertEquals(new OrderResultBean(101.5, 3.0),
                answer(200, "{'price':101.5}", () -> operation.operate("ALPHA", 3.0, OperationType.BUY, listener)).get(0));
        // The first two requests of this test are the buy and the sell, and the operation appears
        // in lower case in the query.
        answer(200, "{'price':101.5}", () -> operation.operate("ALPHA", 1.0, OperationType.SELL, listener));
        assertTrue(server.requests.get(0).startsWith("POST /api/investor/investment/ALPHA?operation=buy "));
        assertTrue(server.requests.get(1).startsWith("POST /api/investor/investment/ALPHA?operation=sell "));
        Runnable buy = () -> operation.operate("ALPHA", 3.0, OperationType.BUY, listener);
        // Invalid volume passes the error's value rather than its message.
        assertEquals("volume 12.5", answer(422, String.format(error, "INVESTMENT_INVALID_ORDER_VOLUME"), buy).get(0));
        assertEquals("risk", answer(422, String.format(error, "INVESTMENT_RISK_TOO_HIGH"), buy).get(0));
        // Other codes reach onOrderError with the text ErrorBean gives that code.
        assertEquals("error " + new ErrorBean("INVESTMENT_MARKET_CLOSED").getMessage(),
                answer(422, String.format(error, "INVESTMENT_MARKET_CLOSED"), buy).get(0));
    }

    // ---- portfolio ----

    private void missingAccountHasItsOwnEvent(Runnable call) {
        // Shared by the portfolio tests: a missing account gets its own event carrying the code,
        // and any other code checked here goes to BackendEvent.
        routes(call, "INVESTOR_ACCOUNT_DOES_NOT_EXIST", InvestorAccountDoesNotExistEvent.class, "INVESTOR_ACCOUNT_DOES_NOT_EXIST");
        routes(call, "SERVICE_UNAVAILABLE", BackendEvent.class, "SERVICE_UNAVAILABLE");
    }

    @Test
    public void portfolioReturnTakesTheAnswersZoomAndChart() {
        RxPortfolioInteractor portfolio = new RxPortfolioInteractor(bus, client);
        Runnable call = () -> portfolio.portfolio(Zoom.ONE_MONTH);
        // The request asks for 1M, as the path check below shows, while the bean takes 1Y from the
        // answer.
        PortfolioReturnBean bean = bean(PortfolioReturnEvent.class, "{'zoom':'1Y','return':4.5," + CHART + "}", call);

        assertTrue(server.requests.get(0).startsWith("GET /api/investor/portfolio/1M "));
        assertEquals(Zoom.YEAR, bean.getZoom());
        assertEquals(4.5, bean.getReturnPerc(), 0);
        assertEquals(Arrays.asList(1.0, 2.5, 3.0), bean.getChart());
        assertEquals(1.0, bean.getChartMin(), 0);
        assertEquals(3.0, bean.getChartMax(), 0);
        missingAccountHasItsOwnEvent(call);
    }

    @Test
    public void portfolioSummaryRenamesFeesAndRisk() {
        RxPortfolioInteractor portfolio = new RxPortfolioInteractor(bus, client);
        PortfolioSummaryBean summary = bean(PortfolioSummaryEvent.class, "{'openPnL':1.0,'invested':2.0,'available':3.0,"
                + "'availableToInvest':4.0,'closedPnL':5.0,'pfees':6.0,'rebates':7.0,'equity':8.0,'equityAtRisk':9.0,"
                + "'maxRisk':10.0,'mfees':11.0}", portfolio::summary);

        // One toString comparison checks every field and its name. It shows pfees becoming
        // performanceFees, mfees becoming managementFees and maxRisk becoming maximumRisk, and it
        // fixes the field order.
        assertEquals("PortfolioSummaryBean(openPnL=1.0, invested=2.0, available=3.0, availableToInvest=4.0, closedPnL=5.0, "
                + "managementFees=11.0, performanceFees=6.0, rebates=7.0, equityAtRisk=9.0, maximumRisk=10.0, equity=8.0)",
                summary.toString());
        missingAccountHasItsOwnEvent(portfolio::summary);
    }

    @Test
    public void portfolioDistributionParsesEachProductInOrder() {
        RxPortfolioInteractor portfolio = new RxPortfolioInteractor(bus, client);
        // The second item has no P&L or quotes and must still map; only its product is checked.
        List<PortfolioDistributionBean> distribution = bean(PortfolioDistributionEvent.class,
                "[{'product':'ALPHA.4.1','invested':100.0,'openPnL':-5.0,'averageQuote':101.0,'currentQuote':96.0},"
                + "{'product':'CEDAR.5.3','invested':50.0}]", portfolio::distribution);

        assertEquals(2, distribution.size());
        PortfolioDistributionBean alpha = distribution.get(0);
        assertEquals(new ProductBean("ALPHA.4.1", "ALPHA", 4, 1), alpha.getProduct());
        assertEquals(100.0, alpha.getInvested(), 0);
        assertEquals(-5.0, alpha.getOpenPnL(), 0);
        assertEquals(101.0, alpha.getAverageQuote(), 0);
        assertEquals(96.0, alpha.getCurrentQuote(), 0);
        assertEquals("CEDAR", distribution.get(1).getProduct().getShortName());
        missingAccountHasItsOwnEvent(portfolio::distribution);
    }

    // ---- search ----

    @Test
    public void searchJoinsTheQueriesMapsTheResultsAndNoResultsIsTheSearchEventsError() {
        RxSearchInteractor search = new RxSearchInteractor(bus, client);
        Runnable call = () -> search.darwinSearch(Arrays.asList("AL", "CE"), 0, 10);
        // The answer names the product field product_name, unlike the product key of the other
        // lists.
        List<DarwinSearchBean> results = bean(DarwinSearchEvent.class, "[{'product_name':'CEDAR.5.3','dscore':77.0}]", call);

        // The queries are joined with a comma, which appears URL-encoded as %2C.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /api/search/darwin?query=AL%2CCE&position=0&limit=10 "));
        assertEquals(new ProductBean("CEDAR.5.3", "CEDAR", 5, 3), results.get(0).getProduct());
        assertEquals(77.0, results.get(0).getTraderScore(), 0);
        // Same split as the filter endpoint: no results stays on the search event, and a bad
        // request goes to BackendEvent.
        routes(call, "DARWIN_FILTER_RESULTS_NOT_FOUND", DarwinSearchEvent.class, "DARWIN_FILTER_RESULTS_NOT_FOUND");
        routes(call, "BAD_REQUEST", BackendEvent.class, "BAD_REQUEST");
    }
}
