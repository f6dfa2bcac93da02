package app.nav;

import androidx.fragment.app.Fragment;

import app.navigation.Navigator;

/**
 * Main navigation surface: it combines the listed view and launcher interfaces with tab-level show
 * methods and fragment opening.
 */
public interface ProductNavigator extends Navigator, ProductView, LoginLauncher, ProductListener, SettingsLauncher, MessageView, MapLauncher {
    void showHome();

    void showAccount();

    void showStores();

    void showOrders();

    void showWishlist();

    void showCartPage();

    void showDeals();

    void showSearch();

    void setStockType(String s);

    void showSortOptions();

    void showCategories();

    void openFragment(Fragment fragment, int i, boolean addToBackStack, boolean animate);


}
