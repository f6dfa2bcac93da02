/*
 * Dagger factory that builds a NetworkAccountDataSource from a DefaultApi and an ErrorHandler.
 * get() pulls one value from each provider on every call and passes both to newInstance, so each
 * call yields a new data source. create and newInstance let callers build the factory or the
 * object directly.
 */
package api;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * api工厂
 */
public final class ApiServiceFactory implements Factory<NetworkAccountDataSource> {
    private final Provider<DefaultApi> apiProvider;

    /**
     * Supplies the ErrorHandler passed as the second constructor argument of the data source.
     */
    private final Provider<ErrorHandler> storeConfigProvider;

    public ApiServiceFactory(Provider<DefaultApi> apiProvider, Provider<ErrorHandler> storeConfigProvider) {
        this.apiProvider = apiProvider;
        this.storeConfigProvider = storeConfigProvider;
    }

    public static ApiServiceFactory create(Provider<DefaultApi> apiProvider, Provider<ErrorHandler> storeConfigProvider) {
        return new ApiServiceFactory(apiProvider, storeConfigProvider);
    }

    @Override
    public NetworkAccountDataSource get() {
        return newInstance(apiProvider.get(), storeConfigProvider.get());
    }

    public static NetworkAccountDataSource newInstance(DefaultApi defaultApi, ErrorHandler errorHandler) {
        return new NetworkAccountDataSource(defaultApi, errorHandler);
    }
}
