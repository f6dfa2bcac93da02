/*
 * Dagger Android injector for CollectionListFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.collections.CollectionListFragment;

public interface CollectionListFragmentInjector extends AndroidInjector<CollectionListFragment> {
    interface Factory extends AndroidInjector.Factory<CollectionListFragment> {}
}
