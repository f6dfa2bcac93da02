/*
 * Static helpers that write the given objects straight into fields of a CheckoutFragment, with no
 * checks. Each call overwrites the previous value, so the last call wins.
 */
package app.checkout2;

import app.banner.CartSummaryBuilder;

import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.checkout.CheckoutPresenter;

public final class PaymentStateSetters {
    public static void setPaymentHandler(CheckoutFragment fragment, CartSummaryBuilder handler) {
        // Stores the CartSummaryBuilder in the field named cartProductSummaryUseCase.
        fragment.cartProductSummaryUseCase = handler;
    }

    public static void setPaymentCancelHandler(CheckoutFragment fragment, CheckoutPresenter handler) {
        fragment.presenter = handler;
    }
}
