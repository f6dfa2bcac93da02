/*
 * Wires dependencies into the store-selection activity, its seven fragment types, and five
 * fragment types that sit under a ProductDetailsComponent. Control runs top-down:
 * StoreSelectionComponent is built with the app component and fills seven provider fields in
 * initialize. Each provider's get() builds a new fragment factory, whose a(fragment) builds a
 * subcomponent, whose a(fragment) runs an inject method on that fragment. Every fragment inject
 * method first hands the fragment and its parent's injector to nd.e_2.a, then sets presenters,
 * context, preferences or repositories. Repositories, API objects and the app context come from
 * AppComponentImpl accessors, while use cases, StorePreferencesRepository instances and presenters
 * are requested afresh by each injection rather than held in fields.
 */
package app.di3;

import activityinjection.StoreSelectionActivitySubcomponent;
import apiclient.ApiClient;
import com.dalnotra.api.swagger.DefaultApi;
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
import com.dalnotra.lcbo.fancyhome.BaseShopSearchToolbarFragmentInjector;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsFragment;
import com.dalnotra.lcbo.products.details.ProductDetailsPresenter;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;

import fragmentinjection.HomeFragmentSubcomponent;
import fragmentinjection.InfoFragmentSubcomponent;
import fragmentinjection.NearbyStoresFragmentSubcomponent;
import fragmentinjection.OverviewFragmentSubcomponent;
import fragmentinjection.ProductDetailsFragmentSubcomponent;
import fragmentinjection.ShopFragmentSubcomponent;
import fragmentinjection.StoreFinderFragmentSubcomponent;
import fragmentinjection.StorePickerFragmentSubcomponent;
import fragmentinjection.StoreQuantitiesFragmentSubcomponent;
import fragmentinjection.StoreSearchFragmentSubcomponent;
import fragmentinjection.StoreSelectionPageFragmentSubcomponent;
import fragmentinjection.StoreSelectionTabFragmentSubcomponent;
import app.home.HomeFragment;
import info.InfoFragment;
import nearbystores.NearbyStoresFragment;
import overview.OverviewFragment;
import overview.OverviewFragment_MembersInjector;
import overview.OverviewPresenter;
import overview.OverviewPresenter_Factory;
import overview.OverviewPresenter_MembersInjector;
import preferences.UserPreferences;
import productdetails.ProductDetailsMembersInjector;
import repository.AccountRepository;
import repository.CatalogRepository;
import repository.CollectionsRepository;
import repository.ProductRepository;
import repository.PromotionsRepository;
import repository.RatingsRepository;
import repository.RecommendationsRepository;
import repository.StorePreferencesRepository;
import repository.StoresRepository;
import selection.StoreSelectionPageFragment;
import selection.StoreSelectionTabFragment;
import shop2.ShopFragment;
import storefinder.StoreFinderFragment;
import storefinder.StoreFinderFragment_MembersInjector;
import storefinder.StoreFinderPresenter;
import storefinder.StoreFinderPresenter_Factory;
import storefinder.StoreFinderPresenter_MembersInjector;
import storepicker.StorePickerFragment;
import storepicker.StorePickerFragment_MembersInjector;
import storepicker.StorePickerPresenter;
import usecase.CatalogUseCase;
import usecase.CollectionsUseCase;
import usecase.ProductApiUseCase;
import usecase.ProductUseCase;
import usecase.RatingsUseCase;
import usecase.SelectedStoreUseCase;

import java.util.Collections;
import java.util.Map;

// Component implementation that wires the activity and fragment injectors of the app.
public final class DaggerAppComponent {

  /**
   * Factory for the store-picker subcomponent. StoreSelectionComponent's
   * storePickerFragmentFactoryProvider builds a new one on every get(), passing in the app
   * component and the store-selection component itself, so both parents reach the subcomponent
   * this factory creates.
   */
  private static final class StorePickerFragmentSubcomponentFactory implements StorePickerFragmentSubcomponent.Factory {
    /**
     * Source of repositories, preferences and app context for the subcomponent. It is passed
     * through unchanged.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent component whose injector the built subcomponent hands to nd.e_2.a during fragment
     * injection.
     */
    private final StoreSelectionComponent storeSelectionComponent;

