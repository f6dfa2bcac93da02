package api;

import factory.Factory;

import inject.DependencyProvider;

/**
 * api客户端工厂
 */
public final class ApiClientFactory implements Factory<AccountRepository> {

    private final DependencyProvider<ApiService> apiProvider;

    public ApiClientFactory(DependencyProvider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiClientFactory create(DependencyProvider<ApiService> apiProvider) {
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
