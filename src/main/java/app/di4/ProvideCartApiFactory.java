/*
 * Dagger provider of CartApi: get() pulls a NetworkProvider from its provider and hands it, with
 * the stored module, to the static provideCartApi.
 */
package app.di4;

import app.api.services.CartApi;
import app.cart.NetworkProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies CartApi by having RepositoryModule build it from a NetworkProvider.
 */
public final class ProvideCartApiFactory implements Provider<CartApi> {
    private final RepositoryModule module;
    private final Provider<NetworkProvider> provider;

    public ProvideCartApiFactory(RepositoryModule module, Provider<NetworkProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideCartApiFactory create(RepositoryModule module, Provider<NetworkProvider> provider) {
        return new ProvideCartApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindStoreRepository and, through Preconditions, throws rather
     * than return null; nothing is cached, so every get() runs the module method again.
     */
    public static CartApi provideCartApi(RepositoryModule repositoryModule, NetworkProvider cartRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindStoreRepository(cartRepositoryImpl));
    }

    @Override
    public CartApi get() {
        return provideCartApi(this.module, this.provider.get());
    }
}
