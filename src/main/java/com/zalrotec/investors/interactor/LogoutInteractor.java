/*
 * Declares a single logout operation with no arguments and no result.
 */
package com.zalrotec.investors.interactor;

public interface LogoutInteractor {

    void logout();

}
