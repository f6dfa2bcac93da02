/*
 * Dagger provider of DiscoverCardsApi: get() pulls a HomeRepository from its provider and passes
 * it, with the stored RepositoryModule, to the static provideDiscoverCardsApi.
 */
package app.di4;

import api.catalog.HomeRepository;

import app.api.services.DiscoverCardsApi;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideDiscoverCardsApiFactory implements Provider<DiscoverCardsApi> {
    private final RepositoryModule module;
    private final Provider<HomeRepository> provider;

    public ProvideDiscoverCardsApiFactory(RepositoryModule module, Provider<HomeRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideDiscoverCardsApiFactory create(RepositoryModule module, Provider<HomeRepository> provider) {
        return new ProvideDiscoverCardsApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindFavoritesRepository and, through Preconditions, throws
     * rather than return null; nothing is cached, so every get() runs the module method again.
     */
    public static DiscoverCardsApi provideDiscoverCardsApi(RepositoryModule repositoryModule, HomeRepository homeRepository) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindFavoritesRepository(homeRepository));
    }

    @Override
    public DiscoverCardsApi get() {
        return provideDiscoverCardsApi(this.module, this.provider.get());
    }
}
