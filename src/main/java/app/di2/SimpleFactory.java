/*
 * Dagger factory for KillSwitchCache, which needs no dependencies; each get returns a new cache.
 */
package app.di2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleFactory implements dagger.internal.Factory<KillSwitchCache> {
  @Override
  public KillSwitchCache get() {
    return createInstance();
  }

  public static SimpleFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static KillSwitchCache createInstance() {
    return new KillSwitchCache();
  }

  // The nested holder makes one shared factory instance, created the first time getInstance runs.
  private static final class InstanceHolder {
    private static final SimpleFactory INSTANCE = new SimpleFactory();

    static SimpleFactory getInstance() {
      return INSTANCE;
    }
  }
}
