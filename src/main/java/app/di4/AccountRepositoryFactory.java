/*
 * Supplies a SelectionState to the dependency graph by handing a LoyaltyIdStore, taken from its
 * provider, to RepositoryModule.bindStoreLocal; nothing is cached here, so each get() call asks
 * the module again.
 */
package app.di4;

import app.cart.LoyaltyIdStore;
import app.cart.SelectionState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountRepositoryFactory implements Factory<SelectionState> {
  private final RepositoryModule component;

  private final Provider<LoyaltyIdStore> sourceProvider;

  public AccountRepositoryFactory(RepositoryModule component,
      Provider<LoyaltyIdStore> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static AccountRepositoryFactory create(RepositoryModule component,
      Provider<LoyaltyIdStore> sourceProvider) {
    return new AccountRepositoryFactory(component, sourceProvider);
  }

  public static SelectionState provideAccountRepository(RepositoryModule component,
      LoyaltyIdStore source) {
    // Preconditions.checkNotNull turns a null from bindStoreLocal into a NullPointerException, so
    // a consumer never receives a null SelectionState.
    return Preconditions.checkNotNull(component.bindStoreLocal(source));
  }

  @Override
  public SelectionState get() {
    return provideAccountRepository(component, sourceProvider.get());
  }
}
