package app.nav;

import androidx.fragment.app.Fragment;

import app.navigation.Navigator;

/**
 * Main navigation surface: it combines the listed view and launcher interfaces with the home tab,
 * the account screens and store selection.
 */
public interface ProductNavigator extends Navigator, ProductView, LoginLauncher, ProductListener, SettingsLauncher, MessageView, MapLauncher {
    void showHomeTab();

    void openChangePassword();

    void openBillingAddresses();

    void openOrderHistory();

    void openContactUs();

    void openDeleteAccount();

    void onLogoutClick();

    void openTermsAndConditions();

    void openOrderSummary(String s);

    void openEula();

    void openPrivacyPolicy();

    void openFragment(Fragment fragment, int i, boolean addToBackStack, boolean animate);


}
