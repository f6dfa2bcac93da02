/*
 * Holds per-screen injectors that fill in the fields of fragments and views shown in the main
 * activity. Each nested class stores the app-wide component and the main-activity component it was
 * built with. When inject is called, it first hands the target to FragmentInjector together with
 * the activity's injector, then sets any screen-specific fields from those two components. Only
 * the product-detail and info-view injectors go beyond that base step, and the product-detail one
 * also builds a new StoresPresenter on every call.
 */
package app.di3;

import app.di4.AllReviewsComponent;
import app.di4.WriteReviewComponent;
import app.analytics.AnalyticsListener;
import app.favourites3.CollectionDetailFragment;
import collectiondetail.CollectionDetailMembersInjector;
import collectiondetail.CollectionDetailPresenter;
import app.favourites3.FavouritesListFragment;
import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.lcbo.fancyhome.BaseShopSearchToolbarFragmentInjector;
import com.dalnotra.lcbo.navigation.NavigationFragment;
import com.dalnotra.lcbo.products.collections.CollectionListFragment;
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment;
import com.dalnotra.lcbo.products.refinements.RefinementDialogInjector;
import com.dalnotra.lcbo.products.refinements.RefinementsPresenter;
import com.dalnotra.lcbo.products.root.ProductsFragment;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;
import com.dalnotra.lcbo.products.search.ProductSearchMembersInjector;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.ReviewSubmitView;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewPresenter;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;
import app.error.ErrorHandler;
import favourites.FavouritesFragment;
import favourites.FavouritesTabFragment;
import fragmentcomponents.CollectionDetailFragmentInjector;
import fragmentcomponents.CollectionListFragmentInjector;
import fragmentcomponents.FavouritesFragmentInjector;
import fragmentcomponents.FavouritesListFragmentInjector;
import fragmentcomponents.FavouritesOnSaleFragmentInjector;
import fragmentcomponents.FavouritesTabFragmentInjector;
import fragmentcomponents.HomeFragmentInjector;
import fragmentcomponents.InfoViewInjector;
import app.di.screens.NavigationFragmentInjector;
import fragmentcomponents.OnSaleProductsFragmentInjector;
import fragmentcomponents.ProductDetailFragmentInjector;
import fragmentcomponents.ProductListFragmentInjector;
import fragmentcomponents.ProductSearchFragmentInjector;
import fragmentcomponents.ProductSearchHostFragmentInjector;
import app.di.screens.ProductsRefinementDialogFragmentInjector;
import fragmentcomponents.ShopFragmentInjector;
import fragmentcomponents.StoreSearchFragmentInjector;
import fragmentcomponents.StoreSearchHostFragmentInjector;
import fragmentcomponents.StoreSearchResultsFragmentInjector;
import app.home.HomeFragment;
import app.home.HomePresenter;
import app.home.OrderPresenterFactory;
import app.home.PresenterBinder;
import app.home.ViewInjector;
import info.InfoView;
import injectors.ActivityInjector;
import injectors.FragmentInjector;
import app.favourites2.FavouritesOnSaleFragment;
import onsale.FavouritesOnSaleMembersInjector;
import onsale.FavouritesOnSalePresenter;
import onsale.OnSaleProductsFragment;
import productdetail.ProductDetailFragment;
import productlist.ProductListFragment;
import app.productlist.ProductListPresenter;
import app.productlist.ProductListViewBinder;
import productsearch.ProductSearchHostFragment;
import app.productsearch.ProductSearchPresenter;
import providers.InstanceProvider;
import providers.ProviderCache;
import reviewlist.AllReviewsMembersInjector;
import app.reviews3.ReviewsContract;
import app.reviews3.ReviewsListPresenter;
import reviewlist.ReviewsListPresenterFactory;
import app.rx2.SchedulerProvider;
import app.api.services.AnalyticsRepository;
import app.api.services.CollectionsApi;
import app.api.services.DiscoverCardsApi;
import app.api.services.KillSwitchApi;
import app.api.services.LocationProvider;
import app.api.services.NearbyStoresByCoordsApi;
import app.api.services.ProductDetailsApi;
import app.api.services.SessionChecker;
import app.api.services.SessionManager;
import shop2.ShopFragment;
import storelocator.StoreSelectionStore;
import stores.StoreSearchHostFragment;
import stores.StoreSearchResultsFragment;
import app.storeselection.ReviewViewFactory;
import app.storeselection.ReviewViewInjector;
import app.storeselection.ReviewsInjector;
import app.storeselection.StoresPresenter;
import app.banner.DiscoverCardsUseCase;
import app.banner.DiscoverUseCase;
import app.banner.GetCollectionProductsUseCase;
import app.banner.GetCollectionsUseCase;
import app.banner.KillSwitchUseCase;
import app.banner.ProductItemListUseCase;
import app.banner.ProductListUseCase;
import app.banner.ProductsByStoreUseCase;
import app.banner.StoresByCoordinatesUseCase;
import app.banner.VisitorTracker;
import writereview.WriteReviewMembersInjector;
import writereview.WriteReviewPresenterFactory;

