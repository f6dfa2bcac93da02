package app.nav;

import app.api.services.SessionManager;
import app.banner.BannerManager;
import app.banner.CartPresenter;
import app.banner.StoreRepository;

import com.dalnotra.lcbo.fancymain.MainActivity;

/**
 * Sets MainActivity's banner, cart, store and account dependencies by writing its fields directly,
 * with no null checks. Each setter stores one object.
 */
public final class MainActivityInjector {
    /**
     * The BannerManager is stored in bannerMessagingUseCase, whatever the method name suggests.
     */
    public static void setNavigator(MainActivity o, BannerManager navigator) {
        o.bannerMessagingUseCase = navigator;
    }

    public static void setPager(MainActivity o, CartPresenter pager) {
        o.cartUseCase = pager;
    }

    public static void setRouter(MainActivity o, StoreRepository router) {
        o.storeUseCase = router;
    }

    public static void setPresenter(MainActivity o, SessionManager presenter) {
        o.userAccountRepository = presenter;
    }
}
