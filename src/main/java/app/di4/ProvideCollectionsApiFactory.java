/*
 * Dagger provider of CollectionsApi: get() pulls an AccountRepository from its provider and passes
 * it, with the stored RepositoryModule, to the static provideCollectionsApi.
 */
package app.di4;

import api.AccountRepository;

import app.api.services.CollectionsApi;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideCollectionsApiFactory implements Provider<CollectionsApi> {
    private final RepositoryModule module;
    private final Provider<AccountRepository> provider;

    public ProvideCollectionsApiFactory(RepositoryModule module, Provider<AccountRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideCollectionsApiFactory create(RepositoryModule module, Provider<AccountRepository> provider) {
        return new ProvideCollectionsApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindProductRepository and, through Preconditions, throws
     * rather than return null; nothing is cached, so each get() repeats the call.
     */
    public static CollectionsApi provideCollectionsApi(RepositoryModule repositoryModule, AccountRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindProductRepository(accountRepository));
    }

    @Override
    public CollectionsApi get() {
        return provideCollectionsApi(this.module, this.provider.get());
    }
}
