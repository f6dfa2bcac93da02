/*
 * Dagger AndroidInjector for AddressListActivity, with a nested AndroidInjector.Factory type for
 * building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;

import dagger.android.AndroidInjector;

public interface AddressListComponent extends AndroidInjector<AddressListActivity> {
    interface AddressListComponentBuilder extends AndroidInjector.Factory<AddressListActivity> {
    }

}
