package app.di.screens;

import app.favourites.FavouritesExtraFragment;
import app.injection.Injector;

/**
 * Injector and its Factory target app.favourites.FavouritesExtraFragment.
 */
public interface FavouritesExtraFragmentInjector extends Injector<FavouritesExtraFragment> {
    interface Factory extends Injector.Factory<FavouritesExtraFragment> {}
}
