package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressFragment;

/**
 * Injector and its Factory target AddNewAddressFragment in shiptohome.address.addnew.
 */
public interface ShipToHomeAddressNewInjector extends Injector<AddNewAddressFragment> {
    interface Factory extends Injector.Factory<AddNewAddressFragment> {}
}
