/*
 * Dagger Android injector for FavouritesOnSaleFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import app.favourites2.FavouritesOnSaleFragment;
import dagger.android.AndroidInjector;

public interface FavouritesOnSaleFragmentInjector extends AndroidInjector<FavouritesOnSaleFragment> {
    interface Factory extends AndroidInjector.Factory<FavouritesOnSaleFragment> {}
}
