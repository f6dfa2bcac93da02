/*
 * Declares an AndroidInjector for StoreQuantitiesActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;

import dagger.android.AndroidInjector;

public interface StoreQuantitiesActivitySubcomponent extends AndroidInjector<StoreQuantitiesActivity> {
    interface Builder extends AndroidInjector.Factory<StoreQuantitiesActivity> {
    }
}
