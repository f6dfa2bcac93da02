/*
 * Static helpers that assign a CartFragment's presenter and two providers directly, relying on
 * those fields being reachable from this package.
 */
package app.cart2;

import app.listeners.LabelProvider;
import app.listeners.ResourcesProvider;
import cart.CartPresenter;

/**
 * Writes CartFragment's collaborators straight into its fields; each call replaces the previous
 * value.
 */
public final class CartStateSetters {
    public static void setPresenter(CartFragment fragment, CartPresenter presenter) {
        // There is no null check, so a null presenter is stored as it is.
        fragment.presenter = presenter;
    }

    public static void setResourceProvider(CartFragment fragment, LabelProvider stringProvider) {
        fragment.stringProvider = stringProvider;
    }

    public static void setPriceFormatter(CartFragment fragment, ResourcesProvider resourcesProvider) {
        fragment.resourcesProvider = resourcesProvider;
    }
}
