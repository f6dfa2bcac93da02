/*
 * Supplies an InterceptorProvider by calling NetworkModule.provideAuthRepository, which takes no
 * arguments, so this factory needs only the module.
 */
package app.di4;

import app.api.services.InterceptorProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<InterceptorProvider> {
  private final NetworkModule module;

  public ApiClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiClientFactory create(NetworkModule module) {
    return new ApiClientFactory(module);
  }

  public static InterceptorProvider provideApiClient(NetworkModule module) {
    // A null from the module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideAuthRepository());
  }

  @Override
  public InterceptorProvider get() {
    return provideApiClient(module);
  }
}
