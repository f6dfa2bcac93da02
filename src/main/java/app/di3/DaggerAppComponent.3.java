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
 * Holds the subcomponents for the store quantities and product details activities, and the
 * fragment injectors they hand out. Every factory and injector keeps the AppComponentImpl it came
 * from and its parent subcomponent. Shared bindings are reached only through AppComponentImpl's
 * static getters.
 */
public final class DaggerAppComponent {

  /**
   * Registered for StoreSearchResultsFragment in StoreQuantitiesComponent. Each create call
   * returns a new StoreQuantitiesInjector2 bound to the same subcomponent.
   */
  private static final class StoreQuantitiesSearchBuilder implements StoreSearchResultsInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private StoreQuantitiesSearchBuilder(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public StoreSearchResultsInjector create(StoreSearchResultsFragment arg0) {
      // A null fragment fails here with a NullPointerException before any injector is built. Every
      // factory in this class does the same check.
      checkNotNull(arg0);
      // The fragment is checked but not stored. The returned injector fills whatever instance is
      // later passed to its inject method.
      return new StoreQuantitiesInjector2(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Registered for StoreQuantitiesFragment; each create call returns a new
   * StoreQuantitiesInjector3.
   */
  private static final class StoreQuantitiesFactory implements StoreQuantitiesInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private StoreQuantitiesFactory(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public StoreQuantitiesInjector create(StoreQuantitiesFragment arg0) {
      checkNotNull(arg0);
      return new StoreQuantitiesInjector3(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Registered for StoreSelectionFragment; it builds ProductReviewsInjector instances.
   */
  private static final class ProductReviewsFactory implements StoreSelectionInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private ProductReviewsFactory(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public StoreSelectionInjector create(StoreSelectionFragment arg0) {
      checkNotNull(arg0);
      return new ProductReviewsInjector(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Registered for ProductDetailFragment; it builds ReviewViewImpl instances.
   */
  private static final class ReviewWriteFactory implements ProductDetailInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private ReviewWriteFactory(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public ProductDetailInjector create(ProductDetailFragment arg0) {
      checkNotNull(arg0);
      return new ReviewViewImpl(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Registered for ProductListFragment in ProductDetailsComponent; it builds
   * ProductDetailsInjector instances.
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
      checkNotNull(arg0);
      return new ProductDetailsInjector(appComponentImpl, productDetailsComponent, arg0);
    }
  }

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
      checkNotNull(arg0);
      return new ProductSearchFragmentInjectorImpl(appComponentImpl, productDetailsComponent, arg0);
    }
  }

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

  private static final class ProductDetailsFactory2 implements ProductDetailsFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductDetailsFactory2(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public ProductDetailsFragmentInjector create(ProductDetailsFragment arg0) {
      checkNotNull(arg0);
      return new ProductDetailsInjector2(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Subcomponent for one StoreQuantitiesActivity. Its dispatcher covers every activity factory
   * from AppComponentImpl plus four fragment factories that inject through this instance.
   */
  private static final class StoreQuantitiesComponent implements StoreQuantitiesActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private Provider<ProductDetailInjector.Factory> mapInjectors;

    private Provider<StoreSelectionInjector.Factory> storeSelectionFactory;

    private Provider<StoreQuantitiesInjector.Factory> quantitiesFactory;

    private Provider<StoreSearchResultsInjector.Factory> searchBuilder;

    private StoreQuantitiesComponent(AppComponentImpl appComponentImpl,
        StoreQuantitiesActivity storeQuantitiesActivityArg) {
      // Both fields are set before initProviders. The providers created there read them each time
      // get() runs, so every factory they build is tied to this subcomponent.
      this.storeQuantitiesComponent = this;
      this.appComponentImpl = appComponentImpl;
      initProviders(storeQuantitiesActivityArg);
    }

    private void initProviders(StoreQuantitiesActivity storeQuantitiesActivityArg) {
      // Each provider returns a new factory on every get(). No factory is cached or shared between
      // two injections.
      mapInjectors = new Provider<ProductDetailInjector.Factory>() {
        @Override
        public ProductDetailInjector.Factory get() {
          return new ReviewWriteFactory(appComponentImpl, storeQuantitiesComponent);
        }
      };

      storeSelectionFactory = new Provider<StoreSelectionInjector.Factory>() {
        @Override
        public StoreSelectionInjector.Factory get() {
          return new ProductReviewsFactory(appComponentImpl, storeQuantitiesComponent);
        }
      };

      quantitiesFactory = new Provider<StoreQuantitiesInjector.Factory>() {
        @Override
        public StoreQuantitiesInjector.Factory get() {
          return new StoreQuantitiesFactory(appComponentImpl, storeQuantitiesComponent);
        }
      };

      searchBuilder = new Provider<StoreSearchResultsInjector.Factory>() {
        @Override
        public StoreSearchResultsInjector.Factory get() {
          return new StoreQuantitiesSearchBuilder(appComponentImpl, storeQuantitiesComponent);
        }
      };
    }

    /**
     * A new map and a new dispatcher are built on every call and nothing is cached. Each activity
     * or fragment injected through this subcomponent therefore gets its own dispatcher over the
     * same providers. The empty second map means no factory is registered under a class-name
     * string.
     */
    private DispatchingAndroidInjector<Object> injector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    @Override
    public void inject(StoreQuantitiesActivity storeQuantitiesActivity) {
      injectStoreQuantitiesActivity(storeQuantitiesActivity);
    }

    private StoreQuantitiesActivity injectStoreQuantitiesActivity(
        StoreQuantitiesActivity instance) {
      // injector() runs here, so each activity injected by this subcomponent triggers a fresh map
      // and a fresh dispatcher.
      nd.c_2.a(instance, injector());
      return instance;
    }

    // Injector factories for every activity and for the fragments of this screen.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      // The expected size is 32: 28 activity entries plus this screen's 4 fragment entries. Keep
      // it equal to the number of put calls whenever an entry is added or removed. The dispatcher
      // looks up a factory by the exact runtime class of the instance, so a subclass of a listed
      // type finds no entry. The raw (Provider) casts let each typed fragment provider fit the
      // map's value type, so each provider must still yield a factory for the class on its own
      // key. Pair getters with keys by line, since the getter names do not name the activity they
      // serve. The 28 activity entries match ProductDetailsComponent's map in content and order,
      // so an added activity belongs in both.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
          .put(SplashActivity.class, AppComponentImpl.getDaoProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(appComponentImpl))
          .put(ScannerActivity.class, AppComponentImpl.getDbProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.getPromotionInjector(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(appComponentImpl))
          .put(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsActivityInjector(appComponentImpl))
          .put(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.getSearchProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.getFilterProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.getAllReviewsInjector(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.getStoreCacheProvider(appComponentImpl))
          .put(ProductDetailFragment.class, (Provider) mapInjectors)
          .put(StoreSelectionFragment.class, (Provider) storeSelectionFactory)
          .put(StoreQuantitiesFragment.class, (Provider) quantitiesFactory)
          .put(StoreSearchResultsFragment.class, (Provider) searchBuilder)
          .build();
    }
  }

  /**
   * Injector for StoreSearchResultsFragment. Each injection builds a new StoreSearchPresenter
   * chain, so no presenter is reused between fragments.
   */
  private static final class StoreQuantitiesInjector2 implements StoreSearchResultsInjector {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private final StoreQuantitiesInjector2 storeQuantitiesInjector2;

    private StoreQuantitiesInjector2(AppComponentImpl appComponentImpl,
        StoreQuantitiesComponent storeQuantitiesComponent, StoreSearchResultsFragment arg0Arg) {
      this.storeQuantitiesInjector2 = this;
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public void inject(StoreSearchResultsFragment storeSearchResultsFragment) {
      injectStoreSearchResultsFragment(storeSearchResultsFragment);
    }

    private StoreSearchResultsFragment injectStoreSearchResultsFragment(
        StoreSearchResultsFragment instance) {
      // The dispatcher comes from the parent subcomponent, over the same map the activity
      // received.
      nd.e_2.a(instance, storeQuantitiesComponent.injector());
      SearchInjector.injectCartUseCase(instance, AppComponentImpl.getCartCache(appComponentImpl));
      // get() is called anew for each use. Counting the calls here, in createSearchUseCase and in
      // createSearchPresenter, that is three calls per injection. Whether they return one object
      // depends on how AppComponentImpl binds the device provider.
      SearchInjector.injectSchedulerProvider(instance, AppComponentImpl.getDeviceProvider(appComponentImpl).get());
      SearchInjector.injectPresenter(instance, createSearchUseCase());
      return instance;
    }

    private CreditCardTokenRepository createSearchPresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createSearchRepository() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createSearchPresenter());
    }

    /**
     * Builds StoreSearchPresenter(device, CartPresenter(prefs, user,
     * CreditCardTokenRepository(device))). Java evaluates the device argument before
     * createSearchRepository runs.
     */
    private StoreSearchPresenter createSearchUseCase() {
      return new StoreSearchPresenter(AppComponentImpl.getDeviceProvider(appComponentImpl).get(), createSearchRepository());
    }
  }

  /**
   * Injector for StoreQuantitiesFragment. It sets nothing beyond the dispatcher from the parent
   * subcomponent.
   */
  private static final class StoreQuantitiesInjector3 implements StoreQuantitiesInjector {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private final StoreQuantitiesInjector3 storeQuantitiesInjector3;

    private StoreQuantitiesInjector3(AppComponentImpl appComponentImpl,
        StoreQuantitiesComponent storeQuantitiesComponent, StoreQuantitiesFragment arg0Arg) {
      this.storeQuantitiesInjector3 = this;
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public void inject(StoreQuantitiesFragment storeQuantitiesFragment) {
      injectStoreQuantitiesFragment(storeQuantitiesFragment);
    }

    private StoreQuantitiesFragment injectStoreQuantitiesFragment(
        StoreQuantitiesFragment instance) {
      nd.e_2.a(instance, storeQuantitiesComponent.injector());
      return instance;
    }
  }

  /**
   * Injector for StoreSelectionFragment. Each injection creates its own StoresPresenter,
   * CartPresenter and CreditCardTokenRepository.
   */
  private static final class ProductReviewsInjector implements StoreSelectionInjector {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private final ProductReviewsInjector productReviewsInjector;

    private ProductReviewsInjector(AppComponentImpl appComponentImpl,
        StoreQuantitiesComponent storeQuantitiesComponent, StoreSelectionFragment arg0Arg) {
      this.productReviewsInjector = this;
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public void inject(StoreSelectionFragment storeSelectionFragment) {
      injectStoreSelectionFragment(storeSelectionFragment);
    }

    private StoreSelectionFragment injectStoreSelectionFragment(StoreSelectionFragment instance) {
      nd.e_2.a(instance, storeQuantitiesComponent.injector());
      ReviewsInjector.injectCartCache(instance, AppComponentImpl.getCartCache(appComponentImpl));
      ReviewsInjector.injectPresenter(instance, createReviewView());
      return instance;
    }

    private CreditCardTokenRepository createReviewPresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createReviewUseCase() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createReviewPresenter());
    }

    /**
     * The use case and scheduler are set only after ReviewViewFactory.create() returns, so neither
     * is available to StoresPresenter's constructor.
     */
    private StoresPresenter injectStoresPresenter(StoresPresenter instance) {
      ReviewViewInjector.injectUseCase(instance, createReviewUseCase());
      ReviewViewInjector.injectSchedulerProvider(instance, AppComponentImpl.getDeviceProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Create first, then fill the fields. Handing out the result of create() directly would give
     * the fragment a presenter whose use case and scheduler were never set.
     */
    private StoresPresenter createReviewView() {
      return injectStoresPresenter(ReviewViewFactory.create());
    }
  }

  /**
   * Same wiring as ProductReviewsInjector, but for ProductDetailFragment. ReviewsInjector sets the
   * cart cache and presenter on both fragment types.
   */
  private static final class ReviewViewImpl implements ProductDetailInjector {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private final ReviewViewImpl reviewViewImpl;

    private ReviewViewImpl(AppComponentImpl appComponentImpl,
        StoreQuantitiesComponent storeQuantitiesComponent, ProductDetailFragment arg0Arg) {
      this.reviewViewImpl = this;
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public void inject(ProductDetailFragment productDetailFragment) {
      injectProductDetailFragment(productDetailFragment);
    }

    private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
      nd.e_2.a(instance, storeQuantitiesComponent.injector());
      ReviewsInjector.injectCartCache(instance, AppComponentImpl.getCartCache(appComponentImpl));
      ReviewsInjector.injectPresenter(instance, createStoreView());
      return instance;
    }

    private CreditCardTokenRepository createStorePresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createStoreUseCase() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createStorePresenter());
    }

    private StoresPresenter injectStoresPresenter(StoresPresenter instance) {
      ReviewViewInjector.injectUseCase(instance, createStoreUseCase());
      ReviewViewInjector.injectSchedulerProvider(instance, AppComponentImpl.getDeviceProvider(appComponentImpl).get());
      return instance;
    }

    private StoresPresenter createStoreView() {
      return injectStoresPresenter(ReviewViewFactory.create());
    }
  }

  /**
   * Subcomponent for one ProductDetailsActivity. Its dispatcher adds seven fragment factories to
   * the shared activity entries.
   */
  private static final class ProductDetailsComponent implements ProductDetailsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    /**
     * The provider field names do not follow the factory types they hold. The key each provider is
     * stored under in mapActivityInjectors decides which fragment it serves.
     */
    private Provider<ProductDetailsFragmentInjector.Factory> mapInjectors;

    private Provider<InfoViewInjector.Factory> detailsInjectorProvider;

    private Provider<ShopFragmentInjector.Factory> ratingInjectorProvider;

    private Provider<ProductSearchFragment2Injector.Factory> recommendationInjectorProvider;

    private Provider<HomeFragmentInjector.Factory> browseInjectorProvider;

    private Provider<ProductSearchFragmentInjector.Factory> searchInjectorProvider;

    private Provider<ProductListFragmentInjector.Factory> infoInjectorProvider;

    private ProductDetailsComponent(AppComponentImpl appComponentImpl,
        ProductDetailsActivity productDetailsActivityArg) {
      this.productDetailsComponent = this;
      this.appComponentImpl = appComponentImpl;
      initProviders(productDetailsActivityArg);
    }

    private void initProviders(ProductDetailsActivity productDetailsActivityArg) {
      mapInjectors = new Provider<ProductDetailsFragmentInjector.Factory>() {
        @Override
        public ProductDetailsFragmentInjector.Factory get() {
          return new ProductDetailsFactory2(appComponentImpl, productDetailsComponent);
        }
      };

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

    /**
     * Rebuilt on every call, like the store quantities dispatcher, from the 35 entries below and
     * an empty name-keyed map.
     */
    private DispatchingAndroidInjector<Object> injector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
      injectProductDetailsActivity(productDetailsActivity);
    }

    private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
      nd.c_2.a(instance, injector());
      return instance;
    }

    // Injector factories for every activity and for the fragments of this screen.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      // The expected size is 35: the same 28 activity entries plus this screen's 7 fragment
      // entries. Change it with every added or removed put call. As in StoreQuantitiesComponent,
      // the raw casts only adapt the value type, and each key must be the exact class the factory
      // injects.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(35)
          .put(SplashActivity.class, AppComponentImpl.getDaoProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(appComponentImpl))
          .put(ScannerActivity.class, AppComponentImpl.getDbProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.getPromotionInjector(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(appComponentImpl))
          .put(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsActivityInjector(appComponentImpl))
          .put(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.getSearchProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.getFilterProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.getAllReviewsInjector(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.getStoreCacheProvider(appComponentImpl))
          .put(ProductDetailsFragment.class, (Provider) mapInjectors)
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
   * Injector for ProductListFragment. Every injection builds a full ProductListPresenter with
   * eight dependencies.
   */
  private static final class ProductDetailsInjector implements ProductListFragmentInjector {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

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
      nd.e_2.a(instance, productDetailsComponent.injector());
      // The header gets a presenter built for this fragment alone. The footer gets the value of
      // getReviewProvider as returned, without a get() call.
      ProductListViewBinder.bindHeader(instance, createDetailsPresenter());
      ProductListViewBinder.bindFooter(instance, AppComponentImpl.getReviewProvider(appComponentImpl));
      return instance;
    }

    private CreditCardTokenRepository createProductPresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createDetailsUseCase() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createProductPresenter());
    }

    /**
     * A new AnalyticsRepository is created for each VisitorTracker, so none is shared between
     * injections.
     */
    private VisitorTracker createCartRepository() {
      return new VisitorTracker(AppComponentImpl.getSettingsRepoProvider(appComponentImpl).get(), new AnalyticsRepository());
    }

    private DiscoverUseCase createProductApi() {
      return new DiscoverUseCase(AppComponentImpl.getMainActivityInjector(appComponentImpl).get(), AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }

    private KillSwitchUseCase createInventoryRepository() {
      return new KillSwitchUseCase(AppComponentImpl.getStoreLocatorProvider(appComponentImpl).get());
    }

    private ProductListUseCase createProductApi2() {
      return new ProductListUseCase(AppComponentImpl.getMainActivityInjector(appComponentImpl).get(), AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }

    /**
     * The arguments must stay in constructor order: device, DiscoverUseCase, ProductListUseCase,
     * KillSwitchUseCase, a new ProductItemListUseCase, CartPresenter, cart cache and
     * VisitorTracker. DiscoverUseCase and ProductListUseCase are built from the same two getters
     * but are distinct types, so swapping them is a compile error rather than a silent mix-up.
     */
    private ProductListPresenter createDetailsPresenter() {
      return new ProductListPresenter(AppComponentImpl.getDeviceProvider(appComponentImpl).get(), createProductApi(), createProductApi2(), createInventoryRepository(), new ProductItemListUseCase(), createDetailsUseCase(), AppComponentImpl.getCartCache(appComponentImpl), createCartRepository());
    }
  }

  /**
   * Injector for ProductSearchFragment. Only the presenter is set, and it wraps a VisitorTracker
   * created per injection.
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
      ProductSearchInjector.injectPresenter(instance, createHelper());
      return instance;
    }

    private VisitorTracker createPresenter() {
      return new VisitorTracker(AppComponentImpl.getSettingsRepoProvider(appComponentImpl).get(), new AnalyticsRepository());
    }

    private ProductSearchPresenter createHelper() {
      return new ProductSearchPresenter(createPresenter());
    }
  }
}
