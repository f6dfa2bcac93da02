package app.di4;

import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;

import injector.ComponentBase;

/**
 * Injector component for AddNewAddressActivity. Its builder adds nothing to the base builder.
 */
public interface AddNewAddressComponent extends ComponentBase<AddNewAddressActivity> {
    interface AddNewAddressComponentBuilder extends ComponentBase.Builder<AddNewAddressActivity> {
    }

}
