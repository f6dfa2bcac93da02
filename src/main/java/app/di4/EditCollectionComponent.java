package app.di4;

import com.dalnotra.lcbo.products.collections.EditCollectionActivity;

import injector.ComponentBase;

/**
 * Injector component for EditCollectionActivity. Its builder adds nothing beyond the base.
 */
public interface EditCollectionComponent extends ComponentBase<EditCollectionActivity> {
    interface EditCollectionComponentBuilder extends ComponentBase.Builder<EditCollectionActivity> {
    }
}
