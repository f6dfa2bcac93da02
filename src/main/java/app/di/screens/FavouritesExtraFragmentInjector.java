/*
 * Dagger Android injector for FavouritesExtraFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import app.favourites.FavouritesExtraFragment;
import dagger.android.AndroidInjector;

public interface FavouritesExtraFragmentInjector extends AndroidInjector<FavouritesExtraFragment> {
    interface Factory extends AndroidInjector.Factory<FavouritesExtraFragment> {}
}
