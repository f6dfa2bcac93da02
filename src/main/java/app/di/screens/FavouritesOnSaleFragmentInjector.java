package app.di.screens;

import app.favourites2.FavouritesOnSaleFragment;
import app.injection.Injector;

/**
 * Injector and its Factory target app.favourites2.FavouritesOnSaleFragment.
 */
public interface FavouritesOnSaleFragmentInjector extends Injector<FavouritesOnSaleFragment> {
    interface Factory extends Injector.Factory<FavouritesOnSaleFragment> {}
}
