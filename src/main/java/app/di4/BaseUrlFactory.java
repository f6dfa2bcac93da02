/*
 * Supplies the base URL string by asking NetworkModule.provideBaseUrl on each get(); a null result
 * is rejected with a NullPointerException rather than injected.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  public static BaseUrlFactory create(NetworkModule module) {
    return new BaseUrlFactory(module);
  }

  public static String provideBaseUrl(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideBaseUrl());
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }
}
