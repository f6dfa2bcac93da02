/*
 * Dagger provider of CartService: get() pulls a CartSession from its provider and passes it, with
 * the stored RepositoryModule, to the static provideCartService.
 */
package app.di4;

import app.cart.CartService;
import app.cart.CartSession;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideCartServiceFactory implements Provider<CartService> {
    private final RepositoryModule module;
    private final Provider<CartSession> provider;

    public ProvideCartServiceFactory(RepositoryModule module, Provider<CartSession> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideCartServiceFactory create(RepositoryModule module, Provider<CartSession> provider) {
        return new ProvideCartServiceFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindStoreDataSource and, through Preconditions, throws rather
     * than return null; each get() repeats the call with no caching.
     */
    public static CartService provideCartService(RepositoryModule repositoryModule, CartSession cartSession) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindStoreDataSource(cartSession));
    }

    @Override
    public CartService get() {
        return provideCartService(this.module, this.provider.get());
    }
}
