/*
 * Supplies a SessionChecker from RepositoryModule.provideLogger, which takes no arguments. Unlike
 * the other RepositoryModule factories here, this one has no source provider and depends only on
 * the module instance; a null result raises a NullPointerException.
 */
package app.di4;

import app.api.services.SessionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreRepositoryFactory implements Factory<SessionChecker> {
  private final RepositoryModule component;

  public StoreRepositoryFactory(RepositoryModule component) {
    this.component = component;
  }

  public static StoreRepositoryFactory create(RepositoryModule component) {
    return new StoreRepositoryFactory(component);
  }

  public static SessionChecker provideStoreRepository(RepositoryModule component) {
    return Preconditions.checkNotNull(component.provideLogger());
  }

  @Override
  public SessionChecker get() {
    return provideStoreRepository(component);
  }
}
