package app.di4;

import com.dalnotra.lcbo.products.collections.AddCollectionActivity;

import injector.ComponentBase;

/**
 * Injector component for AddCollectionActivity. Its builder adds nothing beyond the base.
 */
public interface AddCollectionComponent extends ComponentBase<AddCollectionActivity> {
    interface AddCollectionComponentBuilder extends ComponentBase.Builder<AddCollectionActivity> {
    }
}
