/*
 * Declares the single dependency graph the app builds in onCreate, combining six modules and
 * exposing one inject method per class that receives dependencies. Because the component is
 * singleton-scoped, each binding marked singleton in its modules is created once per component
 * instance and shared by all classes injected from it. Each inject method fills only the
 * injectable members declared on its exact parameter type, so a new activity, fragment or view
 * needs its own method here before it can be injected. AppModule, RestModule and ChartModule take
 * constructor arguments, so the builder must be given instances of them.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.view.DarwinActivity;
import com.zalrotec.investors.view.DarwinSearchActivity;
import com.zalrotec.investors.view.DarwinsFilterActivity;
import com.zalrotec.investors.view.FilterConfigActivity;
import com.zalrotec.investors.view.FundsActivity;
import com.zalrotec.investors.view.LaunchActivity;
import com.zalrotec.investors.view.LoginActivity;
import com.zalrotec.investors.view.PortfolioActivity;
import com.zalrotec.investors.view.RegisterActivity;
import com.zalrotec.investors.view.RiskActivity;
import com.zalrotec.investors.view.SettingsActivity;
import com.zalrotec.investors.view.WelcomeActivity;
import com.zalrotec.investors.view.darwin.StatsFragment;
import com.zalrotec.investors.view.funds.fragment.FundsFragment;
import com.zalrotec.investors.view.operation.OperationActivity;
import com.zalrotec.investors.view.passwordrecovery.FormFragmentPlaceholder;
import com.zalrotec.investors.view.portfolio.DistributionFragment;
import com.zalrotec.investors.view.register.fragment.RegisterFragment;
import com.zalrotec.investors.view.risk.fragment.ChangeRiskFragment;
import com.zalrotec.investors.view.search.fragment.DarwinSearchFragment;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        RestModule.class,
        PresenterModule.class,
        InteractorModule.class,
        ServiceModule.class,
        ChartModule.class
})
public interface AppComponent {
    // Called once, at the end of application start-up, to set the event listener field.
    void inject(InvestorsApp application);

    void inject(WelcomeActivity welcomeActivity);
    void inject(LaunchActivity launchActivity);
    void inject(LoginActivity loginActivity);
    void inject(RegisterActivity registerActivity);

    void inject(FundsActivity fundsActivity);
    void inject(FundsFragment fundsFragment);

    void inject(OperationActivity operationActivity);

    void inject(DarwinActivity darwinActivity);
    void inject(StatsFragment statsFragment);

    void inject(RiskActivity riskActivity);
    void inject(ChangeRiskFragment changeRiskFragment);

    void inject(PortfolioActivity portfolioActivity);
    void inject(DistributionFragment distributionFragment);

    void inject(SettingsActivity settingsActivity);

    // A view class, not only activities and fragments, can draw its dependencies from the shared
    // graph.
    void inject(DxNumberDecimalEditText dxNumberDecimalEditText);

    void inject(DarwinSearchActivity darwinSearchActivity);
    void inject(DarwinsFilterActivity darwinsFilterActivity);
    void inject(FilterConfigActivity filterConfigActivity);
    void inject(DarwinSearchFragment darwinSearchFragment);
    void inject(FormFragmentPlaceholder formFragmentPlaceholder);
    void inject(RegisterFragment registerFragment);
}
