/*
 * Dagger Android injector for FavouritesListFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import app.favourites3.FavouritesListFragment;
import dagger.android.AndroidInjector;

public interface FavouritesListFragmentInjector extends AndroidInjector<FavouritesListFragment> {
    interface Factory extends AndroidInjector.Factory<FavouritesListFragment> {}
}
