package app.di4;

import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;

import injector.ComponentBase;

/**
 * Injector component for AddProductToCollectionActivity. Its builder declares no extra methods.
 */
public interface AddProductToCollectionComponent extends ComponentBase<AddProductToCollectionActivity> {
    interface AddProductToCollectionComponentBuilder extends ComponentBase.Builder<AddProductToCollectionActivity> {
    }

}
