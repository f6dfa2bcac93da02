/*
 * Dagger Android injector for the favourites FavouritesFragment; its Factory creates one per
 * fragment.
 */
package app.di.screens;

import app.favourites.FavouritesFragment;
import dagger.android.AndroidInjector;

public interface FavouritesFragmentInjector extends AndroidInjector<FavouritesFragment> {
    interface Factory extends AndroidInjector.Factory<FavouritesFragment> {}
}
