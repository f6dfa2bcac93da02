package app.di4;

import com.dalnotra.lcbo.checkout.CheckoutActivity;

import injector.ComponentBase;

/**
 * Injector component for CheckoutActivity. Its builder adds nothing beyond the base.
 */
public interface CheckoutComponent extends ComponentBase<CheckoutActivity> {
    interface CheckoutComponentBuilder extends ComponentBase.Builder<CheckoutActivity> {
    }

}
