package app.di2;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements od.c_2<KillSwitchRemoteSource> {
  private final if_.a_2<DefaultApi> apiProvider;

  private final if_.a_2<ErrorHandler> configProvider;

  public ApiServiceFactory(if_.a_2<DefaultApi> apiProvider,
      if_.a_2<ErrorHandler> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public KillSwitchRemoteSource get() {
    return newInstance(apiProvider.get(), configProvider.get());
  }

  public static ApiServiceFactory create(if_.a_2<DefaultApi> apiProvider,
      if_.a_2<ErrorHandler> configProvider) {
    return new ApiServiceFactory(apiProvider, configProvider);
  }

  // The ErrorHandler is passed as the second constructor argument, after the API.
  public static KillSwitchRemoteSource newInstance(DefaultApi api, ErrorHandler config) {
    return new KillSwitchRemoteSource(api, config);
  }
}
