/*
 * Dagger Android injector for AddNewAddressFragment; its Factory creates one from the fragment
 * instance being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressFragment;

public interface ShipToHomeAddressNewInjector extends AndroidInjector<AddNewAddressFragment> {
    interface Factory extends AndroidInjector.Factory<AddNewAddressFragment> {}
}
