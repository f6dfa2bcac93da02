/*
 * Supplies a KillSwitchService by passing a KillSwitchCache to RepositoryModule.bindOrderSource.
 * It mirrors CheckoutCartFactory, which reaches the same type from a KillSwitchRemoteSource
 * through bindOrderCache.
 */
package app.di4;

import app.di2.KillSwitchCache;
import app.di2.KillSwitchService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProductCartFactory implements Factory<KillSwitchService> {
  private final RepositoryModule component;

  private final Provider<KillSwitchCache> itemProvider;

  public ProductCartFactory(RepositoryModule component,
      Provider<KillSwitchCache> itemProvider) {
    this.component = component;
    this.itemProvider = itemProvider;
  }

  public static ProductCartFactory create(RepositoryModule component,
      Provider<KillSwitchCache> itemProvider) {
    return new ProductCartFactory(component, itemProvider);
  }

  public static KillSwitchService provideCart(RepositoryModule component,
      KillSwitchCache item) {
    // checkNotNull rejects a null result, so no null KillSwitchService is injected.
    return Preconditions.checkNotNull(component.bindOrderSource(item));
  }

  @Override
  public KillSwitchService get() {
    return provideCart(component, itemProvider.get());
  }
}
