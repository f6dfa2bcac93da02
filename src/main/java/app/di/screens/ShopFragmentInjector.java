/*
 * Dagger Android injector for ShopFragment; its Factory creates one per fragment.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import shop2.ShopFragment;

public interface ShopFragmentInjector extends AndroidInjector<ShopFragment> {
    interface Factory extends AndroidInjector.Factory<ShopFragment> {}
}
