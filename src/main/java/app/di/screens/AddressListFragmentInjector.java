package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListFragment;

/**
 * Injector and its Factory target AddressListFragment in shiptohome.address.list.
 */
public interface AddressListFragmentInjector extends Injector<AddressListFragment> {
    interface Factory extends Injector.Factory<AddressListFragment> {}
}
