/*
 * Dagger AndroidInjector for CheckoutActivity, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.checkout.CheckoutActivity;

import dagger.android.AndroidInjector;

public interface CheckoutComponent extends AndroidInjector<CheckoutActivity> {
    interface CheckoutComponentBuilder extends AndroidInjector.Factory<CheckoutActivity> {
    }

}
