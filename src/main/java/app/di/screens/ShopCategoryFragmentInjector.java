package app.di.screens;

import app.injection.Injector;
import app.shop.ShopCategoryFragment;

/**
 * Typed to app.shop.ShopCategoryFragment, not the app.host class.
 */
public interface ShopCategoryFragmentInjector extends Injector<ShopCategoryFragment> {
    interface Factory extends Injector.Factory<ShopCategoryFragment> {}
}
