package app.di4;

import com.dalnotra.lcbo.checkout.PaymentFragment;

import injector.ComponentBase;

/**
 * Injector component for PaymentFragment. Its builder declares no extra methods.
 */
public interface PaymentFragmentComponent extends ComponentBase<PaymentFragment> {
    interface PaymentFragmentComponentBuilder extends ComponentBase.Builder<PaymentFragment> {
    }

}
