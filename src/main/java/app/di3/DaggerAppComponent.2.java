/*
 * Wires the app's object graph: a factory takes the application instance and builds the root
 * component, whose initialize method creates one provider per binding for networking, session,
 * storage and repository objects. The root component also keeps a map from 28 activity classes to
 * providers of per-activity subcomponent factories, and a dispatching injector built from that map
 * is what activities and the application receive. The fragment and dialog subcomponents keep a
 * reference to their parent activity's subcomponent and take their dispatching injector from it,
 * so nested screens resolve against the parent's map rather than the root one. Providers wrapped
 * in DoubleCheck compute once and then return the same object for the life of the component that
 * owns them. Unwrapped providers build a fresh object on each get. Inside initialize, each
 * provider receives the providers it depends on as arguments, so those must already be assigned
 * when it is created.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;

import account.AccountRemoteSource;
import account.AccountRemoteSourceFactory;
import account.AccountRepositoryImpl;
import account.AccountRepositoryImplFactory;
import account.AccountSource;

import api.client.ApiClient;

import cart.CartLocalSource;
import cart.CartLocalSourceFactory;
import cart.CartMemorySource;
import cart.CartMemorySourceFactory;
import cart.CartPreferences;
import cart.CartPreferencesFactory;
import cart.CartRemoteSource;
import cart.CartRemoteSourceFactory;
import app.cart.CartRepositoryImpl;
import cart.CartRepositoryImplFactory;
import cart.CartSettings;
import cart.CartSource;

import catalog.CatalogCache;
import catalog.CatalogCacheFactory;
import catalog.CatalogRemoteSource;
import catalog.CatalogRepositoryImpl;

import core.KeyValueStore;
import core.ResponseMapperImplFactory;

import device.DeviceInfo;
import device.DeviceSettings;

import dialogs.EnterPasswordDialogInjections;

import account.eula.AccountEulaFragment;

import fragments.AccountEulaFragmentSubcomponent;
import fragments.CollectionsFragmentSubcomponent;
import fragments.DateRangeSelectionFragmentSubcomponent;
import fragments.EditCollectionFragmentSubcomponent;
import fragments.EnterPasswordDialogSubcomponent;
import fragments.HomeFragmentSubcomponent;
import fragments.HomeSectionFragmentSubcomponent;

import home.HomeFragment;
import home.HomeSectionFragment;

import keyvalue.MemoryKeyValueStore;
import keyvalue.MemoryKeyValueStoreFactory;
import keyvalue.PreferencesKeyValueStore;
import keyvalue.PreferencesKeyValueStoreFactory;

import mapping.ResponseMapper;

import modules.AccountContactActivitySubcomponent;
import modules.AccountEulaActivitySubcomponent;
import modules.AccountLoginRegisterActivitySubcomponent;
import modules.AddCollectionActivitySubcomponent;
import app.di3.AddNewAddressActivitySubcomponent;
import modules.AddProductToCollectionActivitySubcomponent;
import app.di3.AddressListActivitySubcomponent;
import modules.AllReviewsActivitySubcomponent;
import modules.ChangePasswordActivitySubcomponent;
import app.di3.CheckoutActivitySubcomponent;
import app.di4.ContextModule;
import app.di3.DateRangeSelectionActivitySubcomponent;
import modules.DeleteAccountActivitySubcomponent;
import modules.EditCollectionActivitySubcomponent;
import modules.ForgotPasswordActivitySubcomponent;
import app.di4.ForgotPasswordChangeActivitySubcomponent;
import app.di4.GiftActivitySubcomponent;
import modules.MainActivitySubcomponent;
import app.di4.NetworkModule;
import modules.OrderHistoryActivitySubcomponent;
import modules.OrderSummaryActivitySubcomponent;
import app.di4.ProductDetailsActivitySubcomponent;
import app.di4.PromotionViewPagerActivitySubcomponent;
import modules.ProvideAccountRepositoryFactory;
import modules.ProvideAccountSourceFactory;
import app.di4.ProvideApiClientFactory;
import modules.ProvideBaseUrlFactory;
import modules.ProvideCacheFactory;
import modules.ProvideCallAdapterFactoryFactory;
import modules.ProvideCallExecutorFactory;
import modules.ProvideCartLocalSourceFactory;
import modules.ProvideCartMemorySourceFactory;
import modules.ProvideCartRemoteSourceFactory;
import modules.ProvideCartRepositoryFactory;
import modules.ProvideCartSettingsFactory;
import modules.ProvideCatalogRemoteSourceFactory;
import modules.ProvideCatalogRepositoryFactory;
import modules.ProvideCatalogRepositoryImplFactory;
import modules.ProvideConfigRepositoryFactory;
import app.di4.ProvideContextFactory;
import modules.ProvideCredentialsRepositoryFactory;
import modules.ProvideDefaultApiFactory;
import modules.ProvideDeviceInfoFactory;
import modules.ProvideDeviceSettingsFactory;
import modules.ProvideGsonFactory;
import modules.ProvideMemoryKeyValueStoreFactory;
import modules.ProvidePersistentKeyValueStoreFactory;
import modules.ProvideProductRepositoryFactory;
import modules.ProvideProfileRepositoryFactory;
import modules.ProvideResourceProviderFactory;
import modules.ProvideResponseMapperFactory;
import modules.ProvideRetrofitBuilderFactory;
import modules.ProvideReviewRepositoryFactory;
import modules.ProvideSessionHandlerFactory;
import modules.ProvideSessionStoreFactory;
import modules.ProvideSettingsRepositoryFactory;
import modules.ProvideSharedPreferencesFactory;
import modules.ProvideStoreMemorySourceFactory;
import modules.ProvideStoreRemoteSourceFactory;
import modules.ProvideStoreRepositoryFactory;
import modules.ProvideTrackerFactory;
import app.di4.RepositoryModule;
import app.di4.ScannerActivitySubcomponent;
import app.di4.SelectRedeemPointsActivitySubcomponent;
import app.di4.SplashActivitySubcomponent;
import modules.StoreDetailActivitySubcomponent;
import app.di4.StoreQuantitiesActivitySubcomponent;
import modules.StoreSelectionActivitySubcomponent;
import modules.WriteReviewActivitySubcomponent;

import api.AccountRepository;
import repository.CallExecutor;
import repository.CartRepository;
import repository.CatalogRepository;
import repository.ConfigRepository;
import repository.CredentialsRepository;
import repository.ProductRepository;
import repository.ProfileRepository;
import repository.ReviewRepository;
import repository.SessionHandler;
import repository.SessionStore;
import repository.SettingsRepository;
import app.banner.StoreRepository;

import resources.ResourceProvider;
import resources.ResourceProviderImplFactory;

import reviews.AllReviewsActivityInjections;
import app.reviews3.ReviewsListPresenter;
import reviews.ReviewsListPresenterFactory;
import reviews.ReviewsPresenter;

import startup.LCBOApplicationInjections;

import stores.StoreMemorySource;
import stores.StoreMemorySourceFactory;
import stores.StoreRemoteSource;
import stores.StoreRemoteSourceFactory;
import stores.StoreRepositoryImpl;
import stores.StoreRepositoryImplFactory;
import stores.StoreSource;

import tracking.Tracker;

import usecase.FetchAccountUseCase;
import usecase.RefreshSessionUseCase;
import usecase.SessionStartUseCase;
import usecase.SettingsSyncUseCase;

import com.google.gson.Gson;
import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;
import com.dalnotra.lcbo.account.contact.AccountContactActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;
import com.dalnotra.lcbo.account.eula.AccountEulaActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;
import com.dalnotra.lcbo.cart.GiftActivity;
import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;
import com.dalnotra.lcbo.cart.common.EnterPasswordDialog;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.CollectionsFragment;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.products.collections.EditCollectionFragment;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import okhttp3.Cache;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Outer holder for the nested factory and component classes. Nothing here is reachable except
 * through the nested types, and the root graph starts at AppComponentFactoryImpl.create.
 */
