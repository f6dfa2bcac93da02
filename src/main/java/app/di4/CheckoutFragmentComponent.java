package app.di4;

import com.dalnotra.lcbo.checkout.CheckoutFragment;

import injector.ComponentBase;

/**
 * Injector component for CheckoutFragment. Its builder adds nothing beyond the base.
 */
public interface CheckoutFragmentComponent extends ComponentBase<CheckoutFragment> {
    interface CheckoutFragmentComponentBuilder extends ComponentBase.Builder<CheckoutFragment> {
    }

}
