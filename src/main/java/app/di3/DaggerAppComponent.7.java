package app.di3;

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
import com.dalnotra.lcbo.cart.common.EnterPasswordDialog;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.checkout.AddressFormFragment;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.checkout.CheckoutPresenter;
import com.dalnotra.lcbo.checkout.CheckoutShippingFragment;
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
import com.dalnotra.lcbo.stores.detail.StoreDetailFragment;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import app.api.services.CartApi;
import app.api.services.CreditCardTokenRepository;
import app.api.services.InterceptorProvider;
import app.api.services.KillSwitchApi;
import app.api.services.SessionManager;
import app.banner.AddressUseCase;
import app.banner.CartPresenter;
import app.banner.CartSummaryBuilder;
import app.banner.KillSwitchUseCase;
import app.banner.ShippingMethodsUseCase;
import app.cart2.CartFragment;
import app.cart2.CartFragmentPresenter;
import app.cart2.CartStateSetters;
import app.checkout2.AddAddressPresenter;
import app.checkout2.PaymentStateSetters;
import app.checkout2.ReceiptStateSetters;
import app.checkout2.ShippingPresenter;
import app.checkout2.ShippingStateSetters;
import app.di.members.DialogMembersInjector;
import app.di.screens.DateRangeSelectionFragmentInjector;
import app.di.screens.EnterPasswordDialogInjector;
import app.di.screens.StoreDetailInjector;
import app.di4.AddressFormFragmentInjector;
import app.di3.CartFragmentSubcomponent;
import app.di4.CheckoutComponent;
import app.di3.CheckoutFragmentInjector;
import app.di4.CheckoutShippingFragmentInjector;
import app.di4.DateRangeSelectionComponent;
import app.di4.StoreDetailComponent;
import app.error.ErrorHandler;
import app.rx2.SchedulerProvider;
import app.storedetail.StoreDetailSetters;

import java.util.Collections;
import java.util.Map;

// Dependency-injection component. Holds the nested factories, subcomponents and injectors that
// wire the checkout, cart, date-range, store-detail and enter-password screens to the
// application component.
public final class DaggerAppComponent {
  /**
   * Each create returns a new DateRangeFragmentInjector bound to the
   * DateRangeSelectionActivitySubcomponent that built this factory. The fragment is handed that
   * activity's injector map, not one from another activity.
   */
  private static final class DateRangeFragmentFactory implements DateRangeSelectionFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent;

    private DateRangeFragmentFactory(
        AppComponentImpl appComponentImpl,
        DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.dateRangeSelectionActivitySubcomponent = dateRangeSelectionActivitySubcomponent;
    }

