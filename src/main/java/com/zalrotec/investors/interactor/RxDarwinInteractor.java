/*
 * Fetches DARWIN quotes, the investor's position in a DARWIN and DARWIN statistics from the
 * backend. The results are turned into domain beans and broadcast on the event bus rather than
 * returned. Each public method follows the same pipeline: it calls a reactive endpoint, runs the
 * request and the DTO-to-bean mapping on the IO scheduler, then switches to the Android main
 * thread to post either a success event carrying the bean or an error event. Errors are first
 * normalised by the shared HTTP client into an ErrorDto, and the code of its first entry decides
 * which event is posted. Private helpers convert the nested statistics DTOs into lists and chart
 * beans, and two of them turn missing data into empty lists.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.PieChartBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.darwin.DarwinAvailabilityBean;
import com.zalrotec.investors.domain.darwin.DarwinInvestabilityBean;
import com.zalrotec.investors.domain.darwin.DarwinInvestmentBean;
import com.zalrotec.investors.domain.darwin.DarwinQuoteBean;
import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;
import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.darwin.DarwinInvestabilityEvent;
import com.zalrotec.investors.event.darwin.DarwinQuoteEvent;
import com.zalrotec.investors.event.darwin.DarwinStatisticsEvent;
import com.zalrotec.investors.rest.api.DarwinRestApi;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ChartDto;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.FilterDto;
import com.zalrotec.mobile.backend.api.darwin.AllocationDto;
import com.zalrotec.mobile.backend.api.darwin.AvailabilityDto;
import com.zalrotec.mobile.backend.api.darwin.Operations;
import com.zalrotec.mobile.backend.api.investor.BalanceDto;
import com.zalrotec.mobile.backend.api.investor.InvestmentDto;
import com.squareup.otto.Bus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxDarwinInteractor implements DarwinInteractor {

    /**
     * Every result and error from this class leaves through this bus; the public methods return
     * nothing to their callers.
     */
    private final Bus eventBus;
    /**
     * Kept after construction so the error handlers can turn any throwable from a call into an
     * ErrorDto.
     */
    private final RetrofitHttpClient httpClient;
    private final DarwinRestApi rxDarwinApi;
    private final InvestorRestApi rxInvestorApi;

    public RxDarwinInteractor(final Bus eventBus, final RetrofitHttpClient httpClient) {

        this.eventBus = eventBus;
        this.httpClient = httpClient;
        // Both service proxies are created once from the shared client and reused by every call.
        this.rxDarwinApi = httpClient.service(DarwinRestApi.class);
        this.rxInvestorApi = httpClient.service(InvestorRestApi.class);

    }

    @Override
    public void quote(final String darwin, final Zoom zoom) {

        Log.d("DARWIN QUOTE: Call Service [zoom=%s]", zoom.zoom());
        // Nothing is requested until subscribe at the end. subscribeOn(io) moves the request and
        // the map step off the caller's thread, and observeOn then hands the bean to the callbacks
        // on the main thread.
        rxDarwinApi.quote(darwin, zoom.zoom())
                   .subscribeOn(Schedulers.io())
                   .map(response -> {
                       Log.d("DARWIN QUOTE: Map Response", response);
                       // Return percentage rounded to two decimals
                       Double quoteReturn = null;
                       // A missing return percentage is passed on as null rather than rounded.
                       if (response.getReturnPerc() != null) {
                           // BigDecimal.valueOf works from the double's shortest decimal string,
                           // so half-even rounding applies to the digits as shown: 12.345 becomes
                           // 12.34 and 12.355 becomes 12.36.
                           quoteReturn = BigDecimal.valueOf(response.getReturnPerc().doubleValue())
                                                   .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                                   .doubleValue();
                       }
                       // The zoom is taken from the response, not from the zoom argument. The
                       // chart object is read for its values and bounds without a null check, so
                       // the response must carry one.
                       return new DarwinQuoteBean(Zoom.valueOfAPIZoom(response.getZoom()),
                                                  quoteReturn,
                                                  response.getQuote(),
                                                  response.getChart().getChart(),
                                                  response.getChart().getMin(),
                                                  response.getChart().getMax());

                   }).observeOn(AndroidSchedulers.mainThread())
                   .subscribe(bean -> {

                              Log.d("DARWIN QUOTE: Post Event", bean);
                              // Runs on the main thread because of the observeOn above, wrapping
                              // the bean in a success DarwinQuoteEvent.
                              eventBus.post(Event.newEvent(DarwinQuoteEvent.class, bean));
                          },
                          error -> {
                              // handleError normalises the throwable into the backend's error
                              // format, and the code of the first entry selects which event is
                              // posted.
                              final ErrorDto errorDto = httpClient.handleError(error);
                              final Errors errorCode = errorDto.getErrors().get(0).getCode();
                              Log.e("DARWIN QUOTE: Error", errorDto);
                              // Only a not-found quote is reported on DarwinQuoteEvent itself;
                              // every other code goes out as a generic backend error event.
                              if (errorCode == Errors.DARWIN_QUOTE_NOT_FOUND) {
                                  eventBus.post(Event.newErrorEvent(DarwinQuoteEvent.class, errorCode.name()));
                              } else {
                                  eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                              }
                          });

    }

    @Override
    public void investment(final String darwin) {

        Log.d("INVESTOR INVESTMENT: Call Service [darwin=%s]", darwin);
        // Merges three optional parts of one response into a single investability bean: the
        // current investment, whether the DARWIN can be traded, and the investor's balance.
        rxInvestorApi.investment(darwin)
                     .subscribeOn(Schedulers.io())
                     .map(response -> {
                         Log.d("INVESTOR INVESTMENT: Map Response", response);
                         final DarwinInvestabilityBean.DarwinInvestabilityBeanBuilder builder =
                                 DarwinInvestabilityBean.builder();

                         final InvestmentDto investmentDto = response.getInvestment();
                         // Without an investment in the response, the builder's investment is
                         // simply left unset.
                         if (investmentDto != null) {
                             builder.investment(DarwinInvestmentBean.builder()
                                                                    .openPnL(investmentDto.getOpenPnL())
                                                                    .closedPnL(investmentDto.getClosedPnL())
                                                                    .invested(investmentDto.getInvested())
                                                                    .averageQuote(investmentDto.getAverageQuote())
                                                                    .divergence(investmentDto.getDivergence())
                                                                    .hwmValue(investmentDto.getHwmValue())
                                                                    .hwmRemainingDays(investmentDto.getHwmRemainingDays())
                                                                    .paidPerformanceFees(investmentDto.getPaidPfees())
                                                                    .pendingPerformanceFees(
                                                                            investmentDto.getPendingPfees())
                                                                    .paidManagementFees(investmentDto.getPaidMfees())
                                                                    .build());
                         }
                         DarwinAvailabilityBean availabilityBean = null;
                         final AvailabilityDto availabilityDto = response.getDarwinAvailability();
                         // A response without availability is treated the same as a closed DARWIN.
                         if (availabilityDto == null) {
                             availabilityBean = DarwinAvailabilityBean.newClosedDarwinInstance();
                         } else {
                             // A status not handled by these three cases leaves availabilityBean
                             // null, and that null is what reaches the builder.
                             switch (availabilityDto.getStatus()) {
                                 case MARKET_CLOSED:
                                     availabilityBean = DarwinAvailabilityBean.newMarketClosedInstance();
                                     break;
                                 case CLOSED:
                                     availabilityBean = DarwinAvailabilityBean.newClosedDarwinInstance();
                                     break;
                                 case ACTIVE:
                                     // Buy and sell permissions are read from the operations list
                                     // independently, so an active DARWIN may allow one, both or
                                     // neither.
                                     availabilityBean = DarwinAvailabilityBean.newActiveDarwinInstance(
                                             availabilityDto.getOperations().contains(Operations.BUY),
                                             availabilityDto.getOperations().contains(Operations.SELL));
                                     break;

                             }
                         }

                         builder.availability(availabilityBean);

                         final BalanceDto investorBalance = response.getInvestorBalance();
                         // The balance is optional too; when it is absent, investorBalance stays
                         // unset on the builder.
                         if (investorBalance != null) {
                             builder.investorBalance(new BalanceBean(investorBalance.getEquity(),
                                                                     investorBalance.getWallet(),
                                                                     investorBalance.getAvailable(),
                                                                     investorBalance.getAvailableToInvest()));
                         }
                         return builder.build();
                     })
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(investabilityBean -> {
                                    Log.d("INVESTOR INVESTMENT: Post Event", investabilityBean);
                                    eventBus.post(Event.newEvent(DarwinInvestabilityEvent.class, investabilityBean));
                                },
                                error -> {
                                    // Unlike quote and statistics, every failure here, whatever
                                    // its code, is posted as an error DarwinInvestabilityEvent and
                                    // never as a generic backend error.
                                    final ErrorDto errorDto = httpClient.handleError(error);
                                    final Errors errorCode = errorDto.getErrors().get(0).getCode();
                                    Log.e("INVESTOR INVESTMENT: Error", errorDto);
                                    eventBus.post(Event.newErrorEvent(DarwinInvestabilityEvent.class, errorCode.name()));
                                });


    }

    @Override
    public void statistics(final String darwin, final Zoom zoom, final Locale locale) {

        Log.d("DARWIN STATS: Call Service [zoom=%s]", zoom.zoom());
        // Only the locale's language code, such as "en" for English locales, is sent to the
        // server.
        rxDarwinApi.statistics(darwin, zoom.zoom(), locale.getLanguage())
                   .subscribeOn(Schedulers.io())
                   .map(response -> {
                       Log.d("DARWIN STATS: Map Response", response);
                       // Computed once because it labels both the statistics bean and the trade
                       // allocation chart.
                       final Zoom statsZoom = Zoom.valueOfAPIZoom(response.getZoom());

                       Double statsReturn = null;
                       // Uses the same two-decimal half-even rounding as the quote return, and
                       // likewise keeps a missing value as null.
                       if (response.getReturnPerc() != null) {
                           statsReturn = BigDecimal.valueOf(response.getReturnPerc().doubleValue())
                                                   .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                                   .doubleValue();
                       }

                       // Currency.getInstance throws for a null code or one that is not an ISO
                       // 4217 code, which fails the stream and lands in the error handler below.
                       return DarwinStatisticsBean.builder()
                                                  .currency(Currency.getInstance(response.getCurrencyCode()))
                                                  .zoom(statsZoom)
                                                  .returnPerc(statsReturn)
                                                  .drawdown(response.getDrawdown())
                                                  .filters(filterBeans(response.getUserFilters()))
                                                  .tradingScore(response.getTradingScore())
                                                  .behaviourChart(getBehaviorChart(response.getBehaviour()))
                                                  .traderEquity(response.getTraderEquity())
                                                  .currentInvestorCapital(response.getInvestorsCapital())
                                                  .divergence(response.getDivergence())
                                                  .winningDays(response.getWinningDays())
                                                  .winningWeeks(response.getWinningWeeks())
                                                  .numberOfTrades(response.getNumberOfTrades())
                                                  .winningTrades(response.getWinningTrades())
                                                  .tradeDuration(response.getTradeDuration())
                                                  .winningPosition(response.getWinningPosition())
                                                  .losingPosition(response.getLosingPosition())
                                                  .timeOpenTrades(response.getTimeOpenTrades())
                                                  .europeanSession(response.getEuropeanSession())
                                                  .tradeAllocation(
                                                          getTradeAllocationChart(statsZoom, response.getTradeAllocation()))
                                                  .americanSession(response.getAmericanSession())
                                                  .asianSession(response.getAsianSession())
                                                  .build();

                   }).observeOn(AndroidSchedulers.mainThread())
                   .subscribe(bean -> {

                              Log.d("DARWIN STATS: Post Event", bean);
                              eventBus.post(Event.newEvent(DarwinStatisticsEvent.class, bean));
                          },
                          error -> {
                              final ErrorDto errorDto = httpClient.handleError(error);
                              final Errors errorCode = errorDto.getErrors().get(0).getCode();
                              Log.e("DARWIN STATS: Error", errorDto);
                              // The same not-found code as the quote call decides between an error
                              // DarwinStatisticsEvent and a generic backend error.
                              if (errorCode == Errors.DARWIN_QUOTE_NOT_FOUND) {
                                  eventBus.post(Event.newErrorEvent(DarwinStatisticsEvent.class, errorCode.name()));
                              } else {
                                  eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                              }

                          });
    }


    /**
     * Copies each filter DTO field by field into a FilterBean, keeping the server's order. The
     * list is iterated directly, so the response must supply a non-null list.
     */
    private List<FilterBean> filterBeans(final List<FilterDto> dtos) {

        final List<FilterBean> beans = new ArrayList<>();
        for (final FilterDto dto : dtos) {
            beans.add(new FilterBean(dto.getId(),
                                     dto.getName(),
                                     dto.getDescription(),
                                     dto.getAvatar(),
                                     dto.getType()));
        }
        return beans;
    }

    /**
     * Returns a new list holding the chart values, so the bean does not share the DTO's list. A
     * missing DTO or chart gives an empty list rather than null.
     */
    private List<Double> getBehaviorChart(final ChartDto behaviorDto) {

        final List<Double> behavior = new ArrayList<>();
        if (behaviorDto != null && behaviorDto.getChart() != null) {
            behavior.addAll(behaviorDto.getChart());
        }
        return behavior;
    }

    /**
     * Splits the allocations into two parallel lists in which index i of labels names the value at
     * index i. For example, assets EURUSD at 40.0 and GOLD at 60.0 give labels [EURUSD, GOLD] and
     * values [40.0, 60.0]. A null list yields an empty chart that still carries the given zoom.
     */
    private PieChartBean getTradeAllocationChart(final Zoom zoom, final List<AllocationDto> tradeAllocationsDto) {

        // A null input counts as size zero, so both lists start empty with no capacity reserved.
        final int listSize = tradeAllocationsDto != null ? tradeAllocationsDto.size() : 0;
        final List<Double> values = new ArrayList<>(listSize);
        final List<String> labels = new ArrayList<>(listSize);
        if (tradeAllocationsDto != null) {
            for (final AllocationDto dto : tradeAllocationsDto) {
                labels.add(dto.getAsset());
                values.add(dto.getAllocation());
            }
        }
        return new PieChartBean(zoom, values, labels);
    }


}
