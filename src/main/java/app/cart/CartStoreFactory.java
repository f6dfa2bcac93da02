package app.cart;

import android.content.SharedPreferences;

import od.c_2;

/**
 * Builds a new LoyaltyIdStore on every get() call; this factory keeps no instance.
 */
public final class CartStoreFactory implements c_2<LoyaltyIdStore> {
    private final if_.a_2<SharedPreferences> preferencesProvider;

    public CartStoreFactory(if_.a_2<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static CartStoreFactory create(
            if_.a_2<SharedPreferences> preferencesProvider) {
        return new CartStoreFactory(preferencesProvider);
    }

    public static LoyaltyIdStore newInstance(SharedPreferences sharedPreferences) {
        return new LoyaltyIdStore(sharedPreferences);
    }

    @Override
    public LoyaltyIdStore get() {
        // SharedPreferences are pulled from the provider on each call.
        return newInstance(this.preferencesProvider.get());
    }
}
