/*
 * Builds the object graphs that populate cart, checkout, gift and address screens. Each nested
 * class reads shared dependencies from an AppComponentImpl through its static getters and builds
 * new presenters and use cases for every injection request. The cart and checkout fragment
 * subcomponents also hold a SelectRedeemPointsSubcomponent whose member injector fills in the base
 * fragment fields before the screen-specific fields are set. The address factories pair the app
 * component with an activity-level subcomponent and hand both to the fragment subcomponent they
 * create. Chains of put calls pair each listed activity class with a value from an
 * AppComponentImpl getter.
 */
package app.di3;

import app.api.services.CreditCardTokenRepository;
import app.banner.AddressUseCase;
import app.banner.CartSummaryBuilder;
import app.banner.KillSwitchUseCase;
import app.banner.ShippingMethodsUseCase;
import app.cart2.CartFragment;
import app.cart2.CartFragmentInjector;
import app.cart2.CartPresenter;
import app.checkout2.CheckoutPresenter;
import app.checkout2.ShippingStateSetters;
import app.di.core.MapBuilder;
import app.di.core.Preconditions;
import app.di.core.Provider2;
import app.di.injector.ActivityInjector;
import app.di.injector.FragmentInjector;
import app.di.map.ActivityInjectorMap;
import app.di.map.InjectorBinding;
import app.di.map.InjectorMapFactory;
import app.di.screens.AddressListFragmentInjector;
import app.di.screens.CartHistoryInjector;
import app.di.screens.CartSummaryInjector;
import app.di.screens.ShipToHomeAddressNewInjector;
import app.di.util.InjectorProvider;
import app.di4.AddNewAddressComponent;
import app.di4.AddressListComponent;
import app.di3.CartFragmentSubcomponent;
import app.di3.CheckoutFragmentSubcomponent;
import app.di4.GiftActivitySubcomponent;
import app.di4.OrderHistoryActivitySubcomponent;
import app.di4.OrderSummaryActivitySubcomponent;
import app.gift.GiftActivityMembersInjector;
import app.order.OrderDetailsPresenter;
import app.order.OrderSummaryFragmentInjector;
import app.orderhistory.HistoryStateBinder;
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
import com.dalnotra.lcbo.cart.history.OrderHistoryFragment;
import com.dalnotra.lcbo.cart.history.OrderHistoryPresenter;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListFragment;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryFragment;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;

import java.util.Collections;
import java.util.Map;

/**
 * Outer holder for the nested injector classes. None of them keeps state beyond the component
 * references passed to its constructor, so the same wiring repeats on each inject call.
 */
public final class DaggerAppComponent {

  /**
   * Injects a CartFragment. The fragment passed to the constructor is not stored. Everything
   * inject sets is built at the moment inject runs, from the two held components.
   */
  private static final class ShippingActivitySubcomponent implements CartFragmentSubcomponent {
    private final ShippingActivitySubcomponent self = this;

    /**
     * Source of app-wide bindings. It is only read through static AppComponentImpl getters that
     * take it as an argument.
     */
    private final AppComponentImpl appComponent;

    /**
     * Parent activity-level component. Only its member injector is used here, for the base
     * fragment fields.
     */
    private final SelectRedeemPointsSubcomponent activityComponent;

    private ShippingActivitySubcomponent(AppComponentImpl appComponent,
        SelectRedeemPointsSubcomponent activityComponent, CartFragment fragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;


    }

