package app.di.screens;

import app.injection.Injector;
import shop2.ShopFragment;

/**
 * Injector and its Factory are both fixed to shop2.ShopFragment.
 */
public interface ShopFragmentInjector extends Injector<ShopFragment> {
    interface Factory extends Injector.Factory<ShopFragment> {}
}
