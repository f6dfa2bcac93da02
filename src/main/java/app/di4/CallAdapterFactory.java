/*
 * Supplies a Retrofit CallAdapter.Factory from NetworkModule.provideCallAdapterFactory, which
 * takes no arguments; RetrofitBuilderFactory and RxServiceFactory take this same type through
 * their Provider<CallAdapter.Factory> parameters.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.CallAdapter;

public final class CallAdapterFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public CallAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  public static CallAdapterFactory create(NetworkModule module) {
    return new CallAdapterFactory(module);
  }

  public static CallAdapter.Factory provideCallAdapterFactory(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideCallAdapterFactory());
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory(module);
  }
}
