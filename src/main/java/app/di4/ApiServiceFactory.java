/*
 * Supplies an ApiClient built by NetworkModule.provideApiClient from three inputs: a
 * Retrofit.Builder, an InterceptorProvider and an OkHttp Cache. get() resolves each provider in
 * that order and passes the values to the static provideApiService, which can also be called
 * directly with values already in hand.
 */
package app.di4;

import api.client.ApiClient;
import app.api.services.InterceptorProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiClient> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<InterceptorProvider> clientProvider;

  private final Provider<Cache> cacheProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<InterceptorProvider> clientProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<InterceptorProvider> clientProvider, Provider<Cache> cacheProvider) {
    return new ApiServiceFactory(module, builderProvider, clientProvider, cacheProvider);
  }

  public static ApiClient provideApiService(NetworkModule module, Retrofit.Builder builder,
      InterceptorProvider client, Cache c) {
    return Preconditions.checkNotNull(module.provideApiClient(builder, client, c));
  }

  @Override
  public ApiClient get() {
    // Each provider is asked again on every call, so whether the builder, client and cache are
    // shared depends on how those providers behave, not on this class.
    return provideApiService(module, builderProvider.get(), clientProvider.get(), cacheProvider.get());
  }
}
