/*
 * Static helpers that assign a CartSummaryBuilder and a presenter directly to a
 * ShippingMethodFragment's fields. Neither helper checks its input, and a later call replaces the
 * earlier value.
 */
package app.checkout2;

import app.banner.CartSummaryBuilder;

import com.dalnotra.lcbo.checkout.ShippingMethodFragment;

public final class ShippingStateSetters {
    public static void setStoreHandler(ShippingMethodFragment fragment, CartSummaryBuilder handler) {
        fragment.cartProductSummaryUseCase = handler;
    }

    public static void setCancelHandler(ShippingMethodFragment fragment, CheckoutPresenter handler) {
        fragment.presenter = handler;
    }
}
