package app.di.screens;

import app.favourites2.FavouritesFragment;
import app.injection.Injector;

/**
 * Typed to app.favourites2.FavouritesFragment, not the app.favourites class.
 */
public interface Favourites2FragmentInjector extends Injector<FavouritesFragment> {
    interface Factory extends Injector.Factory<FavouritesFragment> {}
}
