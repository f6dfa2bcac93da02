package app.di4;

import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;

import injector.ComponentBase;

/**
 * Injector component for AddressListActivity. Its builder adds nothing beyond the base.
 */
public interface AddressListComponent extends ComponentBase<AddressListActivity> {
    interface AddressListComponentBuilder extends ComponentBase.Builder<AddressListActivity> {
    }

}
