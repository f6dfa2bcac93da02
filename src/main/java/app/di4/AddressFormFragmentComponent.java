package app.di4;

import com.dalnotra.lcbo.checkout.AddressFormFragment;

import injector.ComponentBase;

/**
 * Injector component for AddressFormFragment. Its builder adds nothing to the base builder.
 */
public interface AddressFormFragmentComponent extends ComponentBase<AddressFormFragment> {
    interface AddressFormFragmentComponentBuilder extends ComponentBase.Builder<AddressFormFragment> {
    }

}
