/*
 * Dagger factory that builds a new PrefsCartService around the SharedPreferences from its provider
 * on each get() call. create wraps a provider for injection, and newInstance builds directly from
 * a SharedPreferences instance. The factory caches nothing, so whether the service is reused
 * depends on the surrounding injection setup.
 */
package app.cart;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class SettingsStoreFactory implements Factory<PrefsCartService> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SettingsStoreFactory create(
            javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new SettingsStoreFactory(preferencesProvider);
    }

    public static PrefsCartService newInstance(SharedPreferences sharedPreferences) {
        return new PrefsCartService(sharedPreferences);
    }

    @Override
    public PrefsCartService get() {
        return newInstance(this.preferencesProvider.get());
    }
}
