package app.di3;

import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import app.api.services.InterceptorProvider;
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

public final class DaggerAppComponent {

  /**
   * Each call returns a new factory; nothing is cached here.
   */
  public static AppComponent.ComponentBuilder createBuilder() {
    return new AppComponentFactoryImpl();
  }

  // Builds the app component for the given application.
  private static final class AppComponentFactoryImpl implements AppComponent.ComponentBuilder {
    @Override
    public AppComponent create(LCBOApplication application) {
      // Runs before any module or the component is constructed, and again on every create call.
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
    private final AppComponentImpl appComponentImpl = this;

    private Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> promotionViewPagerActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> forgotPasswordChangeActivityInjectorProvider;

    private Provider<InterceptorProvider> sessionProvider;

    private Provider<AndroidInjector.Factory<?>> mainActivityInjectorProvider;

    private Provider<SessionManager> userProvider;

    private Provider<DefaultApi> apiProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<NetworkProvider> cartApiProvider;

    private AppComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        LCBOApplication application) {
      initialize(contextModuleParam, networkModuleParam, application);
    }

    private void initialize(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        LCBOApplication application) {
      // Each get() makes a new subcomponent factory; nothing is built until an activity is
      // injected.
      this.splashActivityInjectorProvider = () -> new SplashActivityFactory(appComponentImpl);
      this.promotionViewPagerActivityInjectorProvider =
          () -> new PromotionViewPagerActivityFactory(appComponentImpl);
      this.forgotPasswordChangeActivityInjectorProvider =
          () -> new ForgotPasswordChangeActivityFactory(appComponentImpl);
      // The session store is made once for the component (a singleton of NetworkModule).
      this.sessionProvider = DoubleCheck.provider(ApiClientFactory.create(networkModuleParam));
      this.mainActivityInjectorProvider = () -> new MainActivityFactory(appComponentImpl);
      // NetworkModule's singletons: one call adapter, re-login registrar, client and session.
      CallAdapter.Factory adapters = networkModuleParam.provideCallAdapterFactory();
      this.userProvider = DoubleCheck.provider(CheckoutRepositoryFactory.create(networkModuleParam,
          sessionProvider::get, DoubleCheck.provider(() -> networkModuleParam.provideReAuthRepository(adapters))));
      this.apiProvider = DoubleCheck.provider(() -> networkModuleParam.provideDefaultApi(
          networkModuleParam.provideApiClient(networkModuleParam.provideRetrofitBuilder(
              networkModuleParam.provideBaseUrl(), networkModuleParam.provideGson(), adapters),
              sessionProvider.get(), networkModuleParam.provideHttpCache(application))));
      this.preferencesProvider = DoubleCheck.provider(() -> contextModuleParam.provideSharedPreferences(
          contextModuleParam.provideAppContext(application)));
      this.homeRepositoryProvider = DoubleCheck.provider(
          () -> new HomeRepository(new ApiHomeDataSource(apiProvider.get(), new ErrorMapper())));
      this.cartApiProvider = DoubleCheck.provider(() -> new NetworkProvider(
          new ApiCartRepository(apiProvider.get(), new ErrorMapper()), new CartSession(),
          new PrefsCartService(preferencesProvider.get()), new LoyaltyIdStore(preferencesProvider.get())));
    }

    // Each activity class mapped to the factory of its injector. An activity missing here cannot
    // be injected, so each one is added as its screen comes into the build.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(SplashActivity.class, splashActivityInjectorProvider(this))
          .put(MainActivity.class, mainActivityInjectorProvider)
          .put(PromotionViewPagerActivity.class, promotionViewPagerActivityInjectorProvider(this))
          .put(ForgotPasswordChangeActivity.class, forgotPasswordChangeActivityInjectorProvider(this))
          .build();
    }

    /** The splash screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider(AppComponentImpl instance) {
      return instance.splashActivityInjectorProvider;
    }

    /** The promotion pages' injector factory. */
    static Provider<AndroidInjector.Factory<?>> promotionViewPagerActivityInjectorProvider(AppComponentImpl instance) {
      return instance.promotionViewPagerActivityInjectorProvider;
    }

    /** The password-reset screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> forgotPasswordChangeActivityInjectorProvider(AppComponentImpl instance) {
      return instance.forgotPasswordChangeActivityInjectorProvider;
    }

    /** The signed-in user's session (token refresh and re-login). */
    static Provider<SessionManager> getUserProvider(AppComponentImpl instance) {
      return instance.userProvider;
    }

