/*
 * Supplies a KillSwitchService by passing a KillSwitchRemoteSource to
 * RepositoryModule.bindOrderCache. ProductCartFactory produces the same type from a
 * KillSwitchCache through bindOrderSource, so there are two parallel routes to one interface, one
 * fed by the remote source and one by the cache.
 */
package app.di4;

import app.di2.KillSwitchRemoteSource;
import app.di2.KillSwitchService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckoutCartFactory implements Factory<KillSwitchService> {
  private final RepositoryModule component;

  private final Provider<KillSwitchRemoteSource> sourceProvider;

  public CheckoutCartFactory(RepositoryModule component,
      Provider<KillSwitchRemoteSource> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static CheckoutCartFactory create(RepositoryModule component,
      Provider<KillSwitchRemoteSource> sourceProvider) {
    return new CheckoutCartFactory(component, sourceProvider);
  }

  public static KillSwitchService provideCheckoutCart(RepositoryModule component,
      KillSwitchRemoteSource source) {
    // A null binding fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(component.bindOrderCache(source));
  }

  @Override
  public KillSwitchService get() {
    return provideCheckoutCart(component, sourceProvider.get());
  }
}
