/*
 * Dagger Android injector for AddCollectionFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.collections.AddCollectionFragment;

public interface ProductCollectionsInjector extends AndroidInjector<AddCollectionFragment> {
    interface Factory extends AndroidInjector.Factory<AddCollectionFragment> {}
}
