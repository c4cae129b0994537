/*
 * Dagger members injector that fills the userService field of a DxNumberDecimalEditText.
 * injectMembers takes a fresh UserService from the provider on each call and writes it through
 * injectUserService, which can also set the field directly; the write needs the field to be
 * visible within the package.
 */
package com.zalrotec.investors.view.widget;

import com.zalrotec.investors.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxNumberDecimalEditText_MembersInjector
        implements MembersInjector<DxNumberDecimalEditText> {

    private final Provider<UserService> userServiceProvider;

    public DxNumberDecimalEditText_MembersInjector(Provider<UserService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<DxNumberDecimalEditText> create(
            Provider<UserService> userServiceProvider) {
        return new DxNumberDecimalEditText_MembersInjector(userServiceProvider);
    }

    @Override
    public void injectMembers(DxNumberDecimalEditText instance) {
        injectUserService(instance, userServiceProvider.get());
    }

    public static void injectUserService(DxNumberDecimalEditText instance,
                                         UserService userService) {
        instance.userService = userService;
    }
}
