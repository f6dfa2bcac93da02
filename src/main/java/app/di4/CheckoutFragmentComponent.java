/*
 * Dagger AndroidInjector for CheckoutFragment, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.checkout.CheckoutFragment;

import dagger.android.AndroidInjector;

public interface CheckoutFragmentComponent extends AndroidInjector<CheckoutFragment> {
    interface CheckoutFragmentComponentBuilder extends AndroidInjector.Factory<CheckoutFragment> {
    }

}
