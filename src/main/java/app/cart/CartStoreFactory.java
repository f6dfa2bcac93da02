/*
 * Dagger factory that builds a new LoyaltyIdStore around the SharedPreferences from its provider
 * on every get() call; create wraps a provider for injection, and newInstance builds directly from
 * a SharedPreferences instance.
 */
package app.cart;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class CartStoreFactory implements Factory<LoyaltyIdStore> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public CartStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static CartStoreFactory create(
            javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new CartStoreFactory(preferencesProvider);
    }

    public static LoyaltyIdStore newInstance(SharedPreferences sharedPreferences) {
        return new LoyaltyIdStore(sharedPreferences);
    }

    @Override
    public LoyaltyIdStore get() {
        return newInstance(this.preferencesProvider.get());
    }
}
