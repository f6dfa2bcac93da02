/*
 * Supplies the DefaultApi by handing an ApiClient to NetworkModule.provideDefaultApi.
 * ApiServiceFactory produces that ApiClient type, so this sits at the end of a chain that turns
 * base URL, Gson and call adapter into a Retrofit.Builder and then into an ApiClient.
 */
package app.di4;

import api.client.ApiClient;
import com.dalnotra.api.swagger.DefaultApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DefaultApiFactory implements Factory<DefaultApi> {
  private final NetworkModule module;

  private final Provider<ApiClient> serviceProvider;

  public DefaultApiFactory(NetworkModule module, Provider<ApiClient> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static DefaultApiFactory create(NetworkModule module, Provider<ApiClient> serviceProvider) {
    return new DefaultApiFactory(module, serviceProvider);
  }

  public static DefaultApi provideDefaultApi(NetworkModule module, ApiClient service) {
    return Preconditions.checkNotNull(module.provideDefaultApi(service));
  }

  @Override
  public DefaultApi get() {
    return provideDefaultApi(module, serviceProvider.get());
  }
}
