/*
 * Supplies a StoreSelectionStore by handing InMemoryStoreSettings to
 * RepositoryModule.bindLocationSource. It is the counterpart of LoyaltyRepositoryFactory, which
 * binds the same type from PreferencesStoreSettings; both forward to the module on each get() and
 * keep no result.
 */
package app.di4;

import app.storeselection2.InMemoryStoreSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import storelocator.StoreSelectionStore;

public final class ReceiptRepositoryFactory implements Factory<StoreSelectionStore> {
  private final RepositoryModule component;

  private final Provider<InMemoryStoreSettings> sourceProvider;

  public ReceiptRepositoryFactory(RepositoryModule component,
      Provider<InMemoryStoreSettings> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static ReceiptRepositoryFactory create(RepositoryModule component,
      Provider<InMemoryStoreSettings> sourceProvider) {
    return new ReceiptRepositoryFactory(component, sourceProvider);
  }

  public static StoreSelectionStore provideReceiptRepository(
      RepositoryModule component, InMemoryStoreSettings source) {
    // checkNotNull throws a NullPointerException if bindLocationSource returns null.
    return Preconditions.checkNotNull(component.bindLocationSource(source));
  }

  @Override
  public StoreSelectionStore get() {
    return provideReceiptRepository(component, sourceProvider.get());
  }
}
