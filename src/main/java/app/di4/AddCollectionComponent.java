/*
 * Dagger AndroidInjector for AddCollectionActivity, with a nested AndroidInjector.Factory type for
 * building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.products.collections.AddCollectionActivity;

import dagger.android.AndroidInjector;

public interface AddCollectionComponent extends AndroidInjector<AddCollectionActivity> {
    interface AddCollectionComponentBuilder extends AndroidInjector.Factory<AddCollectionActivity> {
    }
}
