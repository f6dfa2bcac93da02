/*
 * Builds the app's dependency graph with dagger.android: one application component, a subcomponent
 * for each activity that needs one, and an injector for each fragment. The application component
 * keeps the process-wide objects in memoizing DoubleCheck providers, plus one in-memory store
 * choice. These are the session store, session manager, REST API, shared preferences, home
 * repository, cart network provider, and label and resource providers. Every nested type reaches
 * them through static accessors that take the component as an argument. Each activity subcomponent
 * builds a DispatchingAndroidInjector from a class-keyed map of factory providers and sets it on
 * the activity and its fragments, while fragment injectors build presenters and use cases anew on
 * each injection. The calls run in order: createBuilder().create(application), then
 * inject(application), then activities and fragments as they are created.
 */
package app.di3;

import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import app.api.services.InterceptorProvider;
import app.di.ApplicationSetters;
import app.di.screens.AccountForgotPasswordInjector;
import app.di4.ApiClientFactory;
import app.di4.ContextModule;
import app.di4.ForgotPasswordChangeActivitySubcomponent;
import app.di4.NetworkModule;
import app.di4.PromotionViewPagerActivitySubcomponent;
import app.di4.SplashActivitySubcomponent;
import app.forgotpassword.ForgotPasswordBinder;
import app.forgotpassword.UpdatePasswordPresenter;
import app.presenter.SplashPresenter;
import app.analytics.AnalyticsListener;
import app.api.services.DiscoverCardsApi;
import app.api.services.LocationProvider;
import app.api.services.NearbyStoresByCoordsApi;
import app.api.services.ProductDetailsApi;
import app.api.services.SessionChecker;
import android.content.SharedPreferences;
import api.catalog.ApiHomeDataSource;
import api.catalog.HomeRepository;
import app.analytics.AnalyticsTracker2;
import app.api.services.CreditCardTokenRepository;
import api.catalog.ServiceMessageHolder;
import app.api.services.ServiceMessageRepository;
import app.api.services.SessionManager;
import app.banner.BannerManager;
import app.banner.CartPresenter;
import app.banner.DiscoverCardsUseCase;
import app.banner.ProductsByStoreUseCase;
import app.banner.StoreRepository;
import app.banner.StoresByCoordinatesUseCase;
import app.cart.ApiCartRepository;
import app.cart.CartSession;
import app.cart.LoyaltyIdStore;
import app.cart.NetworkProvider;
import app.cart.PrefsCartService;
import app.di.screens.FavouritesListFragmentInjector;
import app.di.screens.HomeFragmentInjector;
import app.di.screens.NavigationFragmentInjector;
import app.di.screens.ShopFragmentInjector;
import app.di.screens.StoreSearchFragment2Injector;
import app.di2.KillSwitchCache;
import app.di2.KillSwitchRemoteSource;
import app.di2.KillSwitchRepository;
import app.di4.CheckoutRepositoryFactory;
import app.di4.MainComponent;
import app.favourites3.FavouritesListFragment;
import app.home.HomeFragment;
import app.home.HomePresenter;
import app.home.OrderPresenterFactory;
import app.home.PresenterBinder;
import app.home.ViewInjector;
import app.nav.MainActivityInjector;
import app.rx2.RxSchedulers;
import app.rx2.SchedulerProvider;
import app.storeselection2.InMemoryStoreSettings;
import app.storeselection2.PreferencesStoreSettings;
import app.ui.search.StoresFragment;
import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.lcbo.fancyhome.BaseShopSearchToolbarFragmentInjector;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.navigation.NavigationFragment;
import retrofit2.CallAdapter;
import shop2.ShopFragment;
import storelocator.AvailabilityChecker;
import storelocator.ErrorMapper;
import storelocator.LocationSourceImpl;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import startup.AppInitializer;
import app.banner.DiscoverCategoriesUseCase;
import app.banner.DiscoverUseCase;
import app.banner.ProductItemListUseCase;
import app.banner.ProductListUseCase;
import app.banner.VisitorTracker;
import app.api.services.AnalyticsRepository;
import app.di.screens.HostShopCategoryFragmentInjector;
import app.di.screens.ProductListInjector;
import app.di.screens.ProductSearchFragment2Injector;
import app.di.screens.ProductSearchFragmentInjector;
import app.di.screens.ProductsRefinementDialogFragmentInjector;
import app.di.screens.ScannerFragmentInjector;
import app.di.screens.ShopCategoryFragmentInjector;
import app.di4.ScannerActivitySubcomponent;
import app.host.HostInjector;
import app.host.ShopCategoryPresenter;
import app.productlist.ProductListPresenter;
import app.productlist.ProductListViewBinder;
import app.productsearch.ProductSearchFragment2;
import app.productsearch.ProductSearchPresenter;
import app.scanner.ScannerFragment;
import app.shop.ShopCategoryFragment;
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment;
import com.dalnotra.lcbo.products.refinements.RefinementDialogInjector;
import com.dalnotra.lcbo.products.refinements.RefinementsPresenter;
import com.dalnotra.lcbo.products.root.ProductsFragment;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import storelocator.StoreSelectionStore;
import app.api.services.CollectionsApi;
import app.banner.GetCollectionProductsUseCase;
import app.di.screens.CollectionDetailFragmentInjector;
import app.di.screens.CollectionEditFragmentInjector;
import app.di.screens.Favourites2FragmentInjector;
import app.di.screens.FavouritesOnSaleFragmentInjector;
import app.di.screens.ProductCollectionsInjector;
import app.di4.AddCollectionComponent;
import app.di4.EditCollectionComponent;
import app.favourites2.FavouritesFragment;
import app.favourites2.FavouritesOnSaleFragment;
import app.favourites3.CollectionDetailFragment;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionFragment;
import com.dalnotra.lcbo.products.collections.CollectionEditFragment;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import app.di.screens.StoreDetailInjector;
import app.di.screens.StoreSearchFragmentInjector;
import app.di.screens.StoreSearchResultsFragmentInjector;
import app.di.screens.StoreSelectionFragmentInjector;
import app.di4.StoreSelectionComponent;
import app.storesearch2.StoreSearchPresenter;
import app.storesearch2.StoreSearchResultsFragment;
import app.storeselection.StoreSelectionFragment;
import app.storeselection.StoresPresenter;
import app.ui.search.StoreSearchFragment2;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailFragment;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import account.eula.AccountEulaFragment;
import api.AccountRepository;
import api.NetworkAccountDataSource;
import app.account.ui.AccountLoginActivityInjector;
import app.account.ui.AccountLoginFragment;
import app.account.ui.LoginPresenter;
import app.account.ui.RegisterPresenter;
import app.banner.AccountInfoUseCase;
import app.banner.AccountInfoUseCase2;
import app.banner.GetAccountUseCase;
import app.banner.GetCollectionsUseCase;
import app.banner.LoginAccountUseCase;
import app.banner.LoginAndStoreTokenUseCase;
import app.banner.LoginDataFetchFailureUseCase;
import app.banner.LoginUseCase;
import app.banner.PostLoginDataUseCase;
import app.banner.PostLoginSetTokenUseCase;
import app.banner.StoresNearbyUseCase;
import app.di.screens.AccountChangePasswordInjector;
import app.di.screens.AccountDeleteInjector;
import app.di.screens.AccountEulaFragmentInjector;
import app.di.screens.AccountLoginFragmentInjector;
import app.di.screens.AccountLoginInjector;
import app.di.screens.AddressListFragmentInjector;
import app.di.screens.ForgotPasswordFragmentInjector;
import app.di.screens.HelpCentreFragmentInjector;
import app.di.screens.ShipToHomeAddressNewInjector;
import app.di4.AccountContactComponent;
import app.di4.AccountEulaComponent;
import app.di4.AccountLoginRegisterComponent;
import app.di4.AddNewAddressComponent;
import app.di4.AddressListComponent;
import app.di4.ChangePasswordComponent;
import app.di4.DeleteAccountComponent;
import app.di4.ForgotPasswordComponent;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordFragment;
import com.dalnotra.lcbo.account.contact.AccountContactActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountFragment;
import com.dalnotra.lcbo.account.eula.AccountEulaActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;
import com.dalnotra.lcbo.account.login.RegisterFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListFragment;
import help.HelpCentreFragment;
import app.api.services.CartApi;
import app.api.services.KillSwitchApi;
import app.banner.AddressUseCase;
import app.banner.CartSummaryBuilder;
import app.banner.KillSwitchUseCase;
import app.banner.ShippingMethodsUseCase;
import app.cart2.CartFragment;
import app.cart2.CartStateSetters;
import app.checkout2.AddAddressPresenter;
import app.checkout2.PaymentStateSetters;
import app.checkout2.ReceiptStateSetters;
import app.checkout2.ShippingStateSetters;
import app.di.screens.CartHistoryInjector;
import app.di.screens.CartSummaryInjector;
import app.di.screens.DateRangeSelectionFragmentInjector;
import app.di4.AddressFormFragmentComponent;
import app.di4.CartFragmentComponent;
import app.di4.CheckoutComponent;
import app.di4.CheckoutFragmentComponent;
import app.di4.DateRangeSelectionComponent;
import app.di4.GiftActivitySubcomponent;
import app.di4.OrderHistoryActivitySubcomponent;
import app.di4.OrderSummaryActivitySubcomponent;
import app.di4.SelectRedeemPointsActivitySubcomponent;
import app.error.ErrorHandler;
import app.listeners.LabelProvider;
import app.listeners.ResourcesProvider;
import app.order.OrderDetailsPresenter;
import app.orderhistory.HistoryStateBinder;
import com.dalnotra.lcbo.cart.GiftActivity;
import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryFragment;
import com.dalnotra.lcbo.cart.history.OrderHistoryPresenter;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionFragment;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryFragment;
import com.dalnotra.lcbo.checkout.AddressFormFragment;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.checkout.CheckoutPresenter;
import com.dalnotra.lcbo.checkout.ShippingMethodFragment;
import app.di4.ProductDetailsActivitySubcomponent;
import app.di4.StoreQuantitiesActivitySubcomponent;
import app.di4.AllReviewsComponent;
import app.di4.WriteReviewComponent;
import app.di4.AddProductToCollectionComponent;
import app.di.screens.ProductDetailsInjector;
import app.di.screens.ProductDetailFragmentInjector;
import app.di.screens.StoreQuantitiesInjector;
import app.di.screens.AddToCollectionFragmentInjector;
import app.banner.PdpAndStoreCopyUseCase;
import app.reviews3.ReviewsContract;
import app.reviews3.ReviewsListPresenter;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddToCollectionFragment;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsFragment;
import com.dalnotra.lcbo.products.details.ProductDetailsPresenter;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.ReviewSubmitView;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewPresenter;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;
import productdetail.ProductDetailFragment;

/**
 * Holder with a single public member that hands out the builder; every nested type is private, so
 * the rest of the app reaches the graph only through the AppComponent that builder returns.
 */
public final class DaggerAppComponent {

  /**
   * Returns a new builder on each call. Nothing is built and nothing runs until create is called
   * with the application, so calling this alone touches no state.
   */
  public static AppComponent.ComponentBuilder createBuilder() {
    return new AppComponentFactoryImpl();
  }

  // Builds the app component for the given application.
  private static final class AppComponentFactoryImpl implements AppComponent.ComponentBuilder {
    /**
     * Each call builds a wholly separate graph with its own singletons, so two calls give two
     * session stores, two APIs and two carts that share nothing.
     */
    @Override
    public AppComponent create(LCBOApplication application) {
      // Runs before the component exists, so AppInitializer cannot draw on any binding of this
      // graph; the new ContextModule and NetworkModule below are created only after it returns.
      AppInitializer.initialize(application);
      // RepositoryModule joins the component with the first member that needs it (README, "The
      // app component").
      return new AppComponentImpl(new ContextModule(), new NetworkModule(), application);
    }
  }

  /**
   * The application-wide component. It hands each activity class the factory of its injector;
   * the pieces of this class reach its bindings only through the static getters below, whose
   * names are the ones those pieces call.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference captured by the lambdas in initialize and in the injector maps, so each
     * activity factory created later is tied to this exact component and its singletons.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The providers of activity injector factories, each set once in initialize and read by the
     * static accessor of the same name. They are plain lambdas, not memoized, so every get()
     * returns a new factory object.
     */
    private Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> promotionViewPagerActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> forgotPasswordChangeActivityInjectorProvider;

    /**
     * Memoized session store. Every caller of sessionProvider(instance).get() receives the same
     * InterceptorProvider, which is also passed into the API client, the session manager and the
     * application in inject.
     */
    private Provider<InterceptorProvider> sessionProvider;

    /**
     * Read both directly (in the app and scanner maps) and through
     * mainActivityInjectorProvider(instance); both routes return this same provider object.
     */
    private Provider<AndroidInjector.Factory<?>> mainActivityInjectorProvider;

    /**
     * Memoized SessionManager. getUserProvider and getSessionManager both return this provider, so
     * the two names always yield one and the same instance.
     */
    private Provider<SessionManager> userProvider;

    /**
     * Memoized REST API. Its first get() assembles the Retrofit builder, API client and HTTP
     * cache; every later get() returns that one DefaultApi.
     */
    private Provider<DefaultApi> apiProvider;

    /**
     * Memoized SharedPreferences from the application context; the cart's prefs service, the
     * loyalty id store and every PreferencesStoreSettings made in this file wrap this one
     * instance.
     */
    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Memoized HomeRepository; getPermissionProvider, getCartProvider and getStoreProvider all
     * return this provider, so the home screen's three use cases share one repository.
     */
    private Provider<HomeRepository> homeRepositoryProvider;

    /**
     * Memoized NetworkProvider. getCartApi and getSharedPrefsRepo expose it as a CartApi and some
     * injectors read it directly; every CartPresenter in this file wraps this single instance and
     * its CartSession.
     */
    private Provider<NetworkProvider> cartApiProvider;

    /** The chosen store kept in memory, one for the app, so every screen sees the same choice. */
    private final InMemoryStoreSettings storeMemory = new InMemoryStoreSettings();

    /**
     * Stored providers for the store screens; the app map puts them in as they are, so every map
     * build reuses these two objects while each get() still builds a new factory.
     */
    private Provider<AndroidInjector.Factory<?>> storeDetailActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> storeSelectionActivityInjectorProvider;

    /**
     * Each get() returns a new lambda factory whose create builds a new
     * CheckoutActivitySubcomponent, so every CheckoutActivity instance gets its own lazily made
     * cart use case.
     */
    private Provider<AndroidInjector.Factory<?>> checkoutActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> giftActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> selectRedeemPointsActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> orderSummaryActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> orderHistoryActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> dateRangeSelectionActivityInjectorProvider;

    /**
     * Memoized string resolver; getResourceProvider and getCartRepository both return its single
     * value directly, not a provider.
     */
    private Provider<LabelProvider> labelProvider;

    private Provider<AndroidInjector.Factory<?>> scannerActivityInjectorProvider;

    /**
     * Memoized resources provider; getPriceFormatter and getReviewProvider both return its single
     * value directly.
     */
    private Provider<ResourcesProvider> resourcesProvider;

