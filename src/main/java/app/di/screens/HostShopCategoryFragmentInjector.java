package app.di.screens;

import app.host.ShopCategoryFragment;
import app.injection.Injector;

/**
 * Typed to app.host.ShopCategoryFragment, not the app.shop class.
 */
public interface HostShopCategoryFragmentInjector extends Injector<ShopCategoryFragment> {
    interface Factory extends Injector.Factory<ShopCategoryFragment> {}
}
