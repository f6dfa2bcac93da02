/*
 * Supplies a SessionManager from NetworkModule.provideTokenRefresher, which needs both an
 * InterceptorProvider and a LoginCallbackRegistrar. In this package those types are produced by
 * ApiClientFactory and RxServiceFactory, so building a SessionManager also runs
 * provideAuthRepository and, through the call adapter, provideReAuthRepository.
 */
package app.di4;

import app.api.services.InterceptorProvider;
import app.api.services.LoginCallbackRegistrar;
import app.api.services.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckoutRepositoryFactory implements Factory<SessionManager> {
  private final NetworkModule module;

  private final Provider<InterceptorProvider> clientProvider;

  private final Provider<LoginCallbackRegistrar> adapterProvider;

  public CheckoutRepositoryFactory(NetworkModule module,
      Provider<InterceptorProvider> clientProvider,
      Provider<LoginCallbackRegistrar> adapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.adapterProvider = adapterProvider;
  }

  public static CheckoutRepositoryFactory create(NetworkModule module,
      Provider<InterceptorProvider> clientProvider,
      Provider<LoginCallbackRegistrar> adapterProvider) {
    return new CheckoutRepositoryFactory(module, clientProvider, adapterProvider);
  }

  public static SessionManager provideCheckoutRepository(NetworkModule module,
      InterceptorProvider client, LoginCallbackRegistrar adapter) {
    return Preconditions.checkNotNull(module.provideTokenRefresher(client, adapter));
  }

  @Override
  public SessionManager get() {
    // The client is resolved before the adapter; if provideTokenRefresher returns null,
    // checkNotNull throws a NullPointerException.
    return provideCheckoutRepository(module, clientProvider.get(), adapterProvider.get());
  }
}
