/*
 * Fills the injected fields of DarwinsFilterActivity from five providers. injectMembers takes one
 * value from each provider on every call and passes it to a static setter. Each setter writes one
 * package-visible field directly, so it can also be used on its own.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.FilterInteractor;
import com.zalrotec.investors.service.FilterService;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarwinsFilterActivity_MembersInjector
        implements MembersInjector<DarwinsFilterActivity> {
    private final Provider<Bus> eventBusProvider;
    private final Provider<FilterService> filterServiceProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<FilterInteractor> interactorProvider;
    private final Provider<LineChartDrawer> chartDrawerProvider;

    public DarwinsFilterActivity_MembersInjector(
            Provider<Bus> eventBusProvider,
            Provider<FilterService> filterServiceProvider,
            Provider<UserService> userServiceProvider,
            Provider<FilterInteractor> interactorProvider,
            Provider<LineChartDrawer> chartDrawerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.filterServiceProvider = filterServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.interactorProvider = interactorProvider;
        this.chartDrawerProvider = chartDrawerProvider;
    }

    /**
     * Factory that does the same as the constructor, keeping the five providers for later
     * injectMembers calls.
     */
    public static MembersInjector<DarwinsFilterActivity> create(
            Provider<Bus> eventBusProvider,
            Provider<FilterService> filterServiceProvider,
            Provider<UserService> userServiceProvider,
            Provider<FilterInteractor> interactorProvider,
            Provider<LineChartDrawer> chartDrawerProvider) {
        return new DarwinsFilterActivity_MembersInjector(
                eventBusProvider,
                filterServiceProvider,
                userServiceProvider,
                interactorProvider,
                chartDrawerProvider);
    }

    @Override
    public void injectMembers(DarwinsFilterActivity instance) {
        // Providers are asked again on each call, so whether two activities share an instance
        // depends on each provider.
        injectEventBus(instance, eventBusProvider.get());
        injectFilterService(instance, filterServiceProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectInteractor(instance, interactorProvider.get());
        injectChartDrawer(instance, chartDrawerProvider.get());
    }

    public static void injectEventBus(DarwinsFilterActivity instance, Bus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectFilterService(
            DarwinsFilterActivity instance, FilterService filterService) {
        instance.filterService = filterService;
    }

    public static void injectUserService(DarwinsFilterActivity instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectInteractor(
            DarwinsFilterActivity instance, FilterInteractor interactor) {
        instance.interactor = interactor;
    }

    public static void injectChartDrawer(
            DarwinsFilterActivity instance, LineChartDrawer chartDrawer) {
        instance.chartDrawer = chartDrawer;
    }
}
