/*
 * Dagger Android injector for AddressListFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListFragment;

public interface AddressListFragmentInjector extends AndroidInjector<AddressListFragment> {
    interface Factory extends AndroidInjector.Factory<AddressListFragment> {}
}