    /**
     * Only stores the two parents. The fragment is not seen until a(...) is called.
     */
    private StorePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public StorePickerFragmentSubcomponent a(StorePickerFragment fragment) {
      // The fragment goes to od.f_2.a before the subcomponent is built. The returned
      // StorePickerFragmentSubcomponentImpl is new on each call and is not kept here, so nothing
      // carries over between fragments.
      od.f_2.a(fragment);
      return new StorePickerFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Same shape as the store-picker factory. The StoreQuantitiesFragmentSubcomponentImpl it yields
   * injects only through the parent injector and sets no other members.
   */
  private static final class StoreQuantitiesFragmentSubcomponentFactory implements StoreQuantitiesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreQuantitiesFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public StoreQuantitiesFragmentSubcomponent a(StoreQuantitiesFragment fragment) {
      // Same order as the sibling factories: od.f_2.a receives the fragment first, then a fresh
      // subcomponent bound to both parents is returned.
      od.f_2.a(fragment);
      return new StoreQuantitiesFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Builds StoreFinderFragmentSubcomponentImpl instances, which give the fragment an app context
   * and a StoreFinderPresenter filled by field injection.
   */
  private static final class StoreFinderFragmentSubcomponentFactory implements StoreFinderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreFinderFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public StoreFinderFragmentSubcomponent a(StoreFinderFragment fragment) {
      od.f_2.a(fragment);
      return new StoreFinderFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Builds NearbyStoresFragmentSubcomponentImpl instances. That subcomponent wires its fragment
   * through the StoreFinder injectors, so both fragment types end up with the same kind of
   * presenter.
   */
  private static final class NearbyStoresFragmentSubcomponentFactory implements NearbyStoresFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private NearbyStoresFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public NearbyStoresFragmentSubcomponent a(NearbyStoresFragment fragment) {
      od.f_2.a(fragment);
      return new NearbyStoresFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Builds StoreSearchFragmentSubcomponentImpl instances, whose injection stops after the parent
   * injector call.
   */
  private static final class StoreSearchFragmentSubcomponentFactory implements StoreSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public StoreSearchFragmentSubcomponent a(StoreSearchFragment fragment) {
      od.f_2.a(fragment);
      return new StoreSearchFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Builds StoreSelectionTabFragmentSubcomponentImpl instances. Like the search and page variants,
   * that subcomponent sets no members beyond the parent injector call.
   */
  private static final class StoreSelectionTabFragmentSubcomponentFactory implements StoreSelectionTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreSelectionTabFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public StoreSelectionTabFragmentSubcomponent a(StoreSelectionTabFragment fragment) {
      od.f_2.a(fragment);
      return new StoreSelectionTabFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Last of the seven store-selection factories. It and its siblings differ only in the fragment
   * type and the subcomponent they construct. A new fragment type here therefore needs a matching
   * factory, provider field, initialize entry and injectorFactoryMap pair.
   */
  private static final class StoreSelectionPageFragmentSubcomponentFactory implements StoreSelectionPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreSelectionPageFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    @Override
    public StoreSelectionPageFragmentSubcomponent a(StoreSelectionPageFragment fragment) {
      od.f_2.a(fragment);
      return new StoreSelectionPageFragmentSubcomponentImpl(appComponentImpl, storeSelectionComponent, fragment);
    }
  }

  /**
   * Injects OverviewFragment under a ProductDetailsComponent parent. A fresh OverviewPresenter,
   * with three new use cases and four provider-supplied objects, is assembled for every fragment
   * passed to a(...).
   */
  private static final class OverviewFragmentSubcomponentImpl implements OverviewFragmentSubcomponent {
    private final OverviewFragmentSubcomponentImpl overviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private OverviewFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductDetailsComponent productDetailsComponentParam, OverviewFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      productDetailsComponent = productDetailsComponentParam;
    }

    /**
     * Builds a new CatalogUseCase on every call, wrapping whatever the app component's catalog
     * repository provider returns.
     */
    private CatalogUseCase catalogUseCase() {
      return new CatalogUseCase((CatalogRepository) AppComponentImpl.catalogRepositoryProvider(appComponentImpl).get());
    }

    /**
     * Needs the app context as well as the collections repository; both come from
     * appComponentImpl.
     */
    private CollectionsUseCase collectionsUseCase() {
      return new CollectionsUseCase(AppComponentImpl.appContext(appComponentImpl), (CollectionsRepository) AppComponentImpl.collectionsRepositoryProvider(appComponentImpl).get());
    }

    private RatingsUseCase ratingsUseCase() {
      return new RatingsUseCase((RatingsRepository) AppComponentImpl.ratingsRepositoryProvider(appComponentImpl).get());
    }

    /**
     * Constructor arguments are evaluated left to right: the three use cases first, then
     * promotions, analytics, recommendations and account from app-level providers. The new
     * presenter then passes through injectOverviewPresenter, so its app context is set before the
     * fragment receives it.
     */
    private OverviewPresenter overviewPresenter() {
      return injectOverviewPresenter(OverviewPresenter_Factory.newInstance(catalogUseCase(), collectionsUseCase(), ratingsUseCase(), (PromotionsRepository) AppComponentImpl.promotionsRepositoryProvider(appComponentImpl).get(), (i8.e_2) AppComponentImpl.analyticsProvider(appComponentImpl).get(),
          (RecommendationsRepository) AppComponentImpl.recommendationsRepositoryProvider(appComponentImpl).get(), (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get()));
    }

    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      // Runs before the presenter and context are set. It hands nd.e_2.a the fragment together
      // with the injector obtained from the owning ProductDetailsComponent.
      nd.e_2.a(instance, ProductDetailsComponent.injector(productDetailsComponent));
      // overviewPresenter() is evaluated here, so each injection of a fragment creates its own
      // presenter rather than reusing one held by the subcomponent.
      OverviewFragment_MembersInjector.injectPresenter(instance, overviewPresenter());
      OverviewFragment_MembersInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      return instance;
    }

    /**
     * Only the app context is field-injected on the presenter. Every other dependency went in
     * through OverviewPresenter_Factory.newInstance.
     */
    private OverviewPresenter injectOverviewPresenter(OverviewPresenter instance) {
      OverviewPresenter_MembersInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      return instance;
    }

    /**
     * Entry point reached through the subcomponent interface. injectOverviewFragment returns the
     * same fragment it was given, so discarding the result loses nothing.
     */
    @Override
    public void a(OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }
  }

  /**
   * Injects HomeFragment. Its steps match ShopFragmentSubcomponentImpl and
   * InfoFragmentSubcomponentImpl exactly: all three go through
   * BaseShopSearchToolbarFragmentInjector with account repository, app context and user
   * preferences.
   */
  private static final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductDetailsComponent productDetailsComponentParam, HomeFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      productDetailsComponent = productDetailsComponentParam;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // As in every fragment subcomponent here, the parent injector call comes first, then the
      // toolbar fields are set.
      nd.e_2.a(instance, ProductDetailsComponent.injector(productDetailsComponent));
      // Each of the three toolbar values is fetched from its app-level accessor at injection time.
      // Nothing is cached on this subcomponent.
      BaseShopSearchToolbarFragmentInjector.injectAccountRepository(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
      BaseShopSearchToolbarFragmentInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      BaseShopSearchToolbarFragmentInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }
  }

  /**
   * Applies the same three toolbar fields as the home subcomponent to ShopFragment, through the
   * shared BaseShopSearchToolbarFragmentInjector.
   */
  private static final class ShopFragmentSubcomponentImpl implements ShopFragmentSubcomponent {
    private final ShopFragmentSubcomponentImpl shopFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ShopFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductDetailsComponent productDetailsComponentParam, ShopFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      productDetailsComponent = productDetailsComponentParam;
    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
      nd.e_2.a(instance, ProductDetailsComponent.injector(productDetailsComponent));
      BaseShopSearchToolbarFragmentInjector.injectAccountRepository(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
      BaseShopSearchToolbarFragmentInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      BaseShopSearchToolbarFragmentInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(ShopFragment fragment) {
      injectShopFragment(fragment);
    }
  }

  /**
   * InfoFragment receives the same toolbar dependencies. A change to what
   * BaseShopSearchToolbarFragmentInjector needs has to be made in all three of these inject
   * methods.
   */
  private static final class InfoFragmentSubcomponentImpl implements InfoFragmentSubcomponent {
    private final InfoFragmentSubcomponentImpl infoFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private InfoFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductDetailsComponent productDetailsComponentParam, InfoFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      productDetailsComponent = productDetailsComponentParam;
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      nd.e_2.a(instance, ProductDetailsComponent.injector(productDetailsComponent));
      BaseShopSearchToolbarFragmentInjector.injectAccountRepository(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
      BaseShopSearchToolbarFragmentInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      BaseShopSearchToolbarFragmentInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }
  }

  /**
   * Injects ProductDetailsFragment with a ProductDetailsPresenter built from constructor arguments
   * only, unlike the overview presenter, which also takes field injection.
   */
  private static final class ProductDetailsFragmentSubcomponentImpl implements ProductDetailsFragmentSubcomponent {
    private final ProductDetailsFragmentSubcomponentImpl productDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductDetailsComponent productDetailsComponentParam, ProductDetailsFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      productDetailsComponent = productDetailsComponentParam;
    }

    /**
     * Wraps the user preferences from the app component. A new instance is made on each call, and
     * within this subcomponent it is only consumed by selectedStoreUseCase().
     */
    private StorePreferencesRepository storePreferencesRepository() {
      return new StorePreferencesRepository((UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
    }

    /**
     * Combines the DefaultApi and the ApiClient, both taken from app-level providers.
     */
    private ProductApiUseCase productApiUseCase() {
      return new ProductApiUseCase((DefaultApi) AppComponentImpl.defaultApiProvider(appComponentImpl).get(), (ApiClient) AppComponentImpl.apiClientProvider(appComponentImpl).get());
    }

    /**
     * Wraps the app-level product repository in a new use case per call.
     */
    private ProductUseCase productUseCase() {
      return new ProductUseCase((ProductRepository) AppComponentImpl.productRepositoryProvider(appComponentImpl).get());
    }

    /**
     * The presenter is created inside this call, after the parent injector step, so each injection
     * builds a separate presenter and its use cases.
     */
    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      nd.e_2.a(instance, ProductDetailsComponent.injector(productDetailsComponent));
      ProductDetailsMembersInjector.injectPresenter(instance, productDetailsPresenter());
      return instance;
    }

    /**
     * Takes three inputs: the stores and account repositories from the app component and a new
     * StorePreferencesRepository. The same recipe is repeated in the store-picker, store-finder
     * and nearby-stores subcomponents.
     */
    private SelectedStoreUseCase selectedStoreUseCase() {
      return new SelectedStoreUseCase((StoresRepository) AppComponentImpl.storesRepositoryProvider(appComponentImpl).get(), (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(), storePreferencesRepository());
    }

    /**
     * Argument order is analytics, preferences, product use case, API use case, selected-store use
     * case, then app context. Each use case call builds a fresh object, so none is shared with
     * other presenters.
     */
    private ProductDetailsPresenter productDetailsPresenter() {
      return new ProductDetailsPresenter((i8.e_2) AppComponentImpl.analyticsProvider(appComponentImpl).get(), (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get(), productUseCase(), productApiUseCase(),
          selectedStoreUseCase(), AppComponentImpl.appContext(appComponentImpl));
    }

    @Override
    public void a(ProductDetailsFragment fragment) {
      injectProductDetailsFragment(fragment);
    }
  }

  /**
   * Subcomponent for StoreSelectionActivity and parent of the seven store-selection fragment
   * subcomponents. It owns the provider fields that feed injectorFactoryMap, and its static
   * injector(...) accessor is what those child subcomponents pass to nd.e_2.a.
   */
  private static final class StoreSelectionComponent implements StoreSelectionActivitySubcomponent {
    /**
     * These provider fields stay null until initialize runs from the constructor. They are
     * assigned inside that method rather than in the constructor body, so they cannot be declared
     * final.
     */
    private od.g_2<StoreSelectionPageFragmentSubcomponent.Factory> storeSelectionPageFragmentFactoryProvider;

    private od.g_2<StoreSelectionTabFragmentSubcomponent.Factory> storeSelectionTabFragmentFactoryProvider;

    private od.g_2<StoreSearchFragmentSubcomponent.Factory> storeSearchFragmentFactoryProvider;

    private od.g_2<NearbyStoresFragmentSubcomponent.Factory> nearbyStoresFragmentFactoryProvider;

    private od.g_2<StoreFinderFragmentSubcomponent.Factory> storeFinderFragmentFactoryProvider;

    private od.g_2<StoreQuantitiesFragmentSubcomponent.Factory> storeQuantitiesFragmentFactoryProvider;

    private od.g_2<StorePickerFragmentSubcomponent.Factory> storePickerFragmentFactoryProvider;

    /**
     * Self reference returned by accessStoreSelectionComponent, so every factory receives this
     * same component instance as its parent.
     */
    private final StoreSelectionComponent storeSelectionComponent = this;

    /**
     * Handed down unchanged to every factory and fragment subcomponent created from this
     * component.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * initialize must run here, before any call to injector(...) or a(...). Both paths end in
     * injectorFactoryMap, which places the provider fields into the map and would otherwise see
     * them as null.
     */
    private StoreSelectionComponent(AppComponentImpl appComponentImplParam, StoreSelectionActivity activity) {
      appComponentImpl = appComponentImplParam;
      initialize(activity);
    }

    /**
     * Static accessors used by the anonymous providers in initialize to read this component's
     * fields.
     */
    static AppComponentImpl accessAppComponentImpl(StoreSelectionComponent component) {
      return component.appComponentImpl;
    }

    static StoreSelectionComponent accessStoreSelectionComponent(StoreSelectionComponent component) {
      return component.storeSelectionComponent;
    }

    /**
     * Each call goes through dispatchingAndroidInjector and so rebuilds the map, meaning every
     * child fragment injection assembles its own copy.
     */
    static md.e_2 injector(StoreSelectionComponent component) {
      return component.dispatchingAndroidInjector();
    }

    /**
     * Hands the 35-entry class map and an empty map to md.f_2.a and returns the result. Nothing is
     * cached, so this work repeats once per activity or fragment injection.
     */
    private md.e_2<Object> dispatchingAndroidInjector() {
      return md.f_2.a(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Each anonymous provider's get() returns a new factory rather than a stored one, so two
     * lookups of the same fragment class give two distinct factories. All of them are tied to this
     * component and its app component.
     */
    private void initialize(StoreSelectionActivity activity) {
      storeSelectionPageFragmentFactoryProvider = new od.g_2<StoreSelectionPageFragmentSubcomponent.Factory>() {
        @Override
        public StoreSelectionPageFragmentSubcomponent.Factory get() {
          // Reads the parents through the static accessors instead of the fields directly. The
          // result is the same pair of objects the component holds.
          return new StoreSelectionPageFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
      storeSelectionTabFragmentFactoryProvider = new od.g_2<StoreSelectionTabFragmentSubcomponent.Factory>() {
        @Override
        public StoreSelectionTabFragmentSubcomponent.Factory get() {
          return new StoreSelectionTabFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
      storeSearchFragmentFactoryProvider = new od.g_2<StoreSearchFragmentSubcomponent.Factory>() {
        @Override
        public StoreSearchFragmentSubcomponent.Factory get() {
          return new StoreSearchFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
      nearbyStoresFragmentFactoryProvider = new od.g_2<NearbyStoresFragmentSubcomponent.Factory>() {
        @Override
        public NearbyStoresFragmentSubcomponent.Factory get() {
          return new NearbyStoresFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
      storeFinderFragmentFactoryProvider = new od.g_2<StoreFinderFragmentSubcomponent.Factory>() {
        @Override
        public StoreFinderFragmentSubcomponent.Factory get() {
          return new StoreFinderFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
      storeQuantitiesFragmentFactoryProvider = new od.g_2<StoreQuantitiesFragmentSubcomponent.Factory>() {
        @Override
        public StoreQuantitiesFragmentSubcomponent.Factory get() {
          return new StoreQuantitiesFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
      storePickerFragmentFactoryProvider = new od.g_2<StorePickerFragmentSubcomponent.Factory>() {
        @Override
        public StorePickerFragmentSubcomponent.Factory get() {
          return new StorePickerFragmentSubcomponentFactory(StoreSelectionComponent.accessAppComponentImpl(StoreSelectionComponent.this), StoreSelectionComponent.accessStoreSelectionComponent(StoreSelectionComponent.this));
        }
      };
    }

    /**
     * The activity receives this component's injector through nd.c_2.a. Unlike the fragments, it
     * is given no presenter or other members here.
     */
    private StoreSelectionActivity injectStoreSelectionActivity(StoreSelectionActivity activity) {
      nd.c_2.a(activity, dispatchingAndroidInjector());
      return activity;
    }

    // Maps every activity and fragment class to the provider of its injector factory.
    private Map<Class<?>, if_.a_2<md.b_2.a_2<?>>> injectorFactoryMap() {
      // The 35 passed to b matches the number of c pairs that follow: 28 activity classes whose
      // providers come from appComponentImpl, plus 7 store-selection fragment classes using this
      // component's provider fields. None of the five fragment classes handled under
      // ProductDetailsComponent appears in this map.
      return od.e_2.<Class<?>, if_.a_2<md.b_2.a_2<?>>>b(35).c(SplashActivity.class, AppComponentImpl.splashActivityFactoryProvider(appComponentImpl))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityFactoryProvider(appComponentImpl)).c(ScannerActivity.class, AppComponentImpl.scannerActivityFactoryProvider(appComponentImpl))
          .c(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityFactoryProvider(appComponentImpl)).c(AccountContactActivity.class, AppComponentImpl.accountContactActivityFactoryProvider(appComponentImpl))
          .c(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityFactoryProvider(appComponentImpl)).c(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityFactoryProvider(appComponentImpl))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityFactoryProvider(appComponentImpl)).c(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityFactoryProvider(appComponentImpl))
          .c(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityFactoryProvider(appComponentImpl)).c(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityFactoryProvider(appComponentImpl))
          .c(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivityFactoryProvider(appComponentImpl)).c(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivityFactoryProvider(appComponentImpl))
          .c(AddressListActivity.class, AppComponentImpl.addressListActivityFactoryProvider(appComponentImpl)).c(GiftActivity.class, AppComponentImpl.giftActivityFactoryProvider(appComponentImpl))
          .c(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivityFactoryProvider(appComponentImpl)).c(AddCollectionActivity.class, AppComponentImpl.addCollectionActivityFactoryProvider(appComponentImpl))
          .c(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivityFactoryProvider(appComponentImpl)).c(EditCollectionActivity.class, AppComponentImpl.editCollectionActivityFactoryProvider(appComponentImpl))
          .c(StoreDetailActivity.class, AppComponentImpl.storeDetailActivityFactoryProvider(appComponentImpl)).c(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityFactoryProvider(appComponentImpl))
          .c(CheckoutActivity.class, AppComponentImpl.checkoutActivityFactoryProvider(appComponentImpl)).c(AllReviewsActivity.class, AppComponentImpl.allReviewsActivityFactoryProvider(appComponentImpl))
          .c(WriteReviewActivity.class, AppComponentImpl.writeReviewActivityFactoryProvider(appComponentImpl)).c(MainActivity.class, AppComponentImpl.mainActivityFactoryProvider(appComponentImpl))
          .c(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivityFactoryProvider(appComponentImpl)).c(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivityFactoryProvider(appComponentImpl))
          .c(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivityFactoryProvider(appComponentImpl)).c(StoreSelectionPageFragment.class, storeSelectionPageFragmentFactoryProvider).c(StoreSelectionTabFragment.class, storeSelectionTabFragmentFactoryProvider)
          .c(StoreSearchFragment.class, storeSearchFragmentFactoryProvider).c(NearbyStoresFragment.class, nearbyStoresFragmentFactoryProvider).c(StoreFinderFragment.class, storeFinderFragmentFactoryProvider)
          .c(StoreQuantitiesFragment.class, storeQuantitiesFragmentFactoryProvider).c(StorePickerFragment.class, storePickerFragmentFactoryProvider).a();
    }

    /**
     * Called through the StoreSelectionActivitySubcomponent interface for the activity itself, not
     * for its fragments.
     */
    @Override
    public void a(StoreSelectionActivity activity) {
      injectStoreSelectionActivity(activity);
    }
  }

  /**
   * Injects StorePickerFragment in three steps after the parent injector call: app context, user
   * preferences, then a new StorePickerPresenter.
   */
  private static final class StorePickerFragmentSubcomponentImpl implements StorePickerFragmentSubcomponent {
    private final StorePickerFragmentSubcomponentImpl storePickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StorePickerFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, StorePickerFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StorePreferencesRepository storePreferencesRepository() {
      return new StorePreferencesRepository((UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
    }

    /**
     * The parent injector step runs first, matching the order used by every other fragment
     * subcomponent here.
     */
    private StorePickerFragment injectStorePickerFragment(StorePickerFragment instance) {
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      StorePickerFragment_MembersInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      StorePickerFragment_MembersInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
      // The presenter receives its own user preferences from a separate userPreferencesProvider
      // get() call, in addition to the one given to the fragment above.
      StorePickerFragment_MembersInjector.injectPresenter(instance, storePickerPresenter());
      return instance;
    }

    private SelectedStoreUseCase selectedStoreUseCase() {
      return new SelectedStoreUseCase((StoresRepository) AppComponentImpl.storesRepositoryProvider(appComponentImpl).get(), (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(), storePreferencesRepository());
    }

    /**
     * The constructor receives preferences and a selected-store use case, which is built with a
     * fresh StorePreferencesRepository.
     */
    private StorePickerPresenter storePickerPresenter() {
      return new StorePickerPresenter((UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get(), selectedStoreUseCase());
    }

    @Override
    public void a(StorePickerFragment fragment) {
      injectStorePickerFragment(fragment);
    }
  }

  /**
   * Injects StoreQuantitiesFragment with the parent injector only. It gets no presenter, context
   * or preferences from this subcomponent.
   */
  private static final class StoreQuantitiesFragmentSubcomponentImpl implements StoreQuantitiesFragmentSubcomponent {
    private final StoreQuantitiesFragmentSubcomponentImpl storeQuantitiesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreQuantitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, StoreQuantitiesFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StoreQuantitiesFragment injectStoreQuantitiesFragment(StoreQuantitiesFragment instance) {
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      return instance;
    }

    @Override
    public void a(StoreQuantitiesFragment fragment) {
      injectStoreQuantitiesFragment(fragment);
    }
  }

  /**
   * Injects StoreFinderFragment. Its presenter is created with no arguments and then
   * field-injected.
   */
  private static final class StoreFinderFragmentSubcomponentImpl implements StoreFinderFragmentSubcomponent {
    private final StoreFinderFragmentSubcomponentImpl storeFinderFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreFinderFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, StoreFinderFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StorePreferencesRepository storePreferencesRepository() {
      return new StorePreferencesRepository((UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
    }

    /**
     * The app context is set before the presenter. The presenter is already complete when
     * injectPresenter sees it, because storeFinderPresenter() finishes its own injection first.
     */
    private StoreFinderFragment injectStoreFinderFragment(StoreFinderFragment instance) {
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      StoreFinderFragment_MembersInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      StoreFinderFragment_MembersInjector.injectPresenter(instance, storeFinderPresenter());
      return instance;
    }

    /**
     * The presenter's selected-store use case and user preferences arrive as fields, so they are
     * only in place once this method returns.
     */
    private StoreFinderPresenter injectStoreFinderPresenter(StoreFinderPresenter instance) {
      StoreFinderPresenter_MembersInjector.injectSelectedStoreUseCase(instance, selectedStoreUseCase());
      StoreFinderPresenter_MembersInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Built anew for each presenter, with a new StorePreferencesRepository inside it.
     */
    private SelectedStoreUseCase selectedStoreUseCase() {
      return new SelectedStoreUseCase((StoresRepository) AppComponentImpl.storesRepositoryProvider(appComponentImpl).get(), (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(), storePreferencesRepository());
    }

    /**
     * Creation and field injection happen in one expression, so the fragment never receives a
     * presenter whose fields are still unset.
     */
    private StoreFinderPresenter storeFinderPresenter() {
      return injectStoreFinderPresenter(StoreFinderPresenter_Factory.newInstance());
    }

    @Override
    public void a(StoreFinderFragment fragment) {
      injectStoreFinderFragment(fragment);
    }
  }

  /**
   * Injects NearbyStoresFragment through StoreFinderFragment_MembersInjector and a
   * StoreFinderPresenter, repeating StoreFinderFragmentSubcomponentImpl's steps line for line.
   */
  private static final class NearbyStoresFragmentSubcomponentImpl implements NearbyStoresFragmentSubcomponent {
    private final NearbyStoresFragmentSubcomponentImpl nearbyStoresFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private NearbyStoresFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, NearbyStoresFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StorePreferencesRepository storePreferencesRepository() {
      return new StorePreferencesRepository((UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
    }

    private NearbyStoresFragment injectNearbyStoresFragment(NearbyStoresFragment instance) {
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      // Reusing the StoreFinder injector compiles only if NearbyStoresFragment is assignable to
      // that injector's parameter type. The fragment gets the same context and presenter fields as
      // a StoreFinderFragment.
      StoreFinderFragment_MembersInjector.injectAppContext(instance, AppComponentImpl.appContext(appComponentImpl));
      StoreFinderFragment_MembersInjector.injectPresenter(instance, storeFinderPresenter());
      return instance;
    }

    /**
     * Kept identical to the store-finder version. A change to how StoreFinderPresenter is injected
     * must be made in both subcomponents.
     */
    private StoreFinderPresenter injectStoreFinderPresenter(StoreFinderPresenter instance) {
      StoreFinderPresenter_MembersInjector.injectSelectedStoreUseCase(instance, selectedStoreUseCase());
      StoreFinderPresenter_MembersInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponentImpl).get());
      return instance;
    }

    private SelectedStoreUseCase selectedStoreUseCase() {
      return new SelectedStoreUseCase((StoresRepository) AppComponentImpl.storesRepositoryProvider(appComponentImpl).get(), (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(), storePreferencesRepository());
    }

    private StoreFinderPresenter storeFinderPresenter() {
      return injectStoreFinderPresenter(StoreFinderPresenter_Factory.newInstance());
    }

    @Override
    public void a(NearbyStoresFragment fragment) {
      injectNearbyStoresFragment(fragment);
    }
  }

  /**
   * Injects StoreSearchFragment with only the parent injector call.
   */
  private static final class StoreSearchFragmentSubcomponentImpl implements StoreSearchFragmentSubcomponent {
    private final StoreSearchFragmentSubcomponentImpl storeSearchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, StoreSearchFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StoreSearchFragment injectStoreSearchFragment(StoreSearchFragment instance) {
      // The injector passed in comes from the store-selection parent, so the map it carries
      // includes the store-selection fragment classes.
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      return instance;
    }

    @Override
    public void a(StoreSearchFragment fragment) {
      injectStoreSearchFragment(fragment);
    }
  }

  /**
   * Same single-step injection, applied to StoreSelectionTabFragment.
   */
  private static final class StoreSelectionTabFragmentSubcomponentImpl implements StoreSelectionTabFragmentSubcomponent {
    private final StoreSelectionTabFragmentSubcomponentImpl storeSelectionTabFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreSelectionTabFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, StoreSelectionTabFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StoreSelectionTabFragment injectStoreSelectionTabFragment(StoreSelectionTabFragment instance) {
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      return instance;
    }

    @Override
    public void a(StoreSelectionTabFragment fragment) {
      injectStoreSelectionTabFragment(fragment);
    }
  }

  /**
   * Same single-step injection, applied to StoreSelectionPageFragment, the first fragment class
   * registered in injectorFactoryMap.
   */
  private static final class StoreSelectionPageFragmentSubcomponentImpl implements StoreSelectionPageFragmentSubcomponent {
    private final StoreSelectionPageFragmentSubcomponentImpl storeSelectionPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreSelectionComponent storeSelectionComponent;

    private StoreSelectionPageFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        StoreSelectionComponent storeSelectionComponentParam, StoreSelectionPageFragment fragmentParam) {
      appComponentImpl = appComponentImplParam;
      storeSelectionComponent = storeSelectionComponentParam;
    }

    private StoreSelectionPageFragment injectStoreSelectionPageFragment(StoreSelectionPageFragment instance) {
      nd.e_2.a(instance, StoreSelectionComponent.injector(storeSelectionComponent));
      return instance;
    }

    /**
     * Entry point from the subcomponent interface. The fragment is modified in place, and the
     * returned instance is discarded.
     */
    @Override
    public void a(StoreSelectionPageFragment fragment) {
      injectStoreSelectionPageFragment(fragment);
    }
  }
}
