package app.di4;

import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;

import injector.ComponentBase;

/**
 * Injector component for StoreSelectionActivity. Its builder adds nothing to the base builder.
 */
public interface StoreSelectionComponent extends ComponentBase<StoreSelectionActivity> {
    interface StoreSelectionComponentBuilder extends ComponentBase.Builder<StoreSelectionActivity> {
    }

}