    /**
     * The constructor keeps no module reference in a field: the modules survive only inside the
     * lambdas initialize creates, which is where every later provider call reads them.
     */
    private AppComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        LCBOApplication application) {
      initialize(contextModuleParam, networkModuleParam, application);
    }

    /**
     * Assigns every provider field. Order matters only where a value is read at assignment time:
     * userProvider's argument sessionProvider::get binds the provider object current at that
     * moment, so sessionProvider must be set first or the method reference throws
     * NullPointerException. Lambdas that read fields inside their body run later and are not
     * order-sensitive.
     */
    private void initialize(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        LCBOApplication application) {
      // Each get() makes a new subcomponent factory; nothing is built until an activity is
      // injected.
      this.splashActivityInjectorProvider = () -> new SplashActivityFactory(appComponentImpl);
      // Activity factories for the promotion pages and the password-change screen: each get()
      // builds a new factory over this component.
      this.promotionViewPagerActivityInjectorProvider =
          () -> new PromotionViewPagerActivityFactory(appComponentImpl);
      this.forgotPasswordChangeActivityInjectorProvider =
          () -> new ForgotPasswordChangeActivityFactory(appComponentImpl);
      // The session store is made once for the component (a singleton of NetworkModule).
      this.sessionProvider = DoubleCheck.provider(ApiClientFactory.create(networkModuleParam));
      // From here the activity factory providers are plain lambdas, each capturing
      // appComponentImpl; building them costs nothing until an activity of that class is injected.
      this.mainActivityInjectorProvider = () -> new MainActivityFactory(appComponentImpl);
      // The store detail activity's factory; the app map puts in this same provider object on
      // every build.
      this.storeDetailActivityInjectorProvider = () -> new StoreDetailActivityFactory(appComponentImpl);
      // The store selection activity's factory; StoreSelectionActivityFactory keeps only the
      // component, not the activity.
      this.storeSelectionActivityInjectorProvider = () -> new StoreSelectionActivityFactory(appComponentImpl);
      // NetworkModule's singletons: one call adapter, re-login registrar, client and session.
      CallAdapter.Factory adapters = networkModuleParam.provideCallAdapterFactory();
      // The re-login repository is itself memoized, so CheckoutRepositoryFactory sees one instance
      // however often it reads it. The adapters value was computed once just above, so the
      // re-login repository and the Retrofit builder below share one call adapter factory.
      this.userProvider = DoubleCheck.provider(CheckoutRepositoryFactory.create(networkModuleParam,
          sessionProvider::get, DoubleCheck.provider(() -> networkModuleParam.provideReAuthRepository(adapters))));
      // One lambda chains base URL, Gson, the Retrofit builder with the shared adapters, the
      // session store and an HTTP cache from the application into the API client, then the API.
      // DoubleCheck makes this whole chain run only on the first get().
      this.apiProvider = DoubleCheck.provider(() -> networkModuleParam.provideDefaultApi(
          networkModuleParam.provideApiClient(networkModuleParam.provideRetrofitBuilder(
              networkModuleParam.provideBaseUrl(), networkModuleParam.provideGson(), adapters),
              sessionProvider.get(), networkModuleParam.provideHttpCache(application))));
      // provideAppContext runs inside the lambda, so the application context is derived only when
      // preferences are first needed, then the result is kept.
      this.preferencesProvider = DoubleCheck.provider(() -> contextModuleParam.provideSharedPreferences(
          contextModuleParam.provideAppContext(application)));
      // The data source gets its own ErrorMapper; apiProvider is read lazily, on the repository's
      // first get(), not at assignment.
      this.homeRepositoryProvider = DoubleCheck.provider(
          () -> new HomeRepository(new ApiHomeDataSource(apiProvider.get(), new ErrorMapper())));
      // NetworkProvider joins the API cart repository, a new in-memory CartSession, and two stores
      // over the shared preferences. Because this provider is memoized, that CartSession is the
      // single one behind every CartPresenter in the app.
      this.cartApiProvider = DoubleCheck.provider(() -> new NetworkProvider(
          new ApiCartRepository(apiProvider.get(), new ErrorMapper()), new CartSession(),
          new PrefsCartService(preferencesProvider.get()), new LoyaltyIdStore(preferencesProvider.get())));
      // The cart and checkout screens, the order history and its date range.
      this.checkoutActivityInjectorProvider = () -> (CheckoutComponent.CheckoutComponentBuilder) activity ->
          new CheckoutActivitySubcomponent(appComponentImpl, activity);
      // Cart-area activity factories: plain providers, each get() a new factory over this
      // component, used by the app map and by the account screens' maps.
      this.giftActivityInjectorProvider = () -> new GiftActivityFactory(appComponentImpl);
      this.selectRedeemPointsActivityInjectorProvider = () -> new SelectRedeemPointsActivityFactory(appComponentImpl);
      this.orderSummaryActivityInjectorProvider = () -> new OrderSummaryActivityFactory(appComponentImpl);
      this.orderHistoryActivityInjectorProvider = () -> new OrderHistoryActivityFactory(appComponentImpl);
      // The date range factory; each create builds a new DateRangeSelectionActivitySubcomponent
      // for its activity.
      this.dateRangeSelectionActivityInjectorProvider = () -> new DateRangeActivityFactory(appComponentImpl);
      // ContextModule's singletons: the app's strings and resources.
      this.labelProvider = DoubleCheck.provider(() -> contextModuleParam.provideStringResolver(
          contextModuleParam.provideAppContext(application)));
      // The scanner's factory; MainActivity's map and the scanner subcomponent's own map both
      // reference this provider.
      this.scannerActivityInjectorProvider = () -> new ScannerActivityFactory(appComponentImpl);
      // Like labelProvider: the application context is taken inside the lambda, and DoubleCheck
      // keeps the one ResourcesProvider.
      this.resourcesProvider = DoubleCheck.provider(() -> contextModuleParam.provideResourceProvider(
          contextModuleParam.provideAppContext(application)));
    }

    // Each activity class mapped to the factory of its injector. An activity missing here cannot
    // be injected, so each one is added as its screen comes into the build.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      // Rebuilt on every call, with fresh lambda providers for the inline entries, and holds the
      // 28 activity classes of the app. Keys are exact classes: DispatchingAndroidInjector looks
      // up the runtime class of the instance, so a subclass of a listed activity finds no entry
      // and inject rejects it. The number passed to newMapBuilder only sizes the backing map. The
      // product details, store quantities and add-to-list subcomponents copy all these entries
      // with putAll.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(SplashActivity.class, splashActivityInjectorProvider(this))
          .put(MainActivity.class, mainActivityInjectorProvider)
          .put(PromotionViewPagerActivity.class, promotionViewPagerActivityInjectorProvider(this))
          .put(ForgotPasswordChangeActivity.class, forgotPasswordChangeActivityInjectorProvider(this))
          .put(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivityInjectorProvider(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivityInjectorProvider(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.giftActivityInjectorProvider(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(EditCollectionActivity.class, () -> new EditCollectionActivityFactory(appComponentImpl))
          .put(AddCollectionActivity.class, () -> new AddCollectionActivityFactory(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, accountLoginRegisterActivityInjectorProvider(this))
          .put(AccountContactActivity.class, accountContactActivityInjectorProvider(this))
          .put(AccountEulaActivity.class, accountEulaActivityInjectorProvider(this))
          .put(ForgotPasswordActivity.class, forgotPasswordActivityInjectorProvider(this))
          .put(ChangePasswordActivity.class, changePasswordActivityInjectorProvider(this))
          .put(DeleteAccountActivity.class, deleteAccountActivityInjectorProvider(this))
          .put(AddNewAddressActivity.class, addNewAddressActivityInjectorProvider(this))
          .put(AddressListActivity.class, addressListActivityInjectorProvider(this))
          .put(StoreDetailActivity.class, storeDetailActivityInjectorProvider)
          .put(StoreSelectionActivity.class, storeSelectionActivityInjectorProvider)
          .put(ProductDetailsActivity.class, () -> (ProductDetailsActivitySubcomponent.Builder) a -> new ProductDetailsComponent(this, a))
          .put(StoreQuantitiesActivity.class, () -> (StoreQuantitiesActivitySubcomponent.Builder) a -> new StoreQuantitiesComponent(this, a))
          .put(AllReviewsActivity.class, () -> (AllReviewsComponent.AllReviewsComponentBuilder) a -> new AllReviewsInjector(this, a))
          .put(WriteReviewActivity.class, () -> (WriteReviewComponent.WriteReviewComponentBuilder) a -> new WriteReviewInjector(this, a))
          .put(AddProductToCollectionActivity.class, () -> new AddProductToCollectionActivityFactory(this))
          .put(ScannerActivity.class, scannerActivityInjectorProvider(this))
          .build();
    }

    /** The splash screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider(AppComponentImpl instance) {
      // Static accessors take the component as an argument so nested types can reach its private
      // fields; each returns the stored provider object itself, not a new one.
      return instance.splashActivityInjectorProvider;
    }

    /** The promotion pages' injector factory. */
    static Provider<AndroidInjector.Factory<?>> promotionViewPagerActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the stored field; the splash, password and scanner maps read it through here.
      return instance.promotionViewPagerActivityInjectorProvider;
    }

    /** The password-reset screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> forgotPasswordChangeActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the stored field for the password-change activity.
      return instance.forgotPasswordChangeActivityInjectorProvider;
    }

    /** The signed-in user's session (token refresh and re-login). */
    static Provider<SessionManager> getUserProvider(AppComponentImpl instance) {
      // The same provider object getSessionManager returns, so both routes give one
      // SessionManager.
      return instance.userProvider;
    }

    /** The user's chosen store, kept in the preferences; a new use case on each call. */
    static StoreRepository getCartCache(AppComponentImpl instance) {
      // A new StoreRepository on each call, but its parts are shared: the one preferences instance
      // (inside a new PreferencesStoreSettings), the single storeMemory field and the one
      // DefaultApi. A HomeFragment injection calls this three times and gets three repositories
      // that all see the same in-memory store choice.
      return new StoreRepository(new PreferencesStoreSettings(instance.preferencesProvider.get()),
          instance.storeMemory, instance.apiProvider.get());
    }

    /**
     * A method-reference provider: each get() builds a new RxSchedulers and nothing is cached. The
     * component argument is not read. Most injectors call this for their scheduler.
     */
    static Provider<SchedulerProvider> getDeviceProvider(AppComponentImpl instance) {
      return RxSchedulers::new;
    }

    /**
     * getPermissionProvider, getCartProvider and getStoreProvider return the same memoized
     * provider; CartInjector casts its one HomeRepository to three different API types.
     */
    static Provider<HomeRepository> getPermissionProvider(AppComponentImpl instance) {
      return instance.homeRepositoryProvider;
    }

    static Provider<HomeRepository> getCartProvider(AppComponentImpl instance) {
      return instance.homeRepositoryProvider;
    }

    static Provider<HomeRepository> getStoreProvider(AppComponentImpl instance) {
      return instance.homeRepositoryProvider;
    }

    /**
     * A new LocationSourceImpl on each get(); the home presenter receives it as its
     * LocationProvider.
     */
    static Provider<LocationSourceImpl> getOrderProvider(AppComponentImpl instance) {
      return LocationSourceImpl::new;
    }

    /**
     * Yields a new AnalyticsTracker2 on each get(); callers cast it to AnalyticsListener or pass
     * it straight to a presenter, so no analytics state is shared between screens through it.
     */
    static Provider<AnalyticsTracker2> getWriteReviewInjector(AppComponentImpl instance) {
      return AnalyticsTracker2::new;
    }

    /**
     * A new AvailabilityChecker on each get(); CartInjector hands it to the home presenter as the
     * SessionChecker.
     */
    static Provider<AvailabilityChecker> getProductProvider(AppComponentImpl instance) {
      return AvailabilityChecker::new;
    }

    /** The scanner's injector factory. */
    static Provider<AndroidInjector.Factory<?>> scannerActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the stored scanner provider, the same object MainActivity's map and the scanner
      // subcomponent use.
      return instance.scannerActivityInjectorProvider;
    }

    /** RepositoryModule's error handler: an ErrorMapper. */
    static Provider<ErrorHandler> getRepositoryProvider(AppComponentImpl instance) {
      // A new ErrorMapper on each get(), so no mapper state is shared between the use cases that
      // take one.
      return ErrorMapper::new;
    }

    /** The store settings kept in the preferences (RepositoryModule's location cache). */
    static Provider<StoreSelectionStore> getSettingsRepoProvider(AppComponentImpl instance) {
      // Each get() wraps the one preferences instance in a new PreferencesStoreSettings; the
      // VisitorTracker of the product list, refinement and search screens is built over it.
      return () -> new PreferencesStoreSettings(instance.preferencesProvider.get());
    }

    /** The session store (the authentication token's interceptor). */
    static Provider<InterceptorProvider> sessionProvider(AppComponentImpl instance) {
      // Returns the memoized session store provider; the password, register and login injectors
      // read it through here.
      return instance.sessionProvider;
    }

    // Area cart: the injector factories of its activities and the bindings its injectors read.
    static Provider<AndroidInjector.Factory<?>> checkoutActivityInjectorProvider(AppComponentImpl instance) {
      // The cart-area accessors return the stored plain providers; each get() on them still builds
      // a new activity factory.
      return instance.checkoutActivityInjectorProvider;
    }

    static Provider<AndroidInjector.Factory<?>> giftActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the gift activity's factory provider, used by the app map and the account maps.
      return instance.giftActivityInjectorProvider;
    }

    static Provider<AndroidInjector.Factory<?>> selectRedeemPointsActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the redeem-points activity's factory provider.
      return instance.selectRedeemPointsActivityInjectorProvider;
    }

    static Provider<AndroidInjector.Factory<?>> orderSummaryActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the order summary activity's factory provider.
      return instance.orderSummaryActivityInjectorProvider;
    }

    static Provider<AndroidInjector.Factory<?>> orderHistoryActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the order history activity's factory provider.
      return instance.orderHistoryActivityInjectorProvider;
    }

    static Provider<AndroidInjector.Factory<?>> dateRangeSelectionActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the date range activity's factory provider.
      return instance.dateRangeSelectionActivityInjectorProvider;
    }

    /**
     * Same as getDeviceProvider: a new RxSchedulers on every get(), and the component argument is
     * unused.
     */
    static Provider<SchedulerProvider> getSchedulerProvider(AppComponentImpl instance) {
      return RxSchedulers::new;
    }

    /**
     * Returns the instance, not a provider: the memoized label provider's single value.
     * getCartRepository returns the same object.
     */
    static LabelProvider getResourceProvider(AppComponentImpl instance) {
      return instance.labelProvider.get();
    }

    /**
     * The same LabelProvider object getResourceProvider returns; the order history presenter takes
     * it.
     */
    static LabelProvider getCartRepository(AppComponentImpl instance) {
      return instance.labelProvider.get();
    }

    /**
     * The single ResourcesProvider; getReviewProvider returns the same object.
     */
    static ResourcesProvider getPriceFormatter(AppComponentImpl instance) {
      return instance.resourcesProvider.get();
    }

    /**
     * The same ResourcesProvider; the write-review presenter and the product list footer receive
     * it.
     */
    static ResourcesProvider getReviewProvider(AppComponentImpl instance) {
      return instance.resourcesProvider.get();
    }

    /**
     * The memoized DefaultApi provider; getMainActivityInjector delegates here, so both names give
     * one API.
     */
    static Provider<DefaultApi> getDefaultApi(AppComponentImpl instance) {
      return instance.apiProvider;
    }

    /**
     * Like getRepositoryProvider: a new ErrorMapper on each get().
     */
    static Provider<ErrorHandler> getErrorHandler(AppComponentImpl instance) {
      return ErrorMapper::new;
    }

    /** The cart (RepositoryModule binds NetworkProvider as the CartApi). */
    static Provider<CartApi> getCartApi(AppComponentImpl instance) {
      // A bound method reference over the memoized NetworkProvider; it compiles only because
      // NetworkProvider is a CartApi. Every get() returns that one instance.
      return instance.cartApiProvider::get;
    }

    /**
     * A different provider object from getCartApi's, over the same NetworkProvider, so both names
     * reach the same cart.
     */
    static Provider<CartApi> getSharedPrefsRepo(AppComponentImpl instance) {
      return instance.cartApiProvider::get;
    }

    /**
     * Returns the same memoized provider as getUserProvider.
     */
    static Provider<SessionManager> getSessionManager(AppComponentImpl instance) {
      return instance.userProvider;
    }

    /** The kill switches (RepositoryModule binds KillSwitchRepository as the KillSwitchApi). */
    static Provider<KillSwitchApi> getKillSwitchApi(AppComponentImpl instance) {
      // Each get() builds a new KillSwitchRepository with a new KillSwitchCache over the shared
      // DefaultApi, so a cache filled through one use case is not seen by another.
      // getStoreLocatorProvider delegates here.
      return () -> {
        DefaultApi api = instance.apiProvider.get();
        return new KillSwitchRepository(new KillSwitchRemoteSource(api, new ErrorMapper()), new KillSwitchCache());
      };
    }

    // Area account: the injector factories of its activities (each get() a new one) and the
    // bindings its injectors read.
    static Provider<AndroidInjector.Factory<?>> accountLoginRegisterActivityInjectorProvider(AppComponentImpl instance) {
      // The account accessors build the provider itself on each call, unlike the field-backed ones
      // above: two calls return two provider objects, and each get() on them a new factory.
      return () -> new AccountLoginRegisterActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> accountContactActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes an AccountContactSubcomponentImpl.
      return () -> new AccountContactActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> accountEulaActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes an AccountEulaComponentImpl.
      return () -> new AccountEulaActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> forgotPasswordActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes a ForgotPasswordComponentImpl.
      return () -> new ForgotPasswordActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> changePasswordActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes a ChangePasswordComponentImpl.
      return () -> new ChangePasswordActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> deleteAccountActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes a DeleteAccountComponentImpl.
      return () -> new DeleteAccountActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> addNewAddressActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes an AddNewAddressActivitySubcomponent.
      return () -> new AddNewAddressActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> addressListActivityInjectorProvider(AppComponentImpl instance) {
      // New provider per call; its factory makes an AddressListActivitySubcomponent.
      return () -> new AddressListActivityFactory(instance);
    }

    static Provider<AndroidInjector.Factory<?>> mainActivityInjectorProvider(AppComponentImpl instance) {
      // Returns the stored field, the same provider MainActivity's own map and the scanner map
      // read directly.
      return instance.mainActivityInjectorProvider;
    }

    /** The account, its lists and stores near a point (RepositoryModule's AccountRepository). */
    static Provider<AccountRepository> getHistoryDao(AppComponentImpl instance) {
      // A new AccountRepository, NetworkAccountDataSource and ErrorMapper on each get(). A caller
      // that needs one repository for several use cases reads it once and passes it along, as
      // FormInjector does.
      return () -> new AccountRepository(new NetworkAccountDataSource(instance.apiProvider.get(), new ErrorMapper()));
    }

    /** A new cart use case over the app's cart and session. */
    CartPresenter cartPresenter() {
      // Instance method over the static accessors: a new CartPresenter and token repository with a
      // new RxSchedulers, around the shared NetworkProvider and SessionManager. The register and
      // login presenters each get one.
      return new CartPresenter(getSharedPrefsRepo(this).get(), getUserProvider(this).get(),
          new CreditCardTokenRepository(getDeviceProvider(this).get()));
    }

    /** The generated REST API, under the name the lists' injectors call. */
    static Provider<DefaultApi> getMainActivityInjector(AppComponentImpl instance) {
      // Delegates, so this name and getDefaultApi give the same memoized provider.
      return getDefaultApi(instance);
    }

    /** The kill switches, under the name the lists' injectors call. */
    static Provider<KillSwitchApi> getStoreLocatorProvider(AppComponentImpl instance) {
      // Delegates, so every get() still yields a new repository and cache.
      return getKillSwitchApi(instance);
    }

    /**
     * Rebuilt on each call from a fresh activity map and an empty string-keyed map; nothing is
     * kept between calls.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // The empty second map means lookups go only by class key, never by class name string.
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    /** The injector the activities hand their fragments. */
    static DispatchingAndroidInjector<Object> getSettingsProvider(AppComponentImpl instance) {
      // Returns a new app-level dispatcher on each call; the splash, gift and review activities
      // receive it as their android injector, so anything under them resolves against the activity
      // entries only.
      return instance.dispatchingAndroidInjector();
    }

    /**
     * Called once after create: it gives the application its own dispatcher over the activity map,
     * then hands it the session store and session manager. The two get() calls force both memoized
     * singletons to exist from this point on.
     */
    @Override
    public void inject(LCBOApplication application) {
      DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjector());
      // As .2 injects it: the session store and the session handler, with which the application
      // keeps a stored session at start (nothing reads the two use cases .2 also sets).
      ApplicationSetters.setApiClient(application, sessionProvider.get());
      // The application receives the same SessionManager every injector in this file gets through
      // getUserProvider.
      ApplicationSetters.setLocationStore(application, userProvider.get());
    }
  }

  /**
   * Activity-level injector for SplashActivity. Each injection gives the activity a new
   * SplashPresenter.
   */
  private static final class SplashInjector implements SplashActivitySubcomponent {

    /**
     * The only state kept; the activity argument of the constructor is not stored.
     */
    private final AppComponentImpl component;

    /**
     * Called by SplashActivityFactory after its null check, so the activity is never null here.
     */
    private SplashInjector(AppComponentImpl component, SplashActivity splashActivityParam) {
      this.component = component;
    }

    @Override
    public void inject(SplashActivity instance) {
      // SplashActivity gets the app-level dispatcher, built fresh for this call.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.getSettingsProvider(component));
      // Field injection: a new presenter with no dependencies on every inject call, so reinjecting
      // the activity replaces its presenter.
      instance.splashPresenter = new SplashPresenter();
    }
  }

  /**
   * Subcomponent for the promotion pager activity; it holds only the app component.
   */
  private static final class PromotionActivityInjector implements PromotionViewPagerActivitySubcomponent {

    private final AppComponentImpl component;

    private final PromotionActivityInjector self = this;

    private PromotionActivityInjector(
        AppComponentImpl component,
        PromotionViewPagerActivity promotionViewPagerActivityParam) {

      this.component = component;
    }

    @Override
    public void inject(PromotionViewPagerActivity arg0) {
    }
  }
  /**
   * Factory for the promotion pager's injector: a new PromotionActivityInjector per create.
   */
  private static final class PromotionViewPagerActivityFactory implements PromotionViewPagerActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private PromotionViewPagerActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public PromotionViewPagerActivitySubcomponent create(PromotionViewPagerActivity arg0) {
      // A null activity throws NullPointerException here, before any injector exists; every
      // factory in this file starts its create the same way.
      Preconditions.checkNotNull(arg0);
      return new PromotionActivityInjector(component, arg0);
    }
  }
  /**
   * Factory for SplashInjector; one factory per provider get(), one injector per create.
   */
  private static final class SplashActivityFactory implements SplashActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private SplashActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector receives the activity only to match the constructor shape; it keeps the
      // component alone.
      return new SplashInjector(component, arg0);
    }
  }

  /**
   * Activity-level factory. Each create builds a new ForgotPasswordChangeActivitySubcomponentImpl.
   */
  private static final class ForgotPasswordChangeActivityFactory implements ForgotPasswordChangeActivitySubcomponent.Builder {

    /**
     * The component every ForgotPasswordChangeActivitySubcomponentImpl it creates will read from.
     */
    private final AppComponentImpl component;

    private ForgotPasswordChangeActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public ForgotPasswordChangeActivitySubcomponent create(ForgotPasswordChangeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each create builds a new subcomponent, so a recreated activity gets a new graph and a new
      // fragment factory provider.
      return new ForgotPasswordChangeActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Fragment-level factory tied to one ForgotPasswordChangeActivity subcomponent, so the injectors
   * it creates dispatch through that activity's map.
   */
  private static final class AccountForgotPasswordInjectorFactory implements AccountForgotPasswordInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl;

    private AccountForgotPasswordInjectorFactory(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordChangeActivitySubcomponentImpl = forgotPasswordChangeActivitySubcomponentImpl;
    }

    @Override
    public AccountForgotPasswordInjector create(ForgotPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A null fragment throws before the injector is built.
      return new AccountForgotPasswordInjectorImpl(appComponentImpl, forgotPasswordChangeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Graph for one ForgotPasswordChangeActivity: its dispatcher maps the splash, promotion and
   * password-change activities plus ForgotPasswordFragment, four entries in all.
   */
  private static final class ForgotPasswordChangeActivitySubcomponentImpl implements ForgotPasswordChangeActivitySubcomponent {
    /**
     * Set in initialize, which the constructor calls; injectorFactoryMap reads it and must not run
     * before that.
     */
    private Provider<AccountForgotPasswordInjector.Factory> accountForgotPasswordInjectorFactoryProvider;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordChangeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    /**
     * Static accessors let the anonymous provider in initialize reach this instance's fields by
     * name.
     */
    static AppComponentImpl getAppComponent(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.appComponentImpl;
    }

    static ForgotPasswordChangeActivitySubcomponentImpl getSelf(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.forgotPasswordChangeActivitySubcomponentImpl;
    }

    /**
     * Raw return type; the fragment injector passes the result straight to the members injector. A
     * new dispatcher per call.
     */
    static DispatchingAndroidInjector getDispatchingInjector(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ForgotPasswordChangeActivity activity) {
      // Anonymous provider: each get() makes a new factory over this component and its app
      // component.
      accountForgotPasswordInjectorFactoryProvider = new Provider<AccountForgotPasswordInjector.Factory>() {
        @Override
        public AccountForgotPasswordInjector.Factory get() {
          return new AccountForgotPasswordInjectorFactory(
              ForgotPasswordChangeActivitySubcomponentImpl.getAppComponent(ForgotPasswordChangeActivitySubcomponentImpl.this),
              ForgotPasswordChangeActivitySubcomponentImpl.getSelf(ForgotPasswordChangeActivitySubcomponentImpl.this));
        }
      };
    }

    private ForgotPasswordChangeActivity injectForgotPasswordChangeActivity(ForgotPasswordChangeActivity activity) {
      // Only the android injector is set on the activity; the fragment's presenter is set by the
      // fragment injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // The activities in the build plus ForgotPasswordFragment. A fragment type missing from
      // this map cannot be injected through this component.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordFragment.class, (javax.inject.Provider) accountForgotPasswordInjectorFactoryProvider)
          .build();
    }

    @Override
    public void inject(ForgotPasswordChangeActivity activity) {
      injectForgotPasswordChangeActivity(activity);
    }
  }

  /**
   * Injects the ForgotPasswordFragment shown by ForgotPasswordChangeActivity: the activity's
   * dispatcher, then a new UpdatePasswordPresenter.
   */
  private static final class AccountForgotPasswordInjectorImpl implements AccountForgotPasswordInjector {
    private final AccountForgotPasswordInjectorImpl accountForgotPasswordInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl;

    private AccountForgotPasswordInjectorImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl,
        ForgotPasswordFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordChangeActivitySubcomponentImpl = forgotPasswordChangeActivitySubcomponentImpl;
    }

    private UpdatePasswordPresenter forgotPasswordPresenter() {
      // The presenter gets the memoized session store, the same one the application and API client
      // hold.
      return new UpdatePasswordPresenter((InterceptorProvider) AppComponentImpl.sessionProvider(appComponentImpl).get());
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
      // The dispatcher comes from the activity subcomponent, so a child fragment of this one
      // resolves against the same four entries.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ForgotPasswordChangeActivitySubcomponentImpl.getDispatchingInjector(forgotPasswordChangeActivitySubcomponentImpl));
      // Each inject call binds a fresh presenter through ForgotPasswordBinder.
      ForgotPasswordBinder.bindPresenter(fragment, forgotPasswordPresenter());
      return fragment;
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }
  }

  /**
   * Activity-level factory. Each create builds a new MainActivityComponentImpl.
   */
  private static final class MainActivityFactory implements MainComponent.MainComponentBuilder {

    /**
     * The app component every MainActivityComponentImpl this factory creates will read from.
     */
    private final AppComponentImpl component;

    private MainActivityFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MainComponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // A new subcomponent per create, so each MainActivity instance has its own graph.
      return new MainActivityComponentImpl(component, arg0);
    }
  }

  /**
   * Injects MainActivity (its four use cases through MainActivityInjector) and hands the
   * fragments of its tabs and drawer their injectors.
   */
  private static final class MainActivityComponentImpl implements MainComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivityComponentImpl self = this;

    /**
     * The activity argument is not kept; the subcomponent holds only the app component.
     */
    private MainActivityComponentImpl(AppComponentImpl appComponentImpl, MainActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new dispatcher over the MainActivity map on each call; every fragment injector
     * under MainActivity hands this to its fragment.
     */
    static DispatchingAndroidInjector<Object> getInjector(MainActivityComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    /**
     * Reads the one SessionManager, so the activity, its fragments and the presenters share it.
     */
    static SessionManager getSessionService(MainActivityComponentImpl component) {
      return AppComponentImpl.getUserProvider(component.appComponentImpl).get();
    }

    /**
     * The empty second map means only class keys are looked up.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * The activities in the build plus the fragments MainActivity shows. A fragment type missing
     * from this map cannot be injected under this activity.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Local alias captured by the lambdas below; self is captured too, so each factory and
      // injector refers back to this subcomponent.
      AppComponentImpl app = appComponentImpl;
      // Twenty-four entries: five activities and nineteen fragments. Two pairs of classes share
      // simple names (ShopCategoryFragment and ProductSearchFragment2); their different packages
      // keep them apart as keys, and each gets its own injector. The inline injectors for
      // StoresFragment, ShopCategoryFragment and StoreSearchFragment2 set only the android
      // injector. StoreSelectionFragment's injector is handed a supplier of this activity's
      // dispatcher rather than the subcomponent.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(app))
          .put(MainActivity.class, app.mainActivityInjectorProvider)
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(app))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(app))
          .put(HomeFragment.class, () -> (HomeFragmentInjector.Factory) f -> new CartInjector(app, self, f))
          .put(ShopFragment.class, () -> (ShopFragmentInjector.Factory) f -> new FancyMenuInjector(app, self, f))
          .put(FavouritesListFragment.class, () -> (FavouritesListFragmentInjector.Factory) f -> new BannerInjector(app, self, f))
          .put(StoresFragment.class, () -> (StoreSearchFragment2Injector.Factory) f -> instance ->
              DaggerFragment_MembersInjector.injectAndroidInjector(instance, getInjector(self)))
          .put(NavigationFragment.class, () -> (NavigationFragmentInjector.Factory) f -> new NavigationInjector(app, self, f))
          .put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(app))
          .put(ShopCategoryFragment.class, () -> (ShopCategoryFragmentInjector.Factory) f -> instance ->
              DaggerFragment_MembersInjector.injectAndroidInjector(instance, getInjector(self)))
          .put(app.host.ShopCategoryFragment.class, () -> (HostShopCategoryFragmentInjector.Factory) f -> new ShopCategoryInjector(app, self, f))
          .put(ProductSearchFragment2.class, () -> (ProductSearchFragment2Injector.Factory) f -> new FancyHomeInjector2(app, self, f))
          .put(app.productlist.ProductSearchFragment2.class, () -> (ProductListInjector.Factory) f -> new FulfillmentInjector(app, self, f))
          .put(ProductSearchFragment.class, () -> (ProductSearchFragmentInjector.Factory) f -> new ProductSearchInjector(app, self, f))
          .put(ProductsFragment.class, () -> (app.di.screens.ProductsFragmentInjector.Factory) f -> new ProductsFragmentInjector(app, self, f))
          .put(ProductsRefinementDialogFragment.class, () -> (ProductsRefinementDialogFragmentInjector.Factory) f -> new ProductsRefinementDialogInjector(app, self, f))
          .put(CollectionDetailFragment.class, () -> (CollectionDetailFragmentInjector.Factory) f -> new ProductDetailInjector(app, self, f))
          .put(FavouritesOnSaleFragment.class, () -> (FavouritesOnSaleFragmentInjector.Factory) f -> new PromotionInjector(app, self, f))
          .put(FavouritesFragment.class, () -> (Favourites2FragmentInjector.Factory) f -> new CategoryInjector(app, self, f))
          .put(StoreSearchFragment2.class, () -> (StoreSearchFragment2Injector.Factory) f -> instance ->
              DaggerFragment_MembersInjector.injectAndroidInjector(instance, getInjector(self)))
          .put(StoreSelectionFragment.class, () -> (StoreSelectionFragmentInjector.Factory) f ->
              new StoreSelectionFragmentInjectorImpl(app, () -> getInjector(self)))
          .put(StoreSearchFragment.class, () -> (StoreSearchFragmentInjector.Factory) f -> new StoreSearchInjector(app, self, f))
          .put(StoreSearchResultsFragment.class, () -> (StoreSearchResultsFragmentInjector.Factory) f -> new StoreResultsInjector(app, self, f))
          .build();
    }

    /**
     * One ErrorMapper and the one DefaultApi serve both repositories built here; each call makes a
     * new BannerManager, service message holder and kill switch cache.
     */
    private BannerManager bannerManager() {
      DefaultApi api = app().apiProvider.get();
      ErrorMapper errors = new ErrorMapper();
      return new BannerManager(
          new ServiceMessageRepository(new api.catalog.ServiceMessageRepository(api, errors), new ServiceMessageHolder()),
          new KillSwitchRepository(new KillSwitchRemoteSource(api, errors), new KillSwitchCache()));
    }

    /**
     * Reads cartApiProvider directly, the same NetworkProvider as getCartApi. A new CartPresenter
     * per call, so the activity and each list or favourites fragment get separate presenters over
     * one cart.
     */
    private CartPresenter cartPresenter() {
      return new CartPresenter(app().cartApiProvider.get(), getSessionService(this),
          new CreditCardTokenRepository(new RxSchedulers()));
    }

    /**
     * Short alias for the app component used by the two builders above.
     */
    private AppComponentImpl app() {
      return appComponentImpl;
    }

    /**
     * Order: the dispatcher first, so fragments attached afterwards can inject; then the four
     * members through MainActivityInjector.
     */
    @Override
    public void inject(MainActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      MainActivityInjector.setNavigator(activity, bannerManager());
      MainActivityInjector.setPager(activity, cartPresenter());
      // The router gets its own StoreRepository, sharing the in-memory store choice with the
      // fragments' repositories.
      MainActivityInjector.setRouter(activity, AppComponentImpl.getCartCache(appComponentImpl));
      MainActivityInjector.setPresenter(activity, getSessionService(this));
    }
  }

  /**
   * Injects FavouritesListFragment with MainActivity's dispatcher only.
   */
  private static final class BannerInjector implements FavouritesListFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final BannerInjector self = this;

    private BannerInjector(AppComponentImpl component, MainActivityComponentImpl module,
        FavouritesListFragment favouritesListFragment) {
      this.component = component;
      this.module = module;

    }

    private FavouritesListFragment injectFavouritesListFragment(FavouritesListFragment instance) {
      // A new dispatcher from MainActivity's map, built for this fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(FavouritesListFragment favouritesListFragment) {
      injectFavouritesListFragment(favouritesListFragment);
    }
  }

  /**
   * Injects HomeFragment: the presenter from OrderPresenterFactory with seven dependencies, then
   * the fragment's own StoreRepository.
   */
  private static final class CartInjector implements HomeFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final CartInjector self = this;

    private CartInjector(AppComponentImpl component, MainActivityComponentImpl module,
        HomeFragment homeFragment) {
      this.component = component;
      this.module = module;

    }

    private DiscoverCardsUseCase createDiscoverCardsUseCase() {
      // The memoized HomeRepository cast to DiscoverCardsApi; the next two methods cast the same
      // object to ProductDetailsApi and NearbyStoresByCoordsApi.
      return new DiscoverCardsUseCase((DiscoverCardsApi) AppComponentImpl.getPermissionProvider(component).get());
    }

    private ProductsByStoreUseCase createProductsByStoreUseCase() {
      // The use case gets the first of three StoreRepository instances one HomeFragment injection
      // makes.
      return new ProductsByStoreUseCase(AppComponentImpl.getCartCache(component), (ProductDetailsApi) AppComponentImpl.getCartProvider(component).get());
    }

    private StoresByCoordinatesUseCase createStoresByCoordinatesUseCase() {
      // Same HomeRepository instance, here as the nearby-stores API.
      return new StoresByCoordinatesUseCase((NearbyStoresByCoordsApi) AppComponentImpl.getStoreProvider(component).get());
    }

    /**
     * Argument order: discover cards, products by store, stores by coordinates, location source,
     * analytics, availability checker as the SessionChecker, SessionManager. The result passes
     * through injectHomePresenter before it is returned, so its router is set before the fragment
     * sees it.
     */
    private HomePresenter createHomePresenter() {
      return injectHomePresenter(OrderPresenterFactory.createPresenter(createDiscoverCardsUseCase(), createProductsByStoreUseCase(), createStoresByCoordinatesUseCase(), (LocationProvider) AppComponentImpl.getOrderProvider(component).get(), (AnalyticsListener) AppComponentImpl.getWriteReviewInjector(component).get(), (SessionChecker) AppComponentImpl.getProductProvider(component).get(), (SessionManager) AppComponentImpl.getUserProvider(component).get()));
    }

    /**
     * Injection order is dispatcher, presenter, router. The fragment ends with its own
     * StoreRepository, distinct from the presenter's and the use case's, all three over one
     * in-memory store.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      ViewInjector.injectStore(instance, createHomePresenter());
      ViewInjector.injectRouter(instance, AppComponentImpl.getCartCache(component));
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      // Post-construction injection of the presenter's router: the second StoreRepository of this
      // injection.
      PresenterBinder.bindRouter(instance, AppComponentImpl.getCartCache(component));
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }
  }

  /**
   * Injects ShopFragment through BaseShopSearchToolbarFragmentInjector with three members: the
   * SessionManager as navigator, a StoreRepository and a new RxSchedulers. FancyHomeInjector2 sets
   * the same three on ProductSearchFragment2.
   */
  private static final class FancyMenuInjector implements ShopFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final FancyMenuInjector self = this;

    private FancyMenuInjector(AppComponentImpl component, MainActivityComponentImpl module,
        ShopFragment shopFragment) {
      this.component = component;
      this.module = module;

    }

    private ShopFragment injectShopFragment3(ShopFragment instance) {
      // MainActivity's dispatcher, built for this fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      BaseShopSearchToolbarFragmentInjector.injectFragmentNavigator(instance, (SessionManager) AppComponentImpl.getUserProvider(component).get());
      BaseShopSearchToolbarFragmentInjector.injectStoreDataSource(instance, AppComponentImpl.getCartCache(component));
      BaseShopSearchToolbarFragmentInjector.injectSchedulerProvider(instance, (SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get());
      return instance;
    }

    @Override
    public void inject(ShopFragment shopFragment) {
      injectShopFragment3(shopFragment);
    }
  }

  /**
   * Injects NavigationFragment with MainActivity's dispatcher only.
   */
  private static final class NavigationInjector implements NavigationFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final NavigationInjector self = this;

    private NavigationInjector(AppComponentImpl component, MainActivityComponentImpl module,
        NavigationFragment navigationFragment) {
      this.component = component;
      this.module = module;

    }

    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(NavigationFragment navigationFragment) {
      injectNavigationFragment(navigationFragment);
    }
  }

  // Area cart: checkout (cart, shipping, payment, address form), gift message, redeeming points,
  // order history, its date range and order details.
  private static final class CartFragmentSubcomponentFactory implements CartFragmentComponent.CartFragmentComponentBuilder {
    /**
     * Both fields go to every CartFragmentSubcomponentImpl this factory creates, so the fragment's
     * cart is the checkout activity's.
     */
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CartFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public CartFragmentComponent create(CartFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CartFragmentSubcomponentImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  /**
   * A plain AndroidInjector.Factory rather than a named builder; it still carries the checkout
   * subcomponent so the shipping fragment shares the checkout's cart.
   */
  private static final class CheckoutShippingFragmentInjectorFactory implements AndroidInjector.Factory<ShippingMethodFragment> {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutShippingFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public AndroidInjector<ShippingMethodFragment> create(ShippingMethodFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CheckoutShippingFragmentInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  /**
   * Factory for the address form fragment under one checkout activity.
   */
  private static final class AddressFormFragmentInjectorFactory implements AddressFormFragmentComponent.AddressFormFragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private AddressFormFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public AddressFormFragmentComponent create(AddressFormFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressFormFragmentInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  /**
   * Factory for CheckoutFragment under one checkout activity.
   */
  private static final class CheckoutFragmentInjectorFactory implements CheckoutFragmentComponent.CheckoutFragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public CheckoutFragmentComponent create(CheckoutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CheckoutFragmentInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  /**
   * Injects ShippingMethodFragment. Every create* method below builds new objects on each call,
   * and nothing is cached on this injector. A second inject call therefore gives the fragment a
   * wholly new presenter graph.
   */
  private static final class CheckoutShippingFragmentInjectorImpl implements AndroidInjector<ShippingMethodFragment> {
    private final CheckoutShippingFragmentInjectorImpl checkoutShippingFragmentInjectorImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutShippingFragmentInjectorImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        ShippingMethodFragment checkoutShippingFragment) {

      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    private CartSummaryBuilder createCheckoutRepository() {
      // A new CartSummaryBuilder over the single label provider and the single resources provider;
      // called twice per injection.
      return new CartSummaryBuilder(AppComponentImpl.getResourceProvider(appComponentImpl), AppComponentImpl.getPriceFormatter(appComponentImpl));
    }

    private ShippingMethodsUseCase createShippingMethodsUseCase() {
      // Shipping methods over the shared DefaultApi and a new ErrorMapper.
      return new ShippingMethodsUseCase((DefaultApi) AppComponentImpl.getDefaultApi(appComponentImpl).get(), (ErrorHandler) AppComponentImpl.getErrorHandler(appComponentImpl).get());
    }

    private ShippingMethodFragment injectCheckoutShippingFragment(
        ShippingMethodFragment instance) {
      // The checkout subcomponent's dispatcher, so a nested fragment resolves against the four
      // checkout entries.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // createShippingPresenter builds its own CartSummaryBuilder, and the next line builds a
      // second one for the fragment, so the presenter and the fragment never share a builder
      // instance. One injection here creates 2 CartSummaryBuilders, 1 AddressUseCase and 1
      // ShippingMethodsUseCase; the cart's use case is the checkout's.
      ShippingStateSetters.setCancelHandler(instance, createShippingPresenter());
      ShippingStateSetters.setStoreHandler(instance, createCheckoutRepository());
      return instance;
    }

    private AddressUseCase createApiService() {
      // An address use case built separately for each presenter.
      return new AddressUseCase((DefaultApi) AppComponentImpl.getDefaultApi(appComponentImpl).get(), (ErrorHandler) AppComponentImpl.getErrorHandler(appComponentImpl).get());
    }

    private CartPresenter createCheckoutInteractor() {
      // Not created here: returns the checkout subcomponent's lazily made CartPresenter.
      return CheckoutActivitySubcomponent.getCart(checkoutActivitySubcomponent);
    }

    private app.checkout2.CheckoutPresenter createShippingPresenter() {
      // Argument order: address use case, scheduler, shipping methods, checkout cart, summary
      // builder, StoreRepository, label provider.
      return new app.checkout2.CheckoutPresenter(createApiService(), (SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(), createShippingMethodsUseCase(), createCheckoutInteractor(), createCheckoutRepository(), AppComponentImpl.getCartCache(appComponentImpl), AppComponentImpl.getResourceProvider(appComponentImpl));
    }

    @Override
    public void inject(ShippingMethodFragment checkoutShippingFragment) {
      injectCheckoutShippingFragment(checkoutShippingFragment);
    }
  }

  /**
   * Graph for one CheckoutActivity. It keeps one provider per checkout screen type. Of the three
   * subcomponents in this file, only this one lists CartFragment, ShippingMethodFragment,
   * CheckoutFragment, AddressFormFragment and EnterPasswordDialog in its map. Those screens have
   * no entry in the date-range or store-detail maps.
   */
  private static final class CheckoutActivitySubcomponent implements CheckoutComponent {
    /**
     * The four fragment factory providers are set in initialize and read only by injectorBindings.
     */
    private Provider<CartFragmentComponent.CartFragmentComponentBuilder> cartFragmentFactoryProvider;

    private Provider<AndroidInjector.Factory<ShippingMethodFragment>> checkoutShippingFragmentFactoryProvider;

    private Provider<CheckoutFragmentComponent.CheckoutFragmentComponentBuilder> checkoutFragmentFactoryProvider;

    private Provider<AddressFormFragmentComponent.AddressFormFragmentComponentBuilder> addressFormFragmentFactoryProvider;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Null until getCart first runs; after that the same CartPresenter serves the whole life of
     * this subcomponent.
     */
    private CartPresenter cart;

    private CheckoutActivitySubcomponent(
        AppComponentImpl appComponentImpl,
        CheckoutActivity checkoutActivity) {

      this.appComponentImpl = appComponentImpl;
      // Must run in the constructor: injectorBindings reads the four provider fields, which are
      // null until initialize sets them.
      initialize(checkoutActivity);
    }

    static AppComponentImpl getAppComponent(CheckoutActivitySubcomponent instance) {
      return instance.appComponentImpl;
    }

    /**
     * The cart's use case, one for the checkout's screens: the payment step reads the cart that
     * the delivery step saved.
     */
    static CartPresenter getCart(CheckoutActivitySubcomponent instance) {
      // Created on first use; the shipping, checkout and cart fragment injectors all call this, so
      // their presenters wrap one cart use case.
      if (instance.cart == null) {
        AppComponentImpl app = instance.appComponentImpl;
        // Built from getCartApi, getSessionManager and a new RxSchedulers: the same
        // NetworkProvider and SessionManager as the app's other CartPresenters, in a presenter
        // object of its own.
        instance.cart = new CartPresenter((CartApi) AppComponentImpl.getCartApi(app).get(),
            (SessionManager) AppComponentImpl.getSessionManager(app).get(),
            new CreditCardTokenRepository((SchedulerProvider) AppComponentImpl.getSchedulerProvider(app).get()));
      }
      return instance.cart;
    }

    static CheckoutActivitySubcomponent getSelf(CheckoutActivitySubcomponent instance) {
      return instance.checkoutActivitySubcomponent;
    }

    /**
     * Raw return type; callers pass it straight to the members injector. A new dispatcher per
     * call.
     */
    static DispatchingAndroidInjector getInjector(CheckoutActivitySubcomponent instance) {
      return instance.createAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorBindings(), Collections.emptyMap());
    }

    /**
     * Each provider get() returns a new factory over this subcomponent; only the fragment
     * injectors those factories create do any building.
     */
    private void initialize(CheckoutActivity checkoutActivity) {
      this.cartFragmentFactoryProvider = new Provider<CartFragmentComponent.CartFragmentComponentBuilder>() {
        @Override
        public CartFragmentComponent.CartFragmentComponentBuilder get() {
          return new CartFragmentSubcomponentFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.checkoutShippingFragmentFactoryProvider = new Provider<AndroidInjector.Factory<ShippingMethodFragment>>() {
        @Override
        public AndroidInjector.Factory<ShippingMethodFragment> get() {
          return new CheckoutShippingFragmentInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.checkoutFragmentFactoryProvider = new Provider<CheckoutFragmentComponent.CheckoutFragmentComponentBuilder>() {
        @Override
        public CheckoutFragmentComponent.CheckoutFragmentComponentBuilder get() {
          return new CheckoutFragmentInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.addressFormFragmentFactoryProvider = new Provider<AddressFormFragmentComponent.AddressFormFragmentComponentBuilder>() {
        @Override
        public AddressFormFragmentComponent.AddressFormFragmentComponentBuilder get() {
          return new AddressFormFragmentInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
    }

    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      // The activity's dispatcher knows only the four checkout fragments; a fragment class not
      // among them has no factory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorBindings() {
      // Raw (Provider) casts let the typed factory providers go in as map values. Exactly four
      // keys are present.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(33)
          .put(CartFragment.class, (Provider) cartFragmentFactoryProvider)
          .put(ShippingMethodFragment.class, (Provider) checkoutShippingFragmentFactoryProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentFactoryProvider)
          .put(AddressFormFragment.class, (Provider) addressFormFragmentFactoryProvider)
          .build();
    }

    @Override
    public void inject(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity(checkoutActivity);
    }
  }

  /**
   * Injects AddressFormFragment: the checkout dispatcher and a new AddAddressPresenter, which
   * takes no dependencies.
   */
  private static final class AddressFormFragmentInjectorImpl implements AddressFormFragmentComponent {
    private final AddressFormFragmentInjectorImpl addressFormFragmentInjectorImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private AddressFormFragmentInjectorImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        AddressFormFragment addressFormFragment) {

      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    private AddressFormFragment injectAddressFormFragment(AddressFormFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // A fresh presenter per inject call; nothing is shared with the checkout cart.
      ReceiptStateSetters.setReceiptHandler(instance, new AddAddressPresenter());
      return instance;
    }

    @Override
    public void inject(AddressFormFragment addressFormFragment) {
      injectAddressFormFragment(addressFormFragment);
    }
  }

  /**
   * Injects CheckoutFragment. Per injection it builds one CheckoutPresenter with the checkout's
   * CartPresenter and its own CartSummaryBuilder, AddressUseCase and KillSwitchUseCase. It also
   * builds one more CartSummaryBuilder for the payment handler.
   */
  private static final class CheckoutFragmentInjectorImpl implements CheckoutFragmentComponent {
    private final CheckoutFragmentInjectorImpl checkoutFragmentInjectorImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutFragmentInjectorImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        CheckoutFragment checkoutFragment) {

      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    private CheckoutPresenter createCheckoutPresenter() {
      // Argument order: scheduler, the checkout's cart, StoreRepository, summary builder, address
      // use case, kill switch use case.
      return new CheckoutPresenter((SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(), createCheckoutInteractor(), AppComponentImpl.getCartCache(appComponentImpl), createCheckoutRepository(), createApiService(), createOrderService());
    }

    private CartSummaryBuilder createCheckoutRepository() {
      return new CartSummaryBuilder(AppComponentImpl.getResourceProvider(appComponentImpl), AppComponentImpl.getPriceFormatter(appComponentImpl));
    }

    private KillSwitchUseCase createOrderService() {
      // A new kill switch repository and cache for this use case alone.
      return new KillSwitchUseCase((KillSwitchApi) AppComponentImpl.getKillSwitchApi(appComponentImpl).get());
    }

    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // Presenter first, then the payment handler; the two summary builders are separate objects.
      PaymentStateSetters.setPaymentCancelHandler(instance, createCheckoutPresenter());
      PaymentStateSetters.setPaymentHandler(instance, createCheckoutRepository());
      return instance;
    }

    private AddressUseCase createApiService() {
      return new AddressUseCase((DefaultApi) AppComponentImpl.getDefaultApi(appComponentImpl).get(), (ErrorHandler) AppComponentImpl.getErrorHandler(appComponentImpl).get());
    }

    private CartPresenter createCheckoutInteractor() {
      return CheckoutActivitySubcomponent.getCart(checkoutActivitySubcomponent);
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }
  }

  /**
   * Injects CartFragment. Per injection it builds one cart.CartPresenter with the checkout's
   * CartPresenter and its own KillSwitchUseCase. The resource provider and price formatter are
   * then read from the app component again and set on the fragment directly.
   */
  private static final class CartFragmentSubcomponentImpl implements CartFragmentComponent {
    private final CartFragmentSubcomponentImpl cartFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CartFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        CartFragment cartFragment) {

      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    private KillSwitchUseCase createOrderService() {
      return new KillSwitchUseCase((KillSwitchApi) AppComponentImpl.getKillSwitchApi(appComponentImpl).get());
    }

    private CartFragment injectCartFragment(CartFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // The presenter is built before the two providers are set, and it reads the same label
      // provider the fragment then receives.
      CartStateSetters.setPresenter(instance, createCartFragmentPresenter());
      CartStateSetters.setResourceProvider(instance, AppComponentImpl.getResourceProvider(appComponentImpl));
      CartStateSetters.setPriceFormatter(instance, AppComponentImpl.getPriceFormatter(appComponentImpl));
      return instance;
    }

    private CartPresenter createCheckoutInteractor() {
      return CheckoutActivitySubcomponent.getCart(checkoutActivitySubcomponent);
    }

    private cart.CartPresenter createCartFragmentPresenter() {
      // Argument order: label provider, scheduler, the checkout's cart, StoreRepository, kill
      // switch use case, SessionManager. cart.CartPresenter is a separate type from the app.banner
      // CartPresenter it wraps.
      return new cart.CartPresenter(AppComponentImpl.getResourceProvider(appComponentImpl), (SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(), createCheckoutInteractor(), AppComponentImpl.getCartCache(appComponentImpl), createOrderService(), (SessionManager) AppComponentImpl.getSessionManager(appComponentImpl).get());
    }

    @Override
    public void inject(CartFragment cartFragment) {
      injectCartFragment(cartFragment);
    }
  }

  /**
   * Graph for one DateRangeSelectionActivity; its dispatcher knows only
   * DateRangeSelectionFragment.
   */
  private static final class DateRangeSelectionActivitySubcomponent implements DateRangeSelectionComponent {
    private Provider<DateRangeSelectionFragmentInjector.Factory> dateRangeFragmentFactoryProvider;

    private final DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent = this;

    private final AppComponentImpl appComponentImpl;

    private DateRangeSelectionActivitySubcomponent(
        AppComponentImpl appComponentImpl,
        DateRangeSelectionActivity dateRangeSelectionActivity) {

      this.appComponentImpl = appComponentImpl;
      initialize(dateRangeSelectionActivity);
    }

    static AppComponentImpl getAppComponent(DateRangeSelectionActivitySubcomponent instance) {
      return instance.appComponentImpl;
    }

    static DateRangeSelectionActivitySubcomponent getSelf(DateRangeSelectionActivitySubcomponent instance) {
      return instance.dateRangeSelectionActivitySubcomponent;
    }

    static DispatchingAndroidInjector getInjector(DateRangeSelectionActivitySubcomponent instance) {
      return instance.createAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorBindings(), Collections.emptyMap());
    }

    private void initialize(DateRangeSelectionActivity dateRangeSelectionActivity) {
      this.dateRangeFragmentFactoryProvider = new Provider<DateRangeSelectionFragmentInjector.Factory>() {
        @Override
        public DateRangeSelectionFragmentInjector.Factory get() {
          return new DateRangeFragmentFactory(
              DateRangeSelectionActivitySubcomponent.getAppComponent(DateRangeSelectionActivitySubcomponent.this),
              DateRangeSelectionActivitySubcomponent.getSelf(DateRangeSelectionActivitySubcomponent.this));
        }
      };
    }

    private DateRangeSelectionActivity injectDateRangeSelectionActivity(DateRangeSelectionActivity instance) {
      // The activity and its fragment each get a dispatcher built from injectorBindings, one new
      // instance per call.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorBindings() {
      // Only the fragment entry is present; activities are not in this map.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(DateRangeSelectionFragment.class, (Provider) dateRangeFragmentFactoryProvider)
          .build();
    }

    @Override
    public void inject(DateRangeSelectionActivity dateRangeSelectionActivity) {
      injectDateRangeSelectionActivity(dateRangeSelectionActivity);
    }
  }

  /**
   * Graph for one OrderHistoryActivity with one fragment entry.
   */
  private static final class OrderHistoryActivitySubcomponentImpl implements OrderHistoryActivitySubcomponent {
    private final OrderHistoryActivitySubcomponentImpl self = this;

    private Provider<CartHistoryInjector.Factory> factoryProvider;

    private final AppComponentImpl appComponent;

    private OrderHistoryActivitySubcomponentImpl(AppComponentImpl appComponent,
        OrderHistoryActivity activityArg) {
      this.appComponent = appComponent;

      // Must run in the constructor, so buildProviderMap finds factoryProvider set.
      initializeFactory(activityArg);

    }

    // Accessors used by the fragment provider and the fragment subcomponent.
    static AppComponentImpl getAppComponent(OrderHistoryActivitySubcomponentImpl component) {
      return component.appComponent;
    }

    static OrderHistoryActivitySubcomponentImpl getSelf(OrderHistoryActivitySubcomponentImpl component) {
      return component.self;
    }

    static DispatchingAndroidInjector getInjectorMap(OrderHistoryActivitySubcomponentImpl component) {
      return component.createMapInjector();
    }

    private DispatchingAndroidInjector<Object> createMapInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildProviderMap(), Collections.emptyMap());
    }

    private void initializeFactory(final OrderHistoryActivity activityArg) {
      this.factoryProvider = new Provider<CartHistoryInjector.Factory>() {
        @Override
        public CartHistoryInjector.Factory get() {
          // A new OrderHistoryFragmentFactory per get(), tied to this activity subcomponent.
          return new OrderHistoryFragmentFactory(OrderHistoryActivitySubcomponentImpl.getAppComponent(OrderHistoryActivitySubcomponentImpl.this), OrderHistoryActivitySubcomponentImpl.getSelf(OrderHistoryActivitySubcomponentImpl.this));
        }
      };
    }

    private OrderHistoryActivity injectActivity(OrderHistoryActivity instance) {
      // The activity's dispatcher over its one fragment entry.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createMapInjector());
      return instance;
    }

    // Injector factories of all activities, plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildProviderMap() {
      // One entry: OrderHistoryFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
              .put(OrderHistoryFragment.class, (Provider) factoryProvider)
              .build();
    }

    @Override
    public void inject(OrderHistoryActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Creates the OrderHistoryFragment injector under one activity subcomponent.
   */
  private static final class OrderHistoryFragmentFactory implements CartHistoryInjector.Factory {
    private final AppComponentImpl appComponent;

    private final OrderHistoryActivitySubcomponentImpl activityComponent;

    private OrderHistoryFragmentFactory(AppComponentImpl appComponent,
        OrderHistoryActivitySubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public CartHistoryInjector create(OrderHistoryFragment fragmentArg) {
      Preconditions.checkNotNull(fragmentArg);
      return new OrderHistoryFragmentSubcomponent(appComponent, activityComponent, fragmentArg);
    }
  }

  /**
   * Injects OrderHistoryFragment: the activity's dispatcher, then a new OrderHistoryPresenter
   * through HistoryStateBinder.
   */
  private static final class OrderHistoryFragmentSubcomponent implements CartHistoryInjector {
    private final OrderHistoryFragmentSubcomponent self = this;

    private final AppComponentImpl appComponent;

    private final OrderHistoryActivitySubcomponentImpl activityComponent;

    private OrderHistoryFragmentSubcomponent(AppComponentImpl appComponent,
        OrderHistoryActivitySubcomponentImpl activityComponent, OrderHistoryFragment fragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;


    }

    private OrderHistoryFragment injectFragment(OrderHistoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, OrderHistoryActivitySubcomponentImpl.getInjectorMap(activityComponent));
      HistoryStateBinder.bindState(instance, createPresenter());
      return instance;
    }

    private OrderHistoryPresenter createPresenter() {
      // The presenter gets the single label provider, since getCartRepository returns the memoized
      // instance.
      return new OrderHistoryPresenter(AppComponentImpl.getCartRepository(appComponent));
    }

    @Override
    public void inject(OrderHistoryFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Graph for one OrderSummaryActivity with one fragment entry.
   */
  private static final class OrderSummaryActivitySubcomponentImpl implements OrderSummaryActivitySubcomponent {
    private final OrderSummaryActivitySubcomponentImpl self = this;

    private Provider<CartSummaryInjector.Factory> factoryProvider;

    private final AppComponentImpl appComponent;

    private OrderSummaryActivitySubcomponentImpl(AppComponentImpl appComponent,
        OrderSummaryActivity activityArg) {
      this.appComponent = appComponent;

      // Must run in the constructor so buildProviderMap finds factoryProvider set.
      initializeFactory(activityArg);

    }

    // Accessors used by the fragment provider and the fragment subcomponent.
    static AppComponentImpl getAppComponent(OrderSummaryActivitySubcomponentImpl component) {
      return component.appComponent;
    }

    static OrderSummaryActivitySubcomponentImpl getSelf(OrderSummaryActivitySubcomponentImpl component) {
      return component.self;
    }

    static DispatchingAndroidInjector getInjectorMap(OrderSummaryActivitySubcomponentImpl component) {
      return component.createMapInjector();
    }

    private DispatchingAndroidInjector<Object> createMapInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildProviderMap(), Collections.emptyMap());
    }

    private void initializeFactory(final OrderSummaryActivity activityArg) {
      this.factoryProvider = new Provider<CartSummaryInjector.Factory>() {
        @Override
        public CartSummaryInjector.Factory get() {
          return new OrderSummaryFragmentFactory(OrderSummaryActivitySubcomponentImpl.getAppComponent(OrderSummaryActivitySubcomponentImpl.this), OrderSummaryActivitySubcomponentImpl.getSelf(OrderSummaryActivitySubcomponentImpl.this));
        }
      };
    }

    private OrderSummaryActivity injectActivity(OrderSummaryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createMapInjector());
      return instance;
    }

    // Injector factories of all activities, plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildProviderMap() {
      // One entry: OrderSummaryFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
              .put(OrderSummaryFragment.class, (Provider) factoryProvider)
              .build();
    }

    @Override
    public void inject(OrderSummaryActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Creates the OrderSummaryFragment injector under one activity subcomponent.
   */
  private static final class OrderSummaryFragmentFactory implements CartSummaryInjector.Factory {
    private final AppComponentImpl appComponent;

    private final OrderSummaryActivitySubcomponentImpl activityComponent;

    private OrderSummaryFragmentFactory(AppComponentImpl appComponent,
        OrderSummaryActivitySubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public CartSummaryInjector create(OrderSummaryFragment fragmentArg) {
      Preconditions.checkNotNull(fragmentArg);
      return new OrderSummaryFragmentSubcomponent(appComponent, activityComponent, fragmentArg);
    }
  }

  /**
   * Injects OrderSummaryFragment: the dispatcher, then a new OrderDetailsPresenter assigned
   * straight to its presenter field.
   */
  private static final class OrderSummaryFragmentSubcomponent implements CartSummaryInjector {
    private final OrderSummaryFragmentSubcomponent self = this;

    private final AppComponentImpl appComponent;

    private final OrderSummaryActivitySubcomponentImpl activityComponent;

    private OrderSummaryFragmentSubcomponent(AppComponentImpl appComponent,
        OrderSummaryActivitySubcomponentImpl activityComponent, OrderSummaryFragment fragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;


    }

    private OrderSummaryFragment injectFragment(OrderSummaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, OrderSummaryActivitySubcomponentImpl.getInjectorMap(activityComponent));
      instance.presenter = createPresenter();
      return instance;
    }

    private OrderDetailsPresenter createPresenter() {
      // A new AnalyticsTracker2 from getWriteReviewInjector, one per injection.
      return new OrderDetailsPresenter(AppComponentImpl.getWriteReviewInjector(appComponent).get());
    }

    @Override
    public void inject(OrderSummaryFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Sets only the android injector on DateRangeSelectionFragment.
   */
  private static final class DateRangeFragmentInjector implements DateRangeSelectionFragmentInjector {

    private final AppComponentImpl component;

    private final DateRangeSelectionActivitySubcomponent subcomponent;

    private final DateRangeFragmentInjector self = this;

    private DateRangeFragmentInjector(
        AppComponentImpl component,
        DateRangeSelectionActivitySubcomponent subcomponent,
        DateRangeSelectionFragment dateRangeSelectionFragmentParam) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    private DateRangeSelectionFragment injectDateRangeSelectionFragment(
        DateRangeSelectionFragment instance) {
      // The activity subcomponent's dispatcher, built for this call.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DateRangeSelectionActivitySubcomponent.getInjector(subcomponent));
      return instance;
    }

    @Override
    public void inject(DateRangeSelectionFragment arg0) {
      injectDateRangeSelectionFragment(arg0);
    }
  }

  /**
   * Injects GiftActivity with the app-level dispatcher, a scheduler and a new CartPresenter.
   */
  private static final class GiftActivityInjector implements GiftActivitySubcomponent {

    private final AppComponentImpl component;

    private final GiftActivityInjector self = this;

    private GiftActivityInjector(AppComponentImpl component, GiftActivity giftActivityParam) {

      this.component = component;
    }

    private CreditCardTokenRepository createDataSource() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(component).get());
    }

    private GiftActivity injectGiftActivity(GiftActivity instance) {
      // The app-level dispatcher, as for splash; GiftActivity has no subcomponent map of its own.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.getSettingsProvider(component));
      // One RxSchedulers for the activity; createPresenter builds a second one for the token
      // repository, so one injection makes two.
      instance.schedulerProvider = AppComponentImpl.getDeviceProvider(component).get();
      instance.manageCartUseCase = createPresenter();
      return instance;
    }

    private CartPresenter createPresenter() {
      // Shared NetworkProvider and SessionManager; a new presenter and token repository per
      // inject.
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(component).get(), AppComponentImpl.getUserProvider(component).get(), createDataSource());
    }

    @Override
    public void inject(GiftActivity arg0) {
      injectGiftActivity(arg0);
    }
  }

  /**
   * Creates DateRangeFragmentInjector under one date range subcomponent.
   */
  private static final class DateRangeFragmentFactory implements DateRangeSelectionFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final DateRangeSelectionActivitySubcomponent subcomponent;

    private DateRangeFragmentFactory(
        AppComponentImpl component,
        DateRangeSelectionActivitySubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public DateRangeSelectionFragmentInjector create(DateRangeSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DateRangeFragmentInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Each create makes a new DateRangeSelectionActivitySubcomponent, so a recreated activity gets a
   * new graph.
   */
  private static final class DateRangeActivityFactory implements DateRangeSelectionComponent.DateRangeSelectionComponentBuilder {

    private final AppComponentImpl component;

    private DateRangeActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public DateRangeSelectionComponent create(DateRangeSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DateRangeSelectionActivitySubcomponent(component, arg0);
    }
  }

  /**
   * Each create makes a new SelectRedeemPointsSubcomponent.
   */
  private static final class SelectRedeemPointsActivityFactory implements SelectRedeemPointsActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private SelectRedeemPointsActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public SelectRedeemPointsActivitySubcomponent create(SelectRedeemPointsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectRedeemPointsSubcomponent(component, arg0);
    }
  }

  /**
   * Each create makes a new GiftActivityInjector.
   */
  private static final class GiftActivityFactory implements GiftActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private GiftActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public GiftActivitySubcomponent create(GiftActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GiftActivityInjector(component, arg0);
    }
  }

  /**
   * Each create makes a new OrderHistoryActivitySubcomponentImpl.
   */
  private static final class OrderHistoryActivityFactory implements OrderHistoryActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private OrderHistoryActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public OrderHistoryActivitySubcomponent create(OrderHistoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderHistoryActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Each create makes a new OrderSummaryActivitySubcomponentImpl.
   */
  private static final class OrderSummaryActivityFactory implements OrderSummaryActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private OrderSummaryActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public OrderSummaryActivitySubcomponent create(OrderSummaryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderSummaryActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Graph for one SelectRedeemPointsActivity; it keeps only the app component.
   */
  private static final class SelectRedeemPointsSubcomponent
      implements SelectRedeemPointsActivitySubcomponent {
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent self = this;


    private SelectRedeemPointsSubcomponent(
        AppComponentImpl component,
        SelectRedeemPointsActivity arg0) {
      this.component = component;

    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SelectRedeemPointsActivity arg0) {
      injectActivity(arg0);
    }

    private SelectRedeemPointsActivity injectActivity(SelectRedeemPointsActivity instance) {
      // The dispatcher handed to the activity comes from an empty map, so any fragment it is asked
      // to inject has no factory and DispatchingAndroidInjector rejects it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());

      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
      // No entries are added; build returns an empty map.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
          .build();

    }

    static AppComponentImpl
        getComponent(SelectRedeemPointsSubcomponent instance) {
      return instance.component;
    }

    static SelectRedeemPointsSubcomponent
        getSelf(SelectRedeemPointsSubcomponent instance) {
      return instance.self;
    }

    static DispatchingAndroidInjector
        getMemberInjector(SelectRedeemPointsSubcomponent instance) {
      return instance.createInjector();
    }
  }

  // Area account: sign-in and register, passwords, addresses, delete account, help, terms
  private static final class AccountLoginFragmentFactory implements AccountLoginInjector.Factory {

    /**
     * The component every LoginInjector this factory creates will use for the session store and
     * cart.
     */
    private final AppComponentImpl component;

    private final AccountLoginSubcomponentImpl subcomponent;

    private AccountLoginFragmentFactory(
        AppComponentImpl component,
        AccountLoginSubcomponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Creates LoginInjector for a RegisterFragment; the subcomponent reference gives that injector
     * the activity's dispatcher.
     */
    @Override
    public AccountLoginInjector create(RegisterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Creates the FormInjector for AccountLoginFragment; wired through loginInjectorFactoryProvider
   * below.
   */
  private static final class AccountRegisterFragmentFactory implements AccountLoginFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final AccountLoginSubcomponentImpl subcomponent;

    private AccountRegisterFragmentFactory(
        AppComponentImpl component,
        AccountLoginSubcomponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Takes an AccountLoginFragment and returns a FormInjector. Keep this pairing in step with
     * AccountLoginFragmentInjector.
     */
    @Override
    public AccountLoginFragmentInjector create(AccountLoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FormInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Each create makes a new AccountLoginSubcomponentImpl.
   */
  private static final class AccountLoginRegisterActivityFactory implements AccountLoginRegisterComponent.AccountLoginRegisterComponentBuilder {

    private final AppComponentImpl component;

    private AccountLoginRegisterActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AccountLoginRegisterComponent create(AccountLoginRegisterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountLoginSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Injects AccountLoginRegisterActivity and maps the two pages of its pager: the sign-in form
   * (AccountLoginFragment) and the register form (RegisterFragment).
   */
  private static final class AccountLoginSubcomponentImpl implements AccountLoginRegisterComponent {
    /**
     * registerInjectorFactoryProvider serves RegisterFragment and loginInjectorFactoryProvider
     * serves AccountLoginFragment, as the map below shows.
     */
    private Provider<AccountLoginInjector.Factory> registerInjectorFactoryProvider;
    private Provider<AccountLoginFragmentInjector.Factory> loginInjectorFactoryProvider;
    private final AccountLoginSubcomponentImpl accountLoginSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AccountLoginSubcomponentImpl(AppComponentImpl appComponentImpl, AccountLoginRegisterActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static DispatchingAndroidInjector<Object> getDispatchingInjector(AccountLoginSubcomponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(AccountLoginRegisterActivity activity) {
      // The lambdas capture this subcomponent through accountLoginSubcomponentImpl, so each
      // factory dispatches through it; each get() returns a new factory.
      registerInjectorFactoryProvider = () -> new AccountLoginFragmentFactory(appComponentImpl, accountLoginSubcomponentImpl);
      loginInjectorFactoryProvider = () -> new AccountRegisterFragmentFactory(appComponentImpl, accountLoginSubcomponentImpl);
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Two entries only: activities are not in this map.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
          .put(RegisterFragment.class, (javax.inject.Provider) registerInjectorFactoryProvider)
          .put(AccountLoginFragment.class, (javax.inject.Provider) loginInjectorFactoryProvider)
          .build();
    }

    @Override
    public void inject(AccountLoginRegisterActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
    }
  }

  /**
   * Injects RegisterFragment: its dispatching injector and a new RegisterPresenter, which signs
   * up through the session store and merges the guest cart.
   */
  private static final class LoginInjector implements AccountLoginInjector {
    private final AppComponentImpl appComponentImpl;
    private final AccountLoginSubcomponentImpl subcomponent;

    private LoginInjector(AppComponentImpl appComponentImpl, AccountLoginSubcomponentImpl subcomponent,
        RegisterFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.subcomponent = subcomponent;
    }

    @Override
    public void inject(RegisterFragment fragment) {
      // The activity's two-entry dispatcher.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AccountLoginSubcomponentImpl.getDispatchingInjector(subcomponent));
      // RegisterPresenter receives the shared session store and a new CartPresenter from the app
      // component, over the one NetworkProvider.
      AccountLoginActivityInjector.injectPresenter(fragment, new RegisterPresenter(
          AppComponentImpl.sessionProvider(appComponentImpl).get(), appComponentImpl.cartPresenter()));
    }
  }

  /**
   * Injects AccountLoginFragment: its dispatching injector and a new LoginPresenter, whose sign-in
   * logs in, stores the token and the account, then loads the lists and favourite stores.
   */
  private static final class FormInjector implements AccountLoginFragmentInjector {
    private final AppComponentImpl appComponentImpl;
    private final AccountLoginSubcomponentImpl subcomponent;

    private FormInjector(AppComponentImpl appComponentImpl, AccountLoginSubcomponentImpl subcomponent,
        AccountLoginFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.subcomponent = subcomponent;
    }

    /**
     * Builds the login use case, then login-and-store-token over the session store, then wraps
     * both with a new AnalyticsTracker2. loginPresenter calls this twice, so two independent
     * chains exist, each with its own AccountRepository from getHistoryDao.
     */
    private PostLoginSetTokenUseCase postLoginSetTokenUseCase() {
      return new PostLoginSetTokenUseCase(new LoginAndStoreTokenUseCase(
          new LoginUseCase(AppComponentImpl.getHistoryDao(appComponentImpl).get()),
          AppComponentImpl.sessionProvider(appComponentImpl).get()), new AnalyticsTracker2());
    }

    /**
     * Per call: three AccountRepository objects (accounts, plus one in each
     * postLoginSetTokenUseCase chain) and four AnalyticsTracker2. GetAccountUseCase,
     * GetCollectionsUseCase and StoresNearbyUseCase share accounts; the SessionManager is the
     * single one.
     */
    private LoginPresenter loginPresenter() {
      AccountRepository accounts = AppComponentImpl.getHistoryDao(appComponentImpl).get();
      SessionManager session = AppComponentImpl.getUserProvider(appComponentImpl).get();
      // LoginAccountUseCase nests the token chain first, then account info, which itself holds a
      // second token chain.
      LoginAccountUseCase login = new LoginAccountUseCase(postLoginSetTokenUseCase(), new AccountInfoUseCase2(
          new AccountInfoUseCase(new GetAccountUseCase(accounts), session, postLoginSetTokenUseCase()),
          new AnalyticsTracker2()));
      // The outer use case wraps post-login data loading with the session; the presenter also gets
      // a new CartPresenter from the app component.
      return new LoginPresenter(new LoginDataFetchFailureUseCase(new PostLoginDataUseCase(login,
          new GetCollectionsUseCase(accounts), new StoresNearbyUseCase(accounts), new LocationSourceImpl()), session),
          new AnalyticsTracker2(), appComponentImpl.cartPresenter());
    }

    @Override
    public void inject(AccountLoginFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AccountLoginSubcomponentImpl.getDispatchingInjector(subcomponent));
      // Uses the app.account.ui injector helper, not the app.di.screens interface this class
      // implements; the two share a simple name.
      app.account.ui.AccountLoginFragmentInjector.injectPresenter(fragment, loginPresenter());
    }
  }

  /**
   * Injects AccountContactActivity and maps the help centre page it shows.
   */
  private static final class AccountContactSubcomponentImpl implements AccountContactComponent {
    /**
     * Set in the constructor; the map is built only later, in getDispatchingInjector.
     */
    private Provider<HelpCentreFragmentInjector.Factory> helpCentreInjectorFactoryProvider;
    private final AccountContactSubcomponentImpl accountContactSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AccountContactSubcomponentImpl(AppComponentImpl appComponentImpl, AccountContactActivity activity) {
      this.appComponentImpl = appComponentImpl;
      // Assigned inline in the constructor, so the provider is already set whenever a map is
      // built.
      helpCentreInjectorFactoryProvider = () -> new AccountContactFragmentFactory(appComponentImpl, accountContactSubcomponentImpl);
    }

    static DispatchingAndroidInjector<Object> getDispatchingInjector(AccountContactSubcomponentImpl component) {
      // A new one-entry map and dispatcher on every call; the activity and the help centre
      // fragment each get their own.
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
              .put(HelpCentreFragment.class, (javax.inject.Provider) component.helpCentreInjectorFactoryProvider)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(AccountContactActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingInjector(this));
    }
  }

  /** Injects HelpCentreFragment with its activity's dispatching injector. */
  private static final class ContactFormInjector implements HelpCentreFragmentInjector {
    /**
     * Only the subcomponent is kept; the fragment gets no other members, so the app component
     * argument goes unused.
     */
    private final AccountContactSubcomponentImpl subcomponent;

    private ContactFormInjector(AppComponentImpl appComponentImpl, AccountContactSubcomponentImpl subcomponent,
        HelpCentreFragment fragment) {
      this.subcomponent = subcomponent;
    }

    @Override
    public void inject(HelpCentreFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AccountContactSubcomponentImpl.getDispatchingInjector(subcomponent));
    }
  }

  /**
   * Creates the injector for app.forgotpassword.ForgotPasswordFragment, a separate class from the
   * ForgotPasswordFragment handled under ForgotPasswordChangeActivity.
   */
  private static final class ForgotPasswordStartInjectorFactory implements ForgotPasswordFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl;

    private ForgotPasswordStartInjectorFactory(AppComponentImpl appComponentImpl,
        ForgotPasswordComponentImpl forgotPasswordComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordComponentImpl = forgotPasswordComponentImpl;
    }

    @Override
    public ForgotPasswordFragmentInjector create(app.forgotpassword.ForgotPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordStartInjectorImpl(appComponentImpl, forgotPasswordComponentImpl, fragment);
    }
  }

  /**
   * Injects ForgotPasswordActivity and is the only place that maps app.forgotpassword.ForgotPasswordFragment.
   */
  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    /**
     * Null until initialize runs in the constructor.
     */
    private Provider<ForgotPasswordFragmentInjector.Factory> forgotPasswordStartInjectorFactoryProvider;
    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordComponentImpl(AppComponentImpl appComponentImpl, ForgotPasswordActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static AppComponentImpl getAppComponent(ForgotPasswordComponentImpl component) {
      return component.appComponentImpl;
    }

    static ForgotPasswordComponentImpl getSelf(ForgotPasswordComponentImpl component) {
      return component.forgotPasswordComponentImpl;
    }

    static DispatchingAndroidInjector getDispatchingInjector(ForgotPasswordComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ForgotPasswordActivity activity) {
      forgotPasswordStartInjectorFactoryProvider = new Provider<ForgotPasswordFragmentInjector.Factory>() {
        @Override
        public ForgotPasswordFragmentInjector.Factory get() {
          return new ForgotPasswordStartInjectorFactory(ForgotPasswordComponentImpl.getAppComponent(ForgotPasswordComponentImpl.this),
              ForgotPasswordComponentImpl.getSelf(ForgotPasswordComponentImpl.this));
        }
      };
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity activity) {
      // The activity's dispatcher, built from injectorFactoryMap for this call.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Same layout as the other screen maps: 28 activities plus app.forgotpassword.ForgotPasswordFragment, so
      // 29 entries. The size hint must follow any added or removed entry.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityInjectorProvider(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.accountContactActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityInjectorProvider(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityInjectorProvider(appComponentImpl))
          .put(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivityInjectorProvider(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivityInjectorProvider(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.addressListActivityInjectorProvider(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.giftActivityInjectorProvider(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(app.forgotpassword.ForgotPasswordFragment.class, (javax.inject.Provider) forgotPasswordStartInjectorFactoryProvider).build();
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }
  }

  /**
   * Injects app.forgotpassword.ForgotPasswordFragment through the component that created it.
   */
  private static final class ForgotPasswordStartInjectorImpl implements ForgotPasswordFragmentInjector {
    private final ForgotPasswordStartInjectorImpl forgotPasswordStartInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl;

    private ForgotPasswordStartInjectorImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordComponentImpl forgotPasswordComponentImpl, app.forgotpassword.ForgotPasswordFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordComponentImpl = forgotPasswordComponentImpl;
    }

    /**
     * Only the android injector is set; no presenter is bound here.
     */
    private app.forgotpassword.ForgotPasswordFragment injectForgotPasswordStartFragment(app.forgotpassword.ForgotPasswordFragment fragment) {
      // Like the other fragment injectors, this hands the fragment a fresh dispatching injector
      // whose map lists app.forgotpassword.ForgotPasswordFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ForgotPasswordComponentImpl.getDispatchingInjector(forgotPasswordComponentImpl));
      return fragment;
    }

    @Override
    public void inject(app.forgotpassword.ForgotPasswordFragment fragment) {
      injectForgotPasswordStartFragment(fragment);
    }
  }

  /**
   * Each create makes a new ForgotPasswordComponentImpl.
   */
  private static final class ForgotPasswordActivityFactory implements ForgotPasswordComponent.ForgotPasswordComponentBuilder {

    private final AppComponentImpl component;

    private ForgotPasswordActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public ForgotPasswordComponent create(ForgotPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordComponentImpl(component, arg0);
    }
  }

  /**
   * Creates AccountChangePasswordInjectorImpl for ChangePasswordFragment under one change-password
   * activity.
   */
  private static final class AccountChangePasswordInjectorFactory implements AccountChangePasswordInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final ChangePasswordComponentImpl changePasswordComponentImpl;

    private AccountChangePasswordInjectorFactory(AppComponentImpl appComponentImpl,
        ChangePasswordComponentImpl changePasswordComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.changePasswordComponentImpl = changePasswordComponentImpl;
    }

    @Override
    public AccountChangePasswordInjector create(ChangePasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountChangePasswordInjectorImpl(appComponentImpl, changePasswordComponentImpl, fragment);
    }
  }

  /**
   * Graph for one ChangePasswordActivity: its dispatcher maps eighteen activities and
   * ChangePasswordFragment.
   */
  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private Provider<AccountChangePasswordInjector.Factory> accountChangePasswordInjectorFactoryProvider;
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordComponentImpl(AppComponentImpl appComponentImpl, ChangePasswordActivity activity) {
      this.appComponentImpl = appComponentImpl;
      // Sets the fragment provider before any map can be built.
      initialize(activity);
    }

    static AppComponentImpl getAppComponent(ChangePasswordComponentImpl component) {
      return component.appComponentImpl;
    }

    static ChangePasswordComponentImpl getSelf(ChangePasswordComponentImpl component) {
      return component.changePasswordComponentImpl;
    }

    static DispatchingAndroidInjector getDispatchingInjector(ChangePasswordComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ChangePasswordActivity activity) {
      accountChangePasswordInjectorFactoryProvider = new Provider<AccountChangePasswordInjector.Factory>() {
        @Override
        public AccountChangePasswordInjector.Factory get() {
          return new AccountChangePasswordInjectorFactory(ChangePasswordComponentImpl.getAppComponent(ChangePasswordComponentImpl.this),
              ChangePasswordComponentImpl.getSelf(ChangePasswordComponentImpl.this));
        }
      };
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Eighteen activity entries, each the provider the app component holds, then
      // ChangePasswordFragment: nineteen in all. The number passed to newMapBuilder only sizes the
      // map.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityInjectorProvider(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.accountContactActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityInjectorProvider(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityInjectorProvider(appComponentImpl))
          .put(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivityInjectorProvider(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivityInjectorProvider(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.addressListActivityInjectorProvider(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.giftActivityInjectorProvider(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordFragment.class, (javax.inject.Provider) accountChangePasswordInjectorFactoryProvider)
          .build();
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }
  }

  /**
   * Sets only the android injector on ChangePasswordFragment.
   */
  private static final class AccountChangePasswordInjectorImpl implements AccountChangePasswordInjector {
    private final AccountChangePasswordInjectorImpl accountChangePasswordInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ChangePasswordComponentImpl changePasswordComponentImpl;

    private AccountChangePasswordInjectorImpl(AppComponentImpl appComponentImpl,
        ChangePasswordComponentImpl changePasswordComponentImpl, ChangePasswordFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.changePasswordComponentImpl = changePasswordComponentImpl;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ChangePasswordComponentImpl.getDispatchingInjector(changePasswordComponentImpl));
      return fragment;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

  /**
   * Each create makes a new ChangePasswordComponentImpl.
   */
  private static final class ChangePasswordActivityFactory implements ChangePasswordComponent.ChangePasswordComponentBuilder {

    private final AppComponentImpl component;

    private ChangePasswordActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public ChangePasswordComponent create(ChangePasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordComponentImpl(component, arg0);
    }
  }

  /**
   * Creates AccountDeleteInjectorImpl for DeleteAccountFragment.
   */
  private static final class AccountDeleteInjectorFactory implements AccountDeleteInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final DeleteAccountComponentImpl deleteAccountComponentImpl;

    private AccountDeleteInjectorFactory(AppComponentImpl appComponentImpl,
        DeleteAccountComponentImpl deleteAccountComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.deleteAccountComponentImpl = deleteAccountComponentImpl;
    }

    @Override
    public AccountDeleteInjector create(DeleteAccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountDeleteInjectorImpl(appComponentImpl, deleteAccountComponentImpl, fragment);
    }
  }

  /**
   * Graph for one DeleteAccountActivity, laid out like the change-password graph.
   */
  private static final class DeleteAccountComponentImpl implements DeleteAccountComponent {
    private Provider<AccountDeleteInjector.Factory> accountDeleteInjectorFactoryProvider;
    private final DeleteAccountComponentImpl deleteAccountComponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private DeleteAccountComponentImpl(AppComponentImpl appComponentImpl, DeleteAccountActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static AppComponentImpl getAppComponent(DeleteAccountComponentImpl component) {
      return component.appComponentImpl;
    }

    static DeleteAccountComponentImpl getSelf(DeleteAccountComponentImpl component) {
      return component.deleteAccountComponentImpl;
    }

    static DispatchingAndroidInjector getDispatchingInjector(DeleteAccountComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(DeleteAccountActivity activity) {
      accountDeleteInjectorFactoryProvider = new Provider<AccountDeleteInjector.Factory>() {
        @Override
        public AccountDeleteInjector.Factory get() {
          return new AccountDeleteInjectorFactory(DeleteAccountComponentImpl.getAppComponent(DeleteAccountComponentImpl.this),
              DeleteAccountComponentImpl.getSelf(DeleteAccountComponentImpl.this));
        }
      };
    }

    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // The same eighteen activity entries plus DeleteAccountFragment.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityInjectorProvider(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.accountContactActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityInjectorProvider(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityInjectorProvider(appComponentImpl))
          .put(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivityInjectorProvider(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivityInjectorProvider(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.addressListActivityInjectorProvider(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.giftActivityInjectorProvider(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountFragment.class, (javax.inject.Provider) accountDeleteInjectorFactoryProvider).build();
    }

    @Override
    public void inject(DeleteAccountActivity activity) {
      injectDeleteAccountActivity(activity);
    }
  }

  /**
   * Sets only the android injector on DeleteAccountFragment.
   */
  private static final class AccountDeleteInjectorImpl implements AccountDeleteInjector {
    private final AccountDeleteInjectorImpl accountDeleteInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final DeleteAccountComponentImpl deleteAccountComponentImpl;

    private AccountDeleteInjectorImpl(AppComponentImpl appComponentImpl,
        DeleteAccountComponentImpl deleteAccountComponentImpl, DeleteAccountFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.deleteAccountComponentImpl = deleteAccountComponentImpl;
    }

    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DeleteAccountComponentImpl.getDispatchingInjector(deleteAccountComponentImpl));
      return fragment;
    }

    @Override
    public void inject(DeleteAccountFragment fragment) {
      injectDeleteAccountFragment(fragment);
    }
  }

  /**
   * Each create makes a new DeleteAccountComponentImpl.
   */
  private static final class DeleteAccountActivityFactory implements DeleteAccountComponent.DeleteAccountComponentBuilder {

    private final AppComponentImpl component;

    private DeleteAccountActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public DeleteAccountComponent create(DeleteAccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteAccountComponentImpl(component, arg0);
    }
  }

  /**
   * Creates AccountEulaInjectorImpl for AccountEulaFragment.
   */
  private static final class AccountEulaInjectorFactory implements AccountEulaFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final AccountEulaComponentImpl accountEulaComponentImpl;

    private AccountEulaInjectorFactory(AppComponentImpl appComponentImpl,
        AccountEulaComponentImpl accountEulaComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.accountEulaComponentImpl = accountEulaComponentImpl;
    }

    @Override
    public AccountEulaFragmentInjector create(AccountEulaFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountEulaInjectorImpl(appComponentImpl, accountEulaComponentImpl, fragment);
    }
  }

  /**
   * Graph for one AccountEulaActivity.
   */
  private static final class AccountEulaComponentImpl implements AccountEulaComponent {
    private Provider<AccountEulaFragmentInjector.Factory> accountEulaInjectorFactoryProvider;
    private final AccountEulaComponentImpl accountEulaComponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AccountEulaComponentImpl(AppComponentImpl appComponentImpl, AccountEulaActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static AccountEulaComponentImpl getSelf(AccountEulaComponentImpl component) {
      return component.accountEulaComponentImpl;
    }

    static AppComponentImpl getAppComponent(AccountEulaComponentImpl component) {
      return component.appComponentImpl;
    }

    static DispatchingAndroidInjector getDispatchingInjector(AccountEulaComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(AccountEulaActivity activity) {
      accountEulaInjectorFactoryProvider = new Provider<AccountEulaFragmentInjector.Factory>() {
        @Override
        public AccountEulaFragmentInjector.Factory get() {
          return new AccountEulaInjectorFactory(AccountEulaComponentImpl.getAppComponent(AccountEulaComponentImpl.this),
              AccountEulaComponentImpl.getSelf(AccountEulaComponentImpl.this));
        }
      };
    }

    private AccountEulaActivity injectAccountEulaActivity(AccountEulaActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Twelve activity entries plus AccountEulaFragment. The order summary, order history, gift,
      // redeem-points, date-range and checkout activities are not listed, so this dispatcher has
      // no factory for them.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityInjectorProvider(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.accountContactActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityInjectorProvider(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityInjectorProvider(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.addressListActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaFragment.class, (javax.inject.Provider) accountEulaInjectorFactoryProvider).build();
    }

    @Override
    public void inject(AccountEulaActivity activity) {
      injectAccountEulaActivity(activity);
    }
  }

  /**
   * Sets only the android injector on AccountEulaFragment.
   */
  private static final class AccountEulaInjectorImpl implements AccountEulaFragmentInjector {
    private final AccountEulaInjectorImpl accountEulaInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final AccountEulaComponentImpl accountEulaComponentImpl;

    private AccountEulaInjectorImpl(AppComponentImpl appComponentImpl,
        AccountEulaComponentImpl accountEulaComponentImpl, AccountEulaFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.accountEulaComponentImpl = accountEulaComponentImpl;
    }

    private AccountEulaFragment injectAccountEulaFragment(AccountEulaFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AccountEulaComponentImpl.getDispatchingInjector(accountEulaComponentImpl));
      return fragment;
    }

    @Override
    public void inject(AccountEulaFragment fragment) {
      injectAccountEulaFragment(fragment);
    }
  }

  /**
   * Each create makes a new AccountEulaComponentImpl.
   */
  private static final class AccountEulaActivityFactory implements AccountEulaComponent.AccountEulaComponentBuilder {

    private final AppComponentImpl component;

    private AccountEulaActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AccountEulaComponent create(AccountEulaActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountEulaComponentImpl(component, arg0);
    }
  }

  /**
   * Creates a ContactFormInjector for HelpCentreFragment.
   */
  private static final class AccountContactFragmentFactory implements HelpCentreFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final AccountContactSubcomponentImpl subcomponent;

    private AccountContactFragmentFactory(
        AppComponentImpl component,
        AccountContactSubcomponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public HelpCentreFragmentInjector create(HelpCentreFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContactFormInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Each create makes a new AccountContactSubcomponentImpl.
   */
  private static final class AccountContactActivityFactory implements AccountContactComponent.AccountContactComponentBuilder {

    private final AppComponentImpl component;

    private AccountContactActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AccountContactComponent create(AccountContactActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountContactSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Graph for one AddressListActivity with one fragment entry.
   */
  private static final class AddressListActivitySubcomponent implements AddressListComponent {
    private final AddressListActivitySubcomponent self = this;

    private Provider<AddressListFragmentInjector.Factory> factoryProvider;

    private final AppComponentImpl appComponent;

    private AddressListActivitySubcomponent(AppComponentImpl appComponent,
        AddressListActivity activityArg) {
      this.appComponent = appComponent;

      // Must run in the constructor so the map finds factoryProvider set.
      initializeFactory(activityArg);

    }

    // Accessors used by the fragment provider and the fragment subcomponent.
    static AddressListActivitySubcomponent getSelf(AddressListActivitySubcomponent component) {
      return component.self;
    }

    static AppComponentImpl getAppComponent(AddressListActivitySubcomponent component) {
      return component.appComponent;
    }

    /**
     * Builds a new map on every call, so the fragment gets a different DispatchingAndroidInjector
     * instance from the activity. Both are built from the same sources and hold the same entries.
     */
    static DispatchingAndroidInjector getInjectorMap(AddressListActivitySubcomponent component) {
      return component.createMapInjector();
    }

    private DispatchingAndroidInjector<Object> createMapInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildProviderMap(), Collections.emptyMap());
    }

    private void initializeFactory(final AddressListActivity activityArg) {
      this.factoryProvider = new Provider<AddressListFragmentInjector.Factory>() {
        @Override
        public AddressListFragmentInjector.Factory get() {
          return new AddressListFragmentFactory(AddressListActivitySubcomponent.getAppComponent(AddressListActivitySubcomponent.this), AddressListActivitySubcomponent.getSelf(AddressListActivitySubcomponent.this));
        }
      };
    }

    private AddressListActivity injectActivity(AddressListActivity instance) {
      // The activity's dispatcher; the fragment later receives its own, from the same map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createMapInjector());
      return instance;
    }

    // Injector factories of all activities, plus this activity's fragment.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> buildProviderMap() {
      // Expected size 29 is the 28 activity classes plus this activity's one fragment class; keep
      // the number in step with the entries. The raw (Provider) cast drops the type argument so
      // the fragment factory provider can go in as the map's value type. Being unchecked, it
      // leaves the compiler unable to verify that the value fits InjectorBinding.Factory<?>. The
      // 28 activity entries repeat unchanged in every activity subcomponent here; only the last
      // entry differs, so a change to one list belongs in all of them.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
              .put(AddressListFragment.class, (Provider) factoryProvider)
              .build();
    }

    @Override
    public void inject(AddressListActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Sets only the android injector on AddressListFragment.
   */
  private static final class AddressListFragmentSubcomponent implements AddressListFragmentInjector {
    private final AddressListFragmentSubcomponent self = this;

    private final AppComponentImpl appComponent;

    private final AddressListActivitySubcomponent activityComponent;

    private AddressListFragmentSubcomponent(AppComponentImpl appComponent,
        AddressListActivitySubcomponent activityComponent, AddressListFragment fragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;


    }

    private AddressListFragment injectFragment(AddressListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AddressListActivitySubcomponent.getInjectorMap(activityComponent));
      return instance;
    }

    @Override
    public void inject(AddressListFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Creates AddressListFragmentSubcomponent under one activity subcomponent.
   */
  private static final class AddressListFragmentFactory implements AddressListFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final AddressListActivitySubcomponent subcomponent;

    private AddressListFragmentFactory(
        AppComponentImpl component,
        AddressListActivitySubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AddressListFragmentInjector create(AddressListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressListFragmentSubcomponent(component, subcomponent, arg0);
    }
  }

  /**
   * Each create makes a new AddressListActivitySubcomponent.
   */
  private static final class AddressListActivityFactory implements AddressListComponent.AddressListComponentBuilder {

    private final AppComponentImpl component;

    private AddressListActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AddressListComponent create(AddressListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressListActivitySubcomponent(component, arg0);
    }
  }

  /**
   * Graph for one AddNewAddressActivity with one fragment entry, shaped like the address list
   * graph.
   */
  private static final class AddNewAddressActivitySubcomponent implements AddNewAddressComponent {
    private final AddNewAddressActivitySubcomponent self = this;

    private Provider<ShipToHomeAddressNewInjector.Factory> factoryProvider;

    private final AppComponentImpl appComponent;

    private AddNewAddressActivitySubcomponent(AppComponentImpl appComponent,
        AddNewAddressActivity activityArg) {
      this.appComponent = appComponent;

      initializeFactory(activityArg);

    }

    // Accessors used by the fragment provider and the fragment subcomponent.
    static AddNewAddressActivitySubcomponent getSelf(AddNewAddressActivitySubcomponent component) {
      return component.self;
    }

    static AppComponentImpl getAppComponent(AddNewAddressActivitySubcomponent component) {
      return component.appComponent;
    }

    static DispatchingAndroidInjector getInjectorMap(AddNewAddressActivitySubcomponent component) {
      return component.createMapInjector();
    }

    private DispatchingAndroidInjector<Object> createMapInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildProviderMap(), Collections.emptyMap());
    }

    private void initializeFactory(final AddNewAddressActivity activityArg) {
      this.factoryProvider = new Provider<ShipToHomeAddressNewInjector.Factory>() {
        @Override
        public ShipToHomeAddressNewInjector.Factory get() {
          return new AddNewAddressFragmentFactory(AddNewAddressActivitySubcomponent.getAppComponent(AddNewAddressActivitySubcomponent.this), AddNewAddressActivitySubcomponent.getSelf(AddNewAddressActivitySubcomponent.this));
        }
      };
    }

    private AddNewAddressActivity injectActivity(AddNewAddressActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createMapInjector());
      return instance;
    }

    // Injector factories of all activities, plus this activity's fragment.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> buildProviderMap() {
      // Only AddNewAddressFragment is present.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
              .put(AddNewAddressFragment.class, (Provider) factoryProvider)
              .build();
    }

    @Override
    public void inject(AddNewAddressActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Sets only the android injector on AddNewAddressFragment.
   */
  private static final class AddNewAddressFragmentSubcomponent implements ShipToHomeAddressNewInjector {
    private final AddNewAddressFragmentSubcomponent self = this;

    private final AppComponentImpl appComponent;

    private final AddNewAddressActivitySubcomponent activityComponent;

    private AddNewAddressFragmentSubcomponent(AppComponentImpl appComponent,
        AddNewAddressActivitySubcomponent activityComponent, AddNewAddressFragment fragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;


    }

    private AddNewAddressFragment injectFragment(AddNewAddressFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AddNewAddressActivitySubcomponent.getInjectorMap(activityComponent));
      return instance;
    }

    @Override
    public void inject(AddNewAddressFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Creates AddNewAddressFragmentSubcomponent under one activity subcomponent.
   */
  private static final class AddNewAddressFragmentFactory implements ShipToHomeAddressNewInjector.Factory {

    private final AppComponentImpl component;

    private final AddNewAddressActivitySubcomponent subcomponent;

    private AddNewAddressFragmentFactory(
        AppComponentImpl component,
        AddNewAddressActivitySubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ShipToHomeAddressNewInjector create(AddNewAddressFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddNewAddressFragmentSubcomponent(component, subcomponent, arg0);
    }
  }

  /**
   * Each create makes a new AddNewAddressActivitySubcomponent.
   */
  private static final class AddNewAddressActivityFactory implements AddNewAddressComponent.AddNewAddressComponentBuilder {

    private final AppComponentImpl component;

    private AddNewAddressActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AddNewAddressComponent create(AddNewAddressActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddNewAddressActivitySubcomponent(component, arg0);
    }
  }

  // stores: the Stores tab's store list and search, store details and store selection.

  private static final class StoreSearchInjector implements StoreSearchFragmentInjector {
    /**
     * Injects StoreSearchFragment under MainActivity with its dispatcher only; under
     * StoreSelectionActivity an inline entry does the same.
     */
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final StoreSearchInjector self = this;

    private StoreSearchInjector(AppComponentImpl component, MainActivityComponentImpl module,
        StoreSearchFragment storeSearchFragment) {
      this.component = component;
      this.module = module;

    }

    private StoreSearchFragment injectStoreSearchFragment(StoreSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(StoreSearchFragment storeSearchFragment) {
      injectStoreSearchFragment(storeSearchFragment);
    }
  }

  /**
   * Injects StoreSearchResultsFragment under MainActivity: the dispatcher, then the shared routine
   * injectMembers.
   */
  private static final class StoreResultsInjector implements StoreSearchResultsFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final StoreResultsInjector self = this;

    private StoreResultsInjector(AppComponentImpl component, MainActivityComponentImpl module,
        StoreSearchResultsFragment storeSearchResultsFragment) {
      this.component = component;
      this.module = module;

    }

    private StoreSearchResultsFragment injectStoreSearchResultsFragment(
        StoreSearchResultsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      // StoreSelectionActivity's map calls this same static routine, so both hosts set the same
      // three members.
      injectMembers(instance, component);
      return instance;
    }

    /** The results' own members: the scheduler, the chosen store and a new search presenter. */
    static void injectMembers(StoreSearchResultsFragment instance, AppComponentImpl component) {
      // One RxSchedulers for the scheduler field, the presenter and the token repository;
      // StoreQuantitiesInjector2 makes three for the same members.
      SchedulerProvider schedulers = AppComponentImpl.getDeviceProvider(component).get();
      instance.schedulerProvider = schedulers;
      // A new StoreRepository over the shared in-memory store choice.
      instance.manageMyStoreUseCase = AppComponentImpl.getCartCache(component);
      // The presenter's CartPresenter reads cartApiProvider directly: the same NetworkProvider as
      // everywhere else.
      instance.presenter = new StoreSearchPresenter(schedulers, new CartPresenter(component.cartApiProvider.get(),
          AppComponentImpl.getUserProvider(component).get(), new CreditCardTokenRepository(schedulers)));
    }

    @Override
    public void inject(StoreSearchResultsFragment storeSearchResultsFragment) {
      injectStoreSearchResultsFragment(storeSearchResultsFragment);
    }
  }

  /**
   * Graph for one StoreDetailActivity; its dispatcher has only the StoreDetailFragment entry.
   */
  private static final class StoreDetailActivitySubcomponent implements app.di4.StoreDetailActivitySubcomponent {
    private Provider<StoreDetailInjector.Factory> storeDetailFragmentFactoryProvider;

    private final StoreDetailActivitySubcomponent storeDetailActivitySubcomponent = this;

    private final AppComponentImpl appComponentImpl;

    private StoreDetailActivitySubcomponent(
        AppComponentImpl appComponentImpl,
        StoreDetailActivity storeDetailActivity) {

      this.appComponentImpl = appComponentImpl;
      initialize(storeDetailActivity);
    }

    static AppComponentImpl getAppComponent(StoreDetailActivitySubcomponent instance) {
      return instance.appComponentImpl;
    }

    static StoreDetailActivitySubcomponent getSelf(StoreDetailActivitySubcomponent instance) {
      return instance.storeDetailActivitySubcomponent;
    }

    static DispatchingAndroidInjector<Object> getInjector(StoreDetailActivitySubcomponent instance) {
      return instance.createAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorBindings(), Collections.emptyMap());
    }

    private void initialize(StoreDetailActivity storeDetailActivity) {
      this.storeDetailFragmentFactoryProvider = new Provider<StoreDetailInjector.Factory>() {
        @Override
        public StoreDetailInjector.Factory get() {
          // Returns a new StoreDetailActivityFactory2, which creates the fragment's injector.
          return new StoreDetailActivityFactory2(
              StoreDetailActivitySubcomponent.getAppComponent(StoreDetailActivitySubcomponent.this),
              StoreDetailActivitySubcomponent.getSelf(StoreDetailActivitySubcomponent.this));
        }
      };
    }

    private StoreDetailActivity injectStoreDetailActivity(StoreDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorBindings() {
      // Only the fragment this screen shows: activities are injected through the app component's
      // map, never through a fragment's injector.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(StoreDetailFragment.class, (javax.inject.Provider) storeDetailFragmentFactoryProvider)
          .build();
    }

    @Override
    public void inject(StoreDetailActivity storeDetailActivity) {
      injectStoreDetailActivity(storeDetailActivity);
    }
  }

  /**
   * Injects StoreDetailFragment: the activity's dispatcher and a StoreRepository.
   */
  private static final class StoreDetailFragmentInjector implements StoreDetailInjector {

    private final AppComponentImpl component;

    private final StoreDetailActivitySubcomponent subcomponent;

    private final StoreDetailFragmentInjector self = this;

    private StoreDetailFragmentInjector(
        AppComponentImpl component,
        StoreDetailActivitySubcomponent subcomponent,
        StoreDetailFragment storeDetailFragmentParam) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    private StoreDetailFragment injectStoreDetailFragment(StoreDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, StoreDetailActivitySubcomponent.getInjector(subcomponent));
      instance.manageMyStoreUseCase = AppComponentImpl.getCartCache(component);
      return instance;
    }

    @Override
    public void inject(StoreDetailFragment arg0) {
      injectStoreDetailFragment(arg0);
    }
  }

  /**
   * Creates StoreDetailFragmentInjector under one store detail subcomponent.
   */
  private static final class StoreDetailActivityFactory2 implements StoreDetailInjector.Factory {

    private final AppComponentImpl component;

    private final StoreDetailActivitySubcomponent subcomponent;

    private StoreDetailActivityFactory2(
        AppComponentImpl component,
        StoreDetailActivitySubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreDetailInjector create(StoreDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StoreDetailFragmentInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Activity-level factory registered in the app map through storeDetailActivityInjectorProvider.
   */
  private static final class StoreDetailActivityFactory implements app.di4.StoreDetailActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private StoreDetailActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public app.di4.StoreDetailActivitySubcomponent create(StoreDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StoreDetailActivitySubcomponent(component, arg0);
    }
  }

  /**
   * Injects StoreSelectionFragment (the stores list of the Stores tab and of the store selection)
   * under the activity whose injector it is handed: the chosen store and a new StoresPresenter.
   */
  private static final class StoreSelectionFragmentInjectorImpl implements StoreSelectionFragmentInjector {
    /**
     * Keeps no subcomponent: the host's dispatcher comes through hostInjector, so MainActivity and
     * StoreSelectionActivity can both use this class.
     */
    private final AppComponentImpl component;

    /**
     * Read on each inject, so the fragment gets a dispatcher built at that moment from the host's
     * map.
     */
    private final javax.inject.Provider<DispatchingAndroidInjector<Object>> hostInjector;

    private StoreSelectionFragmentInjectorImpl(AppComponentImpl component,
        javax.inject.Provider<DispatchingAndroidInjector<Object>> hostInjector) {
      this.component = component;
      this.hostInjector = hostInjector;
    }

    private StoresPresenter createStoresPresenter() {
      // Field injection after construction: the presenter exists before it has a scheduler or
      // cart.
      StoresPresenter presenter = new StoresPresenter();
      presenter.schedulerProvider = AppComponentImpl.getDeviceProvider(component).get();
      // The token repository uses the same RxSchedulers as the presenter.
      presenter.manageCartUseCase = new CartPresenter(component.cartApiProvider.get(),
          AppComponentImpl.getUserProvider(component).get(), new CreditCardTokenRepository(presenter.schedulerProvider));
      return presenter;
    }

    @Override
    public void inject(StoreSelectionFragment instance) {
      // Dispatcher first, then the StoreRepository, then the presenter through setPresenter.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, hostInjector.get());
      instance.manageMyStoreUseCase = AppComponentImpl.getCartCache(component);
      instance.setPresenter(createStoresPresenter());
    }
  }

  /**
   * Activity-level factory. Each create builds a new StoreSelectionActivitySubcomponentImpl.
   */
  private static final class StoreSelectionActivityFactory implements StoreSelectionComponent.StoreSelectionComponentBuilder {
    private final AppComponentImpl component;

    private StoreSelectionActivityFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public StoreSelectionComponent create(StoreSelectionActivity arg0) {
      // The activity is null-checked but not passed on; the subcomponent needs only the app
      // component.
      Preconditions.checkNotNull(arg0);
      return new StoreSelectionActivitySubcomponentImpl(component);
    }
  }

  /**
   * Graph for one StoreSelectionActivity: the search toolbar, the stores list, the search by city
   * or postal code and its results, each injected under this activity.
   */
  private static final class StoreSelectionActivitySubcomponentImpl implements StoreSelectionComponent {
    /**
     * Only the app component is kept; every map value below is an inline lambda.
     */
    private final AppComponentImpl component;

    private StoreSelectionActivitySubcomponentImpl(AppComponentImpl component) {
      this.component = component;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Each inline injector gives its fragment a dispatcher from this same map, so a fragment
      // nested in another finds these four entries again. The StoreSelectionFragment entry passes
      // this::dispatchingAndroidInjector as its host. No activity entries are present.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(StoreSearchFragment2.class, () -> (StoreSearchFragment2Injector.Factory) f -> instance ->
              DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector()))
          .put(StoreSelectionFragment.class, () -> (StoreSelectionFragmentInjector.Factory) f ->
              new StoreSelectionFragmentInjectorImpl(component, this::dispatchingAndroidInjector))
          .put(StoreSearchFragment.class, () -> (StoreSearchFragmentInjector.Factory) f -> instance ->
              DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector()))
          .put(StoreSearchResultsFragment.class, () -> (StoreSearchResultsFragmentInjector.Factory) f -> instance -> {
            // Same first step as the other entries: this activity's dispatcher.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // Reuses MainActivity's routine so results look the same under both hosts.
            StoreResultsInjector.injectMembers(instance, component);
          })
          .build();
    }

    @Override
    public void inject(StoreSelectionActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
    }
  }

  // pdp: product details, stock at stores, reviews, add to list

  /**
   * Subcomponent for one ProductDetailsActivity. Its dispatcher adds this screen's fragment
   * factories to the shared activity entries.
   */
  private static final class ProductDetailsComponent implements ProductDetailsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    /**
     * The ProductDetailsFragment factory's provider, set in initProviders.
     */
    private Provider<ProductDetailsInjector.Factory> mapInjectors;

    private ProductDetailsComponent(AppComponentImpl appComponentImpl,
        ProductDetailsActivity productDetailsActivityArg) {
      this.productDetailsComponent = this;
      this.appComponentImpl = appComponentImpl;
      initProviders(productDetailsActivityArg);
    }

    private void initProviders(ProductDetailsActivity productDetailsActivityArg) {
      mapInjectors = new Provider<ProductDetailsInjector.Factory>() {
        @Override
        public ProductDetailsInjector.Factory get() {
          // A new factory per get(), over this component.
          return new ProductDetailsFactory2(appComponentImpl, productDetailsComponent);
        }
      };
    }

    /**
     * Rebuilt on every call, like the store quantities dispatcher, from the entries below and
     * an empty name-keyed map.
     */
    private DispatchingAndroidInjector<Object> injector() {
      // The dispatcher's map holds the 28 app activity entries plus ProductDetailsFragment.
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
      injectProductDetailsActivity(productDetailsActivity);
    }

    private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }

    // Injector factories for every activity and for the fragments of this screen.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      // The raw casts only adapt the value type, and each key must be the exact class the factory
      // injects.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(35)
          .putAll(appComponentImpl.mapActivityInjectors())
          .put(ProductDetailsFragment.class, (Provider) mapInjectors)
          .build();
    }
  }

  /**
   * Creates ProductDetailsInjector2 for ProductDetailsFragment.
   */
  private static final class ProductDetailsFactory2 implements ProductDetailsInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductDetailsFactory2(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public ProductDetailsInjector create(ProductDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductDetailsInjector2(appComponentImpl, productDetailsComponent, arg0);
    }
  }

  /**
   * Injector for ProductDetailsFragment: the dispatcher of its activity and a new
   * ProductDetailsPresenter on each injection.
   */
  private static final class ProductDetailsInjector2 implements ProductDetailsInjector {
    private final AppComponentImpl appComponentImpl;

    private final ProductDetailsComponent productDetailsComponent;

    private ProductDetailsInjector2(AppComponentImpl appComponentImpl,
        ProductDetailsComponent productDetailsComponent, ProductDetailsFragment arg0Arg) {
      this.appComponentImpl = appComponentImpl;
      this.productDetailsComponent = productDetailsComponent;
    }

    @Override
    public void inject(ProductDetailsFragment productDetailsFragment) {
      // The fragment's dispatcher includes every app-level activity entry plus
      // ProductDetailsFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(productDetailsFragment, productDetailsComponent.injector());
      // Field injection of a new presenter on each inject call.
      productDetailsFragment.presenter = createDetailsPresenter();
    }

    private CartPresenter createCartUseCase() {
      // Shared NetworkProvider and SessionManager, and a new RxSchedulers for the token
      // repository.
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(),
          new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get()));
    }

    private ProductDetailsPresenter createDetailsPresenter() {
      // Argument order: analytics listener, scheduler, kill switch use case, copy use case over
      // the shared API with its own ErrorMapper, cart use case, StoreRepository. One injection
      // makes two RxSchedulers, one here and one in createCartUseCase.
      return new ProductDetailsPresenter((AnalyticsListener) AppComponentImpl.getWriteReviewInjector(appComponentImpl).get(),
          AppComponentImpl.getDeviceProvider(appComponentImpl).get(),
          new KillSwitchUseCase(AppComponentImpl.getKillSwitchApi(appComponentImpl).get()),
          new PdpAndStoreCopyUseCase(appComponentImpl.apiProvider.get(), new ErrorMapper()),
          createCartUseCase(), AppComponentImpl.getCartCache(appComponentImpl));
    }
  }

  /**
   * Subcomponent for one StoreQuantitiesActivity. Its dispatcher covers every activity factory
   * from AppComponentImpl plus the fragment factories that inject through this instance.
   */
  private static final class StoreQuantitiesComponent implements StoreQuantitiesActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    /**
     * Provider for ProductDetailFragment, whose factory is ReviewWriteFactory.
     */
    private Provider<ProductDetailFragmentInjector.Factory> mapInjectors;

    /**
     * Provider for StoreSelectionFragment, whose factory is ProductReviewsFactory.
     */
    private Provider<StoreSelectionFragmentInjector.Factory> storeSelectionFactory;

    /**
     * Provider for StoreQuantitiesFragment, via StoreQuantitiesFactory.
     */
    private Provider<StoreQuantitiesInjector.Factory> quantitiesFactory;

    /**
     * Provider for StoreSearchResultsFragment, via StoreQuantitiesSearchBuilder.
     */
    private Provider<StoreSearchResultsFragmentInjector.Factory> searchBuilder;

    private StoreQuantitiesComponent(AppComponentImpl appComponentImpl,
        StoreQuantitiesActivity storeQuantitiesActivityArg) {
      this.storeQuantitiesComponent = this;
      this.appComponentImpl = appComponentImpl;
      // initProviders must run before any injector is requested, since the map reads all four
      // fields.
      initProviders(storeQuantitiesActivityArg);
    }

    private void initProviders(StoreQuantitiesActivity storeQuantitiesActivityArg) {
      mapInjectors = new Provider<ProductDetailFragmentInjector.Factory>() {
        @Override
        public ProductDetailFragmentInjector.Factory get() {
          return new ReviewWriteFactory(appComponentImpl, storeQuantitiesComponent);
        }
      };

      storeSelectionFactory = new Provider<StoreSelectionFragmentInjector.Factory>() {
        @Override
        public StoreSelectionFragmentInjector.Factory get() {
          return new ProductReviewsFactory(appComponentImpl, storeQuantitiesComponent);
        }
      };

      quantitiesFactory = new Provider<StoreQuantitiesInjector.Factory>() {
        @Override
        public StoreQuantitiesInjector.Factory get() {
          return new StoreQuantitiesFactory(appComponentImpl, storeQuantitiesComponent);
        }
      };

      searchBuilder = new Provider<StoreSearchResultsFragmentInjector.Factory>() {
        @Override
        public StoreSearchResultsFragmentInjector.Factory get() {
          return new StoreQuantitiesSearchBuilder(appComponentImpl, storeQuantitiesComponent);
        }
      };
    }

    /**
     * A new dispatcher per call from the app activity entries plus the four fragment entries: 32
     * in all.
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
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }

    // Injector factories for every activity and for the fragments of this screen.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      // The dispatcher looks up a factory by the exact runtime class of the instance, so a
      // subclass of a listed type finds no entry. The raw (Provider) casts let each typed fragment
      // provider fit the map's value type.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
          .putAll(appComponentImpl.mapActivityInjectors())
          .put(ProductDetailFragment.class, (Provider) mapInjectors)
          .put(StoreSelectionFragment.class, (Provider) storeSelectionFactory)
          .put(StoreQuantitiesFragment.class, (Provider) quantitiesFactory)
          .put(StoreSearchResultsFragment.class, (Provider) searchBuilder)
          .build();
    }
  }

  /**
   * Creates StoreQuantitiesInjector2 for StoreSearchResultsFragment under this activity.
   */
  private static final class StoreQuantitiesSearchBuilder implements StoreSearchResultsFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private StoreQuantitiesSearchBuilder(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public StoreSearchResultsFragmentInjector create(StoreSearchResultsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StoreQuantitiesInjector2(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Creates StoreQuantitiesInjector3 for StoreQuantitiesFragment.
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
      Preconditions.checkNotNull(arg0);
      return new StoreQuantitiesInjector3(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Creates ProductReviewsInjector for StoreSelectionFragment under this activity.
   */
  private static final class ProductReviewsFactory implements StoreSelectionFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private ProductReviewsFactory(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public StoreSelectionFragmentInjector create(StoreSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductReviewsInjector(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Creates ReviewViewImpl for ProductDetailFragment.
   */
  private static final class ReviewWriteFactory implements ProductDetailFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreQuantitiesComponent storeQuantitiesComponent;

    private ReviewWriteFactory(AppComponentImpl appComponentImpl, StoreQuantitiesComponent storeQuantitiesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeQuantitiesComponent = storeQuantitiesComponent;
    }

    @Override
    public ProductDetailFragmentInjector create(ProductDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReviewViewImpl(appComponentImpl, storeQuantitiesComponent, arg0);
    }
  }

  /**
   * Injects StoreSearchResultsFragment under StoreQuantitiesActivity: the same three members as
   * StoreResultsInjector.injectMembers, built independently.
   */
  private static final class StoreQuantitiesInjector2 implements StoreSearchResultsFragmentInjector {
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
      // The fragment gets this activity's dispatcher, not MainActivity's.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, storeQuantitiesComponent.injector());
      instance.manageMyStoreUseCase = AppComponentImpl.getCartCache(appComponentImpl);
      instance.schedulerProvider = AppComponentImpl.getDeviceProvider(appComponentImpl).get();
      // getDeviceProvider is read three times per injection here (field, presenter, token
      // repository), so three RxSchedulers exist.
      instance.presenter = createSearchUseCase();
      return instance;
    }

    private CreditCardTokenRepository createSearchPresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createSearchRepository() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createSearchPresenter());
    }

    private StoreSearchPresenter createSearchUseCase() {
      return new StoreSearchPresenter(AppComponentImpl.getDeviceProvider(appComponentImpl).get(), createSearchRepository());
    }
  }

  /**
   * Sets only the android injector on StoreQuantitiesFragment.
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, storeQuantitiesComponent.injector());
      return instance;
    }
  }

  /**
   * Injects StoreSelectionFragment under StoreQuantitiesActivity: the dispatcher, a
   * StoreRepository and a field-injected StoresPresenter.
   */
  private static final class ProductReviewsInjector implements StoreSelectionFragmentInjector {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, storeQuantitiesComponent.injector());
      instance.manageMyStoreUseCase = AppComponentImpl.getCartCache(appComponentImpl);
      instance.setPresenter(createReviewView());
      return instance;
    }

    private CreditCardTokenRepository createReviewPresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createReviewUseCase() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createReviewPresenter());
    }

    /**
     * The use case and scheduler are set only after the presenter is built, so neither is
     * available to StoresPresenter's constructor.
     */
    private StoresPresenter injectStoresPresenter(StoresPresenter instance) {
      instance.manageCartUseCase = createReviewUseCase();
      // A second RxSchedulers; the token repository built in createReviewUseCase holds the first.
      instance.schedulerProvider = AppComponentImpl.getDeviceProvider(appComponentImpl).get();
      return instance;
    }

    /**
     * Create first, then fill the fields.
     */
    private StoresPresenter createReviewView() {
      return injectStoresPresenter(new StoresPresenter());
    }
  }

  /**
   * Injector for ProductDetailFragment: the cart cache and the store list's presenter, as for the
   * store selection fragment. ProductDetailFragment makes its own presenter (a StorePresenter that
   * searches for the product's stock), so the injector fills that one instead of replacing it.
   */
  private static final class ReviewViewImpl implements ProductDetailFragmentInjector {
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
      // The activity's dispatcher first; the presenter is then filled in place.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, storeQuantitiesComponent.injector());
      instance.manageMyStoreUseCase = AppComponentImpl.getCartCache(appComponentImpl);
      // getPresenter() must already return a presenter, which the fragment builds itself; a null
      // one would fail on the first field write in injectStoresPresenter.
      injectStoresPresenter(instance.getPresenter());
      return instance;
    }

    private CreditCardTokenRepository createStorePresenter() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponentImpl).get());
    }

    private CartPresenter createStoreUseCase() {
      return new CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponentImpl).get(), AppComponentImpl.getUserProvider(appComponentImpl).get(), createStorePresenter());
    }

    private StoresPresenter injectStoresPresenter(StoresPresenter instance) {
      // Same member filling as ProductReviewsInjector, on the fragment's existing presenter.
      instance.manageCartUseCase = createStoreUseCase();
      instance.schedulerProvider = AppComponentImpl.getDeviceProvider(appComponentImpl).get();
      return instance;
    }
  }

  /**
   * Graph for one WriteReviewActivity: a memoized presenter set on the activity, plus the
   * app-level dispatcher.
   */
  private static final class WriteReviewInjector implements WriteReviewComponent {
    /**
     * Not memoized: each get() builds a new presenter. Only reviewFormProvider calls it.
     */
    private Provider<WriteReviewPresenter> reviewPresenterProvider;

    /**
     * Typed as ReviewSubmitView; the method reference compiles only because WriteReviewPresenter
     * is one.
     */
    private Provider<ReviewSubmitView> reviewFormProvider;

    private final WriteReviewInjector self = this;

    private final AppComponentImpl component;

    private WriteReviewInjector(AppComponentImpl component, WriteReviewActivity writeReviewActivity) {
      this.component = component;

      initialize(writeReviewActivity);
    }

    private void initialize(final WriteReviewActivity writeReviewActivity) {
      // The presenter provider must exist before it is wrapped below: a presenter with the
      // analytics listener, its resources set after it is built.
      this.reviewPresenterProvider = () -> {
        WriteReviewPresenter presenter = new WriteReviewPresenter(
            (AnalyticsListener) AppComponentImpl.getWriteReviewInjector(component).get());
        // Field set after construction, from the single ResourcesProvider.
        presenter.resourcesProvider = AppComponentImpl.getReviewProvider(component);
        return presenter;
      };
      // One shared instance for the lifetime of this component.
      this.reviewFormProvider = DoubleCheck.provider(reviewPresenterProvider::get);
    }

    private WriteReviewActivity injectWriteReviewActivity(WriteReviewActivity instance) {
      // Activities are injected with getSettingsProvider, not with the main activity's fragment
      // injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getSettingsProvider(component));
      // A second inject call on the same component gets the same presenter instance, because of
      // DoubleCheck.
      instance.presenter = reviewFormProvider.get();
      return instance;
    }

    @Override
    public void inject(WriteReviewActivity writeReviewActivity) {
      injectWriteReviewActivity(writeReviewActivity);
    }
  }

  /**
   * Graph for one AllReviewsActivity: like the write-review graph, a memoized presenter and the
   * app-level dispatcher.
   */
  private static final class AllReviewsInjector implements AllReviewsComponent {
    private Provider<ReviewsListPresenter> reviewsPresenterProvider;

    /**
     * Typed as ReviewsContract; ReviewsListPresenter must be one for the method reference to
     * compile.
     */
    private Provider<ReviewsContract> reviewsAdapterProvider;

    private final AllReviewsInjector self = this;

    private final AppComponentImpl component;

    private AllReviewsInjector(AppComponentImpl component, AllReviewsActivity allReviewsActivity) {
      this.component = component;

      initialize(allReviewsActivity);
    }

    private void initialize(final AllReviewsActivity allReviewsActivity) {
      // Only one dependency, the getWriteReviewInjector binding, is passed.
      this.reviewsPresenterProvider = () -> new ReviewsListPresenter(
          (AnalyticsListener) AppComponentImpl.getWriteReviewInjector(component).get());
      // One shared instance for the lifetime of this component.
      this.reviewsAdapterProvider = DoubleCheck.provider(reviewsPresenterProvider::get);
    }

    private AllReviewsActivity injectAllReviewsActivity(AllReviewsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getSettingsProvider(component));
      // The same presenter for every inject on this component.
      instance.presenter = reviewsAdapterProvider.get();
      return instance;
    }

    @Override
    public void inject(AllReviewsActivity allReviewsActivity) {
      injectAllReviewsActivity(allReviewsActivity);
    }
  }

  /**
   * Activity-scoped subcomponent for AddProductToCollectionActivity, with the shared entries plus
   * one for AddToCollectionFragment.
   */
  private static final class AddProductToCollectionSubcomponent
      implements AddProductToCollectionComponent {
    private final AppComponentImpl component;

    private final AddProductToCollectionSubcomponent self = this;

    /**
     * Set in initFactories; the map reads it.
     */
    private Provider<AddToCollectionFragmentInjector.Factory> injectorProvider;

    private AddProductToCollectionSubcomponent(
        AppComponentImpl component,
        AddProductToCollectionActivity arg0) {
      this.component = component;

      initFactories(arg0);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initFactories(AddProductToCollectionActivity arg0) {

      this.injectorProvider =
          new Provider<AddToCollectionFragmentInjector.Factory>() {
            @Override public AddToCollectionFragmentInjector.Factory get() {
              // A new factory per get(), over this subcomponent.
              return new CollectionItemActivityFactory(component, self);
            }
          };
    }

    @Override
    public void inject(AddProductToCollectionActivity arg0) {
      injectActivity(arg0);
    }

    private AddProductToCollectionActivity injectActivity(AddProductToCollectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());

      return instance;
    }

    /**
     * Rebuilt per call: copies every app-level activity entry from a fresh app map, then adds
     * AddToCollectionFragment. A key already present would be replaced by the later put.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
      // The shared entries plus the AddToCollectionFragment entry.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .putAll(component.mapActivityInjectors())
          .put(AddToCollectionFragment.class, (Provider) injectorProvider)
          .build();

    }

    static AddProductToCollectionSubcomponent
        getSelf(AddProductToCollectionSubcomponent instance) {
      return instance.self;
    }

    static AppComponentImpl
        getComponent(AddProductToCollectionSubcomponent instance) {
      return instance.component;
    }

    static DispatchingAndroidInjector<Object>
        getMemberInjector(AddProductToCollectionSubcomponent instance) {
      return instance.createInjector();
    }
  }

  /**
   * Sets only the android injector on AddToCollectionFragment, from a new dispatcher of its
   * activity.
   */
  private static final class CollectionItemFragmentInjector implements AddToCollectionFragmentInjector {

    private final AppComponentImpl component;

    private final AddProductToCollectionSubcomponent subcomponent;

    private final CollectionItemFragmentInjector self = this;

    private CollectionItemFragmentInjector(
        AppComponentImpl component,
        AddProductToCollectionSubcomponent subcomponent,
        AddToCollectionFragment addToCollectionFragmentParam) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    private AddToCollectionFragment injectAddToCollectionFragment(AddToCollectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AddProductToCollectionSubcomponent.getMemberInjector(subcomponent));
      return instance;
    }

    @Override
    public void inject(AddToCollectionFragment arg0) {
      injectAddToCollectionFragment(arg0);
    }
  }

  /**
   * Creates CollectionItemFragmentInjector under one add-to-list subcomponent.
   */
  private static final class CollectionItemActivityFactory implements AddToCollectionFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final AddProductToCollectionSubcomponent subcomponent;

    private CollectionItemActivityFactory(
        AppComponentImpl component,
        AddProductToCollectionSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AddToCollectionFragmentInjector create(AddToCollectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CollectionItemFragmentInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Each create makes a new AddProductToCollectionSubcomponent.
   */
  private static final class AddProductToCollectionActivityFactory implements AddProductToCollectionComponent.AddProductToCollectionComponentBuilder {

    private final AppComponentImpl component;

    private AddProductToCollectionActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AddProductToCollectionComponent create(AddProductToCollectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddProductToCollectionSubcomponent(component, arg0);
    }
  }

  // lists: the Favourites tab's fragments, EditCollectionActivity and AddCollectionActivity
  private static final class PromotionInjector implements FavouritesOnSaleFragmentInjector {
    /**
     * Injects FavouritesOnSaleFragment with MainActivity's dispatcher and a new favourites2
     * presenter.
     */
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final PromotionInjector self = this;

    private PromotionInjector(AppComponentImpl component, MainActivityComponentImpl module,
        FavouritesOnSaleFragment favouritesOnSaleFragment) {
      this.component = component;
      this.module = module;

    }

    /**
     * module.cartPresenter() builds a new CartPresenter per call, over the one NetworkProvider and
     * SessionManager.
     */
    private app.favourites2.FavouritesPresenter createFavouritesPresenter() {
      // The presenter takes the scheduler, the activity-level cart and the cart cache, in that
      // order.
      return new app.favourites2.FavouritesPresenter((SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get(), module.cartPresenter(), AppComponentImpl.getCartCache(component));
    }

    private FavouritesOnSaleFragment injectFavouritesOnSaleFragment(
        FavouritesOnSaleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      instance.setPresenter(createFavouritesPresenter());
      return instance;
    }

    @Override
    public void inject(FavouritesOnSaleFragment favouritesOnSaleFragment) {
      injectFavouritesOnSaleFragment(favouritesOnSaleFragment);
    }
  }

  /**
   * Fills CollectionDetailFragment. Here createFavouritesPresenter returns the favourites3
   * FavouritesPresenter.
   */
  private static final class ProductDetailInjector implements CollectionDetailFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final ProductDetailInjector self = this;

    private ProductDetailInjector(AppComponentImpl component, MainActivityComponentImpl module,
        CollectionDetailFragment collectionDetailFragment) {
      this.component = component;
      this.module = module;

    }

    private app.favourites3.FavouritesPresenter createFavouritesPresenter() {
      // Constructor order: scheduler, kill switch, collections, collection products, cart.
      return new app.favourites3.FavouritesPresenter((SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get(), createKillSwitchUseCase(), createGetCollectionUseCase(), createGetCollectionProductsUseCase(), module.cartPresenter());
    }

    private GetCollectionProductsUseCase createGetCollectionProductsUseCase() {
      // The memoized DefaultApi, reached through the alias getMainActivityInjector.
      return new GetCollectionProductsUseCase((DefaultApi) AppComponentImpl.getMainActivityInjector(component).get());
    }

    private GetCollectionsUseCase createGetCollectionUseCase() {
      // A new AccountRepository used here as a CollectionsApi; the cast succeeds only if
      // AccountRepository is one.
      return new GetCollectionsUseCase((CollectionsApi) AppComponentImpl.getHistoryDao(component).get());
    }

    private KillSwitchUseCase createKillSwitchUseCase() {
      // A new kill switch repository and cache.
      return new KillSwitchUseCase((KillSwitchApi) AppComponentImpl.getStoreLocatorProvider(component).get());
    }

    private CollectionDetailFragment injectCollectionDetailFragment(
        CollectionDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      instance.setPresenter(createFavouritesPresenter());
      return instance;
    }

    @Override
    public void inject(CollectionDetailFragment collectionDetailFragment) {
      injectCollectionDetailFragment(collectionDetailFragment);
    }
  }

  /**
   * Sets only the android injector on FavouritesFragment.
   */
  private static final class CategoryInjector implements Favourites2FragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final CategoryInjector self = this;

    private CategoryInjector(AppComponentImpl component, MainActivityComponentImpl module,
        FavouritesFragment favouritesFragment) {
      this.component = component;
      this.module = module;

    }

    private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(FavouritesFragment favouritesFragment) {
      injectFavouritesFragment(favouritesFragment);
    }
  }

  /**
   * Registered inline in the app map; each create makes a new EditCollectionSubcomponent.
   */
  private static final class EditCollectionActivityFactory implements EditCollectionComponent.EditCollectionComponentBuilder {

    private final AppComponentImpl component;

    private EditCollectionActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public EditCollectionComponent create(EditCollectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditCollectionSubcomponent(component, arg0);
    }
  }

  /**
   * Activity-scoped subcomponent for EditCollectionActivity. Its injector map holds the one entry
   * for CollectionEditFragment.
   */
  private static final class EditCollectionSubcomponent implements EditCollectionComponent {
    private final AppComponentImpl component;

    private final EditCollectionSubcomponent self = this;

    /**
     * Set in initFactories before any map is built.
     */
    private Provider<CollectionEditFragmentInjector.Factory> injectorProvider;

    private EditCollectionSubcomponent(
        AppComponentImpl component,
        EditCollectionActivity arg0) {
      this.component = component;

      initFactories(arg0);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initFactories(EditCollectionActivity arg0) {

      this.injectorProvider =
          new Provider<CollectionEditFragmentInjector.Factory>() {
            @Override public CollectionEditFragmentInjector.Factory get() {
              // A new factory per get().
              return new CollectionFragmentFactory(component, self);
            }
          };
    }

    @Override
    public void inject(EditCollectionActivity arg0) {
      injectActivity(arg0);
    }

    private EditCollectionActivity injectActivity(EditCollectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());

      return instance;
    }

    /**
     * The fragment this activity hosts; the activities are injected through the app component.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(CollectionEditFragment.class, (javax.inject.Provider) injectorProvider)
          .build();

    }

    static AppComponentImpl
        getComponent(EditCollectionSubcomponent instance) {
      return instance.component;
    }

    static EditCollectionSubcomponent
        getSelf(EditCollectionSubcomponent instance) {
      return instance.self;
    }

    static DispatchingAndroidInjector<Object>
        getMemberInjector(EditCollectionSubcomponent instance) {
      return instance.createInjector();
    }
  }

  /**
   * Creates CollectionDialogInjector for CollectionEditFragment.
   */
  private static final class CollectionFragmentFactory implements CollectionEditFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final EditCollectionSubcomponent subcomponent;

    private CollectionFragmentFactory(
        AppComponentImpl component,
        EditCollectionSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CollectionEditFragmentInjector create(CollectionEditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CollectionDialogInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Sets only the android injector on CollectionEditFragment.
   */
  private static final class CollectionDialogInjector implements CollectionEditFragmentInjector {

    private final AppComponentImpl component;

    private final EditCollectionSubcomponent subcomponent;

    private final CollectionDialogInjector self = this;

    private CollectionDialogInjector(
        AppComponentImpl component,
        EditCollectionSubcomponent subcomponent,
        CollectionEditFragment collectionEditFragmentParam) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    private CollectionEditFragment injectCollectionEditFragment(CollectionEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, EditCollectionSubcomponent.getMemberInjector(subcomponent));
      return instance;
    }

    @Override
    public void inject(CollectionEditFragment arg0) {
      injectCollectionEditFragment(arg0);
    }
  }

  /**
   * Each create makes a new AddCollectionSubcomponent.
   */
  private static final class AddCollectionActivityFactory implements AddCollectionComponent.AddCollectionComponentBuilder {

    private final AppComponentImpl component;

    private AddCollectionActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public AddCollectionComponent create(AddCollectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddCollectionSubcomponent(component, arg0);
    }
  }

  /**
   * Activity-scoped subcomponent for AddCollectionActivity, with one entry for
   * AddCollectionFragment.
   */
  private static final class AddCollectionSubcomponent implements AddCollectionComponent {
    private final AppComponentImpl component;

    private final AddCollectionSubcomponent self = this;

    /**
     * Set in initFactories before any map is built.
     */
    private Provider<ProductCollectionsInjector.Factory> injectorProvider;

    private AddCollectionSubcomponent(
        AppComponentImpl component,
        AddCollectionActivity arg0) {
      this.component = component;

      initFactories(arg0);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initFactories(AddCollectionActivity arg0) {

      this.injectorProvider =
          new Provider<ProductCollectionsInjector.Factory>() {
            @Override public ProductCollectionsInjector.Factory get() {
              return new CollectionAddFragmentFactory(component, self);
            }
          };
    }

    @Override
    public void inject(AddCollectionActivity arg0) {
      injectActivity(arg0);
    }

    private AddCollectionActivity injectActivity(AddCollectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());

      return instance;
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
      // One entry: AddCollectionFragment.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(AddCollectionFragment.class, (javax.inject.Provider) injectorProvider)
          .build();

    }

    static AddCollectionSubcomponent
        getSelf(AddCollectionSubcomponent instance) {
      return instance.self;
    }

    static AppComponentImpl
        getComponent(AddCollectionSubcomponent instance) {
      return instance.component;
    }

    static DispatchingAndroidInjector<Object>
        getMemberInjector(AddCollectionSubcomponent instance) {
      return instance.createInjector();
    }
  }

  /**
   * Creates CollectionAddFragmentInjector for AddCollectionFragment.
   */
  private static final class CollectionAddFragmentFactory implements ProductCollectionsInjector.Factory {

    private final AppComponentImpl component;

    private final AddCollectionSubcomponent subcomponent;

    private CollectionAddFragmentFactory(
        AppComponentImpl component,
        AddCollectionSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ProductCollectionsInjector create(AddCollectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CollectionAddFragmentInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Sets only the android injector on AddCollectionFragment.
   */
  private static final class CollectionAddFragmentInjector implements ProductCollectionsInjector {

    private final AppComponentImpl component;

    private final AddCollectionSubcomponent subcomponent;

    private final CollectionAddFragmentInjector self = this;

    private CollectionAddFragmentInjector(
        AppComponentImpl component,
        AddCollectionSubcomponent subcomponent,
        AddCollectionFragment collectionAddFragmentParam) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    private AddCollectionFragment injectAddCollectionFragment(AddCollectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AddCollectionSubcomponent.getMemberInjector(subcomponent));
      return instance;
    }

    @Override
    public void inject(AddCollectionFragment arg0) {
      injectAddCollectionFragment(arg0);
    }
  }

  // products: the Shop tab, search, product lists, refinements and the scanner.
  /**
   * Fills a category page of the Shop tab: base members and its presenter, which loads the
   * category from the API and takes its labels from the page itself.
   */
  private static final class ShopCategoryInjector implements HostShopCategoryFragmentInjector {
    /**
     * Keeps MainActivity's subcomponent for its dispatcher.
     */
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private ShopCategoryInjector(AppComponentImpl component, MainActivityComponentImpl module,
        app.host.ShopCategoryFragment shopCategoryFragment) {
      this.component = component;
      this.module = module;
    }

    @Override
    public void inject(app.host.ShopCategoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      // The fragment itself is the presenter's third argument, so after this line the presenter
      // and the fragment refer to each other; the use case gets the shared DefaultApi.
      HostInjector.setHostHelper(instance, new ShopCategoryPresenter(AppComponentImpl.getDeviceProvider(component).get(),
          new DiscoverCategoriesUseCase(AppComponentImpl.getMainActivityInjector(component).get()), instance));
    }
  }
  /**
   * Sets only the android injector on ProductsFragment.
   */
  private static final class ProductsFragmentInjector implements app.di.screens.ProductsFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final ProductsFragmentInjector self = this;

    private ProductsFragmentInjector(AppComponentImpl component, MainActivityComponentImpl module,
        ProductsFragment productsFragment) {
      this.component = component;
      this.module = module;

    }

    private ProductsFragment injectProductsFragment(ProductsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(ProductsFragment productsFragment) {
      injectProductsFragment(productsFragment);
    }
  }

  /**
   * Injects ProductsRefinementDialogFragment through RefinementDialogInjector, with a new
   * RefinementsPresenter as its listener.
   */
  private static final class ProductsRefinementDialogInjector implements ProductsRefinementDialogFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final ProductsRefinementDialogInjector self = this;

    private ProductsRefinementDialogInjector(AppComponentImpl component,
        MainActivityComponentImpl module,
        ProductsRefinementDialogFragment productsRefinementDialogFragment) {
      this.component = component;
      this.module = module;

    }

    private ProductsRefinementDialogFragment injectProductsRefinementDialogFragment(
        ProductsRefinementDialogFragment instance) {
      RefinementDialogInjector.injectListener(instance, createRefinementsPresenter());
      return instance;
    }

    private RefinementsPresenter createRefinementsPresenter() {
      // Argument order: scheduler, discover use case, product list use case, StoreRepository,
      // visitor tracker.
      return new RefinementsPresenter((SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get(), createDiscoverUseCase(), createProductListUseCase(), AppComponentImpl.getCartCache(component), createVisitorTracker());
    }

    private VisitorTracker createVisitorTracker() {
      // A visitor tracker over a new PreferencesStoreSettings and a new AnalyticsRepository.
      return new VisitorTracker((StoreSelectionStore) AppComponentImpl.getSettingsRepoProvider(component).get(), new AnalyticsRepository());
    }

    private DiscoverUseCase createDiscoverUseCase() {
      // Each use case gets its own ErrorMapper from getRepositoryProvider; both share the one
      // DefaultApi.
      return new DiscoverUseCase((DefaultApi) AppComponentImpl.getMainActivityInjector(component).get(), (ErrorHandler) AppComponentImpl.getRepositoryProvider(component).get());
    }

    private ProductListUseCase createProductListUseCase() {
      return new ProductListUseCase((DefaultApi) AppComponentImpl.getMainActivityInjector(component).get(), (ErrorHandler) AppComponentImpl.getRepositoryProvider(component).get());
    }

    @Override
    public void inject(ProductsRefinementDialogFragment productsRefinementDialogFragment) {
      injectProductsRefinementDialogFragment(productsRefinementDialogFragment);
    }
  }

  /**
   * Injects app.productlist.ProductSearchFragment2, not the app.productsearch class of the same
   * simple name.
   */
  private static final class FulfillmentInjector implements ProductListInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final FulfillmentInjector self = this;

    private FulfillmentInjector(AppComponentImpl component, MainActivityComponentImpl module,
        app.productlist.ProductSearchFragment2 productListFragment) {
      this.component = component;
      this.module = module;

    }

    private app.productlist.ProductSearchFragment2 injectProductListFragment(app.productlist.ProductSearchFragment2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      // The header binding gets the presenter and the footer binding the single ResourcesProvider.
      ProductListViewBinder.bindHeader(instance, createProductListPresenter());
      ProductListViewBinder.bindFooter(instance, AppComponentImpl.getReviewProvider(component));
      return instance;
    }

    private ProductListPresenter createProductListPresenter() {
      // Argument order: scheduler, discover, product list, kill switch, a new
      // ProductItemListUseCase, a new CartPresenter from MainActivity's subcomponent,
      // StoreRepository, visitor tracker.
      return new ProductListPresenter((SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get(), createDiscoverUseCase(), createProductListUseCase(), createKillSwitchUseCase(), new ProductItemListUseCase(), module.cartPresenter(), AppComponentImpl.getCartCache(component), createVisitorTracker());
    }

    private VisitorTracker createVisitorTracker() {
      return new VisitorTracker((StoreSelectionStore) AppComponentImpl.getSettingsRepoProvider(component).get(), new AnalyticsRepository());
    }

    private DiscoverUseCase createDiscoverUseCase() {
      return new DiscoverUseCase((DefaultApi) AppComponentImpl.getMainActivityInjector(component).get(), (ErrorHandler) AppComponentImpl.getRepositoryProvider(component).get());
    }

    private KillSwitchUseCase createKillSwitchUseCase() {
      return new KillSwitchUseCase((KillSwitchApi) AppComponentImpl.getStoreLocatorProvider(component).get());
    }

    private ProductListUseCase createProductListUseCase() {
      return new ProductListUseCase((DefaultApi) AppComponentImpl.getMainActivityInjector(component).get(), (ErrorHandler) AppComponentImpl.getRepositoryProvider(component).get());
    }

    @Override
    public void inject(app.productlist.ProductSearchFragment2 productListFragment) {
      injectProductListFragment(productListFragment);
    }
  }

  /**
   * Injects ProductSearchFragment: the dispatcher, then a search presenter with a visitor tracker.
   */
  private static final class ProductSearchInjector implements ProductSearchFragmentInjector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final ProductSearchInjector self = this;

    private ProductSearchInjector(AppComponentImpl component, MainActivityComponentImpl module,
        ProductSearchFragment productSearchFragment) {
      this.component = component;
      this.module = module;

    }

    private VisitorTracker createVisitorTracker() {
      return new VisitorTracker((StoreSelectionStore) AppComponentImpl.getSettingsRepoProvider(component).get(), new AnalyticsRepository());
    }

    private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      // Uses the products.search ProductSearchInjector helper, a different type from this class.
      com.dalnotra.lcbo.products.search.ProductSearchInjector.injectPresenter(instance, createProductSearchPresenter());
      return instance;
    }

    private ProductSearchPresenter createProductSearchPresenter() {
      return new ProductSearchPresenter(createVisitorTracker());
    }

    @Override
    public void inject(ProductSearchFragment productSearchFragment) {
      injectProductSearchFragment(productSearchFragment);
    }
  }

  /**
   * Injects app.productsearch.ProductSearchFragment2 with the same three toolbar members as
   * ShopFragment.
   */
  private static final class FancyHomeInjector2 implements ProductSearchFragment2Injector {
    private final AppComponentImpl component;

    private final MainActivityComponentImpl module;

    private final FancyHomeInjector2 self = this;

    private FancyHomeInjector2(AppComponentImpl component, MainActivityComponentImpl module,
        ProductSearchFragment2 productSearchHostFragment) {
      this.component = component;
      this.module = module;

    }

    private ProductSearchFragment2 injectProductSearchHostFragment(
        ProductSearchFragment2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      BaseShopSearchToolbarFragmentInjector.injectFragmentNavigator(instance, (SessionManager) AppComponentImpl.getUserProvider(component).get());
      BaseShopSearchToolbarFragmentInjector.injectStoreDataSource(instance, AppComponentImpl.getCartCache(component));
      BaseShopSearchToolbarFragmentInjector.injectSchedulerProvider(instance, (SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get());
      return instance;
    }

    @Override
    public void inject(ProductSearchFragment2 productSearchHostFragment) {
      injectProductSearchHostFragment(productSearchHostFragment);
    }
  }

  /**
   * Fragment-level factory for ScannerFragment. It returns a ScannerFragmentSubcomponentImpl under one
   * ScannerActivitySubcomponentImpl.
   */
  private static final class ScannerFragmentFactory implements ScannerFragmentInjector.Factory {

    private final AppComponentImpl component;

    private final ScannerActivitySubcomponentImpl subcomponent;

    private ScannerFragmentFactory(
        AppComponentImpl component,
        ScannerActivitySubcomponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ScannerFragmentInjector create(ScannerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScannerFragmentSubcomponentImpl(component, subcomponent, arg0);
    }
  }

  /**
   * Activity-level factory; each create makes a new ScannerActivitySubcomponentImpl.
   */
  private static final class ScannerActivityFactory implements ScannerActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private ScannerActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public ScannerActivitySubcomponent create(ScannerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScannerActivitySubcomponentImpl(component, arg0);
    }
  }

    /**
     * Graph for one ScannerActivity: five activity entries plus ScannerFragment.
     */
    private static final class ScannerActivitySubcomponentImpl implements app.di4.ScannerActivitySubcomponent {
        /**
         * Set in initialize from the constructor.
         */
        private Provider<ScannerFragmentInjector.Factory> scannerFragmentSubcomponentFactoryProvider;
        private final ScannerActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private ScannerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ScannerActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }

        /**
         * Static accessors used by the anonymous provider below.
         */
        static AppComponentImpl appComponent(ScannerActivitySubcomponentImpl impl) {
            return impl.appComponentImpl;
        }

        static ScannerActivitySubcomponentImpl subcomponent(ScannerActivitySubcomponentImpl impl) {
            return impl.self;
        }

        /**
         * A new dispatcher per call.
         */
        static DispatchingAndroidInjector<Object> androidInjector(ScannerActivitySubcomponentImpl impl) {
            return impl.dispatchingAndroidInjector();
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
        }

        private void initialize(ScannerActivity activity) {
            // Each get() makes a new ScannerFragmentFactory tied to this activity
            // subcomponent.
            scannerFragmentSubcomponentFactoryProvider = new Provider<ScannerFragmentInjector.Factory>() {
                @Override
                public ScannerFragmentInjector.Factory get() {
                    return new ScannerFragmentFactory(ScannerActivitySubcomponentImpl.appComponent(ScannerActivitySubcomponentImpl.this),
                            ScannerActivitySubcomponentImpl.subcomponent(ScannerActivitySubcomponentImpl.this));
                }
            };
        }

        private ScannerActivity injectScannerActivity(ScannerActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            return activity;
        }

        // Injectable classes mapped to the providers of their subcomponent factories.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            // The activities in the build plus ScannerFragment.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
                    .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
                    .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl)).put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(appComponentImpl))
                    .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl)).put(MainActivity.class, appComponentImpl.mainActivityInjectorProvider)
                    .put(app.scanner.ScannerFragment.class, (Provider) scannerFragmentSubcomponentFactoryProvider).build();
        }

        @Override
        public void inject(ScannerActivity activity) {
            injectScannerActivity(activity);
        }
    }

    /**
     * Sets only the android injector on the scanner fragment, from its activity's six-entry map.
     */
    private static final class ScannerFragmentSubcomponentImpl implements ScannerFragmentInjector {
        private final ScannerFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final ScannerActivitySubcomponentImpl scannerActivitySubcomponentImpl;

        private ScannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                ScannerActivitySubcomponentImpl scannerActivitySubcomponentImpl, app.scanner.ScannerFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.scannerActivitySubcomponentImpl = scannerActivitySubcomponentImpl;
        }

        private app.scanner.ScannerFragment injectScannerFragment(app.scanner.ScannerFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ScannerActivitySubcomponentImpl.androidInjector(scannerActivitySubcomponentImpl));
            return fragment;
        }

        @Override
        public void inject(app.scanner.ScannerFragment fragment) {
            injectScannerFragment(fragment);
        }
    }
}