    @Override
    public DateRangeSelectionFragmentInjector create(DateRangeSelectionFragment instance) {
      od.f_2.a(instance);
      return new DateRangeFragmentInjector(appComponentImpl, dateRangeSelectionActivitySubcomponent, instance);
    }
  }

  /**
   * Built by CheckoutActivitySubcomponent's provider, one new factory per get(). The subcomponent
   * made on each create is bound to that checkout activity.
   */
  private static final class CartFragmentSubcomponentFactory implements CartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CartFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public CartFragmentSubcomponent create(CartFragment instance) {
      od.f_2.a(instance);
      return new CartFragmentSubcomponentImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  /**
   * Built by StoreDetailActivitySubcomponent's provider. Each create returns a new injector bound
   * to that store-detail activity.
   */
  private static final class StoreDetailFragmentInjectorFactory implements StoreDetailInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final StoreDetailActivitySubcomponent storeDetailActivitySubcomponent;

    private StoreDetailFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        StoreDetailActivitySubcomponent storeDetailActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.storeDetailActivitySubcomponent = storeDetailActivitySubcomponent;
    }

    @Override
    public StoreDetailInjector create(StoreDetailFragment instance) {
      od.f_2.a(instance);
      return new StoreDetailFragmentInjector(appComponentImpl, storeDetailActivitySubcomponent, instance);
    }
  }

  /**
   * This and the three checkout factories below share one shape. Each captures the app component
   * and the owning CheckoutActivitySubcomponent, and builds a new injector on every create call.
   * No injector is reused between screen instances.
   */
  private static final class CheckoutShippingFragmentInjectorFactory implements CheckoutShippingFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutShippingFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public CheckoutShippingFragmentInjector create(CheckoutShippingFragment instance) {
      od.f_2.a(instance);
      return new CheckoutShippingFragmentInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  private static final class AddressFormFragmentInjectorFactory implements AddressFormFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private AddressFormFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public AddressFormFragmentInjector create(AddressFormFragment instance) {
      od.f_2.a(instance);
      return new AddressFormFragmentInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  private static final class EnterPasswordDialogInjectorFactory implements EnterPasswordDialogInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private EnterPasswordDialogInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public EnterPasswordDialogInjector create(EnterPasswordDialog instance) {
      od.f_2.a(instance);
      return new EnterPasswordDialogInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  private static final class CheckoutFragmentInjectorFactory implements CheckoutFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutFragmentInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    @Override
    public CheckoutFragmentInjector create(CheckoutFragment instance) {
      od.f_2.a(instance);
      return new CheckoutFragmentInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }

  /**
   * Injects StoreDetailFragment. It first hands the fragment the store-detail activity's injector
   * map, then sets the cart cache taken from the app component.
   */
  private static final class StoreDetailFragmentInjector implements StoreDetailInjector {
    private final StoreDetailFragmentInjector storeDetailFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final StoreDetailActivitySubcomponent storeDetailActivitySubcomponent;

    private StoreDetailFragmentInjector(
        AppComponentImpl appComponentImpl,
        StoreDetailActivitySubcomponent storeDetailActivitySubcomponent,
        StoreDetailFragment storeDetailFragment) {

      this.appComponentImpl = appComponentImpl;
      this.storeDetailActivitySubcomponent = storeDetailActivitySubcomponent;
    }

    private StoreDetailFragment injectStoreDetailFragment(StoreDetailFragment instance) {
      nd.e_2.a(instance, StoreDetailActivitySubcomponent.getInjector(storeDetailActivitySubcomponent));
      // The cart cache comes from the same AppComponentImpl.getCartCache used by the checkout
      // presenters. No provider get() step is involved.
      StoreDetailSetters.setCartCache(instance, AppComponentImpl.getCartCache(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(StoreDetailFragment storeDetailFragment) {
      injectStoreDetailFragment(storeDetailFragment);
    }
  }

  /**
   * Injects CheckoutShippingFragment. Every create* method below builds new objects on each call,
   * and nothing is cached on this injector. A second inject call therefore gives the fragment a
   * wholly new presenter graph.
   */
  private static final class CheckoutShippingFragmentInjectorImpl implements CheckoutShippingFragmentInjector {
    private final CheckoutShippingFragmentInjectorImpl checkoutShippingFragmentInjectorImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private CheckoutShippingFragmentInjectorImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        CheckoutShippingFragment checkoutShippingFragment) {

      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    /**
     * A new CreditCardTokenRepository is made on every call, so each CartPresenter built by this
     * injector owns a separate one.
     */
    private CreditCardTokenRepository createPaymentHelper() {
      return new CreditCardTokenRepository((SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get());
    }

    private CartSummaryBuilder createCheckoutRepository() {
      return new CartSummaryBuilder(AppComponentImpl.getResourceProvider(appComponentImpl), AppComponentImpl.getPriceFormatter(appComponentImpl));
    }

    private ShippingMethodsUseCase createShippingMethodsUseCase() {
      return new ShippingMethodsUseCase((DefaultApi) AppComponentImpl.getDefaultApi(appComponentImpl).get(), (ErrorHandler) AppComponentImpl.getErrorHandler(appComponentImpl).get());
    }

    private CheckoutShippingFragment injectCheckoutShippingFragment(
        CheckoutShippingFragment instance) {
      nd.e_2.a(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // createShippingPresenter builds its own CartSummaryBuilder, and the next line builds a
      // second one for the fragment, so the presenter and the fragment never share a builder
      // instance. One injection here creates 2 CartSummaryBuilders, 1 AddressUseCase, 1
      // ShippingMethodsUseCase, 1 CartPresenter and 1 CreditCardTokenRepository.
      ShippingStateSetters.setShippingPresenter(instance, createShippingPresenter());
      ShippingStateSetters.setCartSummaryBuilder(instance, createCheckoutRepository());
      return instance;
    }

    private AddressUseCase createApiService() {
      return new AddressUseCase((DefaultApi) AppComponentImpl.getDefaultApi(appComponentImpl).get(), (ErrorHandler) AppComponentImpl.getErrorHandler(appComponentImpl).get());
    }

    private CartPresenter createCheckoutInteractor() {
      return new CartPresenter((CartApi) AppComponentImpl.getCartApi(appComponentImpl).get(), (SessionManager) AppComponentImpl.getSessionManager(appComponentImpl).get(), createPaymentHelper());
    }

    private ShippingPresenter createShippingPresenter() {
      // The cart cache and resource provider are passed as returned by the app component. The
      // scheduler provider is read through get() each time this method runs.
      return new ShippingPresenter(createApiService(), (SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(), createShippingMethodsUseCase(), createCheckoutInteractor(), createCheckoutRepository(), AppComponentImpl.getCartCache(appComponentImpl), AppComponentImpl.getResourceProvider(appComponentImpl));
    }

    @Override
    public void inject(CheckoutShippingFragment checkoutShippingFragment) {
      injectCheckoutShippingFragment(checkoutShippingFragment);
    }
  }

  /**
   * Graph for one CheckoutActivity. It keeps one provider per checkout screen type. Of the three
   * subcomponents in this file, only this one lists CartFragment, CheckoutShippingFragment,
   * CheckoutFragment, AddressFormFragment and EnterPasswordDialog in its map. Those screens have
   * no entry in the date-range or store-detail maps.
   */
  private static final class CheckoutActivitySubcomponent implements CheckoutComponent {
    private od.g_2<CartFragmentSubcomponent.Factory> cartFragmentFactoryProvider;

    private od.g_2<CheckoutShippingFragmentInjector.Factory> checkoutShippingFragmentFactoryProvider;

    private od.g_2<CheckoutFragmentInjector.Factory> checkoutFragmentFactoryProvider;

    private od.g_2<AddressFormFragmentInjector.Factory> addressFormFragmentFactoryProvider;

    private od.g_2<EnterPasswordDialogInjector.Factory> enterPasswordDialogFactoryProvider;

    /**
     * Always this. getSelf reads it so the anonymous providers below pass the enclosing
     * subcomponent to each factory.
     */
    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent = this;

    private final AppComponentImpl appComponentImpl;

    private CheckoutActivitySubcomponent(
        AppComponentImpl appComponentImpl,
        CheckoutActivity checkoutActivity) {

      this.appComponentImpl = appComponentImpl;
      // Runs last in the constructor. Until it returns, the five provider fields are null, and
      // injectorBindings would pass null for every checkout-screen entry. Build no injector map
      // before this call.
      initialize(checkoutActivity);
    }

    static AppComponentImpl getAppComponent(CheckoutActivitySubcomponent instance) {
      return instance.appComponentImpl;
    }

    static CheckoutActivitySubcomponent getSelf(CheckoutActivitySubcomponent instance) {
      return instance.checkoutActivitySubcomponent;
    }

    /**
     * Each call runs injectorBindings again, so every fragment or dialog injection below builds
     * its own new 33-entry map. No map is kept on the subcomponent.
     */
    static md.e_2 getInjector(CheckoutActivitySubcomponent instance) {
      return instance.createAndroidInjector();
    }

    private md.e_2<Object> createAndroidInjector() {
      return md.f_2.a(injectorBindings(), Collections.emptyMap());
    }

    private void initialize(CheckoutActivity checkoutActivity) {
      // Each get() returns a new factory. The factory captures this subcomponent through
      // CheckoutActivitySubcomponent.this, so every injector it makes is tied to this activity's
      // map, not to another CheckoutActivity's.
      this.cartFragmentFactoryProvider = new od.g_2<CartFragmentSubcomponent.Factory>() {
        @Override
        public CartFragmentSubcomponent.Factory get() {
          return new CartFragmentSubcomponentFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.checkoutShippingFragmentFactoryProvider = new od.g_2<CheckoutShippingFragmentInjector.Factory>() {
        @Override
        public CheckoutShippingFragmentInjector.Factory get() {
          return new CheckoutShippingFragmentInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.checkoutFragmentFactoryProvider = new od.g_2<CheckoutFragmentInjector.Factory>() {
        @Override
        public CheckoutFragmentInjector.Factory get() {
          return new CheckoutFragmentInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.addressFormFragmentFactoryProvider = new od.g_2<AddressFormFragmentInjector.Factory>() {
        @Override
        public AddressFormFragmentInjector.Factory get() {
          return new AddressFormFragmentInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
      this.enterPasswordDialogFactoryProvider = new od.g_2<EnterPasswordDialogInjector.Factory>() {
        @Override
        public EnterPasswordDialogInjector.Factory get() {
          return new EnterPasswordDialogInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
    }

    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      // The activity receives a map built at this moment. Its fragments later receive their own
      // maps built the same way, not this one.
      nd.c_2.a(instance, createAndroidInjector());
      return instance;
    }

    private Map<Class<?>, if_.a_2<md.b_2.a_2<?>>> injectorBindings() {
      // The 33 equals the number of entries chained below: 28 activity entries plus 5 checkout
      // entries (CartFragment, CheckoutShippingFragment, CheckoutFragment, AddressFormFragment,
      // EnterPasswordDialog). Change the number together with the list. The 28 activity entries
      // are the same in all three subcomponents; only the trailing screen entries differ.
      return od.e_2.<Class<?>, if_.a_2<md.b_2.a_2<?>>>b(33)
          .c(SplashActivity.class, AppComponentImpl.getSplashInjector(appComponentImpl))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.getPromotionViewPagerInjector(appComponentImpl))
          .c(ScannerActivity.class, AppComponentImpl.getScannerInjector(appComponentImpl))
          .c(AccountLoginRegisterActivity.class, AppComponentImpl.getAccountLoginRegisterInjector(appComponentImpl))
          .c(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponentImpl))
          .c(AccountEulaActivity.class, AppComponentImpl.getAccountEulaInjector(appComponentImpl))
          .c(ForgotPasswordActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponentImpl))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.getForgotPasswordChangeInjector(appComponentImpl))
          .c(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponentImpl))
          .c(DeleteAccountActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponentImpl))
          .c(AddNewAddressActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponentImpl))
          .c(OrderSummaryActivity.class, AppComponentImpl.getOrderSummaryInjector(appComponentImpl))
          .c(OrderHistoryActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponentImpl))
          .c(AddressListActivity.class, AppComponentImpl.getAddressListInjector(appComponentImpl))
          .c(GiftActivity.class, AppComponentImpl.getGiftInjector(appComponentImpl))
          .c(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponentImpl))
          .c(AddCollectionActivity.class, AppComponentImpl.getAddCollectionInjector(appComponentImpl))
          .c(AddProductToCollectionActivity.class, AppComponentImpl.getAddProductToCollectionInjector(appComponentImpl))
          .c(EditCollectionActivity.class, AppComponentImpl.getEditCollectionInjector(appComponentImpl))
          .c(StoreDetailActivity.class, AppComponentImpl.getStoreDetailInjector(appComponentImpl))
          .c(DateRangeSelectionActivity.class, AppComponentImpl.getDateRangeSelectionInjector(appComponentImpl))
          .c(CheckoutActivity.class, AppComponentImpl.getCheckoutInjector(appComponentImpl))
          .c(AllReviewsActivity.class, AppComponentImpl.getAllReviewsInjector(appComponentImpl))
          .c(WriteReviewActivity.class, AppComponentImpl.getWriteReviewInjector(appComponentImpl))
          .c(MainActivity.class, AppComponentImpl.getMainInjector(appComponentImpl))
          .c(StoreSelectionActivity.class, AppComponentImpl.getStoreSelectionInjector(appComponentImpl))
          .c(ProductDetailsActivity.class, AppComponentImpl.getProductDetailsInjector(appComponentImpl))
          .c(StoreQuantitiesActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponentImpl))
          .c(CartFragment.class, cartFragmentFactoryProvider)
          .c(CheckoutShippingFragment.class, checkoutShippingFragmentFactoryProvider)
          .c(CheckoutFragment.class, checkoutFragmentFactoryProvider)
          .c(AddressFormFragment.class, addressFormFragmentFactoryProvider)
          .c(EnterPasswordDialog.class, enterPasswordDialogFactoryProvider)
          .a();
    }

    @Override
    public void inject(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity(checkoutActivity);
    }
  }

  /**
   * Injects AddressFormFragment. Apart from the checkout activity's injector map, its only
   * dependency is a new AddAddressPresenter built with no arguments. Nothing from the app
   * component is used here.
   */
  private static final class AddressFormFragmentInjectorImpl implements AddressFormFragmentInjector {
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
      nd.e_2.a(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // A new AddAddressPresenter is made per injection, so each fragment instance has its own
      // receipt handler.
      ReceiptStateSetters.setReceiptHandler(instance, new AddAddressPresenter());
      return instance;
    }

    @Override
    public void inject(AddressFormFragment addressFormFragment) {
      injectAddressFormFragment(addressFormFragment);
    }
  }

  /**
   * Injects CheckoutFragment. Per injection it builds one CheckoutPresenter with its own
   * CartPresenter, CreditCardTokenRepository, CartSummaryBuilder, AddressUseCase and
   * KillSwitchUseCase. It also builds one more CartSummaryBuilder for the payment handler.
   */
  private static final class CheckoutFragmentInjectorImpl implements CheckoutFragmentInjector {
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

    private CreditCardTokenRepository createPaymentHelper() {
      return new CreditCardTokenRepository((SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get());
    }

    private CheckoutPresenter createCheckoutPresenter() {
      return new CheckoutPresenter((SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(), createCheckoutInteractor(), AppComponentImpl.getCartCache(appComponentImpl), createCheckoutRepository(), createApiService(), createOrderService());
    }

    private CartSummaryBuilder createCheckoutRepository() {
      return new CartSummaryBuilder(AppComponentImpl.getResourceProvider(appComponentImpl), AppComponentImpl.getPriceFormatter(appComponentImpl));
    }

    /**
     * One new KillSwitchUseCase per call, over the app component's KillSwitchApi.
     */
    private KillSwitchUseCase createOrderService() {
      return new KillSwitchUseCase((KillSwitchApi) AppComponentImpl.getKillSwitchApi(appComponentImpl).get());
    }

    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      nd.e_2.a(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      // The presenter made here already holds one CartSummaryBuilder; the next line hands the
      // fragment a second, separate one. So each CheckoutFragment injection builds two builders
      // that share no state through this code.
      PaymentStateSetters.setPaymentCancelHandler(instance, createCheckoutPresenter());
      PaymentStateSetters.setPaymentHandler(instance, createCheckoutRepository());
      return instance;
    }

    private AddressUseCase createApiService() {
      return new AddressUseCase((DefaultApi) AppComponentImpl.getDefaultApi(appComponentImpl).get(), (ErrorHandler) AppComponentImpl.getErrorHandler(appComponentImpl).get());
    }

    private CartPresenter createCheckoutInteractor() {
      return new CartPresenter((CartApi) AppComponentImpl.getCartApi(appComponentImpl).get(), (SessionManager) AppComponentImpl.getSessionManager(appComponentImpl).get(), createPaymentHelper());
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }
  }

  /**
   * Injects the enter-password dialog. Unlike the fragment injectors, it makes no nd.e_2.a call.
   * Both values go through DialogMembersInjector: first the interceptor provider, then this
   * checkout activity's injector map.
   */
  private static final class EnterPasswordDialogInjectorImpl implements EnterPasswordDialogInjector {
    private final EnterPasswordDialogInjectorImpl enterPasswordDialogInjectorImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    private EnterPasswordDialogInjectorImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        EnterPasswordDialog enterPasswordDialog) {

      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    private EnterPasswordDialog injectEnterPasswordDialog(EnterPasswordDialog instance) {
      DialogMembersInjector.setInterceptorProvider(instance, (InterceptorProvider) AppComponentImpl.getInterceptorProvider(appComponentImpl).get());
      // A fresh 33-entry map is built for this dialog, just as for each checkout fragment.
      DialogMembersInjector.setInjector(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      return instance;
    }

    @Override
    public void inject(EnterPasswordDialog enterPasswordDialog) {
      injectEnterPasswordDialog(enterPasswordDialog);
    }
  }

  /**
   * Injects CartFragment. Per injection it builds one CartFragmentPresenter with its own
   * CartPresenter, CreditCardTokenRepository and KillSwitchUseCase. The resource provider and
   * price formatter are then read from the app component again and set on the fragment directly.
   */
  private static final class CartFragmentSubcomponentImpl implements CartFragmentSubcomponent {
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

    private CreditCardTokenRepository createPaymentHelper() {
      return new CreditCardTokenRepository((SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get());
    }

    private KillSwitchUseCase createOrderService() {
      return new KillSwitchUseCase((KillSwitchApi) AppComponentImpl.getKillSwitchApi(appComponentImpl).get());
    }

    private CartFragment injectCartFragment(CartFragment instance) {
      nd.e_2.a(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      CartStateSetters.setPresenter(instance, createCartFragmentPresenter());
      CartStateSetters.setResourceProvider(instance, AppComponentImpl.getResourceProvider(appComponentImpl));
      CartStateSetters.setPriceFormatter(instance, AppComponentImpl.getPriceFormatter(appComponentImpl));
      return instance;
    }

    private CartPresenter createCheckoutInteractor() {
      return new CartPresenter((CartApi) AppComponentImpl.getCartApi(appComponentImpl).get(), (SessionManager) AppComponentImpl.getSessionManager(appComponentImpl).get(), createPaymentHelper());
    }

    private CartFragmentPresenter createCartFragmentPresenter() {
      // The SessionManager provider's get() runs twice per CartFragment injection: once inside
      // createCheckoutInteractor and once here. Whether both calls yield the same object rests on
      // that provider, not on this code.
      return new CartFragmentPresenter(AppComponentImpl.getResourceProvider(appComponentImpl), (SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(), createCheckoutInteractor(), AppComponentImpl.getCartCache(appComponentImpl), createOrderService(), (SessionManager) AppComponentImpl.getSessionManager(appComponentImpl).get());
    }

    @Override
    public void inject(CartFragment cartFragment) {
      injectCartFragment(cartFragment);
    }
  }

  /**
   * Graph for one DateRangeSelectionActivity. It follows the same pattern as the checkout
   * subcomponent, with a single screen provider for DateRangeSelectionFragment.
   */
  private static final class DateRangeSelectionActivitySubcomponent implements DateRangeSelectionComponent {
    private od.g_2<DateRangeSelectionFragmentInjector.Factory> dateRangeFragmentFactoryProvider;

    private final DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent = this;

    private final AppComponentImpl appComponentImpl;

    private DateRangeSelectionActivitySubcomponent(
        AppComponentImpl appComponentImpl,
        DateRangeSelectionActivity dateRangeSelectionActivity) {

      this.appComponentImpl = appComponentImpl;
      // Runs after appComponentImpl is stored. Until it returns, the fragment provider is null and
      // the map would carry no usable DateRangeSelectionFragment entry.
      initialize(dateRangeSelectionActivity);
    }

    static AppComponentImpl getAppComponent(DateRangeSelectionActivitySubcomponent instance) {
      return instance.appComponentImpl;
    }

    static DateRangeSelectionActivitySubcomponent getSelf(DateRangeSelectionActivitySubcomponent instance) {
      return instance.dateRangeSelectionActivitySubcomponent;
    }

    /**
     * Builds a new 29-entry map on each call. Nothing is cached.
     */
    static md.e_2 getInjector(DateRangeSelectionActivitySubcomponent instance) {
      return instance.createAndroidInjector();
    }

    private md.e_2<Object> createAndroidInjector() {
      return md.f_2.a(injectorBindings(), Collections.emptyMap());
    }

    private void initialize(DateRangeSelectionActivity dateRangeSelectionActivity) {
      this.dateRangeFragmentFactoryProvider = new od.g_2<DateRangeSelectionFragmentInjector.Factory>() {
        @Override
        public DateRangeSelectionFragmentInjector.Factory get() {
          return new DateRangeFragmentFactory(
              DateRangeSelectionActivitySubcomponent.getAppComponent(DateRangeSelectionActivitySubcomponent.this),
              DateRangeSelectionActivitySubcomponent.getSelf(DateRangeSelectionActivitySubcomponent.this));
        }
      };
    }

    private DateRangeSelectionActivity injectDateRangeSelectionActivity(DateRangeSelectionActivity instance) {
      nd.c_2.a(instance, createAndroidInjector());
      return instance;
    }

    private Map<Class<?>, if_.a_2<md.b_2.a_2<?>>> injectorBindings() {
      // The 29 equals the entries below: the same 28 activity entries as the other subcomponents
      // plus DateRangeSelectionFragment. Change the number together with the list.
      return od.e_2.<Class<?>, if_.a_2<md.b_2.a_2<?>>>b(29)
          .c(SplashActivity.class, AppComponentImpl.getSplashInjector(appComponentImpl))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.getPromotionViewPagerInjector(appComponentImpl))
          .c(ScannerActivity.class, AppComponentImpl.getScannerInjector(appComponentImpl))
          .c(AccountLoginRegisterActivity.class, AppComponentImpl.getAccountLoginRegisterInjector(appComponentImpl))
          .c(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponentImpl))
          .c(AccountEulaActivity.class, AppComponentImpl.getAccountEulaInjector(appComponentImpl))
          .c(ForgotPasswordActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponentImpl))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.getForgotPasswordChangeInjector(appComponentImpl))
          .c(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponentImpl))
          .c(DeleteAccountActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponentImpl))
          .c(AddNewAddressActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponentImpl))
          .c(OrderSummaryActivity.class, AppComponentImpl.getOrderSummaryInjector(appComponentImpl))
          .c(OrderHistoryActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponentImpl))
          .c(AddressListActivity.class, AppComponentImpl.getAddressListInjector(appComponentImpl))
          .c(GiftActivity.class, AppComponentImpl.getGiftInjector(appComponentImpl))
          .c(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponentImpl))
          .c(AddCollectionActivity.class, AppComponentImpl.getAddCollectionInjector(appComponentImpl))
          .c(AddProductToCollectionActivity.class, AppComponentImpl.getAddProductToCollectionInjector(appComponentImpl))
          .c(EditCollectionActivity.class, AppComponentImpl.getEditCollectionInjector(appComponentImpl))
          .c(StoreDetailActivity.class, AppComponentImpl.getStoreDetailInjector(appComponentImpl))
          .c(DateRangeSelectionActivity.class, AppComponentImpl.getDateRangeSelectionInjector(appComponentImpl))
          .c(CheckoutActivity.class, AppComponentImpl.getCheckoutInjector(appComponentImpl))
          .c(AllReviewsActivity.class, AppComponentImpl.getAllReviewsInjector(appComponentImpl))
          .c(WriteReviewActivity.class, AppComponentImpl.getWriteReviewInjector(appComponentImpl))
          .c(MainActivity.class, AppComponentImpl.getMainInjector(appComponentImpl))
          .c(StoreSelectionActivity.class, AppComponentImpl.getStoreSelectionInjector(appComponentImpl))
          .c(ProductDetailsActivity.class, AppComponentImpl.getProductDetailsInjector(appComponentImpl))
          .c(StoreQuantitiesActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponentImpl))
          .c(DateRangeSelectionFragment.class, dateRangeFragmentFactoryProvider)
          .a();
    }

    @Override
    public void inject(DateRangeSelectionActivity dateRangeSelectionActivity) {
      injectDateRangeSelectionActivity(dateRangeSelectionActivity);
    }
  }

  /**
   * Injects DateRangeSelectionFragment. It hands the fragment only the date-range activity's
   * injector map and sets nothing else.
   */
  private static final class DateRangeFragmentInjector implements DateRangeSelectionFragmentInjector {
    private final DateRangeFragmentInjector dateRangeFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent;

    private DateRangeFragmentInjector(
        AppComponentImpl appComponentImpl,
        DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent,
        DateRangeSelectionFragment dateRangeSelectionFragment) {

      this.appComponentImpl = appComponentImpl;
      this.dateRangeSelectionActivitySubcomponent = dateRangeSelectionActivitySubcomponent;
    }

    private DateRangeSelectionFragment injectDateRangeSelectionFragment(DateRangeSelectionFragment instance) {
      nd.e_2.a(instance, DateRangeSelectionActivitySubcomponent.getInjector(dateRangeSelectionActivitySubcomponent));
      return instance;
    }

    @Override
    public void inject(DateRangeSelectionFragment dateRangeSelectionFragment) {
      injectDateRangeSelectionFragment(dateRangeSelectionFragment);
    }
  }

  /**
   * Graph for one StoreDetailActivity. Its single screen provider serves StoreDetailFragment,
   * which appears only in this subcomponent's map.
   */
  private static final class StoreDetailActivitySubcomponent implements StoreDetailComponent {
    private od.g_2<StoreDetailInjector.Factory> storeDetailFragmentFactoryProvider;

    private final StoreDetailActivitySubcomponent storeDetailActivitySubcomponent = this;

    private final AppComponentImpl appComponentImpl;

    private StoreDetailActivitySubcomponent(
        AppComponentImpl appComponentImpl,
        StoreDetailActivity storeDetailActivity) {

      this.appComponentImpl = appComponentImpl;
      // Runs after appComponentImpl is stored, so the provider field is set before any map is
      // built.
      initialize(storeDetailActivity);
    }

    static AppComponentImpl getAppComponent(StoreDetailActivitySubcomponent instance) {
      return instance.appComponentImpl;
    }

    static StoreDetailActivitySubcomponent getSelf(StoreDetailActivitySubcomponent instance) {
      return instance.storeDetailActivitySubcomponent;
    }

    /**
     * Builds a new 29-entry map on each call. Nothing is cached.
     */
    static md.e_2 getInjector(StoreDetailActivitySubcomponent instance) {
      return instance.createAndroidInjector();
    }

    private md.e_2<Object> createAndroidInjector() {
      return md.f_2.a(injectorBindings(), Collections.emptyMap());
    }

    private void initialize(StoreDetailActivity storeDetailActivity) {
      this.storeDetailFragmentFactoryProvider = new od.g_2<StoreDetailInjector.Factory>() {
        @Override
        public StoreDetailInjector.Factory get() {
          return new StoreDetailFragmentInjectorFactory(
              StoreDetailActivitySubcomponent.getAppComponent(StoreDetailActivitySubcomponent.this),
              StoreDetailActivitySubcomponent.getSelf(StoreDetailActivitySubcomponent.this));
        }
      };
    }

    private StoreDetailActivity injectStoreDetailActivity(StoreDetailActivity instance) {
      nd.c_2.a(instance, createAndroidInjector());
      return instance;
    }

    private Map<Class<?>, if_.a_2<md.b_2.a_2<?>>> injectorBindings() {
      // The 29 equals the entries below: the same 28 activity entries as the other subcomponents
      // plus StoreDetailFragment. Change the number together with the list.
      return od.e_2.<Class<?>, if_.a_2<md.b_2.a_2<?>>>b(29)
          .c(SplashActivity.class, AppComponentImpl.getSplashInjector(appComponentImpl))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.getPromotionViewPagerInjector(appComponentImpl))
          .c(ScannerActivity.class, AppComponentImpl.getScannerInjector(appComponentImpl))
          .c(AccountLoginRegisterActivity.class, AppComponentImpl.getAccountLoginRegisterInjector(appComponentImpl))
          .c(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(appComponentImpl))
          .c(AccountEulaActivity.class, AppComponentImpl.getAccountEulaInjector(appComponentImpl))
          .c(ForgotPasswordActivity.class, AppComponentImpl.getForgotPasswordInjector(appComponentImpl))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.getForgotPasswordChangeInjector(appComponentImpl))
          .c(ChangePasswordActivity.class, AppComponentImpl.getChangePasswordInjector(appComponentImpl))
          .c(DeleteAccountActivity.class, AppComponentImpl.getDeleteAccountInjector(appComponentImpl))
          .c(AddNewAddressActivity.class, AppComponentImpl.getAddNewAddressInjector(appComponentImpl))
          .c(OrderSummaryActivity.class, AppComponentImpl.getOrderSummaryInjector(appComponentImpl))
          .c(OrderHistoryActivity.class, AppComponentImpl.getOrderHistoryInjector(appComponentImpl))
          .c(AddressListActivity.class, AppComponentImpl.getAddressListInjector(appComponentImpl))
          .c(GiftActivity.class, AppComponentImpl.getGiftInjector(appComponentImpl))
          .c(SelectRedeemPointsActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(appComponentImpl))
          .c(AddCollectionActivity.class, AppComponentImpl.getAddCollectionInjector(appComponentImpl))
          .c(AddProductToCollectionActivity.class, AppComponentImpl.getAddProductToCollectionInjector(appComponentImpl))
          .c(EditCollectionActivity.class, AppComponentImpl.getEditCollectionInjector(appComponentImpl))
          .c(StoreDetailActivity.class, AppComponentImpl.getStoreDetailInjector(appComponentImpl))
          .c(DateRangeSelectionActivity.class, AppComponentImpl.getDateRangeSelectionInjector(appComponentImpl))
          .c(CheckoutActivity.class, AppComponentImpl.getCheckoutInjector(appComponentImpl))
          .c(AllReviewsActivity.class, AppComponentImpl.getAllReviewsInjector(appComponentImpl))
          .c(WriteReviewActivity.class, AppComponentImpl.getWriteReviewInjector(appComponentImpl))
          .c(MainActivity.class, AppComponentImpl.getMainInjector(appComponentImpl))
          .c(StoreSelectionActivity.class, AppComponentImpl.getStoreSelectionInjector(appComponentImpl))
          .c(ProductDetailsActivity.class, AppComponentImpl.getProductDetailsInjector(appComponentImpl))
          .c(StoreQuantitiesActivity.class, AppComponentImpl.getStoreQuantitiesInjector(appComponentImpl))
          .c(StoreDetailFragment.class, storeDetailFragmentFactoryProvider)
          .a();
    }

    @Override
    public void inject(StoreDetailActivity storeDetailActivity) {
      injectStoreDetailActivity(storeDetailActivity);
    }
  }
}
