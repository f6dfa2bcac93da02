/*
 * Assigns a presenter and a StoreRepository straight onto a HomeFragment's fields, one static
 * method per field.
 */
package app.home;

import app.banner.StoreRepository;

public final class ViewInjector {
    public static void injectStore(HomeFragment homeFragment, HomePresenter homePresenter) {
        homeFragment.presenter = homePresenter;
    }

    public static void injectRouter(HomeFragment homeFragment, StoreRepository storeRepository) {
        homeFragment.manageMyStoreUseCase = storeRepository;
    }
}