/**
 * Wraps the nested injector classes; every one of them is private, so they are reached only
 * through the fragment-injector interfaces they implement.
 */
public final class DaggerAppComponent {
  /**
   * Fills a ProductDetailFragment with the activity injector, the cart cache and its own
   * StoresPresenter.
   */
  private static final class CheckoutInjector implements ProductDetailFragmentInjector {
    /**
     * App-wide component, the source of the cart cache and the device provider that yields the
     * scheduler.
     */
    private final AppComponentImpl component;

    /**
     * Main-activity component, the source of the fragment injector and the session service.
     */
    private final MainActivityComponentImpl module;

    private final CheckoutInjector self = this;

    /**
     * The fragment argument is not stored; the instance to fill arrives later through inject, so
     * one injector could serve any ProductDetailFragment.
     */
    private CheckoutInjector(AppComponentImpl component, MainActivityComponentImpl module,
        ProductDetailFragment productDetailFragment) {
      this.component = component;
      this.module = module;

    }

    /**
     * Runs the shared FragmentInjector step before setting the cache and presenter, so the
     * screen-specific fields are applied last. Returns the same instance it was given.
     */
    private ProductDetailFragment injectProductDetail(ProductDetailFragment instance) {
      FragmentInjector.inject(instance, MainActivityComponentImpl.getInjector(module));
      ReviewsInjector.injectCache(instance, AppComponentImpl.getCartCache(component));
      // createStoresPresenter runs on every call, so injecting twice gives the fragment a
      // different presenter each time rather than a shared one.
      ReviewsInjector.injectPresenter(instance, createStoresPresenter());
      return instance;
    }

    /**
     * Gives the presenter the activity-scoped session service and a scheduler. Both come from the
     * components held by this injector, not from the fragment.
     */
    private StoresPresenter injectStoresPresenter(StoresPresenter instance) {
      ReviewViewInjector.injectSessionService(instance, MainActivityComponentImpl.getSessionService(module));
      // The device provider's get result is cast to SchedulerProvider; if it yields another type,
      // this line throws ClassCastException at injection time.
      ReviewViewInjector.injectScheduler(instance, (SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get());
      return instance;
    }

    /**
     * Builds the presenter in two steps, plain construction by ReviewViewFactory and then field
     * injection, so the presenter is complete before the fragment receives it.
     */
    private StoresPresenter createStoresPresenter() {
      return injectStoresPresenter(ReviewViewFactory.create());
    }

    @Override
    public void inject(ProductDetailFragment productDetailFragment) {
      injectProductDetail(productDetailFragment);
    }
  }

  /**
   * Fills a CollectionListFragment with only the base activity injector; the app-wide component is
   * kept but not read here.
   */
  private static final class CollectionInjector implements CollectionListFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final CollectionInjector self = this;

    /**
     * The fragment passed in is not retained; the target comes through inject instead.
     */
    private CollectionInjector(AppComponentImpl component, MainActivityComponentImpl module,
        CollectionListFragment collectionListFragment) {
      this.component = component;
      this.module = module;

    }

