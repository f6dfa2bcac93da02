/*
 * Supplies a CartService by handing a PrefsCartService, resolved from its provider each time get()
 * runs, to RepositoryModule.bindStoreRemote. CartRepositoryFactory supplies the same type from an
 * ApiCartRepository via bindStoreCache, so changing one module method leaves the other route
 * untouched.
 */
package app.di4;

import app.cart.CartService;
import app.cart.PrefsCartService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderRepositoryFactory implements Factory<CartService> {
  private final RepositoryModule component;

  private final Provider<PrefsCartService> sourceProvider;

  public OrderRepositoryFactory(RepositoryModule component,
      Provider<PrefsCartService> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static OrderRepositoryFactory create(RepositoryModule component,
      Provider<PrefsCartService> sourceProvider) {
    return new OrderRepositoryFactory(component, sourceProvider);
  }

  public static CartService provideOrderRepository(RepositoryModule component,
      PrefsCartService source) {
    // A null from bindStoreRemote is rejected with a NullPointerException.
    return Preconditions.checkNotNull(component.bindStoreRemote(source));
  }

  @Override
  public CartService get() {
    return provideOrderRepository(component, sourceProvider.get());
  }
}
