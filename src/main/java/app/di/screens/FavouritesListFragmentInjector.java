package app.di.screens;

import app.favourites3.FavouritesListFragment;
import app.injection.Injector;

/**
 * Injector and its Factory target app.favourites3.FavouritesListFragment.
 */
public interface FavouritesListFragmentInjector extends Injector<FavouritesListFragment> {
    interface Factory extends Injector.Factory<FavouritesListFragment> {}
}
