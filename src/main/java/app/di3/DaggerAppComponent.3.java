/*
 * Builds, for one product details screen, the injectors that fill its fragments and views with
 * presenters and use cases. A ProductDetailsComponent is created per ProductDetailsActivity and
 * holds six providers, each handing out a new injector factory; a class-to-provider map keys them
 * by fragment or view type. A factory's create checks its argument and returns a new injector
 * bound to the same AppComponentImpl and screen component. Injectors build fresh presenters on
 * every inject call. They pull shared dependencies through AppComponentImpl's static accessors and
 * construct small objects such as AnalyticsRepository directly.
 */
package app.di3;

import static dagger.internal.Preconditions.checkNotNull;

import app.banner.CartPresenter;
import app.banner.DiscoverUseCase;
import app.banner.KillSwitchUseCase;
import app.banner.ProductItemListUseCase;
import app.banner.ProductListUseCase;
import app.banner.VisitorTracker;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;
import com.dalnotra.lcbo.account.contact.AccountContactActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;
import com.dalnotra.lcbo.account.eula.AccountEulaActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;
import com.dalnotra.lcbo.cart.GiftActivity;
import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsFragment;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;
import com.dalnotra.lcbo.products.search.ProductSearchInjector;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import app.home.HomeFragment;
import info.InfoView;
import productdetail.ProductDetailFragment;
import productlist.ProductListFragment;
import app.productlist.ProductListPresenter;
import app.productlist.ProductListViewBinder;
import productsearch.ProductSearchFragment2;
import app.productsearch.ProductSearchPresenter;
import screens.HomeFragmentInjector;
import screens.InfoViewInjector;
import app.di3.ProductDetailInjector;
import screens.ProductDetailsFragmentInjector;
import screens.ProductListFragmentInjector;
import screens.ProductSearchFragment2Injector;
import screens.ProductSearchFragmentInjector;
import screens.ShopFragmentInjector;
import screens.StoreQuantitiesInjector;
import screens.StoreSearchResultsInjector;
import screens.StoreSelectionInjector;
import app.api.services.AnalyticsRepository;
import app.api.services.CreditCardTokenRepository;
import shop2.ShopFragment;
import app.storesearch2.SearchInjector;
import app.storesearch2.StoreSearchPresenter;
import app.storesearch2.StoreSearchResultsFragment;
import app.storeselection.ReviewViewFactory;
import app.storeselection.ReviewViewInjector;
import app.storeselection.ReviewsInjector;
import app.storeselection.StoreSelectionFragment;
import app.storeselection.StoresPresenter;
import app.di4.ProductDetailsActivitySubcomponent;
import app.di4.StoreQuantitiesActivitySubcomponent;

import java.util.Collections;
import java.util.Map;

/**
 * Groups the nested factories, the screen component and the injectors; every nested type is
 * private and static, so each gets the AppComponentImpl it needs through its constructor.
 */
public final class DaggerAppComponent {

