/*
 * Dagger provider of HomeRepository: get() pulls a CatalogApi from its provider and passes it,
 * with the stored RepositoryModule, to the static provideHomeRepository.
 */
package app.di4;

import api.catalog.CatalogApi;
import api.catalog.HomeRepository;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideHomeRepositoryFactory implements Provider<HomeRepository> {
    private final RepositoryModule module;
    private final Provider<CatalogApi> provider;

    public ProvideHomeRepositoryFactory(RepositoryModule module, Provider<CatalogApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideHomeRepositoryFactory create(RepositoryModule module, Provider<CatalogApi> provider) {
        return new ProvideHomeRepositoryFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.provideHomeRepository and, through Preconditions, throws
     * rather than return null; each get() repeats the call, with no caching here.
     */
    public static HomeRepository provideHomeRepository(RepositoryModule repositoryModule, CatalogApi catalogApi) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideHomeRepository(catalogApi));
    }

    @Override
    public HomeRepository get() {
        return provideHomeRepository(this.module, this.provider.get());
    }
}
