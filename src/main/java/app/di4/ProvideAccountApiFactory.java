/*
 * Dagger provider of AccountApi: get() pulls an AccountRepository from the injected provider and
 * passes it, with the stored RepositoryModule, to the static provideAccountApi.
 */
package app.di4;

import api.AccountRepository;

import app.api.services.AccountApi;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideAccountApiFactory implements Provider<AccountApi> {
    private final RepositoryModule module;
    private final Provider<AccountRepository> provider;

    public ProvideAccountApiFactory(RepositoryModule module, Provider<AccountRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideAccountApiFactory create(RepositoryModule module, Provider<AccountRepository> provider) {
        return new ProvideAccountApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindCartRepository and, through Preconditions, throws instead
     * of returning null; nothing is cached, so each get() runs the module method again.
     */
    public static AccountApi provideAccountApi(RepositoryModule repositoryModule, AccountRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindCartRepository(accountRepository));
    }

    @Override
    public AccountApi get() {
        return provideAccountApi(this.module, this.provider.get());
    }
}
