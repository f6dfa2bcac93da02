/*
 * Dagger AndroidInjector for AddressFormFragment, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.checkout.AddressFormFragment;

import dagger.android.AndroidInjector;

public interface AddressFormFragmentComponent extends AndroidInjector<AddressFormFragment> {
    interface AddressFormFragmentComponentBuilder extends AndroidInjector.Factory<AddressFormFragment> {
    }

}
