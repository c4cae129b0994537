/*
 * Requests investor account info and balance; both methods return void.
 */
package com.zalrotec.investors.interactor;

public interface InvestorInteractor {

    void accountInfo();

    void balance();

}
