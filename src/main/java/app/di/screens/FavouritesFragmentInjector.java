package app.di.screens;

import app.favourites.FavouritesFragment;
import app.injection.Injector;

/**
 * Typed to app.favourites.FavouritesFragment, not the favourites2 class.
 */
public interface FavouritesFragmentInjector extends Injector<FavouritesFragment> {
    interface Factory extends Injector.Factory<FavouritesFragment> {}
}
