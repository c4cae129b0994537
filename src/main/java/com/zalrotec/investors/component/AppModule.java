/*
 * Supplies the app-wide singletons: the application itself, one event bus, an event listener
 * service built on that bus, and a navigation service. Holding the application lets these
 * providers reach its context.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.EventListenerService;
import com.zalrotec.investors.service.EventListenerServiceImpl;
import com.zalrotec.investors.service.NavigationService;
import com.zalrotec.investors.service.NavigationServiceImpl;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final InvestorsApp mApplication;

    public AppModule(InvestorsApp application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    InvestorsApp providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Bus providesEventBus() {
        // Otto's main-thread enforcer makes the bus reject register and post calls made off the
        // main thread.
        return new Bus(ThreadEnforcer.MAIN);
    }

    @Provides
    @Singleton
    EventListenerService providesEventListenerService(Bus eventBus,
                                                      AuthTokenService authTokenService,
                                                      UserService userService){
        // Receives the same singleton bus as every other class that injects Bus, so they all share
        // one bus.
        return EventListenerServiceImpl.newEventListenerService(eventBus, authTokenService, userService);
    }

    @Provides
    @Singleton
    NavigationService providesNavigationService(){
        return new NavigationServiceImpl(mApplication.getApplicationContext());
    }
}
