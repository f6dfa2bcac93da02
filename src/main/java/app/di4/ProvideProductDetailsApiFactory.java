/*
 * Dagger provider of ProductDetailsApi: get() pulls a HomeRepository from its provider and passes
 * it, with the stored RepositoryModule, to the static provideProductDetailsApi.
 */
package app.di4;

import api.catalog.HomeRepository;

import app.api.services.ProductDetailsApi;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideProductDetailsApiFactory implements Provider<ProductDetailsApi> {
    private final RepositoryModule module;
    private final Provider<HomeRepository> provider;

    public ProvideProductDetailsApiFactory(RepositoryModule module, Provider<HomeRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideProductDetailsApiFactory create(RepositoryModule module, Provider<HomeRepository> provider) {
        return new ProvideProductDetailsApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindHomeRepository and, through Preconditions, throws rather
     * than return null; nothing is cached, so every get() runs the module method again.
     */
    public static ProductDetailsApi provideProductDetailsApi(RepositoryModule repositoryModule, HomeRepository homeRepository) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindHomeRepository(homeRepository));
    }

    @Override
    public ProductDetailsApi get() {
        return provideProductDetailsApi(this.module, this.provider.get());
    }
}
