/*
 * Supplies a StoreSelectionStore by passing PreferencesStoreSettings to
 * RepositoryModule.bindLocationCache. ReceiptRepositoryFactory yields the same type from
 * InMemoryStoreSettings via bindLocationSource, so two factories produce StoreSelectionStore and
 * differ only in source type and module method.
 */
package app.di4;

import app.storeselection2.PreferencesStoreSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import storelocator.StoreSelectionStore;

public final class LoyaltyRepositoryFactory implements Factory<StoreSelectionStore> {
  private final RepositoryModule component;

  private final Provider<PreferencesStoreSettings> sourceProvider;

  public LoyaltyRepositoryFactory(RepositoryModule component,
      Provider<PreferencesStoreSettings> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static LoyaltyRepositoryFactory create(RepositoryModule component,
      Provider<PreferencesStoreSettings> sourceProvider) {
    return new LoyaltyRepositoryFactory(component, sourceProvider);
  }

  public static StoreSelectionStore provideLoyaltyRepository(RepositoryModule component,
      PreferencesStoreSettings source) {
    return Preconditions.checkNotNull(component.bindLocationCache(source));
  }

  @Override
  public StoreSelectionStore get() {
    // The settings object is fetched from its provider only when get() runs.
    return provideLoyaltyRepository(component, sourceProvider.get());
  }
}
