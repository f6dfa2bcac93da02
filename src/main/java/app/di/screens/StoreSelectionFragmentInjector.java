package app.di.screens;

import app.injection.Injector;
import app.storeselection.StoreSelectionFragment;

/**
 * Injector and its Factory target app.storeselection.StoreSelectionFragment.
 */
public interface StoreSelectionFragmentInjector extends Injector<StoreSelectionFragment> {
    interface Factory extends Injector.Factory<StoreSelectionFragment> {}
}
