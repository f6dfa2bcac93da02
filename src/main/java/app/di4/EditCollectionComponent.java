/*
 * Dagger AndroidInjector for EditCollectionActivity, with a nested AndroidInjector.Factory type
 * for building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.products.collections.EditCollectionActivity;

import dagger.android.AndroidInjector;

public interface EditCollectionComponent extends AndroidInjector<EditCollectionActivity> {
    interface EditCollectionComponentBuilder extends AndroidInjector.Factory<EditCollectionActivity> {
    }
}
