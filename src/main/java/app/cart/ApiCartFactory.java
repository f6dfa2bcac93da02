/*
 * Dagger factory that builds an ApiCartRepository from a DefaultApi and an ErrorHandler, the
 * latter supplied by the provider named sessionProvider. Each get() pulls a value from both
 * providers and constructs a new repository through newInstance. create wraps the providers for
 * injection, while newInstance builds directly from ready instances.
 */
package app.cart;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;

import dagger.internal.Factory;

public final class ApiCartFactory implements Factory<ApiCartRepository> {
    private final javax.inject.Provider<DefaultApi> apiProvider;
    private final javax.inject.Provider<ErrorHandler> sessionProvider;

    public ApiCartFactory(javax.inject.Provider<DefaultApi> apiProvider, javax.inject.Provider<ErrorHandler> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ApiCartFactory create(javax.inject.Provider<DefaultApi> apiProvider,
                                        javax.inject.Provider<ErrorHandler> sessionProvider) {
        return new ApiCartFactory(apiProvider, sessionProvider);
    }

    public static ApiCartRepository newInstance(DefaultApi api, ErrorHandler sessionService) {
        return new ApiCartRepository(api, sessionService);
    }

    @Override
    public ApiCartRepository get() {
        // Nothing is cached here, so whether repeated calls share the same DefaultApi or
        // ErrorHandler depends only on what the providers return.
        return newInstance(this.apiProvider.get(), this.sessionProvider.get());
    }
}
