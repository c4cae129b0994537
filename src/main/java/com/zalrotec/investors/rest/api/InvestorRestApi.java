package com.zalrotec.investors.rest.api;

import com.zalrotec.mobile.backend.api.auth.MeDto;
import com.zalrotec.mobile.backend.api.investor.AccountDataDto;
import com.zalrotec.mobile.backend.api.investor.AccountDto;
import com.zalrotec.mobile.backend.api.investor.AccountOperationDto;
import com.zalrotec.mobile.backend.api.investor.BalanceDto;
import com.zalrotec.mobile.backend.api.investor.InvestmentStatusDto;
import com.zalrotec.mobile.backend.api.investor.OrderDto;
import com.zalrotec.mobile.backend.api.investor.OrderResultDto;
import com.zalrotec.mobile.backend.api.investor.RiskDto;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioDistributionDto;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioDto;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioSummaryDto;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Several operations share one path and differ only by the fixed operation query. add_funds,
 * withdraw_funds and change_risk all PUT to investor/account, and buy and sell both POST to
 * investor/investment/{name}.
 */
public interface InvestorRestApi {

    //
    // IN/OUT Cash
    //

    /**
     * Add Funds to the account.
     * @param operation Amount input
     * @return Amount movement
     */
    @PUT("investor/account?operation=add_funds")
    Observable<BalanceDto> addFunds(@Body AccountOperationDto operation);

    /**
     * Withdraw Funds from the account.
     * @param operation Amount to withdrawn
     * @return Amount movement
     */
    @PUT("investor/account?operation=withdraw_funds")
    Observable<BalanceDto> withdrawFunds(@Body AccountOperationDto operation);

    //
    // INVESTMENT
    //

    /**
     * Retrieve Investment Status for the given Darwin.
     * @param darwin Darwin Product input
     * @return Investment status by Darwin
     */
    @GET("investor/investment/{name}")
    Observable<InvestmentStatusDto> investment(@Path("name") String darwin);


    /**
     * Buy an amount of a Darwin.
     * @param darwin Darwin Product to invest
     * @param order Amount to buy
     * @return Order result
     */
    @POST("investor/investment/{name}?operation=buy")
    Observable<OrderResultDto> buyDarwin(@Path("name") String darwin, @Body OrderDto order);



    /**
     * Sell (redemption) your investment
     * @param darwin Darwin Product
     * @param order amount of money to redemption
     * @return Order result
     */
    @POST("investor/investment/{name}?operation=sell")
    Observable<OrderResultDto> sellDarwin(@Path("name") String darwin, @Body OrderDto order);

    //
    // PORTFOLIO
    //

    /**
     * Get returns of your portfolio for a given zoom interval
     * @param zoom Interval period
     * @return Return percentage and information about the portfolio
     */
    @GET("investor/portfolio/{zoom}")
    Observable<PortfolioDto> portfolio(@Path("zoom") String zoom);


    /**
     * Get a summary of your portfolio.
     * @return Summary dto
     */
    @GET("investor/portfolio/summary")
    Observable<PortfolioSummaryDto> portfolioSummary();


    /**
     * Retrieve Portfolio Distribution by Darwin.
     * @return Distribution by Darwin in your portfolio
     */
    @GET("investor/portfolio/distribution")
    Observable<List<PortfolioDistributionDto>> portfolioDistribution();


    //
    // ACCOUNTS
    //

    /**
     * Creates a Demo Account.
     * @param userJoin New user entity
     * @return New user entity
     */
    @POST("/api-demo/investor/account")
    Observable<MeDto> createDemoAccount(@Body AccountDto userJoin);

    /**
     * Account information.
     * @return account data
     */
    @GET("investor/account")
    Observable<AccountDataDto> accountInfo();


    /**
     * Change Liquidity Risk with Account Operation request
     * @param account Change current liquidity risk type
     * @return current liquidity risk
     */
    @PUT("investor/account?operation=change_risk")
    Observable<RiskDto> changeRisk(@Body AccountOperationDto account);


    /**
     * Account balance.
     * @return balance
     */
    @GET("investor/balance")
    Observable<BalanceDto> balance();
}