public final class DaggerAppComponent {

  /**
   * Entry point for building the root graph from the running application object. It supplies fresh
   * module instances itself, so callers only pass the application.
   */
  private static final class AppComponentFactoryImpl implements AppComponent.Factory {
    @Override
    public AppComponent create(LCBOApplication application) {
      // Rejects a null application with a NullPointerException before any module or provider is
      // built. Failing here keeps a null from being stored in the InstanceFactory that later feeds
      // the cache, context and preferences providers.
      Preconditions.checkNotNull(application);
      // Every call builds new modules and a new AppComponentImpl. Calling create twice therefore
      // yields two independent graphs, each with its own cached session store, API client,
      // repositories and so on, because DoubleCheck caching lives in the provider objects of one
      // component.
      return new AppComponentImpl(new ContextModule(), new NetworkModule(), new RepositoryModule(), application);
    }
  }

  /**
   * Injects a collections fragment hosted by the main activity. It does this by handing the
   * fragment the dispatching injector owned by the main activity's subcomponent.
   */
  private static final class CollectionsFragmentSubcomponentImpl implements CollectionsFragmentSubcomponent {
    private final CollectionsFragmentSubcomponentImpl collectionsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Injection works only on the instance later passed to
     * inject, so one subcomponent could be used for any CollectionsFragment instance.
     */
    private CollectionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CollectionsFragment fragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private CollectionsFragment injectCollectionsFragment(CollectionsFragment instance) {
      // Takes the injector from the parent main-activity subcomponent instead of the root one.
      // Fragments attached under this fragment are then looked up in whatever map that parent
      // subcomponent holds.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(mainActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(CollectionsFragment fragment) {
      // Delegates to the private method and discards its return value. The instance is modified in
      // place.
      injectCollectionsFragment(fragment);
    }
  }

