package app.cart;

import android.content.SharedPreferences;

import od.c_2;

/**
 * Builds a new PrefsCartService on every get() call; this factory caches no instance.
 */
public final class SettingsStoreFactory implements c_2<PrefsCartService> {
    private final if_.a_2<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(if_.a_2<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SettingsStoreFactory create(
            if_.a_2<SharedPreferences> preferencesProvider) {
        return new SettingsStoreFactory(preferencesProvider);
    }

    public static PrefsCartService newInstance(SharedPreferences sharedPreferences) {
        return new PrefsCartService(sharedPreferences);
    }

    @Override
    public PrefsCartService get() {
        // SharedPreferences are taken from the provider on each call rather than at construction.
        return newInstance(this.preferencesProvider.get());
    }
}
