/*
 * Dagger AndroidInjector for StoreSelectionActivity, with a nested AndroidInjector.Factory type
 * for building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;

import dagger.android.AndroidInjector;

public interface StoreSelectionComponent extends AndroidInjector<StoreSelectionActivity> {
    interface StoreSelectionComponentBuilder extends AndroidInjector.Factory<StoreSelectionActivity> {
    }

}
