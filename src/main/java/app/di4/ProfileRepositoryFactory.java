/*
 * Supplies a NearbyStoresByCoordsApi by passing a HomeRepository to
 * RepositoryModule.bindRecipeRepository. The factory does no work of its own beyond fetching the
 * HomeRepository from its provider on each get() and forwarding it.
 */
package app.di4;

import api.catalog.HomeRepository;
import app.api.services.NearbyStoresByCoordsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepositoryFactory implements Factory<NearbyStoresByCoordsApi> {
  private final RepositoryModule component;

  private final Provider<HomeRepository> sourceProvider;

  public ProfileRepositoryFactory(RepositoryModule component,
      Provider<HomeRepository> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static ProfileRepositoryFactory create(RepositoryModule component,
      Provider<HomeRepository> sourceProvider) {
    return new ProfileRepositoryFactory(component, sourceProvider);
  }

  public static NearbyStoresByCoordsApi provideProfileRepository(RepositoryModule component,
      HomeRepository source) {
    // A null return from bindRecipeRepository raises a NullPointerException here instead of
    // reaching the class being injected.
    return Preconditions.checkNotNull(component.bindRecipeRepository(source));
  }

  @Override
  public NearbyStoresByCoordsApi get() {
    return provideProfileRepository(component, sourceProvider.get());
  }
}
