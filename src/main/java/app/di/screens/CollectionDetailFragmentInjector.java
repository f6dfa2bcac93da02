/*
 * Dagger Android injector for CollectionDetailFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import app.favourites3.CollectionDetailFragment;
import dagger.android.AndroidInjector;

public interface CollectionDetailFragmentInjector extends AndroidInjector<CollectionDetailFragment> {
    interface Factory extends AndroidInjector.Factory<CollectionDetailFragment> {}
}
