/*
 * Dagger AndroidInjector for AddProductToCollectionActivity, with a nested AndroidInjector.Factory
 * type used to build that injector.
 */
package app.di4;

import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;

import dagger.android.AndroidInjector;

public interface AddProductToCollectionComponent extends AndroidInjector<AddProductToCollectionActivity> {
    interface AddProductToCollectionComponentBuilder extends AndroidInjector.Factory<AddProductToCollectionActivity> {
    }

}
