/*
 * Dagger factory that creates a KillSwitchRepository from two KillSwitchService providers.
 */
package app.di2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements dagger.internal.Factory<KillSwitchRepository> {
  private final javax.inject.Provider<KillSwitchService> firstProvider;

  private final javax.inject.Provider<KillSwitchService> secondProvider;

  public PresenterFactory(javax.inject.Provider<KillSwitchService> firstProvider,
      javax.inject.Provider<KillSwitchService> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public KillSwitchRepository get() {
    // The services go to the constructor in order, first then second, so swapping the providers
    // swaps their roles in the repository.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PresenterFactory create(javax.inject.Provider<KillSwitchService> firstProvider,
      javax.inject.Provider<KillSwitchService> secondProvider) {
    return new PresenterFactory(firstProvider, secondProvider);
  }

  public static KillSwitchRepository newInstance(KillSwitchService first, KillSwitchService second) {
    return new KillSwitchRepository(first, second);
  }
}
