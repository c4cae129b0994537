/*
 * Builds the app's object graph and hands its parts to screens. A Builder collects six modules,
 * requiring three of them and filling in defaults for the rest, then creates the component. The
 * component's constructor wires every module's provider methods into memoized Dagger providers.
 * The order of that wiring matters because each provider is handed the providers it depends on.
 * After that, each inject overload passes one target to a private helper, which sets the target's
 * fields from those providers. Apart from the operation presenter, every value a provider gives
 * out is created on first request and then shared by every later inject call on the same
 * component.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.InvestorsApp_MembersInjector;
import com.zalrotec.investors.interactor.AccountInteractor;
import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.interactor.DarwinInteractor;
import com.zalrotec.investors.interactor.FilterInteractor;
import com.zalrotec.investors.interactor.InvestorInteractor;
import com.zalrotec.investors.interactor.LogoutInteractor;
import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.interactor.PortfolioInteractor;
import com.zalrotec.investors.interactor.SearchInteractor;
import com.zalrotec.investors.rest.client.AuthTokenHandler;
import com.zalrotec.investors.rest.client.RetrofitClientFactory;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.EventListenerService;
import com.zalrotec.investors.service.FilterService;
import com.zalrotec.investors.service.NavigationService;
import com.zalrotec.investors.service.SearchService;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.DarwinActivity;
import com.zalrotec.investors.view.DarwinActivity_MembersInjector;
import com.zalrotec.investors.view.DarwinSearchActivity;
import com.zalrotec.investors.view.DarwinSearchActivity_MembersInjector;
import com.zalrotec.investors.view.DarwinsFilterActivity;
import com.zalrotec.investors.view.DarwinsFilterActivity_MembersInjector;
import com.zalrotec.investors.view.FilterConfigActivity;
import com.zalrotec.investors.view.FilterConfigActivity_MembersInjector;
import com.zalrotec.investors.view.FundsActivity;
import com.zalrotec.investors.view.FundsActivity_MembersInjector;
import com.zalrotec.investors.view.LaunchActivity;
import com.zalrotec.investors.view.LaunchActivity_MembersInjector;
import com.zalrotec.investors.view.LoginActivity;
import com.zalrotec.investors.view.LoginActivity_MembersInjector;
import com.zalrotec.investors.view.PortfolioActivity;
import com.zalrotec.investors.view.PortfolioActivity_MembersInjector;
import com.zalrotec.investors.view.RegisterActivity;
import com.zalrotec.investors.view.RegisterActivity_MembersInjector;
import com.zalrotec.investors.view.RiskActivity;
import com.zalrotec.investors.view.RiskActivity_MembersInjector;
import com.zalrotec.investors.view.SettingsActivity;
import com.zalrotec.investors.view.SettingsActivity_MembersInjector;
import com.zalrotec.investors.view.WelcomeActivity;
import com.zalrotec.investors.view.chart.BarChartDrawer;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.chart.PieChartDrawer;
import com.zalrotec.investors.view.darwin.StatsFragment;
import com.zalrotec.investors.view.darwin.StatsFragment_MembersInjector;
import com.zalrotec.investors.view.funds.fragment.FundsFragment;
import com.zalrotec.investors.view.funds.fragment.FundsFragment_MembersInjector;
import com.zalrotec.investors.view.operation.OperationActivity;
import com.zalrotec.investors.view.operation.OperationActivity_MembersInjector;
import com.zalrotec.investors.view.operation.presenter.OperationPresenter;
import com.zalrotec.investors.view.passwordrecovery.FormFragmentPlaceholder;
import com.zalrotec.investors.view.passwordrecovery.FormFragmentPlaceholder_MembersInjector;
import com.zalrotec.investors.view.portfolio.DistributionFragment;
import com.zalrotec.investors.view.register.fragment.RegisterFragment;
import com.zalrotec.investors.view.register.fragment.RegisterFragment_MembersInjector;
import com.zalrotec.investors.view.risk.fragment.ChangeRiskFragment;
import com.zalrotec.investors.view.risk.fragment.ChangeRiskFragment_MembersInjector;
import com.zalrotec.investors.view.search.fragment.DarwinSearchFragment;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent with one inject overload per kind of target. Every provider field below
 * is assigned once in initialize and never changes afterwards, so a component instance must be
 * kept alive for as long as its shared objects are meant to stay shared.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One Otto bus per component. Every interactor that takes a bus and every screen that injects
   * one gets this same instance, which is what lets an interactor's posts reach those screens.
   */
  private Provider<Bus> providesEventBusProvider;

  private Provider<AuthTokenService> providesAuthTokenServiceProvider;

  private Provider<UserService> providesUserServiceProvider;

  private Provider<EventListenerService> providesEventListenerServiceProvider;

  private Provider<RetrofitClientFactory> providesRetrofitClientFactoryProvider;

  private Provider<NavigationService> providesNavigationServiceProvider;

  private Provider<AuthTokenHandler> providesAuthTokenHandlerProvider;

  /**
   * The HTTP client is passed to every interactor provider in initialize. It is built from the
   * client factory and the auth-token handler, so creating it first creates those two.
   */
  private Provider<RetrofitHttpClient> providesRetrofitHttpClientProvider;

  private Provider<AuthInteractor> providesAuthInteractorProvider;

  private Provider<LogoutInteractor> providesLogoutInteractorProvider;

  private Provider<PortfolioInteractor> providesPortfolioInteractorProvider;

  private Provider<LineChartDrawer> providesLineChartDrawerProvider;

  private Provider<DarwinInteractor> providesDarwinInteractorProvider;

  private Provider<OperationInteractor> providesOperationInteractorProvider;

  private Provider<FilterService> providesFilterServiceProvider;

  private Provider<FilterInteractor> providesFilterInteractorProvider;

  private Provider<AccountInteractor> providesAccountInteractorProvider;

  private Provider<SearchInteractor> providesSearchInteractorProvider;

  private Provider<SearchService> providesSearchServiceProvider;

  private Provider<PieChartDrawer> providesPieChartDrawerProvider;

  private Provider<BarChartDrawer> providesBarChartDrawerProvider;

  private Provider<InvestorInteractor> providesInvestorInteractorProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * Kept as a field, unlike the other modules, because operationPresenter calls into it on every
   * injection of OperationActivity, long after initialize has returned.
   */
  private final PresenterModule presenterModule;

  /**
   * Only Builder.build calls this, and build has already rejected null for the required modules
   * and replaced null with defaults for the optional ones.
   */
  private DaggerAppComponent(AppModule appModuleParam, RestModule restModuleParam,
      PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
      ServiceModule serviceModuleParam, ChartModule chartModuleParam) {
    this.presenterModule = presenterModuleParam;
    // Every provider field stays null until this returns, so no inject method may run before
    // construction completes.
    initialize(appModuleParam, restModuleParam, presenterModuleParam, interactorModuleParam, serviceModuleParam, chartModuleParam);
  }

  /**
   * Each call returns a fresh, empty builder. Modules set on one builder do not affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the other dependencies, this is not wrapped in DoubleCheck. Each call asks the
   * presenter module again, passing in the one shared operation interactor, so whatever the module
   * returns is not cached by the component.
   */
  private OperationPresenter operationPresenter() {
    return PresenterModule_ProvidesOperationPresenterFactory.providesOperationPresenter(presenterModule, providesOperationInteractorProvider.get());
  }

  /**
   * Factories receive provider objects, not values, so nothing is created here. Each line reads
   * fields assigned by earlier lines, though, so a provider must be assigned before any line that
   * passes it on. If two lines were swapped, a factory would capture null and fail on its first
   * get().
   */
  private void initialize(final AppModule appModuleParam, final RestModule restModuleParam,
      final PresenterModule presenterModuleParam, final InteractorModule interactorModuleParam,
      final ServiceModule serviceModuleParam, final ChartModule chartModuleParam) {


    // Assigned first because the event-listener, auth-token-handler and most interactor providers
    // all take it as an input.
    this.providesEventBusProvider = DoubleCheck.provider(AppModule_ProvidesEventBusFactory.create(appModuleParam));

    // The auth-token and user services take no inputs beyond their module. They are assigned
    // before the event-listener and client-factory providers, which both read them.
    this.providesAuthTokenServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesAuthTokenServiceFactory.create(serviceModuleParam));

    this.providesUserServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesUserServiceFactory.create(serviceModuleParam));

    // Example of the ordering rule: this line reads three fields set on the lines above it.
    // Calling get() on it later creates the bus, the token service and the user service on the
    // first call, then the listener service itself.
    this.providesEventListenerServiceProvider = DoubleCheck.provider(AppModule_ProvidesEventListenerServiceFactory.create(appModuleParam, providesEventBusProvider, providesAuthTokenServiceProvider, providesUserServiceProvider));

    // The client factory depends on the user and auth-token services, both already assigned above.
    this.providesRetrofitClientFactoryProvider = DoubleCheck.provider(RestModule_ProvidesRetrofitClientFactoryFactory.create(restModuleParam, providesUserServiceProvider, providesAuthTokenServiceProvider));

    this.providesNavigationServiceProvider = DoubleCheck.provider(AppModule_ProvidesNavigationServiceFactory.create(appModuleParam));

    // The auth-token handler takes the bus and the navigation service, so the navigation provider
    // has to be assigned just before it.
    this.providesAuthTokenHandlerProvider = DoubleCheck.provider(RestModule_ProvidesAuthTokenHandlerFactory.create(restModuleParam, providesEventBusProvider, providesNavigationServiceProvider));

    // Trace of a first get(): this creates the client factory (which first creates the user and
    // token services) and the token handler (which first creates the bus and navigation service).
    // Only then is the client built, and later calls return that same client.
    this.providesRetrofitHttpClientProvider = DoubleCheck.provider(RestModule_ProvidesRetrofitHttpClientFactory.create(restModuleParam, providesRetrofitClientFactoryProvider, providesAuthTokenHandlerProvider));

    // The auth interactor is created at most once and shared by LaunchActivity, LoginActivity,
    // RegisterFragment and FormFragmentPlaceholder.
    this.providesAuthInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesAuthInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));

    // Besides the bus and client, the logout interactor also gets the auth-token and user
    // services, the same instances that the rest of the graph uses.
    this.providesLogoutInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesLogoutInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider, providesAuthTokenServiceProvider, providesUserServiceProvider));

    this.providesPortfolioInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesPortfolioInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));

    this.providesLineChartDrawerProvider = DoubleCheck.provider(ChartModule_ProvidesLineChartDrawerFactory.create(chartModuleParam));

    this.providesDarwinInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesDarwinInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));

    // The only interactor here that is given no bus, just the HTTP client.
    this.providesOperationInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesOperationInteractorFactory.create(interactorModuleParam, providesRetrofitHttpClientProvider));

    // Like the search service below, the filter service has no dependencies and could be assigned
    // anywhere in this method. DarwinsFilterActivity and FilterConfigActivity share one instance
    // of it.
    this.providesFilterServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesFilterServiceFactory.create(serviceModuleParam));

    this.providesFilterInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesFilterInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));

    // Shared by RegisterActivity, RiskActivity and FundsFragment, so state held in the account
    // interactor is visible to all three.
    this.providesAccountInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesAccountInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));

    this.providesSearchInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesSearchInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));

    this.providesSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesSearchServiceFactory.create(serviceModuleParam));

    // The pie and bar drawers are used only by StatsFragment. The line drawer above is shared by
    // three activities.
    this.providesPieChartDrawerProvider = DoubleCheck.provider(ChartModule_ProvidesPieChartDrawerFactory.create(chartModuleParam));

    this.providesBarChartDrawerProvider = DoubleCheck.provider(ChartModule_ProvidesBarChartDrawerFactory.create(chartModuleParam));

    // The investor interactor is shared by FundsFragment and ChangeRiskFragment.
    this.providesInvestorInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesInvestorInteractorFactory.create(interactorModuleParam, providesEventBusProvider, providesRetrofitHttpClientProvider));
  }

  /**
   * Sets the application's event-listener service, which creates the bus, token and user services
   * on first use if nothing has requested them yet.
   */
  @Override
  public void inject(InvestorsApp app) {
    injectInvestorsApp(app);
  }

  @Override
  public void inject(DxNumberDecimalEditText dxNumberDecimalEditText) {
    injectDxNumberDecimalEditText(dxNumberDecimalEditText);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  /**
   * No fields are set for this target, so the call returns without touching it.
   */
  @Override
  public void inject(WelcomeActivity welcomeActivity) {
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(PortfolioActivity portfolioActivity) {
    injectPortfolioActivity(portfolioActivity);
  }

  @Override
  public void inject(DarwinActivity darwinActivity) {
    injectDarwinActivity(darwinActivity);
  }

  @Override
  public void inject(OperationActivity operationActivity) {
    injectOperationActivity(operationActivity);
  }

  @Override
  public void inject(DarwinsFilterActivity darwinsFilterActivity) {
    injectDarwinsFilterActivity(darwinsFilterActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(FundsActivity fundsActivity) {
    injectFundsActivity(fundsActivity);
  }

  @Override
  public void inject(DarwinSearchActivity darwinSearchActivity) {
    injectDarwinSearchActivity(darwinSearchActivity);
  }

  @Override
  public void inject(RiskActivity riskActivity) {
    injectRiskActivity(riskActivity);
  }

  @Override
  public void inject(FilterConfigActivity filterConfigActivity) {
    injectFilterConfigActivity(filterConfigActivity);
  }

  /**
   * No fields are set for this target.
   */
  @Override
  public void inject(DarwinSearchFragment darwinSearchFragment) {
  }

  /**
   * No fields are set for this target.
   */
  @Override
  public void inject(DistributionFragment distributionFragment) {
  }

  @Override
  public void inject(StatsFragment statsFragment) {
    injectStatsFragment(statsFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    injectRegisterFragment(registerFragment);
  }

  @Override
  public void inject(FundsFragment fundsFragment) {
    injectFundsFragment(fundsFragment);
  }

  @Override
  public void inject(FormFragmentPlaceholder formFragmentPlaceholder) {
    injectFormFragmentPlaceholder(formFragmentPlaceholder);
  }

  @Override
  public void inject(ChangeRiskFragment changeRiskFragment) {
    injectChangeRiskFragment(changeRiskFragment);
  }

  /**
   * Each helper returns its argument only so calls can be chained. The inject overloads ignore the
   * result.
   */
  private InvestorsApp injectInvestorsApp(InvestorsApp instance) {
    InvestorsApp_MembersInjector.injectEventListenerService(instance, providesEventListenerServiceProvider.get());
    return instance;
  }

  private DxNumberDecimalEditText injectDxNumberDecimalEditText(
      DxNumberDecimalEditText instance) {
    // The widget gets the same user service as every activity that injects one, not a copy of its
    // own.
    DxNumberDecimalEditText_MembersInjector.injectUserService(instance, providesUserServiceProvider.get());
    return instance;
  }

  /**
   * This is often the first place that requests the auth interactor, which then creates the HTTP
   * client chain traced in initialize.
   */
  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    LaunchActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    LaunchActivity_MembersInjector.injectAuthInteractor(instance, providesAuthInteractorProvider.get());
    LaunchActivity_MembersInjector.injectAuthTokenService(instance, providesAuthTokenServiceProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    // The logout interactor is reached only from this screen, but its first request still creates
    // the shared HTTP client if nothing has done so already.
    SettingsActivity_MembersInjector.injectMLogoutInteractor(instance, providesLogoutInteractorProvider.get());
    SettingsActivity_MembersInjector.injectUserService(instance, providesUserServiceProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    LoginActivity_MembersInjector.injectAuthInteractor(instance, providesAuthInteractorProvider.get());
    return instance;
  }

  private PortfolioActivity injectPortfolioActivity(PortfolioActivity instance) {
    PortfolioActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    PortfolioActivity_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
    PortfolioActivity_MembersInjector.injectMPortfolioInteractor(instance, providesPortfolioInteractorProvider.get());
    // Both drawer fields below receive the one memoized LineChartDrawer, so they refer to the same
    // object as each other and as the drawers in DarwinActivity and DarwinsFilterActivity.
    PortfolioActivity_MembersInjector.injectMLineChartDrawer(instance, providesLineChartDrawerProvider.get());
    PortfolioActivity_MembersInjector.injectLineChartDrawer(instance, providesLineChartDrawerProvider.get());
    return instance;
  }

  private DarwinActivity injectDarwinActivity(DarwinActivity instance) {
    DarwinActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    DarwinActivity_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
    DarwinActivity_MembersInjector.injectDarwinInteractor(instance, providesDarwinInteractorProvider.get());
    // Same drawer instance as PortfolioActivity, so drawing state set on one screen carries over
    // to the other.
    DarwinActivity_MembersInjector.injectLineChartDrawer(instance, providesLineChartDrawerProvider.get());
    return instance;
  }

  private OperationActivity injectOperationActivity(OperationActivity instance) {
    OperationActivity_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
    OperationActivity_MembersInjector.injectMInteractor(instance, providesOperationInteractorProvider.get());
    // The interactor field set on the line above and the interactor inside this presenter are the
    // same object, because operationPresenter reads the memoized operation-interactor provider.
    OperationActivity_MembersInjector.injectPresenter(instance, operationPresenter());
    return instance;
  }

  private DarwinsFilterActivity injectDarwinsFilterActivity(DarwinsFilterActivity instance) {
    DarwinsFilterActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    DarwinsFilterActivity_MembersInjector.injectFilterService(instance, providesFilterServiceProvider.get());
    DarwinsFilterActivity_MembersInjector.injectUserService(instance, providesUserServiceProvider.get());
    DarwinsFilterActivity_MembersInjector.injectInteractor(instance, providesFilterInteractorProvider.get());
    // The field is named chartDrawer, but it receives the shared LineChartDrawer.
    DarwinsFilterActivity_MembersInjector.injectChartDrawer(instance, providesLineChartDrawerProvider.get());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    // Gets the account interactor, not the auth interactor, unlike RegisterFragment, which takes
    // the auth one.
    RegisterActivity_MembersInjector.injectInteractor(instance, providesAccountInteractorProvider.get());
    return instance;
  }

  private FundsActivity injectFundsActivity(FundsActivity instance) {
    FundsActivity_MembersInjector.injectUserService(instance, providesUserServiceProvider.get());
    return instance;
  }

  private DarwinSearchActivity injectDarwinSearchActivity(DarwinSearchActivity instance) {
    DarwinSearchActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    // The search interactor and search service are each shared across every DarwinSearchActivity
    // injected by this component.
    DarwinSearchActivity_MembersInjector.injectSearchInteractor(instance, providesSearchInteractorProvider.get());
    DarwinSearchActivity_MembersInjector.injectSearchService(instance, providesSearchServiceProvider.get());
    return instance;
  }

  private RiskActivity injectRiskActivity(RiskActivity instance) {
    RiskActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    RiskActivity_MembersInjector.injectMAccountInteractor(instance, providesAccountInteractorProvider.get());
    return instance;
  }

  private FilterConfigActivity injectFilterConfigActivity(FilterConfigActivity instance) {
    // The same filter service as DarwinsFilterActivity, so settings held in it are shared between
    // the two screens.
    FilterConfigActivity_MembersInjector.injectFilterService(instance, providesFilterServiceProvider.get());
    FilterConfigActivity_MembersInjector.injectUserService(instance, providesUserServiceProvider.get());
    return instance;
  }

  /**
   * The only target that reads the pie and bar drawer providers, so those drawers are created the
   * first time a StatsFragment is injected.
   */
  private StatsFragment injectStatsFragment(StatsFragment instance) {
    StatsFragment_MembersInjector.injectPieChartDrawer(instance, providesPieChartDrawerProvider.get());
    StatsFragment_MembersInjector.injectBarChartDrawer(instance, providesBarChartDrawerProvider.get());
    return instance;
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    RegisterFragment_MembersInjector.injectAuthInteractor(instance, providesAuthInteractorProvider.get());
    return instance;
  }

  private FundsFragment injectFundsFragment(FundsFragment instance) {
    FundsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    FundsFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
    // The investor and account interactors set here are the same instances that ChangeRiskFragment
    // and RiskActivity receive.
    FundsFragment_MembersInjector.injectMInvestorInteractor(instance, providesInvestorInteractorProvider.get());
    FundsFragment_MembersInjector.injectMAccountInteractor(instance, providesAccountInteractorProvider.get());
    return instance;
  }

  private FormFragmentPlaceholder injectFormFragmentPlaceholder(
      FormFragmentPlaceholder instance) {
    // The same bus and auth interactor as LoginActivity, so posts made through this interactor
    // reach every registered subscriber on that bus.
    FormFragmentPlaceholder_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    FormFragmentPlaceholder_MembersInjector.injectMAuthInteractor(instance, providesAuthInteractorProvider.get());
    return instance;
  }

  private ChangeRiskFragment injectChangeRiskFragment(ChangeRiskFragment instance) {
    ChangeRiskFragment_MembersInjector.injectMInvestorInteractor(instance, providesInvestorInteractorProvider.get());
    ChangeRiskFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Collects modules before construction. The setters can be called in any order, and setting the
   * same module again replaces the earlier value.
   */
  public static final class Builder {
    private AppModule appModule;

    private RestModule restModule;

    private PresenterModule presenterModule;

    private InteractorModule interactorModule;

    private ServiceModule serviceModule;

    private ChartModule chartModule;

    private Builder() {
    }

    /**
     * Checks and defaults are applied at build time, not in the setters, so a missing required
     * module is reported only here.
     */
    public AppComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException when the module was never
      // set. The app and rest modules have no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(restModule, RestModule.class);
      // The presenter, interactor and service modules fall back to no-argument instances when not
      // set, so callers may skip these three setters.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // The chart module is also required and gets no default, even though it is checked after the
      // defaults are filled in.
      Preconditions.checkBuilderRequirement(chartModule, ChartModule.class);
      // Every builder field is non-null at this point, so the component receives all six modules.
      return new DaggerAppComponent(appModule, restModule, presenterModule, interactorModule, serviceModule, chartModule);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException right away, so passing null can never be used to
      // clear a module and fall back to the default.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // Supplying a presenter module here replaces the default created in build, which changes
      // what operationPresenter returns.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder chartModule(ChartModule chartModule) {
      // Required: if this setter is skipped, build fails even when every other module is set.
      this.chartModule = Preconditions.checkNotNull(chartModule);
      return this;
    }
  }
}
