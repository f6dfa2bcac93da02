/*
 * Dagger AndroidInjector for CartFragment, with a nested AndroidInjector.Factory type for building
 * it.
 */
package app.di4;

import app.cart2.CartFragment;

import dagger.android.AndroidInjector;

public interface CartFragmentComponent extends AndroidInjector<CartFragment> {
    interface CartFragmentComponentBuilder extends AndroidInjector.Factory<CartFragment> {
    }

}
