package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;

/**
 * Injector and its Factory target stores.quantities.StoreQuantitiesFragment.
 */
public interface StoreQuantitiesInjector extends Injector<StoreQuantitiesFragment> {
    interface Factory extends Injector.Factory<StoreQuantitiesFragment> {}
}
