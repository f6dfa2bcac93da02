/*
 * Declares an AndroidInjector for GiftActivity, with a Builder acting as its
 * AndroidInjector.Factory.
 */
package app.di4;

import com.dalnotra.lcbo.cart.GiftActivity;

import dagger.android.AndroidInjector;

public interface GiftActivitySubcomponent extends AndroidInjector<GiftActivity> {
    interface Builder extends AndroidInjector.Factory<GiftActivity> {
    }
}
