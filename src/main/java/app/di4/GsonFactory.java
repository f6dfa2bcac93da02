/*
 * Supplies the Gson instance from NetworkModule.provideGson without caching it here, so every
 * get() asks the module again; a null result raises a NullPointerException.
 */
package app.di4;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
