/*
 * Dagger Android injector for StoreSelectionFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.storeselection.StoreSelectionFragment;

public interface StoreSelectionFragmentInjector extends AndroidInjector<StoreSelectionFragment> {
    interface Factory extends AndroidInjector.Factory<StoreSelectionFragment> {}
}