  /**
   * Same pattern as the collections fragment: the home fragment only receives the main activity
   * subcomponent's dispatching injector, and no other field is set.
   */
  private static final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HomeFragment fragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The main activity's injector is rebuilt through the static helper on every injection, so
      // each home fragment gets its own DispatchingAndroidInjector object backed by the same
      // parent bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(mainActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }
  }

  /**
   * Home section fragments are injected exactly like home fragments, from the same main activity
   * subcomponent. Changing what the main activity exposes therefore affects both.
   */
  private static final class HomeSectionFragmentSubcomponentImpl implements HomeSectionFragmentSubcomponent {
    private final HomeSectionFragmentSubcomponentImpl homeSectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HomeSectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HomeSectionFragment fragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private HomeSectionFragment injectHomeSectionFragment(HomeSectionFragment instance) {
      // No per-fragment bindings exist here. The only thing the section fragment receives is the
      // parent's dispatching injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(mainActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(HomeSectionFragment fragment) {
      injectHomeSectionFragment(fragment);
    }
  }

  /**
   * Supplies the all-reviews screen with its presenter and dispatching injector. It holds the only
   * scoped binding among the subcomponents shown here.
   */
  private static final class AllReviewsActivitySubcomponentImpl implements AllReviewsActivitySubcomponent {
    /**
     * Unscoped, so each get would construct a new ReviewsListPresenter with the shared tracker. It
     * is read only through presenterProvider.
     */
    private Provider<ReviewsListPresenter> reviewsListPresenterProvider;

    /**
     * Cached per instance of this subcomponent. Every get on one subcomponent instance returns the
     * same presenter, while a different subcomponent instance builds its own.
     */
    private Provider<ReviewsPresenter> presenterProvider;

    private final AllReviewsActivitySubcomponentImpl allReviewsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AllReviewsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AllReviewsActivity activityArg) {
      this.appComponentImpl = appComponentImpl;
      // initialize must run in the constructor. injectAllReviewsActivity dereferences
      // presenterProvider, which would still be null if initialize were skipped or moved after the
      // first inject.
      initialize(activityArg);
    }

    private void initialize(AllReviewsActivity activityParam) {
      // The presenter factory takes the root component's tracker provider. That provider is cached
      // app-wide, so every presenter built here shares one Tracker with the session start use
      // case.
      this.reviewsListPresenterProvider = ReviewsListPresenterFactory.create(appComponentImpl.trackerProvider);
      // The raw cast lets the provider of the concrete ReviewsListPresenter serve the
      // ReviewsPresenter binding. Wrapping it in DoubleCheck is what makes repeated gets return
      // one instance.
      this.presenterProvider = DoubleCheck.provider((Provider) reviewsListPresenterProvider);
    }

    private AllReviewsActivity injectAllReviewsActivity(AllReviewsActivity instance) {
      // The activity gets the root dispatching injector, freshly built from the 28-entry activity
      // map. Anything it injects through that injector is resolved against the activity classes
      // listed there.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is fetched at inject time, not at construction time. Injecting two
      // activities through the same subcomponent instance would give both the same cached
      // presenter.
      AllReviewsActivityInjections.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AllReviewsActivity activity) {
      injectAllReviewsActivity(activity);
    }
  }

  /**
   * Injects the password dialog used during checkout. It draws the session store from the root
   * component and the dispatching injector from the checkout activity's subcomponent.
   */
  private static final class EnterPasswordDialogSubcomponentImpl implements EnterPasswordDialogSubcomponent {
    private final EnterPasswordDialogSubcomponentImpl enterPasswordDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponentImpl checkoutActivitySubcomponentImpl;

    private EnterPasswordDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponentImpl checkoutActivitySubcomponentImpl, EnterPasswordDialog dialogArg) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponentImpl = checkoutActivitySubcomponentImpl;
    }

    private EnterPasswordDialog injectEnterPasswordDialog(EnterPasswordDialog instance) {
      // sessionStoreProvider is cached at the root, so the dialog receives the same SessionStore
      // object that the application, the session handler and the API client were built with.
      EnterPasswordDialogInjections.injectSessionStore(instance, appComponentImpl.sessionStoreProvider.get());
      // The dialog's injector comes from the checkout activity's subcomponent, so anything it
      // dispatches to is resolved in the checkout scope rather than the root activity map.
      EnterPasswordDialogInjections.injectAndroidInjector(instance, CheckoutActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(checkoutActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(EnterPasswordDialog dialog) {
      injectEnterPasswordDialog(dialog);
    }
  }

  /**
   * Injects the date range fragment that lives inside the date range selection activity. Its only
   * injected field is the dispatching injector of that activity's subcomponent.
   */
  private static final class DateRangeSelectionFragmentSubcomponentImpl implements DateRangeSelectionFragmentSubcomponent {
    private final DateRangeSelectionFragmentSubcomponentImpl dateRangeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DateRangeSelectionActivitySubcomponentImpl dateRangeSelectionActivitySubcomponentImpl;

    private DateRangeSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DateRangeSelectionActivitySubcomponentImpl dateRangeSelectionActivitySubcomponentImpl,
        DateRangeSelectionFragment fragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.dateRangeSelectionActivitySubcomponentImpl = dateRangeSelectionActivitySubcomponentImpl;
    }

    private DateRangeSelectionFragment injectDateRangeSelectionFragment(DateRangeSelectionFragment instance) {
      // Uses the static helper on the parent subcomponent class with the stored parent instance.
      // Each injection therefore gets a newly assembled injector tied to that parent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DateRangeSelectionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(dateRangeSelectionActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(DateRangeSelectionFragment fragment) {
      injectDateRangeSelectionFragment(fragment);
    }
  }

  /**
   * Injects the edit-collection fragment from the edit-collection activity's subcomponent,
   * following the same single-field pattern as the other fragments.
   */
  private static final class EditCollectionFragmentSubcomponentImpl implements EditCollectionFragmentSubcomponent {
    private final EditCollectionFragmentSubcomponentImpl editCollectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final EditCollectionActivitySubcomponentImpl editCollectionActivitySubcomponentImpl;

    private EditCollectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditCollectionActivitySubcomponentImpl editCollectionActivitySubcomponentImpl,
        EditCollectionFragment fragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.editCollectionActivitySubcomponentImpl = editCollectionActivitySubcomponentImpl;
    }

    private EditCollectionFragment injectEditCollectionFragment(EditCollectionFragment instance) {
      // Fragment-level injection is routed through the activity scope. Bindings must be reachable
      // from the edit-collection activity subcomponent to be injectable into children of this
      // fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, EditCollectionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(editCollectionActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(EditCollectionFragment fragment) {
      injectEditCollectionFragment(fragment);
    }
  }

  /**
   * Injects the agreement fragment shown by the account agreement activity. It keeps a reference
   * to that activity's subcomponent for the same purpose as the other fragment subcomponents.
   */
  private static final class AccountEulaFragmentSubcomponentImpl implements AccountEulaFragmentSubcomponent {
    private final AccountEulaFragmentSubcomponentImpl accountEulaFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AccountEulaActivitySubcomponentImpl accountEulaActivitySubcomponentImpl;

    private AccountEulaFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountEulaActivitySubcomponentImpl accountEulaActivitySubcomponentImpl,
        AccountEulaFragment fragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.accountEulaActivitySubcomponentImpl = accountEulaActivitySubcomponentImpl;
    }

    private AccountEulaFragment injectAccountEulaFragment(AccountEulaFragment instance) {
      // The fragment's dispatching injector is the parent activity subcomponent's, built anew on
      // each call through the static helper.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AccountEulaActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(accountEulaActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(AccountEulaFragment fragment) {
      injectAccountEulaFragment(fragment);
    }
  }

  /**
   * Root component: owns every application-wide provider and the activity map. It performs the
   * application's own field injection.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<StoreSelectionActivitySubcomponent.Factory> storeSelectionActivitySubcomponentFactoryProvider;

    private Provider<ReviewRepository> reviewRepositoryProvider;

    private Provider<ProductDetailsActivitySubcomponent.Factory> productDetailsActivitySubcomponentFactoryProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<StoreQuantitiesActivitySubcomponent.Factory> storeQuantitiesActivitySubcomponentFactoryProvider;

    /**
     * Cached at the root and reused by the session handler, the API client, the refresh use case,
     * the password dialog and the application itself. All of them see the same session state.
     */
    private Provider<SessionStore> sessionStoreProvider;

    private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

    private Provider<CallExecutor> callExecutorProvider;

    private Provider<SessionHandler> sessionHandlerProvider;

    /**
     * The one network provider not wrapped in DoubleCheck. The module's base URL method runs each
     * time a consumer calls get, though its only consumer here is the cached Retrofit builder
     * provider, which resolves it once.
     */
    private Provider<String> baseUrlProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Holds the exact application object passed to the factory. It is used by the HTTP cache and
     * context providers.
     */
    private Provider<LCBOApplication> applicationProvider;

    private Provider<Cache> cacheProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<DefaultApi> defaultApiProvider;

    private Provider<ResponseMapper> responseMapperProvider;

    private Provider<AccountRemoteSource> accountRemoteSourceProvider;

    private Provider<AccountSource> accountSourceProvider;

    /**
     * Not cached, so the account, profile and credentials repository providers each obtain their
     * own AccountRepositoryImpl. All of those share the one cached AccountSource.
     */
    private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Cached app-wide. It is shared by every reviews presenter and by each SessionStartUseCase.
     */
    private Provider<Tracker> trackerProvider;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<PreferencesKeyValueStore> preferencesKeyValueStoreProvider;

    /**
     * One of two KeyValueStore bindings told apart only by field: this one is backed by
     * SharedPreferences through PreferencesKeyValueStore.
     */
    private Provider<KeyValueStore> persistentStoreProvider;

    private Provider<MemoryKeyValueStore> memoryKeyValueStoreProvider;

    /**
     * The second KeyValueStore binding, backed by a cached MemoryKeyValueStore. Swapping it with
     * persistentStoreProvider in a constructor call would compile but store data in the wrong
     * place.
     */
    private Provider<KeyValueStore> memoryStoreProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<CredentialsRepository> credentialsRepositoryProvider;

    private Provider<PromotionViewPagerActivitySubcomponent.Factory> promotionViewPagerActivitySubcomponentFactoryProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<ScannerActivitySubcomponent.Factory> scannerActivitySubcomponentFactoryProvider;

    private Provider<CartRemoteSource> cartRemoteSourceProvider;

    private Provider<AccountLoginRegisterActivitySubcomponent.Factory> accountLoginRegisterActivitySubcomponentFactoryProvider;

    /**
     * The first of three CartSource bindings. The remote, memory and local sources all have the
     * same type, so only argument position distinguishes them where the cart repository is built.
     */
    private Provider<CartSource> remoteCartSourceProvider;

    private Provider<AccountContactActivitySubcomponent.Factory> accountContactActivitySubcomponentFactoryProvider;

    private Provider<CartMemorySource> cartMemorySourceProvider;

    private Provider<AccountEulaActivitySubcomponent.Factory> accountEulaActivitySubcomponentFactoryProvider;

    private Provider<CartSource> memoryCartSourceProvider;

    private Provider<ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

    private Provider<CartLocalSource> cartLocalSourceProvider;

    private Provider<ForgotPasswordChangeActivitySubcomponent.Factory> forgotPasswordChangeActivitySubcomponentFactoryProvider;

    private Provider<CartSource> localCartSourceProvider;

    private Provider<ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

    private Provider<CartPreferences> cartPreferencesProvider;

    private Provider<DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

    private Provider<CartSettings> cartSettingsProvider;

    private Provider<AddNewAddressActivitySubcomponent.Factory> addNewAddressActivitySubcomponentFactoryProvider;

    private Provider<CartRepositoryImpl> cartRepositoryImplProvider;

    private Provider<OrderSummaryActivitySubcomponent.Factory> orderSummaryActivitySubcomponentFactoryProvider;

    private Provider<CartRepository> cartRepositoryProvider;

    private Provider<OrderHistoryActivitySubcomponent.Factory> orderHistoryActivitySubcomponentFactoryProvider;

    private Provider<ResourceProvider> resourceProviderProvider;

    private Provider<AddressListActivitySubcomponent.Factory> addressListActivitySubcomponentFactoryProvider;

    private Provider<StoreRemoteSource> storeRemoteSourceProvider;

    private Provider<GiftActivitySubcomponent.Factory> giftActivitySubcomponentFactoryProvider;

    private Provider<StoreSource> remoteStoreSourceProvider;

    private Provider<SelectRedeemPointsActivitySubcomponent.Factory> selectRedeemPointsActivitySubcomponentFactoryProvider;

    private Provider<StoreMemorySource> storeMemorySourceProvider;

    private Provider<AddCollectionActivitySubcomponent.Factory> addCollectionActivitySubcomponentFactoryProvider;

    private Provider<StoreSource> memoryStoreSourceProvider;

    private Provider<AddProductToCollectionActivitySubcomponent.Factory> addProductToCollectionActivitySubcomponentFactoryProvider;

    private Provider<StoreRepositoryImpl> storeRepositoryImplProvider;

    private Provider<EditCollectionActivitySubcomponent.Factory> editCollectionActivitySubcomponentFactoryProvider;

    private Provider<StoreRepository> storeRepositoryProvider;

    private Provider<StoreDetailActivitySubcomponent.Factory> storeDetailActivitySubcomponentFactoryProvider;

    private Provider<DeviceSettings> deviceSettingsProvider;

    private Provider<DateRangeSelectionActivitySubcomponent.Factory> dateRangeSelectionActivitySubcomponentFactoryProvider;

    private Provider<CatalogCache> catalogCacheProvider;

    private Provider<CheckoutActivitySubcomponent.Factory> checkoutActivitySubcomponentFactoryProvider;

    private Provider<CatalogRemoteSource> catalogRemoteSourceProvider;

    private Provider<AllReviewsActivitySubcomponent.Factory> allReviewsActivitySubcomponentFactoryProvider;

    private Provider<CatalogRepositoryImpl> catalogRepositoryImplProvider;

    private Provider<WriteReviewActivitySubcomponent.Factory> writeReviewActivitySubcomponentFactoryProvider;

    private Provider<CatalogRepository> catalogRepositoryProvider;

    /**
     * Lets the anonymous providers in initialize pass the enclosing component to subcomponent
     * factories, since inside those anonymous classes this refers to the Provider itself.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept beyond initialize because deviceInfo and deviceSettings call static module methods with
     * it long after construction. The network and repository modules are used only during
     * initialize.
     */
    private final ContextModule contextModule;

    private AppComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam, LCBOApplication application) {
      // Assigned before initialize runs. The device helpers read this field, and it must not be
      // null once any provider can be invoked.
      this.contextModule = contextModuleParam;
      initialize(contextModuleParam, networkModuleParam, repositoryModuleParam, application);
    }

    /**
     * Builds a new injector on every call by rebuilding the activity class map. The second
     * argument is an empty map, so there are no injectors keyed by class name. For example,
     * injecting a SplashActivity looks up SplashActivity.class, calls the splash factory
     * provider's get, and receives a brand-new SplashActivitySubcomponentFactory. A class missing
     * from the map has no factory to use.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Returns a new DeviceInfo on each call, built from the cached Context and the retained
     * context module.
     */
    private DeviceInfo deviceInfo() {
      return ProvideDeviceInfoFactory.provideDeviceInfo(contextModule, contextProvider.get());
    }

    /**
     * Assigns every provider field once. Later lines pass earlier fields as arguments, so a
     * provider must be created after everything it depends on; using a field before its assignment
     * would capture null.
     */
    private void initialize(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam, LCBOApplication application) {
      // These anonymous providers hold no state beyond appComponentImpl and construct a new
      // factory object on every get. Creating all of them up front costs nothing until an activity
      // of that class is injected.
      this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
        @Override
        public SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.promotionViewPagerActivitySubcomponentFactoryProvider = new Provider<PromotionViewPagerActivitySubcomponent.Factory>() {
        @Override
        public PromotionViewPagerActivitySubcomponent.Factory get() {
          return new PromotionViewPagerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.scannerActivitySubcomponentFactoryProvider = new Provider<ScannerActivitySubcomponent.Factory>() {
        @Override
        public ScannerActivitySubcomponent.Factory get() {
          return new ScannerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.accountLoginRegisterActivitySubcomponentFactoryProvider = new Provider<AccountLoginRegisterActivitySubcomponent.Factory>() {
        @Override
        public AccountLoginRegisterActivitySubcomponent.Factory get() {
          return new AccountLoginRegisterActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.accountContactActivitySubcomponentFactoryProvider = new Provider<AccountContactActivitySubcomponent.Factory>() {
        @Override
        public AccountContactActivitySubcomponent.Factory get() {
          return new AccountContactActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.accountEulaActivitySubcomponentFactoryProvider = new Provider<AccountEulaActivitySubcomponent.Factory>() {
        @Override
        public AccountEulaActivitySubcomponent.Factory get() {
          return new AccountEulaActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ForgotPasswordActivitySubcomponent.Factory>() {
        @Override
        public ForgotPasswordActivitySubcomponent.Factory get() {
          return new ForgotPasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.forgotPasswordChangeActivitySubcomponentFactoryProvider = new Provider<ForgotPasswordChangeActivitySubcomponent.Factory>() {
        @Override
        public ForgotPasswordChangeActivitySubcomponent.Factory get() {
          return new ForgotPasswordChangeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ChangePasswordActivitySubcomponent.Factory>() {
        @Override
        public ChangePasswordActivitySubcomponent.Factory get() {
          return new ChangePasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deleteAccountActivitySubcomponentFactoryProvider = new Provider<DeleteAccountActivitySubcomponent.Factory>() {
        @Override
        public DeleteAccountActivitySubcomponent.Factory get() {
          return new DeleteAccountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addNewAddressActivitySubcomponentFactoryProvider = new Provider<AddNewAddressActivitySubcomponent.Factory>() {
        @Override
        public AddNewAddressActivitySubcomponent.Factory get() {
          return new AddNewAddressActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.orderSummaryActivitySubcomponentFactoryProvider = new Provider<OrderSummaryActivitySubcomponent.Factory>() {
        @Override
        public OrderSummaryActivitySubcomponent.Factory get() {
          return new OrderSummaryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.orderHistoryActivitySubcomponentFactoryProvider = new Provider<OrderHistoryActivitySubcomponent.Factory>() {
        @Override
        public OrderHistoryActivitySubcomponent.Factory get() {
          return new OrderHistoryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressListActivitySubcomponentFactoryProvider = new Provider<AddressListActivitySubcomponent.Factory>() {
        @Override
        public AddressListActivitySubcomponent.Factory get() {
          return new AddressListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.giftActivitySubcomponentFactoryProvider = new Provider<GiftActivitySubcomponent.Factory>() {
        @Override
        public GiftActivitySubcomponent.Factory get() {
          return new GiftActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.selectRedeemPointsActivitySubcomponentFactoryProvider = new Provider<SelectRedeemPointsActivitySubcomponent.Factory>() {
        @Override
        public SelectRedeemPointsActivitySubcomponent.Factory get() {
          return new SelectRedeemPointsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addCollectionActivitySubcomponentFactoryProvider = new Provider<AddCollectionActivitySubcomponent.Factory>() {
        @Override
        public AddCollectionActivitySubcomponent.Factory get() {
          return new AddCollectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addProductToCollectionActivitySubcomponentFactoryProvider = new Provider<AddProductToCollectionActivitySubcomponent.Factory>() {
        @Override
        public AddProductToCollectionActivitySubcomponent.Factory get() {
          return new AddProductToCollectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.editCollectionActivitySubcomponentFactoryProvider = new Provider<EditCollectionActivitySubcomponent.Factory>() {
        @Override
        public EditCollectionActivitySubcomponent.Factory get() {
          return new EditCollectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDetailActivitySubcomponentFactoryProvider = new Provider<StoreDetailActivitySubcomponent.Factory>() {
        @Override
        public StoreDetailActivitySubcomponent.Factory get() {
          return new StoreDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.dateRangeSelectionActivitySubcomponentFactoryProvider = new Provider<DateRangeSelectionActivitySubcomponent.Factory>() {
        @Override
        public DateRangeSelectionActivitySubcomponent.Factory get() {
          return new DateRangeSelectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.checkoutActivitySubcomponentFactoryProvider = new Provider<CheckoutActivitySubcomponent.Factory>() {
        @Override
        public CheckoutActivitySubcomponent.Factory get() {
          return new CheckoutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.allReviewsActivitySubcomponentFactoryProvider = new Provider<AllReviewsActivitySubcomponent.Factory>() {
        @Override
        public AllReviewsActivitySubcomponent.Factory get() {
          return new AllReviewsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.writeReviewActivitySubcomponentFactoryProvider = new Provider<WriteReviewActivitySubcomponent.Factory>() {
        @Override
        public WriteReviewActivitySubcomponent.Factory get() {
          return new WriteReviewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The main activity factory is registered like every other activity. Its subcomponent
      // supplies the dispatching injector used by the collections, home and home section
      // fragments.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.storeSelectionActivitySubcomponentFactoryProvider = new Provider<StoreSelectionActivitySubcomponent.Factory>() {
        @Override
        public StoreSelectionActivitySubcomponent.Factory get() {
          return new StoreSelectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.productDetailsActivitySubcomponentFactoryProvider = new Provider<ProductDetailsActivitySubcomponent.Factory>() {
        @Override
        public ProductDetailsActivitySubcomponent.Factory get() {
          return new ProductDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.storeQuantitiesActivitySubcomponentFactoryProvider = new Provider<StoreQuantitiesActivitySubcomponent.Factory>() {
        @Override
        public StoreQuantitiesActivitySubcomponent.Factory get() {
          return new StoreQuantitiesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Created before the handler and API client providers because both take it as an argument.
      // Being cached, those consumers receive one shared session store.
      this.sessionStoreProvider = DoubleCheck.provider(ProvideSessionStoreFactory.create(networkModuleParam));
      this.callAdapterFactoryProvider = DoubleCheck.provider(ProvideCallAdapterFactoryFactory.create(networkModuleParam));
      // Needs the call adapter factory assigned on the previous line. Both are cached, so the
      // executor and the Retrofit builder share a single CallAdapter.Factory.
      this.callExecutorProvider = DoubleCheck.provider(ProvideCallExecutorFactory.create(networkModuleParam, callAdapterFactoryProvider));
      // The session handler combines the shared session store and call executor. The application
      // receives this handler during its own injection.
      this.sessionHandlerProvider = DoubleCheck.provider(ProvideSessionHandlerFactory.create(networkModuleParam, sessionStoreProvider, callExecutorProvider));
      this.baseUrlProvider = ProvideBaseUrlFactory.create(networkModuleParam);
      this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(networkModuleParam));
      // The cached builder means every consumer is handed the same Retrofit.Builder object,
      // configured from the base URL, Gson and call adapter factory providers above.
      this.retrofitBuilderProvider = DoubleCheck.provider(ProvideRetrofitBuilderFactory.create(networkModuleParam, baseUrlProvider, gsonProvider, callAdapterFactoryProvider));
      // Wraps the application instance so that cache and context providers can depend on it like
      // any other binding.
      this.applicationProvider = InstanceFactory.create(application);
      // The HTTP cache is derived from the application object and built once.
      this.cacheProvider = DoubleCheck.provider(ProvideCacheFactory.create(networkModuleParam, applicationProvider));
      // The API client is built once from the shared builder, session store and HTTP cache. Every
      // remote source reaches the network through the DefaultApi produced from it.
      this.apiClientProvider = DoubleCheck.provider(ProvideApiClientFactory.create(networkModuleParam, retrofitBuilderProvider, sessionStoreProvider, cacheProvider));
      this.defaultApiProvider = DoubleCheck.provider(ProvideDefaultApiFactory.create(networkModuleParam, apiClientProvider));
      // The mapper implementation factory is passed into the repository module's provider. The
      // result is cached, so the account, cart, store and catalog remote sources all share one
      // ResponseMapper.
      this.responseMapperProvider = DoubleCheck.provider(ProvideResponseMapperFactory.create(repositoryModuleParam, ResponseMapperImplFactory.create()));
      // Not cached, but its only consumer is the cached account source on the next line, so in
      // practice one AccountRemoteSource is created.
      this.accountRemoteSourceProvider = AccountRemoteSourceFactory.create(defaultApiProvider, responseMapperProvider);
      this.accountSourceProvider = DoubleCheck.provider(ProvideAccountSourceFactory.create(repositoryModuleParam, accountRemoteSourceProvider));
      this.accountRepositoryImplProvider = AccountRepositoryImplFactory.create(accountSourceProvider);
      // The account repository is cached, but it wraps an AccountRepositoryImpl obtained from the
      // unscoped provider. The profile and credentials repositories below therefore sit on
      // different AccountRepositoryImpl objects.
      this.accountRepositoryProvider = DoubleCheck.provider(ProvideAccountRepositoryFactory.create(repositoryModuleParam, accountRepositoryImplProvider));
      this.trackerProvider = DoubleCheck.provider(ProvideTrackerFactory.create(repositoryModuleParam));
      // Context comes from the application and is cached. Shared preferences, device info and
      // device settings all depend on this one Context.
      this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(contextModuleParam, applicationProvider));
      // One SharedPreferences instance is shared by the persistent key-value store, the local cart
      // source and the cart preferences.
      this.sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(contextModuleParam, contextProvider));
      this.preferencesKeyValueStoreProvider = PreferencesKeyValueStoreFactory.create(sharedPreferencesProvider);
      this.persistentStoreProvider = DoubleCheck.provider(ProvidePersistentKeyValueStoreFactory.create(repositoryModuleParam, preferencesKeyValueStoreProvider));
      // Cached before being handed to the module. The memory store binding therefore wraps a
      // single MemoryKeyValueStore for the life of the component.
      this.memoryKeyValueStoreProvider = DoubleCheck.provider(MemoryKeyValueStoreFactory.create());
      this.memoryStoreProvider = DoubleCheck.provider(ProvideMemoryKeyValueStoreFactory.create(repositoryModuleParam, memoryKeyValueStoreProvider));
      // Cached, but it resolves accountRepositoryImplProvider on its own. It is not built from the
      // object behind accountRepositoryProvider.
      this.profileRepositoryProvider = DoubleCheck.provider(ProvideProfileRepositoryFactory.create(repositoryModuleParam, accountRepositoryImplProvider));
      this.credentialsRepositoryProvider = DoubleCheck.provider(ProvideCredentialsRepositoryFactory.create(repositoryModuleParam, accountRepositoryImplProvider));
      this.settingsRepositoryProvider = DoubleCheck.provider(ProvideSettingsRepositoryFactory.create(repositoryModuleParam));
      // The cart chain builds the remote, memory and local sources plus cart settings before the
      // repository, because CartRepositoryImplFactory takes all four providers.
      this.cartRemoteSourceProvider = CartRemoteSourceFactory.create(defaultApiProvider, responseMapperProvider);
      this.remoteCartSourceProvider = DoubleCheck.provider(ProvideCartRemoteSourceFactory.create(repositoryModuleParam, cartRemoteSourceProvider));
      // The memory cart source is cached at the root. Cart data held in memory therefore lives as
      // long as the component, not as long as a single screen.
      this.cartMemorySourceProvider = DoubleCheck.provider(CartMemorySourceFactory.create());
      this.memoryCartSourceProvider = DoubleCheck.provider(ProvideCartMemorySourceFactory.create(repositoryModuleParam, cartMemorySourceProvider));
      // The local cart source reads the shared SharedPreferences. Its wrapper on the next line
      // caches the result.
      this.cartLocalSourceProvider = CartLocalSourceFactory.create(sharedPreferencesProvider);
      this.localCartSourceProvider = DoubleCheck.provider(ProvideCartLocalSourceFactory.create(repositoryModuleParam, cartLocalSourceProvider));
      this.cartPreferencesProvider = CartPreferencesFactory.create(sharedPreferencesProvider);
      this.cartSettingsProvider = DoubleCheck.provider(ProvideCartSettingsFactory.create(repositoryModuleParam, cartPreferencesProvider));
      // Argument order is remote, memory, local, settings. The three CartSource values share a
      // type, so reordering them would not fail to compile.
      this.cartRepositoryImplProvider = CartRepositoryImplFactory.create(remoteCartSourceProvider, memoryCartSourceProvider, localCartSourceProvider, cartSettingsProvider);
      // The cart repository is cached, so every consumer of CartRepository works against the same
      // instance and the same in-memory cart.
      this.cartRepositoryProvider = DoubleCheck.provider(ProvideCartRepositoryFactory.create(repositoryModuleParam, cartRepositoryImplProvider));
      this.resourceProviderProvider = DoubleCheck.provider(ProvideResourceProviderFactory.create(contextModuleParam, ResourceProviderImplFactory.create()));
      // The store chain mirrors the cart chain with a remote and a memory source. Both are cached
      // before the store repository implementation receives them.
      this.storeRemoteSourceProvider = StoreRemoteSourceFactory.create(defaultApiProvider, responseMapperProvider);
      this.remoteStoreSourceProvider = DoubleCheck.provider(ProvideStoreRemoteSourceFactory.create(repositoryModuleParam, storeRemoteSourceProvider));
      this.storeMemorySourceProvider = DoubleCheck.provider(StoreMemorySourceFactory.create());
      this.memoryStoreSourceProvider = DoubleCheck.provider(ProvideStoreMemorySourceFactory.create(repositoryModuleParam, storeMemorySourceProvider));
      // Argument order is remote then memory. Both values have the StoreSource type, so the order
      // alone decides which is which.
      this.storeRepositoryImplProvider = StoreRepositoryImplFactory.create(remoteStoreSourceProvider, memoryStoreSourceProvider);
      this.storeRepositoryProvider = DoubleCheck.provider(ProvideStoreRepositoryFactory.create(repositoryModuleParam, storeRepositoryImplProvider));
      // Not cached, so each get calls the module again with the cached Context.
      this.deviceSettingsProvider = ProvideDeviceSettingsFactory.create(contextModuleParam, contextProvider);
      this.catalogCacheProvider = DoubleCheck.provider(CatalogCacheFactory.create());
      this.catalogRemoteSourceProvider = DoubleCheck.provider(ProvideCatalogRemoteSourceFactory.create(repositoryModuleParam, defaultApiProvider, responseMapperProvider));
      // Unlike the account implementation, the catalog implementation is cached. The catalog,
      // product and review repositories on the next three lines all wrap one shared
      // CatalogRepositoryImpl.
      this.catalogRepositoryImplProvider = DoubleCheck.provider(ProvideCatalogRepositoryImplFactory.create(repositoryModuleParam, catalogRemoteSourceProvider));
      // Catalog, product and review bindings are views over the same implementation object, so
      // state it holds is visible through all three.
      this.catalogRepositoryProvider = DoubleCheck.provider(ProvideCatalogRepositoryFactory.create(repositoryModuleParam, catalogRepositoryImplProvider));
      this.productRepositoryProvider = DoubleCheck.provider(ProvideProductRepositoryFactory.create(repositoryModuleParam, catalogRepositoryImplProvider));
      this.reviewRepositoryProvider = DoubleCheck.provider(ProvideReviewRepositoryFactory.create(repositoryModuleParam, catalogRepositoryImplProvider));
      this.configRepositoryProvider = DoubleCheck.provider(ProvideConfigRepositoryFactory.create(repositoryModuleParam));
    }

    /**
     * Order of injection: the dispatching injector first, then the session store and handler, then
     * two use cases assembled on the spot. The store and handler come from cached providers, while
     * the use cases are new objects.
     */
    private LCBOApplication injectLCBOApplication(LCBOApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      LCBOApplicationInjections.injectSessionStore(instance, sessionStoreProvider.get());
      LCBOApplicationInjections.injectSessionHandler(instance, sessionHandlerProvider.get());
      // sessionStartUseCase builds a fresh chain: account repository into FetchAccountUseCase,
      // that plus the session store into RefreshSessionUseCase, that plus the tracker into
      // SessionStartUseCase.
      LCBOApplicationInjections.injectSessionStartUseCase(instance, sessionStartUseCase());
      LCBOApplicationInjections.injectSettingsSyncUseCase(instance, settingsSyncUseCase());
      return instance;
    }

    /**
     * Builds a new use case per call from the cached persistent and memory key-value stores and
     * the shared DefaultApi.
     */
    private SettingsSyncUseCase settingsSyncUseCase() {
      return new SettingsSyncUseCase(persistentStoreProvider.get(), memoryStoreProvider.get(), defaultApiProvider.get());
    }

    // Each activity class mapped to the factory of its injector subcomponent.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity of 28 matches the 28 put calls below. Adding an activity needs a new put, a
      // provider field, and an assignment in initialize. Each raw cast lets a provider of a
      // specific subcomponent Factory type be stored as a provider of AndroidInjector.Factory.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)
          .put(SplashActivity.class, (javax.inject.Provider) splashActivitySubcomponentFactoryProvider)
          .put(PromotionViewPagerActivity.class, (javax.inject.Provider) promotionViewPagerActivitySubcomponentFactoryProvider)
          .put(ScannerActivity.class, (javax.inject.Provider) scannerActivitySubcomponentFactoryProvider)
          .put(AccountLoginRegisterActivity.class, (javax.inject.Provider) accountLoginRegisterActivitySubcomponentFactoryProvider)
          .put(AccountContactActivity.class, (javax.inject.Provider) accountContactActivitySubcomponentFactoryProvider)
          .put(AccountEulaActivity.class, (javax.inject.Provider) accountEulaActivitySubcomponentFactoryProvider)
          .put(ForgotPasswordActivity.class, (javax.inject.Provider) forgotPasswordActivitySubcomponentFactoryProvider)
          .put(ForgotPasswordChangeActivity.class, (javax.inject.Provider) forgotPasswordChangeActivitySubcomponentFactoryProvider)
          .put(ChangePasswordActivity.class, (javax.inject.Provider) changePasswordActivitySubcomponentFactoryProvider)
          .put(DeleteAccountActivity.class, (javax.inject.Provider) deleteAccountActivitySubcomponentFactoryProvider)
          .put(AddNewAddressActivity.class, (javax.inject.Provider) addNewAddressActivitySubcomponentFactoryProvider)
          .put(OrderSummaryActivity.class, (javax.inject.Provider) orderSummaryActivitySubcomponentFactoryProvider)
          .put(OrderHistoryActivity.class, (javax.inject.Provider) orderHistoryActivitySubcomponentFactoryProvider)
          .put(AddressListActivity.class, (javax.inject.Provider) addressListActivitySubcomponentFactoryProvider)
          .put(GiftActivity.class, (javax.inject.Provider) giftActivitySubcomponentFactoryProvider)
          .put(SelectRedeemPointsActivity.class, (javax.inject.Provider) selectRedeemPointsActivitySubcomponentFactoryProvider)
          .put(AddCollectionActivity.class, (javax.inject.Provider) addCollectionActivitySubcomponentFactoryProvider)
          .put(AddProductToCollectionActivity.class, (javax.inject.Provider) addProductToCollectionActivitySubcomponentFactoryProvider)
          .put(EditCollectionActivity.class, (javax.inject.Provider) editCollectionActivitySubcomponentFactoryProvider)
          .put(StoreDetailActivity.class, (javax.inject.Provider) storeDetailActivitySubcomponentFactoryProvider)
          .put(DateRangeSelectionActivity.class, (javax.inject.Provider) dateRangeSelectionActivitySubcomponentFactoryProvider)
          .put(CheckoutActivity.class, (javax.inject.Provider) checkoutActivitySubcomponentFactoryProvider)
          .put(AllReviewsActivity.class, (javax.inject.Provider) allReviewsActivitySubcomponentFactoryProvider)
          .put(WriteReviewActivity.class, (javax.inject.Provider) writeReviewActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (javax.inject.Provider) mainActivitySubcomponentFactoryProvider)
          .put(StoreSelectionActivity.class, (javax.inject.Provider) storeSelectionActivitySubcomponentFactoryProvider)
          .put(ProductDetailsActivity.class, (javax.inject.Provider) productDetailsActivitySubcomponentFactoryProvider)
          .put(StoreQuantitiesActivity.class, (javax.inject.Provider) storeQuantitiesActivitySubcomponentFactoryProvider)
          .build();
    }

    /**
     * Three new use case objects are created per call, but they wrap the cached account
     * repository, session store and tracker. Two calls would share all underlying state.
     */
    private SessionStartUseCase sessionStartUseCase() {
      return new SessionStartUseCase(refreshSessionUseCase(), trackerProvider.get());
    }

    /**
     * Combines a fresh FetchAccountUseCase with the shared session store.
     */
    private RefreshSessionUseCase refreshSessionUseCase() {
      return new RefreshSessionUseCase(fetchAccountUseCase(), sessionStoreProvider.get());
    }

    /**
     * Takes the cached AccountRepository, so every FetchAccountUseCase talks to the same
     * repository object.
     */
    private FetchAccountUseCase fetchAccountUseCase() {
      return new FetchAccountUseCase(accountRepositoryProvider.get());
    }

    private DeviceSettings deviceSettings() {
      // Calls the module's static method directly rather than going through
      // deviceSettingsProvider, using the cached Context and the retained context module.
      return ProvideDeviceSettingsFactory.provideDeviceSettings(contextModule, contextProvider.get());
    }

    @Override
    public void inject(LCBOApplication application) {
      // Public entry that fills the application's fields. Nothing is returned, and the same
      // application object is modified in place.
      injectLCBOApplication(application);
    }
  }
}