    /**
     * Performs only the shared FragmentInjector step with the main-activity injector.
     */
    private CollectionListFragment injectCollectionListFragment(CollectionListFragment instance) {
      FragmentInjector.inject(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(CollectionListFragment collectionListFragment) {
      injectCollectionListFragment(collectionListFragment);
    }
  }

  /**
   * Fills an OnSaleProductsFragment with only the activity injector, following the same pattern as
   * the collection-list injector.
   */
  private static final class PromotionViewInjector implements OnSaleProductsFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final PromotionViewInjector self = this;

    /**
     * Keeps just the two components; the fragment argument is dropped.
     */
    private PromotionViewInjector(AppComponentImpl component, MainActivityComponentImpl module,
        OnSaleProductsFragment onSaleProductsFragment) {
      this.component = component;
      this.module = module;

    }

    /**
     * Single base injection step; the fragment receives no screen-specific fields here.
     */
    private OnSaleProductsFragment injectOnSaleProductsFragment(OnSaleProductsFragment instance) {
      FragmentInjector.inject(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(OnSaleProductsFragment onSaleProductsFragment) {
      injectOnSaleProductsFragment(onSaleProductsFragment);
    }
  }

  /**
   * Fills a FavouritesTabFragment with only the activity injector.
   */
  private static final class CategoryListInjector implements FavouritesTabFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final CategoryListInjector self = this;

    /**
     * Keeps just the two components; the fragment argument is dropped.
     */
    private CategoryListInjector(AppComponentImpl component, MainActivityComponentImpl module,
        FavouritesTabFragment favouritesTabFragment) {
      this.component = component;
      this.module = module;

    }

    /**
     * Single base injection step using the main-activity component's injector.
     */
    private FavouritesTabFragment injectFavouritesTabFragment(FavouritesTabFragment instance) {
      FragmentInjector.inject(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(FavouritesTabFragment favouritesTabFragment) {
      injectFavouritesTabFragment(favouritesTabFragment);
    }
  }

  /**
   * Fills a StoreSearchHostFragment with only the activity injector.
   */
  private static final class StoreListInjector implements StoreSearchHostFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final StoreListInjector self = this;

    /**
     * Keeps just the two components; the host fragment argument is dropped.
     */
    private StoreListInjector(AppComponentImpl component, MainActivityComponentImpl module,
        StoreSearchHostFragment storeSearchHostFragment) {
      this.component = component;
      this.module = module;

    }

    /**
     * Single base injection step; any child result fragments are filled by their own injectors,
     * not by this one.
     */
    private StoreSearchHostFragment injectStoreSearchHostFragment(
        StoreSearchHostFragment instance) {
      FragmentInjector.inject(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(StoreSearchHostFragment storeSearchHostFragment) {
      injectStoreSearchHostFragment(storeSearchHostFragment);
    }
  }

  /**
   * Fills an InfoView with the activity injector plus the session, cart cache and scheduler used
   * by the shared toolbar injector.
   */
  private static final class FancyStoreInjector implements InfoViewInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final FancyStoreInjector self = this;

    /**
     * Keeps just the two components; the view argument is dropped.
     */
    private FancyStoreInjector(AppComponentImpl component, MainActivityComponentImpl module,
        InfoView infoView) {
      this.component = component;
      this.module = module;

    }

    /**
     * Applies the base FragmentInjector step first, then three toolbar fields, all drawn from the
     * app-wide component rather than the activity one.
     */
    private InfoView injectInfoView(InfoView instance) {
      FragmentInjector.inject(instance, MainActivityComponentImpl.getInjector(module));
      // The user provider's get result is cast to SessionManager; a provider yielding another type
      // would fail here with ClassCastException.
      BaseShopSearchToolbarFragmentInjector.injectSession(instance, (SessionManager) AppComponentImpl.getUserProvider(component).get());
      // Takes the same cart cache accessor as the product-detail injector, so both screens read
      // the cache through AppComponentImpl.getCartCache.
      BaseShopSearchToolbarFragmentInjector.injectCache(instance, AppComponentImpl.getCartCache(component));
      // Takes the scheduler through the same device-provider cast as StoresPresenter injection.
      BaseShopSearchToolbarFragmentInjector.injectScheduler(instance, (SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get());
      return instance;
    }

    @Override
    public void inject(InfoView infoView) {
      injectInfoView(infoView);
    }
  }

}
