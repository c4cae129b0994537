/*
 * Account operations: demo creation, adding and withdrawing funds, and risk change, all returning
 * nothing.
 */
package com.zalrotec.investors.interactor;

public interface AccountInteractor {
    void createDemoAccount(String currency, double funds);

    void addFunds(double amount);

    void withdrawFunds(double amount);

    void changeRisk(double risk);

}
