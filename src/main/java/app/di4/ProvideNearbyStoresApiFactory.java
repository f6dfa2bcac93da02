/*
 * Dagger provider of NearbyStoresApi: get() pulls an AccountRepository from its provider and
 * passes it, with the stored RepositoryModule, to the static provideNearbyStoresApi.
 */
package app.di4;

import api.AccountRepository;

import app.api.services.NearbyStoresApi;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideNearbyStoresApiFactory implements Provider<NearbyStoresApi> {
    private final RepositoryModule module;
    private final Provider<AccountRepository> provider;

    public ProvideNearbyStoresApiFactory(RepositoryModule module, Provider<AccountRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideNearbyStoresApiFactory create(RepositoryModule module, Provider<AccountRepository> provider) {
        return new ProvideNearbyStoresApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindSearchRepository and, through Preconditions, throws rather
     * than return null; nothing is cached, so every get() runs the module method again.
     */
    public static NearbyStoresApi provideNearbyStoresApi(RepositoryModule repositoryModule, AccountRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindSearchRepository(accountRepository));
    }

    @Override
    public NearbyStoresApi get() {
        return provideNearbyStoresApi(this.module, this.provider.get());
    }
}
