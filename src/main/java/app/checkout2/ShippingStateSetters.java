package app.checkout2;

import app.banner.CartSummaryBuilder;

import com.dalnotra.lcbo.checkout.ShippingFragment;

/**
 * Writes collaborators straight into ShippingFragment fields; each call replaces the previous
 * value.
 */
public final class ShippingStateSetters {
    public static void setStoreHandler(ShippingFragment fragment, CartSummaryBuilder handler) {
        fragment.cartProductSummaryUseCase = handler;
    }

    public static void setCancelHandler(ShippingFragment fragment, CheckoutPresenter handler) {
        fragment.presenter = handler;
    }
}
