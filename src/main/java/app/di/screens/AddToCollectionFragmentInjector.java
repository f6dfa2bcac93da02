/*
 * Dagger Android injector for AddToCollectionFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.collections.AddToCollectionFragment;

public interface AddToCollectionFragmentInjector extends AndroidInjector<AddToCollectionFragment> {
    interface Factory extends AndroidInjector.Factory<AddToCollectionFragment> {}
}