    /**
     * Creates a new token repository on each call, holding the device provider's current get()
     * result. Each banner presenter built below gets its own repository.
     */
    private CreditCardTokenRepository createDataSource() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponent).get());
    }

    /**
     * Wraps the store locator provider's get() result. A new use case is created for each
     * CartPresenter.
     */
    private KillSwitchUseCase createRepository() {
      return new KillSwitchUseCase(AppComponentImpl.getStoreLocatorProvider(appComponent).get());
    }

    /**
     * Sets the base fragment members through the activity component's injector first, then the
     * cart-specific presenter, cart repository and review provider. Returns the same instance it
     * was given, so callers may ignore the result.
     */
    private CartFragment injectFragment(CartFragment instance) {
      FragmentInjector.injectFragment(instance, SelectRedeemPointsSubcomponent.getMemberInjector(activityComponent));
      // createCartService builds a complete new CartPresenter graph here, including a new banner
      // presenter and kill-switch use case. Two fragments injected one after another therefore
      // never share a presenter object.
      CartFragmentInjector.injectPresenter(instance, createCartService());
      // The cart repository and review provider are passed as the getters return them, with no
      // get() call. By contrast, the device and user providers are unwrapped with get() before
      // use.
      CartFragmentInjector.injectCartRepository(instance, AppComponentImpl.getCartRepository(appComponent));
      CartFragmentInjector.injectReviewProvider(instance, AppComponentImpl.getReviewProvider(appComponent));
      return instance;
    }

    /**
     * Builds the banner-package CartPresenter from shared preferences, the current user and a new
     * token repository. The same three-argument shape is repeated in the gift and checkout
     * injectors.
     */
    private app.banner.CartPresenter createPresenter() {
      return new app.banner.CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponent).get(), AppComponentImpl.getUserProvider(appComponent).get(), createDataSource());
    }

    /**
     * Argument order is cart repository, device value, banner presenter, cart cache, kill-switch
     * use case, then user value. The two get() calls are made again on every call, so they reflect
     * what the providers return at injection time.
     */
    private CartPresenter createCartService() {
      return new CartPresenter(AppComponentImpl.getCartRepository(appComponent), AppComponentImpl.getDeviceProvider(appComponent).get(), createPresenter(), AppComponentImpl.getCartCache(appComponent), createRepository(), AppComponentImpl.getUserProvider(appComponent).get());
    }

    /**
     * Entry point the framework calls with the fragment. It discards the instance returned by
     * injectFragment.
     */
    @Override
    public void inject(CartFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a GiftActivity using only app-wide bindings. Unlike the fragment subcomponents, it
   * holds no activity-level parent. The activity passed to the constructor is not kept.
   */
  private static final class GiftActivityInjector implements GiftActivitySubcomponent {
    private final GiftActivityInjector self = this;

    /**
     * Only dependency of this injector. All values set on the activity come from its getters.
     */
    private final AppComponentImpl appComponent;

    private GiftActivityInjector(AppComponentImpl appComponent, GiftActivity activityArg) {
      this.appComponent = appComponent;


    }

    /**
     * Same construction as in the cart subcomponent. Each call creates a new token repository from
     * the device provider's get() result.
     */
    private CreditCardTokenRepository createDataSource() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponent).get());
    }

    /**
     * Base activity members come first, from the settings provider as returned by its getter. Then
     * the scheduler field gets the device provider's get() result, and then a newly built banner
     * presenter.
     */
    private GiftActivity injectActivity(GiftActivity instance) {
      ActivityInjector.injectActivity(instance, AppComponentImpl.getSettingsProvider(appComponent));
      GiftActivityMembersInjector.injectSchedulerProvider(instance, AppComponentImpl.getDeviceProvider(appComponent).get());
      GiftActivityMembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * Each injection creates its own presenter and token repository. A recreated GiftActivity gets
     * a new pair rather than the earlier one.
     */
    private app.banner.CartPresenter createPresenter() {
      return new app.banner.CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponent).get(), AppComponentImpl.getUserProvider(appComponent).get(), createDataSource());
    }

    /**
     * Called once per activity instance that needs its fields set.
     */
    @Override
    public void inject(GiftActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Creates an address-list fragment injector for one AddressListFragment. It captures the app
   * component and the address-list activity subcomponent so that each created subcomponent
   * receives both.
   */
  private static final class AddressListFragmentFactory implements AddressListFragmentInjector.Factory {
    private final AppComponentImpl appComponent;

    /**
     * Activity-level parent passed through to every AddressListFragmentSubcomponent this factory
     * creates.
     */
    private final AddressListActivitySubcomponent activityComponent;

    private AddressListFragmentFactory(AppComponentImpl appComponent,
        AddressListActivitySubcomponent activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Returns a new subcomponent on each call. Two calls for the same fragment yield two separate
     * injector objects.
     */
    @Override
    public AddressListFragmentInjector create(AddressListFragment fragmentArg) {
      // Runs the fragment through Preconditions.checkNotNull before any subcomponent is
      // constructed with it.
      Preconditions.checkNotNull(fragmentArg);
      return new AddressListFragmentSubcomponent(appComponent, activityComponent, fragmentArg);
    }
  }

              .put(SplashActivity.class, AppComponentImpl.getDaoProvider(appComponent))
              .put(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(appComponent))
              .put(ScannerActivity.class, AppComponentImpl.getDbProvider(appComponent))
              .put(AccountLoginRegisterActivity.class, AppComponentImpl.getPromotionInjector(appComponent))
              .put(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponent))
              .put(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(appComponent))
              .put(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(appComponent))
              .put(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(appComponent))
              .put(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponent))
              .put(DeleteAccountActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponent))
              .put(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(appComponent))
              .put(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(appComponent))
              .put(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(appComponent))
              .put(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(appComponent))
              .put(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponent))
              .put(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsProvider(appComponent))
              .put(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(appComponent))
              .put(AddProductToCollectionActivity.class, AppComponentImpl.getSearchProvider(appComponent))
              .put(EditCollectionActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponent))
              .put(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(appComponent))
              .put(DateRangeSelectionActivity.class, AppComponentImpl.getFilterProvider(appComponent))
              .put(CheckoutActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponent))
              .put(AllReviewsActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponent))
              .put(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(appComponent))
              .put(MainActivity.class, AppComponentImpl.getAllReviewsInjector(appComponent))
              .put(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(appComponent))
              .put(ProductDetailsActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponent))
              .put(StoreQuantitiesActivity.class, AppComponentImpl.getStoreCacheProvider(appComponent))

              .put(SplashActivity.class, AppComponentImpl.getDaoProvider(appComponent))
              .put(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(appComponent))
              .put(ScannerActivity.class, AppComponentImpl.getDbProvider(appComponent))
              .put(AccountLoginRegisterActivity.class, AppComponentImpl.getPromotionInjector(appComponent))
              .put(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponent))
              .put(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(appComponent))
              .put(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(appComponent))
              .put(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(appComponent))
              .put(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponent))
              .put(DeleteAccountActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponent))
              .put(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(appComponent))
              .put(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(appComponent))
              .put(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(appComponent))
              .put(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(appComponent))
              .put(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponent))
              .put(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsProvider(appComponent))
              .put(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(appComponent))
              .put(AddProductToCollectionActivity.class, AppComponentImpl.getSearchProvider(appComponent))
              .put(EditCollectionActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponent))
              .put(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(appComponent))
              .put(DateRangeSelectionActivity.class, AppComponentImpl.getFilterProvider(appComponent))
              .put(CheckoutActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponent))
              .put(AllReviewsActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponent))
              .put(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(appComponent))
              .put(MainActivity.class, AppComponentImpl.getAllReviewsInjector(appComponent))
              .put(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(appComponent))
              .put(ProductDetailsActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponent))
              .put(StoreQuantitiesActivity.class, AppComponentImpl.getStoreCacheProvider(appComponent))

  private static final class AddNewAddressFragmentFactory implements ShipToHomeAddressNewInjector.Factory {
    // App-wide component passed on to each AddNewAddressFragmentSubcomponent. Together with
    // activityComponent, it is the only state this factory holds.
    private final AppComponentImpl appComponent;

    // Add-new-address activity subcomponent. It becomes the parent of every fragment subcomponent
    // created here.
    private final AddNewAddressActivitySubcomponent activityComponent;

    // Stores both references without checks. The fragment argument is supplied later, per call,
    // through create.
    private AddNewAddressFragmentFactory(AppComponentImpl appComponent,
        AddNewAddressActivitySubcomponent activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    // Builds a new injector for each fragment passed in, following the same pattern as
    // AddressListFragmentFactory.
    @Override
    public ShipToHomeAddressNewInjector create(AddNewAddressFragment fragmentArg) {
      // The fragment goes through Preconditions.checkNotNull before the subcomponent constructor
      // receives it.
      Preconditions.checkNotNull(fragmentArg);
      return new AddNewAddressFragmentSubcomponent(appComponent, activityComponent, fragmentArg);
    }
  }

  /**
   * Injects a CheckoutFragment. It shares the SelectRedeemPointsSubcomponent parent type with the
   * cart subcomponent, so base fragment fields come from the same kind of member injector.
   */
  private static final class CheckoutActivitySubcomponent2 implements CheckoutFragmentSubcomponent {
    private final CheckoutActivitySubcomponent2 self = this;

    private final AppComponentImpl appComponent;

    private final SelectRedeemPointsSubcomponent activityComponent;

    private CheckoutActivitySubcomponent2(AppComponentImpl appComponent,
        SelectRedeemPointsSubcomponent activityComponent, CheckoutFragment fragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;


    }

    /**
     * Creates a new token repository per banner presenter, from the device provider's get()
     * result.
     */
    private CreditCardTokenRepository createDataSource() {
      return new CreditCardTokenRepository(AppComponentImpl.getDeviceProvider(appComponent).get());
    }

    /**
     * Creates a new CartSummaryBuilder from the cart repository and review provider as returned by
     * their getters. It is called twice per injection, once for the store handler and once inside
     * createCheckoutDependencies. The fragment and its presenter therefore hold two distinct
     * builder objects.
     */
    private CartSummaryBuilder createRepository() {
      return new CartSummaryBuilder(AppComponentImpl.getCartRepository(appComponent), AppComponentImpl.getReviewProvider(appComponent));
    }

    /**
     * Shipping methods and addresses are built from the same two values, the main activity
     * injector's get() and the repository provider's get(). Each use case gets its own get()
     * calls.
     */
    private ShippingMethodsUseCase createApiService() {
      return new ShippingMethodsUseCase(AppComponentImpl.getMainActivityInjector(appComponent).get(), AppComponentImpl.getRepositoryProvider(appComponent).get());
    }

    /**
     * Base fragment members come first, then the cancel handler (a new CheckoutPresenter) and the
     * store handler (a separate new CartSummaryBuilder). Returns the passed instance.
     */
    private CheckoutFragment injectCheckout(CheckoutFragment instance) {
      FragmentInjector.injectFragment(instance, SelectRedeemPointsSubcomponent.getMemberInjector(activityComponent));
      ShippingStateSetters.setCancelHandler(instance, createCheckoutDependencies());
      ShippingStateSetters.setStoreHandler(instance, createRepository());
      return instance;
    }

    /**
     * Address use case handed to CheckoutPresenter as its first argument.
     */
    private AddressUseCase createOrderService() {
      return new AddressUseCase(AppComponentImpl.getMainActivityInjector(appComponent).get(), AppComponentImpl.getRepositoryProvider(appComponent).get());
    }

    /**
     * Identical in shape to createPresenter in the other injectors. It builds a banner presenter
     * with its own new token repository.
     */
    private app.banner.CartPresenter createCheckoutPresenter() {
      return new app.banner.CartPresenter(AppComponentImpl.getSharedPrefsRepo(appComponent).get(), AppComponentImpl.getUserProvider(appComponent).get(), createDataSource());
    }

    /**
     * CheckoutPresenter takes, in this order: address use case, device value, shipping methods use
     * case, banner presenter, summary builder, cart cache and cart repository. Reordering these
     * arguments would change which dependency lands in which constructor slot.
     */
    private CheckoutPresenter createCheckoutDependencies() {
      return new CheckoutPresenter(createOrderService(), AppComponentImpl.getDeviceProvider(appComponent).get(), createApiService(), createCheckoutPresenter(), createRepository(), AppComponentImpl.getCartCache(appComponent), AppComponentImpl.getCartRepository(appComponent));
    }

    /**
     * Framework entry point for checkout fragments. Each call builds the whole checkout graph anew
     * through injectCheckout.
     */
    @Override
    public void inject(CheckoutFragment fragment) {
      injectCheckout(fragment);
    }
  }
              .put(SplashActivity.class, AppComponentImpl.getDaoProvider(appComponent))
              .put(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(appComponent))
              .put(ScannerActivity.class, AppComponentImpl.getDbProvider(appComponent))
              .put(AccountLoginRegisterActivity.class, AppComponentImpl.getPromotionInjector(appComponent))
              .put(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponent))
              .put(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(appComponent))
              .put(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(appComponent))
              .put(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(appComponent))
              .put(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponent))
              .put(DeleteAccountActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponent))
              .put(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(appComponent))
              .put(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(appComponent))
              .put(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(appComponent))
              .put(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(appComponent))
              .put(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponent))
              .put(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsProvider(appComponent))
              .put(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(appComponent))
              .put(AddProductToCollectionActivity.class, AppComponentImpl.getSearchProvider(appComponent))
              .put(EditCollectionActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponent))
              .put(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(appComponent))
              .put(DateRangeSelectionActivity.class, AppComponentImpl.getFilterProvider(appComponent))
              .put(CheckoutActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponent))
              .put(AllReviewsActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponent))
              .put(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(appComponent))
              .put(MainActivity.class, AppComponentImpl.getAllReviewsInjector(appComponent))
              .put(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(appComponent))
              .put(ProductDetailsActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponent))
              .put(StoreQuantitiesActivity.class, AppComponentImpl.getStoreCacheProvider(appComponent))
              .put(SplashActivity.class, AppComponentImpl.getDaoProvider(appComponent))
              .put(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(appComponent))
              .put(ScannerActivity.class, AppComponentImpl.getDbProvider(appComponent))
              .put(AccountLoginRegisterActivity.class, AppComponentImpl.getPromotionInjector(appComponent))
              .put(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponent))
              .put(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(appComponent))
              .put(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(appComponent))
              .put(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(appComponent))
              .put(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponent))
              .put(DeleteAccountActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponent))
              .put(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(appComponent))
              .put(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(appComponent))
              .put(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(appComponent))
              .put(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(appComponent))
              .put(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponent))
              .put(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsProvider(appComponent))
              .put(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(appComponent))
              .put(AddProductToCollectionActivity.class, AppComponentImpl.getSearchProvider(appComponent))
              .put(EditCollectionActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponent))
              .put(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(appComponent))
              .put(DateRangeSelectionActivity.class, AppComponentImpl.getFilterProvider(appComponent))
              .put(CheckoutActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponent))
              .put(AllReviewsActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponent))
              .put(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(appComponent))
              .put(MainActivity.class, AppComponentImpl.getAllReviewsInjector(appComponent))
              .put(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(appComponent))
              .put(ProductDetailsActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponent))
              .put(StoreQuantitiesActivity.class, AppComponentImpl.getStoreCacheProvider(appComponent))
}
