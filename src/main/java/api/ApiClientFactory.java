/*
 * Dagger factory that builds an AccountRepository. get() asks the provider for an ApiService on
 * every call and hands it to newInstance, so each call returns a new repository.
 */
package api;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * api客户端工厂
 */
public final class ApiClientFactory implements Factory<AccountRepository> {

    private final Provider<ApiService> apiProvider;

    public ApiClientFactory(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiClientFactory create(Provider<ApiService> apiProvider) {
        return new ApiClientFactory(apiProvider);
    }

    @Override
    public AccountRepository get() {
        return newInstance(apiProvider.get());
    }

    public static AccountRepository newInstance(ApiService apiService) {
        return new AccountRepository(apiService);
    }
}
