package com.zalrotec.mobile.backend.api;

/**
 * {
 *   "errors": [
 *     {
 *       "code": "<string>",
 *       "message": "<string>",
 *       "value": "<string>"
 *     }
 *   ]
 * }
 */
public enum Errors {

    // OPENAPI
    UNDEFINED,                                                              // OpenApi or Network Error
    /**
     * Each constant travels by its name in ErrorEntry's "code" field, so renaming one changes the
     * code on the wire. A code missing here reads as null with Gson and fails under Jackson
     * defaults.
     */
    INVALID_CURRENCY,																										    // Provided currency is not valid
    INVALID_AMOUNT,																											// Invalid amount received

    // HTTP
    BAD_REQUEST,																												// Bad Request. Invalid parameters or fields.
    /**
     * The HTTP group holds status names only; no numeric status is stored with them.
     */
    UNAUTHORIZED,                                                           // Unauthorized
    FORBIDDEN,                                                              // Forbidden
    NOT_FOUND,                                                              // Not Found
    UNPROCESSABLE_ENTITY,                                                   // Unprocessable Entity
    INTERNAL_SERVER_ERROR,                                                  // Internal Server Error
    SERVICE_UNAVAILABLE,                                                    // Service Unavailable

    /**
     * The headings only group constants for reading; AUTH_INVALID_API_KEY sits outside the AUTH
     * group but behaves like any other code.
     */
    AUTH_INVALID_API_KEY,                                                   // API Key is not valid

    // AUTH
    AUTH_INVALID_AUTH_TOKEN,                                                // Authtoken is not valid.
    AUTH_UNVERIFIED_EMAIL,                                                  // You need to first confirm your email to proceed.
    AUTH_UNVERIFIED_CAPTCHA,                                                // You have not solved Captcha

    // Auth-2FA
    AUTH_SECURITY_REQUIRED,                                                 // Security acknowledge step required

    // USER
    USER_TEMPORARY_BLOCKED,                                                 // Returned when account is temporary blocked after X failed attempts within Y period.
    USER_DELETED_OR_ACTIVATION_PENDING,                                     // Returned when user or activation is pending of confirmation.
    USER_INVALID_CREDENTIALS,                                               // Returned when credentials are not valid.

    // REGISTRATION
    EXISTING_USERNAME,                                                      // There is a user already using this username.
    EXISTING_EMAIL,                                                         // There is a user already using this email
    INVALID_USERNAME,                                                       // Given username is not valid.
    INVALID_PASSWORD,                                                       // Given password is not valid.
    INVALID_DEVICE_ID,                                                      // Given device id (UUID) is not valid.
    INVALID_EMAIL,                                                 			  // Given email is not in the current valid format
    INVALID_LOCALE,																													// Given locale is not valid

    // INVESTOR ACCOUNT
    INVESTOR_ACCOUNT_DOES_NOT_EXIST,                                       // Investor account does not exist.

    // DARWINS
    DARWIN_QUOTE_NOT_FOUND,                                                 // Darwin's quote wasn't found.
    DARWIN_STATS_NOT_FOUND,                                                 // Darwin's stats weren't found.
    DARWIN_FILTER_RESULTS_NOT_FOUND,                                        // No results found with the provided filter ID.
    DARWIN_SEARCH_RESULTS_NOT_FOUND,                                        // No results found with the provided search parameters.

    // INVESTMENT
    INVESTMENT_GENERIC_ERROR,                                               // There has been a generic error while trying to perform the investment.
    /**
     * Volume errors are split by flow: this one for investments, ACCOUNT_FUNDS_INVALID_VOLUME for
     * deposits and withdrawals.
     */
    INVESTMENT_INVALID_ORDER_VOLUME,                                        // Invalid order volume to proceed with investment.
    INVESTMENT_MARKET_CLOSED,                                               // Market is currently closed.
    INVESTMENT_MAXIMUM_INVESTMENT_REACHED,                                  // Maximum investment reached.
    INVESTMENT_NOT_ENOUGH_FUNDS,                                            // Not enough money to complete the action for the Investment.
    INVESTMENT_RISK_TOO_HIGH,                                               // Risk for this Darwin is too high.
    /**
     * This covers both a closed market and a bad volume, which INVESTMENT_MARKET_CLOSED and
     * INVESTMENT_INVALID_ORDER_VOLUME report separately.
     */
    INVESTMENT_UNPROCESSABLE,                                               // Market is currently closed or invalid order volume.

    // PRODUCT
    PRODUCT_NOT_SOLD,                                                       // Product not sold.

    // ACCOUNT FUNDS
    ACCOUNT_FUNDS_INVALID_VOLUME                                            // Invalid order volume to proceed with Deposit/Withdrawal
}
