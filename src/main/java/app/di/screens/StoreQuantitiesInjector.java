/*
 * Dagger Android injector for StoreQuantitiesFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;

public interface StoreQuantitiesInjector extends AndroidInjector<StoreQuantitiesFragment> {
    interface Factory extends AndroidInjector.Factory<StoreQuantitiesFragment> {}
}
