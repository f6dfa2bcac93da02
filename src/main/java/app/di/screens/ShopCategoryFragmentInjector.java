/*
 * Dagger Android injector for the shop ShopCategoryFragment; its Factory creates one per fragment.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.shop.ShopCategoryFragment;

public interface ShopCategoryFragmentInjector extends AndroidInjector<ShopCategoryFragment> {
    interface Factory extends AndroidInjector.Factory<ShopCategoryFragment> {}
}
