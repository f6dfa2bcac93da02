/*
 * Dagger factory that creates a KillSwitchRemoteSource from a DefaultApi and an ErrorHandler, both
 * taken from providers.
 */
package app.di2;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements dagger.internal.Factory<KillSwitchRemoteSource> {
  private final javax.inject.Provider<DefaultApi> apiProvider;

  private final javax.inject.Provider<ErrorHandler> configProvider;

  public ApiServiceFactory(javax.inject.Provider<DefaultApi> apiProvider,
      javax.inject.Provider<ErrorHandler> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public KillSwitchRemoteSource get() {
    return newInstance(apiProvider.get(), configProvider.get());
  }

  public static ApiServiceFactory create(javax.inject.Provider<DefaultApi> apiProvider,
      javax.inject.Provider<ErrorHandler> configProvider) {
    return new ApiServiceFactory(apiProvider, configProvider);
  }

  // Creates the source directly, without providers.
  public static KillSwitchRemoteSource newInstance(DefaultApi api, ErrorHandler config) {
    return new KillSwitchRemoteSource(api, config);
  }
}
