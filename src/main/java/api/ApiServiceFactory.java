package api;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;

import factory.Factory;

import inject.DependencyProvider;

/**
 * api工厂
 */
public final class ApiServiceFactory implements Factory<NetworkAccountDataSource> {
    private final DependencyProvider<DefaultApi> apiProvider;

    /**
     * Supplies the ErrorHandler that is passed as the second argument to NetworkAccountDataSource.
     */
    private final DependencyProvider<ErrorHandler> storeConfigProvider;

    public ApiServiceFactory(DependencyProvider<DefaultApi> apiProvider, DependencyProvider<ErrorHandler> storeConfigProvider) {
        this.apiProvider = apiProvider;
        this.storeConfigProvider = storeConfigProvider;
    }

    public static ApiServiceFactory create(DependencyProvider<DefaultApi> apiProvider, DependencyProvider<ErrorHandler> storeConfigProvider) {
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
