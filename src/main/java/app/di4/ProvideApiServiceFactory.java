/*
 * Dagger provider of ApiService: get() pulls a NetworkAccountDataSource from its provider and
 * passes it, with the stored RepositoryModule, to the static provideApiService.
 */
package app.di4;

import api.ApiService;
import api.NetworkAccountDataSource;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideApiServiceFactory implements Provider<ApiService> {
    private final RepositoryModule module;
    private final Provider<NetworkAccountDataSource> provider;

    public ProvideApiServiceFactory(RepositoryModule module, Provider<NetworkAccountDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideApiServiceFactory create(RepositoryModule module, Provider<NetworkAccountDataSource> provider) {
        return new ProvideApiServiceFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindAuthRepository and, through Preconditions, throws rather
     * than return null; no result is cached, so each get() calls the module again.
     */
    public static ApiService provideApiService(RepositoryModule repositoryModule, NetworkAccountDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindAuthRepository(dataSource));
    }

    @Override
    public ApiService get() {
        return provideApiService(this.module, this.provider.get());
    }
}
