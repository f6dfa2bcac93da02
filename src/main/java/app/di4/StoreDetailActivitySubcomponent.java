/*
 * Declares an AndroidInjector for StoreDetailActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;

import dagger.android.AndroidInjector;

public interface StoreDetailActivitySubcomponent extends AndroidInjector<StoreDetailActivity> {
    interface Builder extends AndroidInjector.Factory<StoreDetailActivity> {
    }
}
