/*
 * Fills the three injected fields of DarwinSearchActivity from Dagger providers. injectMembers
 * asks each provider once, in the order event bus, search interactor, search service. It writes
 * each value through a static setter, and these setters can also set a single field directly. The
 * fields are package-private, which lets this class, in the same package, assign them.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.SearchInteractor;
import com.zalrotec.investors.service.SearchService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarwinSearchActivity_MembersInjector implements MembersInjector<DarwinSearchActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<SearchService> searchServiceProvider;

  public DarwinSearchActivity_MembersInjector(Provider<Bus> eventBusProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<SearchService> searchServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  public static MembersInjector<DarwinSearchActivity> create(Provider<Bus> eventBusProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<SearchService> searchServiceProvider) {
    return new DarwinSearchActivity_MembersInjector(eventBusProvider, searchInteractorProvider, searchServiceProvider);
  }

  @Override
  public void injectMembers(DarwinSearchActivity instance) {
    // A fresh get() is made on every injectMembers call, so the provider decides whether instances
    // are shared.
    injectEventBus(instance, eventBusProvider.get());
    injectSearchInteractor(instance, searchInteractorProvider.get());
    injectSearchService(instance, searchServiceProvider.get());
  }

  public static void injectEventBus(DarwinSearchActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSearchInteractor(DarwinSearchActivity instance,
      SearchInteractor searchInteractor) {
    instance.searchInteractor = searchInteractor;
  }

  public static void injectSearchService(DarwinSearchActivity instance,
      SearchService searchService) {
    instance.searchService = searchService;
  }
}
