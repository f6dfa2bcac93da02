package app.di4;

import app.cart2.CartFragment;

import injector.ComponentBase;

/**
 * Injector component for CartFragment. Its builder adds nothing beyond the base.
 */
public interface CartFragmentComponent extends ComponentBase<CartFragment> {
    interface CartFragmentComponentBuilder extends ComponentBase.Builder<CartFragment> {
    }

}
