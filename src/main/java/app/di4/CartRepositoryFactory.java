/*
 * Supplies a CartService by handing an ApiCartRepository to RepositoryModule.bindStoreCache.
 * OrderRepositoryFactory also produces CartService, from a PrefsCartService via bindStoreRemote;
 * the two factories differ only in source type and module method.
 */
package app.di4;

import app.cart.ApiCartRepository;
import app.cart.CartService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CartRepositoryFactory implements Factory<CartService> {
  private final RepositoryModule component;

  private final Provider<ApiCartRepository> sourceProvider;

  public CartRepositoryFactory(RepositoryModule component,
      Provider<ApiCartRepository> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static CartRepositoryFactory create(RepositoryModule component,
      Provider<ApiCartRepository> sourceProvider) {
    return new CartRepositoryFactory(component, sourceProvider);
  }

  public static CartService provideCartRepository(RepositoryModule component,
      ApiCartRepository source) {
    // checkNotNull makes a null result fail at injection time.
    return Preconditions.checkNotNull(component.bindStoreCache(source));
  }

  @Override
  public CartService get() {
    return provideCartRepository(component, sourceProvider.get());
  }
}
