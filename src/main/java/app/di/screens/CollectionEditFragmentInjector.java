/*
 * Dagger Android injector for CollectionEditFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.collections.CollectionEditFragment;

public interface CollectionEditFragmentInjector extends AndroidInjector<CollectionEditFragment> {
    interface Factory extends AndroidInjector.Factory<CollectionEditFragment> {}
}
