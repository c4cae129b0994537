/*
 * Dagger module that binds each service interface to its implementation. Every method builds its
 * implementation with a no-argument constructor, and @Singleton asks the component to create one
 * instance and reuse it. The REST bindings consume two of these services, UserService and
 * AuthTokenService.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.AuthTokenServiceImpl;
import com.zalrotec.investors.service.FilterService;
import com.zalrotec.investors.service.FilterServiceImpl;
import com.zalrotec.investors.service.SearchService;
import com.zalrotec.investors.service.SearchServiceImpl;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.service.UserServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ServiceModule {

    @Provides
    @Singleton
    AuthTokenService providesAuthTokenService() {
        return new AuthTokenServiceImpl();
    }

    @Provides
    @Singleton
    SearchService providesSearchService() {
        return new SearchServiceImpl();
    }

    @Provides
    @Singleton
    FilterService providesFilterService() {
        return new FilterServiceImpl();
    }

    @Provides
    @Singleton
    UserService providesUserService() {
        return new UserServiceImpl();
    }

}
