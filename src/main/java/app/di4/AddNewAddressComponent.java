/*
 * Dagger AndroidInjector for AddNewAddressActivity, with a nested AndroidInjector.Factory type
 * used to build that injector.
 */
package app.di4;

import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;

import dagger.android.AndroidInjector;

public interface AddNewAddressComponent extends AndroidInjector<AddNewAddressActivity> {
    interface AddNewAddressComponentBuilder extends AndroidInjector.Factory<AddNewAddressActivity> {
    }

}