    /** The user's chosen store, kept in the preferences; a new use case on each call. */
    static StoreRepository getCartCache(AppComponentImpl instance) {
      return new StoreRepository(new PreferencesStoreSettings(instance.preferencesProvider.get()),
          new InMemoryStoreSettings(), instance.apiProvider.get());
    }

    static Provider<SchedulerProvider> getDeviceProvider(AppComponentImpl instance) {
      return RxSchedulers::new;
    }

    static Provider<HomeRepository> getPermissionProvider(AppComponentImpl instance) {
      return instance.homeRepositoryProvider;
    }

    static Provider<HomeRepository> getCartProvider(AppComponentImpl instance) {
      return instance.homeRepositoryProvider;
    }

    static Provider<HomeRepository> getStoreProvider(AppComponentImpl instance) {
      return instance.homeRepositoryProvider;
    }

    static Provider<LocationSourceImpl> getOrderProvider(AppComponentImpl instance) {
      return LocationSourceImpl::new;
    }

    static Provider<AnalyticsTracker2> getWriteReviewInjector(AppComponentImpl instance) {
      return AnalyticsTracker2::new;
    }

    static Provider<AvailabilityChecker> getProductProvider(AppComponentImpl instance) {
      return AvailabilityChecker::new;
    }

    /** The session store (the authentication token's interceptor). */
    static Provider<InterceptorProvider> sessionProvider(AppComponentImpl instance) {
      return instance.sessionProvider;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    /** The injector the activities hand their fragments. */
    static DispatchingAndroidInjector<Object> getSettingsProvider(AppComponentImpl instance) {
      return instance.dispatchingAndroidInjector();
    }

    @Override
    public void inject(LCBOApplication application) {
      DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjector());
    }
  }

  /**
   * Activity-level injector for SplashActivity. Each injection gives the activity a new
   * SplashPresenter.
   */
  private static final class SplashInjector implements SplashActivitySubcomponent {

    private final AppComponentImpl component;

    private SplashInjector(AppComponentImpl component, SplashActivity splashActivityParam) {
      this.component = component;
    }

    @Override
    public void inject(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.getSettingsProvider(component));
      instance.splashPresenter = new SplashPresenter();
    }
  }

  /**
   * Activity-level injector for PromotionViewPagerActivity with no fragment level under it. It
   * keeps the app component but injects nothing.
   */
  private static final class PromotionActivityInjector implements PromotionViewPagerActivitySubcomponent {

    private final AppComponentImpl component;

    private final PromotionActivityInjector self = this;

    private PromotionActivityInjector(
        AppComponentImpl component,
        PromotionViewPagerActivity promotionViewPagerActivityParam) {

      this.component = component;
    }

    /**
     * Sets no members, so the activity receives nothing from this graph and calling inject has no
     * effect.
     */
    @Override
    public void inject(PromotionViewPagerActivity arg0) {
    }
  }
  /**
   * Activity-level factory. Each create builds a new PromotionActivityInjector, whose inject does
   * nothing.
   */
  private static final class PromotionViewPagerActivityFactory implements PromotionViewPagerActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private PromotionViewPagerActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public PromotionViewPagerActivitySubcomponent create(PromotionViewPagerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionActivityInjector(component, arg0);
    }
  }
  /**
   * Activity-level factory. Each create builds a new SplashInjector from the app component alone.
   */
  private static final class SplashActivityFactory implements SplashActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private SplashActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashInjector(component, arg0);
    }
  }

  /**
   * Activity-level factory. Each create builds a new ForgotPasswordChangeActivitySubcomponentImpl.
   */
  private static final class ForgotPasswordChangeActivityFactory implements ForgotPasswordChangeActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private ForgotPasswordChangeActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public ForgotPasswordChangeActivitySubcomponent create(ForgotPasswordChangeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordChangeActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Builds fragment injectors tied to one forgot-password-change subcomponent.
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
      // A null fragment throws NullPointerException before an injector is built.
      Preconditions.checkNotNull(fragment);
      return new AccountForgotPasswordInjectorImpl(appComponentImpl, forgotPasswordChangeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects ForgotPasswordChangeActivity. This is the only place that maps ForgotPasswordFragment,
   * so that fragment is injectable only under this activity.
   */
  private static final class ForgotPasswordChangeActivitySubcomponentImpl implements ForgotPasswordChangeActivitySubcomponent {
    private Provider<AccountForgotPasswordInjector.Factory> accountForgotPasswordInjectorFactoryProvider;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordChangeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static AppComponentImpl getAppComponent(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.appComponentImpl;
    }

    static ForgotPasswordChangeActivitySubcomponentImpl getSelf(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.forgotPasswordChangeActivitySubcomponentImpl;
    }

    /**
     * Fragment injectors use this to get a dispatching injector built from this subcomponent's
     * map.
     */
    static DispatchingAndroidInjector getDispatchingInjector(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ForgotPasswordChangeActivity activity) {
      // Same pattern as the other screen providers: a new factory on every get(), set in the
      // constructor before any map is built.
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
   * Injects ForgotPasswordFragment and, unlike the other fragment injectors, also binds a
   * presenter to it.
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
      // A new presenter is built on each injection, and the session provider is asked again each
      // time. The cast throws ClassCastException if that provider yields anything that is not an
      // InterceptorProvider.
      return new UpdatePasswordPresenter((InterceptorProvider) AppComponentImpl.sessionProvider(appComponentImpl).get());
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
      // The dispatching injector is set before the presenter is bound, and both happen on every
      // inject call.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ForgotPasswordChangeActivitySubcomponentImpl.getDispatchingInjector(forgotPasswordChangeActivitySubcomponentImpl));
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

    private final AppComponentImpl component;

    private MainActivityFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MainComponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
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

    private MainActivityComponentImpl(AppComponentImpl appComponentImpl, MainActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    static DispatchingAndroidInjector<Object> getInjector(MainActivityComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    static SessionManager getSessionService(MainActivityComponentImpl component) {
      return AppComponentImpl.getUserProvider(component.appComponentImpl).get();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * The activities in the build plus the fragments MainActivity shows. A fragment type missing
     * from this map cannot be injected under this activity.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      AppComponentImpl app = appComponentImpl;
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
          .build();
    }

    private BannerManager bannerManager() {
      DefaultApi api = app().apiProvider.get();
      ErrorMapper errors = new ErrorMapper();
      return new BannerManager(
          new ServiceMessageRepository(new api.catalog.ServiceMessageRepository(api, errors), new ServiceMessageHolder()),
          new KillSwitchRepository(new KillSwitchRemoteSource(api, errors), new KillSwitchCache()));
    }

    private CartPresenter cartPresenter() {
      return new CartPresenter(app().cartApiProvider.get(), getSessionService(this),
          new CreditCardTokenRepository(new RxSchedulers()));
    }

    private AppComponentImpl app() {
      return appComponentImpl;
    }

    @Override
    public void inject(MainActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      MainActivityInjector.setNavigator(activity, bannerManager());
      MainActivityInjector.setPager(activity, cartPresenter());
      MainActivityInjector.setRouter(activity, AppComponentImpl.getCartCache(appComponentImpl));
      MainActivityInjector.setPresenter(activity, getSessionService(this));
    }
  }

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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      return instance;
    }

    @Override
    public void inject(FavouritesListFragment favouritesListFragment) {
      injectFavouritesListFragment(favouritesListFragment);
    }
  }

  /**
   * Fills HomeFragment with base members, a HomePresenter as its store and the cart cache as its
   * router.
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
      return new DiscoverCardsUseCase((DiscoverCardsApi) AppComponentImpl.getPermissionProvider(component).get());
    }

    private ProductsByStoreUseCase createProductsByStoreUseCase() {
      return new ProductsByStoreUseCase(AppComponentImpl.getCartCache(component), (ProductDetailsApi) AppComponentImpl.getCartProvider(component).get());
    }

    private StoresByCoordinatesUseCase createStoresByCoordinatesUseCase() {
      return new StoresByCoordinatesUseCase((NearbyStoresByCoordsApi) AppComponentImpl.getStoreProvider(component).get());
    }

    private HomePresenter createHomePresenter() {
      // The factory receives seven dependencies in order: discover cards, products by store,
      // stores by coordinates, location provider, analytics listener, session checker and session
      // manager. The router is bound afterwards by injectHomePresenter.
      return injectHomePresenter(OrderPresenterFactory.createPresenter(createDiscoverCardsUseCase(), createProductsByStoreUseCase(), createStoresByCoordinatesUseCase(), (LocationProvider) AppComponentImpl.getOrderProvider(component).get(), (AnalyticsListener) AppComponentImpl.getWriteReviewInjector(component).get(), (SessionChecker) AppComponentImpl.getProductProvider(component).get(), (SessionManager) AppComponentImpl.getUserProvider(component).get()));
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivityComponentImpl.getInjector(module));
      ViewInjector.injectStore(instance, createHomePresenter());
      // The fragment and its presenter are both handed what getCartCache returns as their router.
      ViewInjector.injectRouter(instance, AppComponentImpl.getCartCache(component));
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      // Runs after the factory has built the presenter, so the router is still unset inside the
      // presenter's constructor.
      PresenterBinder.bindRouter(instance, AppComponentImpl.getCartCache(component));
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }
  }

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
}
