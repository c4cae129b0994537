/*
 * Account kinds, each tied to a fixed string key returned by r_name().
 */
package com.zalrotec.investors.domain.investor;

public enum AccountTypes {
    DEMO("account_type_demo"),
    REAL("account_type_real"),
    NONE("account_type_none");

    private String r_name;

    AccountTypes(String r_name) {
        this.r_name = r_name;
    }

    public String r_name() {
        return r_name;
    }
}
