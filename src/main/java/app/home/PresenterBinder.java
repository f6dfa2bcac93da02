/*
 * Hands a StoreRepository to a HomePresenter as its store selector.
 */
package app.home;

import app.banner.StoreRepository;

public final class PresenterBinder {
    public static void bindRouter(HomePresenter homePresenter, StoreRepository storeRepository) {
        homePresenter.setStoreSelector(storeRepository);
    }
}