  /**
   * Turns a ProductListFragment into a ProductDetailsInjector. Both references it holds are passed
   * unchanged to every injector it creates, so all fragments of one screen share one screen
   * component.
   */
  private static final class ProductDetailsFactory implements ProductListFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductDetailsFactory(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public ProductListFragmentInjector create(ProductListFragment arg0) {
      // Dagger's precondition check throws NullPointerException for a null fragment, so no
      // injector is ever built without a target.
      checkNotNull(arg0);
      return new ProductDetailsInjector(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Same shape as the factory above, but produces ProductSearchFragmentInjectorImpl for
   * ProductSearchFragment.
   */
  private static final class ProductSearchFactory implements ProductSearchFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductSearchFactory(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public ProductSearchFragmentInjector create(ProductSearchFragment arg0) {
      // A null fragment fails here, before the injector constructor runs.
      checkNotNull(arg0);
      return new ProductSearchFragmentInjectorImpl(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Produces a HomeInjector for each HomeFragment, carrying the same two component references.
   */
  private static final class ProductBrowseFactory implements HomeFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductBrowseFactory(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public HomeFragmentInjector create(HomeFragment arg0) {
      checkNotNull(arg0);
      return new HomeInjector(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Produces a FancyHomeInjector for each ProductSearchFragment2.
   */
  private static final class FancyHomeInjectorFactory implements ProductSearchFragment2Injector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private FancyHomeInjectorFactory(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public ProductSearchFragment2Injector create(ProductSearchFragment2 arg0) {
      checkNotNull(arg0);
      return new FancyHomeInjector(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Produces a ShopInjector for each ShopFragment.
   */
  private static final class ShopFragmentFactory implements ShopFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ShopFragmentFactory(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public ShopFragmentInjector create(ShopFragment arg0) {
      checkNotNull(arg0);
      return new ShopInjector(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Produces an InfoViewInjectorImpl for each InfoView, so views as well as fragments are reached
   * through this screen's map.
   */
  private static final class InfoViewFactory implements InfoViewInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private InfoViewFactory(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public InfoViewInjector create(InfoView arg0) {
      checkNotNull(arg0);
      return new InfoViewInjectorImpl(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Per-activity scope: the providers are built once in the constructor, and every factory they
   * hand out points back at this instance.
   */
  private static final class ProductDetailsComponent implements ProductDetailsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Holds this instance so that it can be passed on to factories and injectors under the same
     * name they use.
     */
    private final ProductDetailsComponent productDetailsComponent;

    /**
     * Each of the six provider fields is assigned exactly once, in initProviders. The field names
     * do not follow the types they serve; mapActivityInjectors pairs each field with its key
     * class, for example this one with InfoView.
     */
    private Provider<InfoViewInjector.Factory> detailsInjectorProvider;

    private Provider<ShopFragmentInjector.Factory> ratingInjectorProvider;

    private Provider<ProductSearchFragment2Injector.Factory> recommendationInjectorProvider;

    private Provider<HomeFragmentInjector.Factory> browseInjectorProvider;

    private Provider<ProductSearchFragmentInjector.Factory> searchInjectorProvider;

    private Provider<ProductListFragmentInjector.Factory> infoInjectorProvider;

    private ProductDetailsComponent(AppComponentImpl appComponentImpl,
        ProductDetailsActivity productDetailsActivityArg) {
      // The self-reference and the application component are set before initProviders runs, so
      // every factory created later is tied to this fully assigned component.
      this.productDetailsComponent = this;
      this.appComponentImpl = appComponentImpl;
      initProviders(productDetailsActivityArg);
    }

    /**
     * The anonymous providers cache nothing: each get call builds a new factory. Because a factory
     * holds only the two component references, factories from one provider behave alike. The
     * activity argument is accepted but not stored.
     */
    private void initProviders(ProductDetailsActivity productDetailsActivityArg) {
      detailsInjectorProvider = new Provider<InfoViewInjector.Factory>() {
        @Override
        public InfoViewInjector.Factory get() {
          return new InfoViewFactory(appComponentImpl, productDetailsComponent);
        }
      };

      ratingInjectorProvider = new Provider<ShopFragmentInjector.Factory>() {
        @Override
        public ShopFragmentInjector.Factory get() {
          return new ShopFragmentFactory(appComponentImpl, productDetailsComponent);
        }
      };

      recommendationInjectorProvider = new Provider<ProductSearchFragment2Injector.Factory>() {
        @Override
        public ProductSearchFragment2Injector.Factory get() {
          return new FancyHomeInjectorFactory(appComponentImpl, productDetailsComponent);
        }
      };

      browseInjectorProvider = new Provider<HomeFragmentInjector.Factory>() {
        @Override
        public HomeFragmentInjector.Factory get() {
          return new ProductBrowseFactory(appComponentImpl, productDetailsComponent);
        }
      };

      searchInjectorProvider = new Provider<ProductSearchFragmentInjector.Factory>() {
        @Override
        public ProductSearchFragmentInjector.Factory get() {
          return new ProductSearchFactory(appComponentImpl, productDetailsComponent);
        }
      };

      infoInjectorProvider = new Provider<ProductListFragmentInjector.Factory>() {
        @Override
        public ProductListFragmentInjector.Factory get() {
          return new ProductDetailsFactory(appComponentImpl, productDetailsComponent);
        }
      };
    }

    // Injector factories for every activity and for the fragments of this screen.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      // Generics are invariant, so each field's specific Factory provider type cannot be placed
      // directly under the map's value type; the raw Provider cast is what lets all six share one
      // map. Looking up, for example, ShopFragment.class yields ratingInjectorProvider.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(35)
          .put(InfoView.class, (Provider) detailsInjectorProvider)
          .put(ShopFragment.class, (Provider) ratingInjectorProvider)
          .put(ProductSearchFragment2.class, (Provider) recommendationInjectorProvider)
          .put(HomeFragment.class, (Provider) browseInjectorProvider)
          .put(ProductSearchFragment.class, (Provider) searchInjectorProvider)
          .put(ProductListFragment.class, (Provider) infoInjectorProvider)
          .build();
    }
  }

  /**
   * Wires a ProductListFragment with a header presenter and a footer dependency. Each helper
   * method builds new objects on every call, so no presenter is shared between two injections.
   */
  private static final class ProductDetailsInjector implements ProductListFragmentInjector {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    /**
     * Self-reference kept in the same pattern as the screen component; nothing in the shown
     * methods reads it.
     */
    private final ProductDetailsInjector productDetailsInjector;

    private ProductDetailsInjector(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent, ProductListFragment arg0Arg) {
      this.productDetailsInjector = this;
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public void inject(ProductListFragment productListFragment) {
      injectProductListFragment(productListFragment);
    }

    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      // The screen component's injector is handed over first, before the header and footer
      // bindings below.
      nd.e_2.a(instance, productDetailsComponent.injector());
      // createDetailsPresenter assembles the whole presenter graph afresh, so two fragments
      // injected in a row get separate presenters and use cases.
      ProductListViewBinder.bindHeader(instance, createDetailsPresenter());
      // getReviewProvider's result is passed as it is, without get, unlike most other accessors
      // here.
      ProductListViewBinder.bindFooter(instance, AppComponentImpl.getReviewProvider(appComponentImpl));
      return instance;
    }

    /**
     * Used only by createDetailsUseCase, where it becomes the third CartPresenter argument.
     */
    private CreditCardTokenRepository createProductPresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createDetailsUseCase() {
      // The argument order is positional: shared-preferences repository, then user, then the new
      // CreditCardTokenRepository.
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createProductPresenter());
    }

    private VisitorTracker createCartRepository() {
      // Each VisitorTracker gets its own new AnalyticsRepository, while the settings repository
      // comes from the application component.
      return new VisitorTracker(AppComponentImpl.getSettingsRepoProvider(appComponentImpl).get(), new AnalyticsRepository());
    }

    private DiscoverUseCase createProductApi() {
      // Takes the same two accessors, in the same order, as createProductApi2. Each call asks the
      // providers again rather than reusing the values fetched for the other use case.
      return new DiscoverUseCase(AppComponentImpl.getMainActivityInjector(appComponentImpl).get(), AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }

    private KillSwitchUseCase createInventoryRepository() {
      // Built from the store locator provider alone.
      return new KillSwitchUseCase(AppComponentImpl.getStoreLocatorProvider(appComponentImpl).get());
    }

    private ProductListUseCase createProductApi2() {
      return new ProductListUseCase(AppComponentImpl.getMainActivityInjector(appComponentImpl).get(), AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }

    private ProductListPresenter createDetailsPresenter() {
      // Eight positional arguments: device, DiscoverUseCase, ProductListUseCase,
      // KillSwitchUseCase, a new ProductItemListUseCase, CartPresenter, cart cache and
      // VisitorTracker. Reordering them would fail to compile only where adjacent types differ.
      // The cart cache is taken directly from getCartCache, without a provider get.
      return new ProductListPresenter(AppComponentImpl.getDeviceProvider(appComponentImpl).get(), createProductApi(), createProductApi2(), createInventoryRepository(), new ProductItemListUseCase(), createDetailsUseCase(), AppComponentImpl.getCartCache(appComponentImpl), createCartRepository());
    }
  }

  /**
   * Smaller counterpart of ProductDetailsInjector for ProductSearchFragment: it injects one
   * presenter, whose only dependency is a VisitorTracker.
   */
  private static final class ProductSearchFragmentInjectorImpl implements ProductSearchFragmentInjector {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private final ProductSearchFragmentInjectorImpl productSearchFragmentInjector;

    private ProductSearchFragmentInjectorImpl(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent, ProductSearchFragment arg0Arg) {
      this.productSearchFragmentInjector = this;
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public void inject(ProductSearchFragment productSearchFragment) {
      injectProductSearchFragment(productSearchFragment);
    }

    private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
      nd.e_2.a(instance, productDetailsComponent.injector());
      // Runs after the screen component's injector is handed over, matching the order used for
      // ProductListFragment.
      ProductSearchInjector.injectPresenter(instance, createHelper());
      return instance;
    }

    private VisitorTracker createPresenter() {
      // Builds the same kind of VisitorTracker as createCartRepository above, each time with a new
      // AnalyticsRepository.
      return new VisitorTracker(AppComponentImpl.getSettingsRepoProvider(appComponentImpl).get(), new AnalyticsRepository());
    }

    private ProductSearchPresenter createHelper() {
      // A new presenter and tracker are made for every inject call, so re-injecting a fragment
      // replaces rather than reuses them.
      return new ProductSearchPresenter(createPresenter());
    }
  }
}
