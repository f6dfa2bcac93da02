/*
 * Dagger AndroidInjector for PaymentFragment, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.checkout.PaymentFragment;

import dagger.android.AndroidInjector;

public interface PaymentFragmentComponent extends AndroidInjector<PaymentFragment> {
    interface PaymentFragmentComponentBuilder extends AndroidInjector.Factory<PaymentFragment> {
    }

}
