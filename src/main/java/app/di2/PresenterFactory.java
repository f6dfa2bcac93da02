package app.di2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements od.c_2<KillSwitchRepository> {
  private final if_.a_2<KillSwitchService> firstProvider;

  private final if_.a_2<KillSwitchService> secondProvider;

  public PresenterFactory(if_.a_2<KillSwitchService> firstProvider,
      if_.a_2<KillSwitchService> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public KillSwitchRepository get() {
    // Both arguments share a type, so swapping them still compiles; order must match the
    // KillSwitchRepository constructor.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PresenterFactory create(if_.a_2<KillSwitchService> firstProvider,
      if_.a_2<KillSwitchService> secondProvider) {
    return new PresenterFactory(firstProvider, secondProvider);
  }

  public static KillSwitchRepository newInstance(KillSwitchService first, KillSwitchService second) {
    return new KillSwitchRepository(first, second);
  }
}
