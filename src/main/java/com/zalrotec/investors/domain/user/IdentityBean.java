/*
 * Read-only holder, filled only through its all-arguments constructor, for a user's account type,
 * currency and username.
 */
package com.zalrotec.investors.domain.user;

import com.zalrotec.investors.domain.investor.AccountTypes;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

//@formatter:off
@Getter
@ToString
@AllArgsConstructor
public class IdentityBean {
    private AccountTypes accountType;
    private String currency;
    private String username;
}
//@formatter:on
