/*
 * Supplies a Retrofit.Builder assembled by NetworkModule.provideRetrofitBuilder from a base URL, a
 * Gson instance and a CallAdapter.Factory. In this package those three types are produced by
 * BaseUrlFactory, GsonFactory and CallAdapterFactory, and the resulting builder type is what
 * ApiServiceFactory takes to make the ApiClient.
 */
package app.di4;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CallAdapter.Factory> adapterProvider;

  public RetrofitBuilderFactory(NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<CallAdapter.Factory> adapterProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.adapterProvider = adapterProvider;
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<CallAdapter.Factory> adapterProvider) {
    return new RetrofitBuilderFactory(module, baseUrlProvider, gsonProvider, adapterProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module, String baseUrl, Gson gson,
      CallAdapter.Factory adapterFactory) {
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(baseUrl, gson, adapterFactory));
  }

  @Override
  public Retrofit.Builder get() {
    // Arguments are resolved in declaration order, URL then Gson then adapter; a null builder from
    // the module fails with a NullPointerException.
    return provideRetrofitBuilder(module, baseUrlProvider.get(), gsonProvider.get(), adapterProvider.get());
  }
}
