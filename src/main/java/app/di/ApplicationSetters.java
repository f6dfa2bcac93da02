/*
 * Each static method stores its argument in one public field of the application object:
 * setApiClient in authRepository, setCartStore in manageMyStoreUseCase, setUserStore in
 * postLoginSetTokenAnalyticsUseCase and setLocationStore in userAccountRepository.
 */
package app.di;

import com.dalnotra.lcbo.LCBOApplication;

import app.api.services.InterceptorProvider;
import app.api.services.SessionManager;

import app.banner.PostLoginSetTokenUseCase;
import app.banner.StoreRepository;

public final class ApplicationSetters {

    /**
     * Overwrites any earlier value, and a null argument is stored as null.
     */
    public static void setApiClient(LCBOApplication userStore, InterceptorProvider apiClient) {
        userStore.authRepository = apiClient;
    }

    public static void setCartStore(LCBOApplication userStore, StoreRepository cartStore) {
        userStore.manageMyStoreUseCase = cartStore;
    }

    public static void setUserStore(LCBOApplication appUserStore, PostLoginSetTokenUseCase userStore) {
        appUserStore.postLoginSetTokenAnalyticsUseCase = userStore;
    }

    public static void setLocationStore(LCBOApplication userStore, SessionManager locationStore) {
        userStore.userAccountRepository = locationStore;
    }
}
