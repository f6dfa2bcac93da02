/*
 * Supplies a LoginCallbackRegistrar by passing the CallAdapter.Factory from its provider to
 * NetworkModule.provideReAuthRepository. The result type is one of the two inputs
 * CheckoutRepositoryFactory needs for provideTokenRefresher, alongside the InterceptorProvider.
 */
package app.di4;

import app.api.services.LoginCallbackRegistrar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.CallAdapter;

public final class RxServiceFactory implements Factory<LoginCallbackRegistrar> {
  private final NetworkModule module;

  private final Provider<CallAdapter.Factory> adapterProvider;

  public RxServiceFactory(NetworkModule module, Provider<CallAdapter.Factory> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static RxServiceFactory create(NetworkModule module,
      Provider<CallAdapter.Factory> adapterProvider) {
    return new RxServiceFactory(module, adapterProvider);
  }

  public static LoginCallbackRegistrar provideRxService(NetworkModule module, CallAdapter.Factory adapter) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(module.provideReAuthRepository(adapter));
  }

  @Override
  public LoginCallbackRegistrar get() {
    return provideRxService(module, adapterProvider.get());
  }
}
