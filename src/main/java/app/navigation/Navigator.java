/*
 * Screens call this to move around the main screen. The two default methods only forward to
 * FragmentNavigator's calls under other names, so an implementer need not write them.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.listing.ProductSearchParams;
import app.nav.FragmentNavigator;

/**
 * What the screens shown in the main screen ask of it: open a discover page, a product, a store,
 * a web link or a product list, and show a fragment in its container, either on top of the one
 * shown (back returns to it) or in its place with the screens stacked above dropped.
 */
public interface Navigator extends FragmentNavigator {
    void openDiscover(String discoverId, String title);

    void openProductDetails(String productId);

    void openStoreDetail(String storeId);

    void openUrl(String url);

    void openProductList(ProductSearchParams params);

    /**
     * Forwards the call unchanged, so overriding replaceFragmentWithBackStack changes this too.
     */
    default void pushFragment(Fragment fragment) {
        replaceFragmentWithBackStack(fragment);
    }

    default void replaceFragment(Fragment fragment) {
        resetToFragment(fragment);
    }
}
