/*
 * Supplies an OkHttp Cache by passing the LCBOApplication instance from its provider to
 * NetworkModule.provideHttpCache. The application is fetched only when get() runs; the constructor
 * just stores the provider.
 */
package app.di4;

import com.dalnotra.lcbo.LCBOApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import dagger.internal.Provider;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<LCBOApplication> applicationProvider;

  public CacheFactory(NetworkModule module, Provider<LCBOApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CacheFactory create(NetworkModule module,
      Provider<LCBOApplication> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(NetworkModule module, LCBOApplication application) {
    // A null from provideHttpCache fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideHttpCache(application));
  }

  @Override
  public Cache get() {
    return provideCache(module, applicationProvider.get());
  }
}
