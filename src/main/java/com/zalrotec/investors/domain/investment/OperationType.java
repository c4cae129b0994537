/*
 * Two directions of an investment operation: buying or selling.
 */
package com.zalrotec.investors.domain.investment;

public enum OperationType {

    BUY, SELL;

}
