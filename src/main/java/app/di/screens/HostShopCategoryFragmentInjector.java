/*
 * Dagger Android injector for the host ShopCategoryFragment; its Factory creates one per fragment.
 */
package app.di.screens;

import app.host.ShopCategoryFragment;
import dagger.android.AndroidInjector;

public interface HostShopCategoryFragmentInjector extends AndroidInjector<ShopCategoryFragment> {
    interface Factory extends AndroidInjector.Factory<ShopCategoryFragment> {}
}
