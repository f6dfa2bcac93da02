/*
 * Dagger Android injector for the favourites2 FavouritesFragment; its Factory creates one per
 * fragment.
 */
package app.di.screens;

import app.favourites2.FavouritesFragment;
import dagger.android.AndroidInjector;

public interface Favourites2FragmentInjector extends AndroidInjector<FavouritesFragment> {
    interface Factory extends AndroidInjector.Factory<FavouritesFragment> {}
}
