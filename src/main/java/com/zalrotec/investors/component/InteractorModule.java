/*
 * Binds each interactor interface to its Rx implementation, building them from the event Bus and
 * RetrofitHttpClient that the graph already holds. Every method is scoped @Singleton, so within
 * one component each interactor is built once and that instance goes to all its consumers. The
 * InteractorModule_Provides…Factory classes call these methods when the graph asks for an
 * interactor. Logout also takes the token and user services, and the operation interactor takes
 * only the HTTP client.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.AccountInteractor;
import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.interactor.DarwinInteractor;
import com.zalrotec.investors.interactor.FilterInteractor;
import com.zalrotec.investors.interactor.InvestorInteractor;
import com.zalrotec.investors.interactor.LogoutInteractor;
import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.interactor.PortfolioInteractor;
import com.zalrotec.investors.interactor.RxAccountInteractor;
import com.zalrotec.investors.interactor.RxAuthInteractor;
import com.zalrotec.investors.interactor.RxDarwinInteractor;
import com.zalrotec.investors.interactor.RxFilterInteractor;
import com.zalrotec.investors.interactor.RxInvestorInteractor;
import com.zalrotec.investors.interactor.RxLogoutInteractor;
import com.zalrotec.investors.interactor.RxOperationInteractor;
import com.zalrotec.investors.interactor.RxPortfolioInteractor;
import com.zalrotec.investors.interactor.RxSearchInteractor;
import com.zalrotec.investors.interactor.SearchInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Inject by interactor instance
 */
@dagger.Module
public class InteractorModule {

    /**
     * @return an auth interactor
     */
    @Provides
    @Singleton
    AuthInteractor providesAuthInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        // The client passed here is the one RestModule.providesRetrofitHttpClient builds, so every
        // interactor talks through the same configured HTTP client.
        return new RxAuthInteractor(eventBus, httpClient);
    }

    /**
     * @return a logout interactor
     */
    @Provides
    @Singleton
    LogoutInteractor providesLogoutInteractor(Bus eventBus, RetrofitHttpClient httpClient, AuthTokenService authTokenService, UserService userService) {
        // Logout is the one interactor that also takes AuthTokenService and UserService, so its
        // factory holds two more providers than the others and passes all four arguments in this
        // order.
        return new RxLogoutInteractor(eventBus, httpClient, authTokenService, userService);
    }

    /**
     * @return a portfolio interactor
     */
    @Provides
    @Singleton
    PortfolioInteractor providesPortfolioInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        return new RxPortfolioInteractor(eventBus, httpClient);
    }

    /**
     * @return a darwin interactor
     */
    @Provides
    @Singleton
    DarwinInteractor providesDarwinInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        return new RxDarwinInteractor(eventBus, httpClient);
    }

    /**
     * @return an operation interactor
     */
    @Provides
    @Singleton
    OperationInteractor providesOperationInteractor(RetrofitHttpClient httpClient) {
        // No Bus is passed here, so the operation interactor gets no event bus when it is built.
        // PresenterModule takes this instance as the input for the operation presenter.
        return new RxOperationInteractor(httpClient);
    }

    /**
     * @return a search interactor
     */
    @Provides
    @Singleton
    SearchInteractor providesSearchInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        return new RxSearchInteractor(eventBus, httpClient);
    }

    /**
     * @return an account interactor
     */
    @Provides
    @Singleton
    AccountInteractor providesAccountInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        return new RxAccountInteractor(eventBus, httpClient);
    }

    /**
     * @return an investor interactor
     */
    @Provides
    @Singleton
    InvestorInteractor providesInvestorInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        return new RxInvestorInteractor(eventBus, httpClient);
    }

    /**
     * @return a filter interactor
     */
    @Provides
    @Singleton
    public FilterInteractor providesFilterInteractor(Bus eventBus, RetrofitHttpClient httpClient) {
        // Unlike its siblings this method is public, so code outside the package can call it
        // directly on a module instance.
        return new RxFilterInteractor(eventBus, httpClient);
    }
}
