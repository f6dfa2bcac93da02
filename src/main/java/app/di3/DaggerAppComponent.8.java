/*
 * Builds the injection objects for collection editing and checkout screens inside the application
 * component. The .c chains register each screen class against a provider. A provider's get returns
 * a factory, the factory's create takes the screen instance and returns an injector, and that
 * injector's inject passes the instance with the parent subcomponent's getMemberInjector result to
 * nd.e_2.a before setting any extra handlers. Every factory and injector carries the same two
 * references: the AppComponentImpl and a parent subcomponent. Each provider get and factory create
 * call returns a new object. In the checkout subcomponent, initFactories must run before its four
 * provider fields are read.
 */
package app.di3;

import app.api.services.CartApi;
import app.api.services.CreditCardTokenRepository;
import app.api.services.KillSwitchApi;
import app.api.services.SessionManager;
import app.banner.AddressUseCase;
import app.banner.CartPresenter;
import app.banner.CartSummaryBuilder;
import app.banner.KillSwitchUseCase;
import app.cart2.CartFragment;
import app.checkout2.AddAddressPresenter;
import app.checkout2.PaymentStateSetters;
import app.checkout2.ReceiptStateSetters;
import app.di.screens.ProductCollectionsBInjector;
import app.di.screens.ProductCollectionsDInjector;
import app.di.screens.ProductCollectionsInjector;
import app.di4.AddCollectionComponent;
import app.di4.AddProductToCollectionComponent;
import app.di4.AddressFormFragmentSubcomponent;
import app.di3.CartFragmentSubcomponent;
import app.di3.CheckoutFragmentSubcomponent;
import app.di4.CheckoutItemSubcomponent;
import app.di4.EditCollectionComponent;
import app.di4.SelectRedeemPointsActivitySubcomponent;
import app.error.ErrorHandler;
import app.rx2.SchedulerProvider;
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
import com.dalnotra.lcbo.checkout.AddressFormFragment;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.checkout.CheckoutItemActivity;
import com.dalnotra.lcbo.checkout.CheckoutPresenter;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionFragment;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddToCollectionFragment;
import com.dalnotra.lcbo.products.collections.CollectionEditFragment;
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

// Generated dependency-injection component: wires activities, fragments and checkout
// screens to their injector factories and dependencies.
public final class DaggerAppComponent {

  /**
   * Factory for the edit-collection fragment's injector. It keeps the application component and
   * the edit-collection subcomponent, and hands that same parent to each injector it creates.
   */
  private static final class CollectionFragmentFactory
      implements ProductCollectionsDInjector.Factory {
    private final AppComponentImpl component;

    private final EditCollectionSubcomponent parent;

    /**
     * Private, so instances are made only from inside this component. Both references are stored
     * exactly as given; there is no null check here.
     */
    private CollectionFragmentFactory(
        AppComponentImpl component,
        EditCollectionSubcomponent parent) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * The fragment goes to od.f_2.a first, then the two stored references are wrapped in a new
     * CollectionDialogInjector. Calling create twice with the same fragment gives two separate
     * injectors.
     */
    @Override
    public ProductCollectionsDInjector create(CollectionEditFragment arg0) {
      od.f_2.a(arg0);
      return new CollectionDialogInjector(component, parent, arg0);
    }
  }

  /**
   * Same shape as the edit-collection factory, but bound to AddCollectionSubcomponent and
   * producing CollectionAddFragmentInjector instances for AddCollectionFragment.
   */
  private static final class CollectionAddFragmentFactory
      implements ProductCollectionsInjector.Factory {
    private final AppComponentImpl component;

    private final AddCollectionSubcomponent parent;

    private CollectionAddFragmentFactory(
        AppComponentImpl component,
        AddCollectionSubcomponent parent) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * od.f_2.a receives the fragment once per create, even if the returned injector is never used.
     */
    @Override
    public ProductCollectionsInjector create(AddCollectionFragment arg0) {
      od.f_2.a(arg0);
      return new CollectionAddFragmentInjector(component, parent, arg0);
    }
  }

  /**
   * Builds injectors for AddressFormFragment. It is reached through itemProvider, which the .c
   * chain registers under AddressFormFragment.class, and its parent is a
   * SelectRedeemPointsSubcomponent.
   */
  private static final class CheckoutActivityFactory
      implements AddressFormFragmentSubcomponent.Builder {
    /**
     * Final and set only by the constructor. It is forwarded unchanged into each injector that
     * create builds; the same holds for parent below.
     */
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent parent;

    private CheckoutActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent parent) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * Returns a CheckoutFragmentInjector typed as AddressFormFragmentSubcomponent; its inject
     * later sets the fragment's receipt handler.
     */
    @Override
    public AddressFormFragmentSubcomponent create(AddressFormFragment arg0) {
      od.f_2.a(arg0);
      return new CheckoutFragmentInjector(component, parent, arg0);
    }
  }

  /**
   * Builds the injector for CheckoutFragment and is obtained through detailsProvider. The four
   * factories bound to SelectRedeemPointsSubcomponent all receive the same subcomponent instance
   * as parent, passed in as self by initFactories.
   */
  private static final class CheckoutDetailActivityFactory
      implements CheckoutFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent parent;

    private CheckoutDetailActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent parent) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * Every call returns a new CheckoutDetailsSubcomponent, and that class stores no built
     * objects. The presenter graph is therefore rebuilt for each fragment injected.
     */
    @Override
    public CheckoutFragmentSubcomponent create(CheckoutFragment arg0) {
      od.f_2.a(arg0);
      return new CheckoutDetailsSubcomponent(component, parent, arg0);
    }
  }

  /**
   * Builds the subcomponent for CheckoutItemActivity. It is reached through paymentProvider, which
   * the .c chain maps from CheckoutItemActivity.class.
   */
  private static final class CheckoutItemActivityFactory
      implements CheckoutItemSubcomponent.Builder {
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent parent;

    private CheckoutItemActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent parent) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * The activity is first passed to od.f_2.a; the returned CheckoutActivitySubcomponent2 is
     * built only from the stored component and parent.
     */
    @Override
    public CheckoutItemSubcomponent create(CheckoutItemActivity arg0) {
      od.f_2.a(arg0);
      return new CheckoutActivitySubcomponent2(component, parent, arg0);
    }
  }

  /**
   * Builds the subcomponent for CartFragment. pointsProvider supplies this factory, and the .c
   * chain registers pointsProvider under CartFragment.class.
   */
  private static final class CheckoutSummaryActivityFactory
      implements CartFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent parent;

    private CheckoutSummaryActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent parent) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * The CartFragment goes to od.f_2.a, then a new ShippingActivitySubcomponent is returned for
     * it.
     */
    @Override
    public CartFragmentSubcomponent create(CartFragment arg0) {
      od.f_2.a(arg0);
      return new ShippingActivitySubcomponent(component, parent, arg0);
    }
  }

          .c(SplashActivity.class, AppComponentImpl.getDaoProvider(component))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(component))
          .c(ScannerActivity.class, AppComponentImpl.getDbProvider(component))
          .c(AccountLoginRegisterActivity.class,
              AppComponentImpl.getPromotionInjector(component))
          .c(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(component))
          .c(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(component))
          .c(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(component))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(component))
          .c(ChangePasswordActivity.class,
              AppComponentImpl.getChangePasswordInjector(component))
          .c(DeleteAccountActivity.class,
              AppComponentImpl.getAddNewAddressInjector(component))
          .c(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(component))
          .c(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(component))
          .c(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(component))
          .c(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(component))
          .c(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(component))
          .c(SelectRedeemPointsActivity.class,
              AppComponentImpl.getSelectRedeemPointsActivityInjector(component))
          .c(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(component))
          .c(AddProductToCollectionActivity.class,
              AppComponentImpl.getSearchProvider(component))
          .c(EditCollectionActivity.class,
              AppComponentImpl.getOrderHistoryInjector(component))
          .c(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(component))
          .c(DateRangeSelectionActivity.class,
              AppComponentImpl.getFilterProvider(component))
          .c(CheckoutActivity.class,
              AppComponentImpl.getDeleteAccountInjector(component))
          .c(AllReviewsActivity.class,
              AppComponentImpl.getForgotPasswordInjector(component))
          .c(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(component))
          .c(MainActivity.class, AppComponentImpl.getAllReviewsInjector(component))
          .c(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(component))
          .c(ProductDetailsActivity.class,
              AppComponentImpl.getStoreQuantitiesInjector(component))
          .c(StoreQuantitiesActivity.class,
              AppComponentImpl.getStoreCacheProvider(component))
  private static final class CollectionDialogInjector
      implements ProductCollectionsDInjector {
    private final AppComponentImpl component;

    // The edit-collection subcomponent supplied by CollectionFragmentFactory. Its
    // getMemberInjector result is what injectCollection applies to the fragment.
    private final EditCollectionSubcomponent parent;

    private final CollectionDialogInjector self = this;

    private CollectionDialogInjector(
        AppComponentImpl component,
        EditCollectionSubcomponent parent,
        CollectionEditFragment arg0) {
      this.component = component;
      this.parent = parent;

    }

    // Interface method that delegates to injectCollection. It discards the return value, which is
    // the same object that was passed in.
    @Override
    public void inject(CollectionEditFragment arg0) {
      injectCollection(arg0);
    }

    // Returns the instance it receives after passing it, together with the parent's
    // getMemberInjector result, to nd.e_2.a. Nothing else is set on this fragment.
    private CollectionEditFragment injectCollection(CollectionEditFragment instance) {
      nd.e_2.a(instance, EditCollectionSubcomponent.getMemberInjector(parent));

      return instance;
    }
  }

          .c(SplashActivity.class, AppComponentImpl.getDaoProvider(component))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(component))
          .c(ScannerActivity.class, AppComponentImpl.getDbProvider(component))
          .c(AccountLoginRegisterActivity.class,
              AppComponentImpl.getPromotionInjector(component))
          .c(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(component))
          .c(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(component))
          .c(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(component))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(component))
          .c(ChangePasswordActivity.class,
              AppComponentImpl.getChangePasswordInjector(component))
          .c(DeleteAccountActivity.class,
              AppComponentImpl.getAddNewAddressInjector(component))
          .c(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(component))
          .c(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(component))
          .c(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(component))
          .c(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(component))
          .c(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(component))
          .c(SelectRedeemPointsActivity.class,
              AppComponentImpl.getSelectRedeemPointsActivityInjector(component))
          .c(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(component))
          .c(AddProductToCollectionActivity.class,
              AppComponentImpl.getSearchProvider(component))
          .c(EditCollectionActivity.class,
              AppComponentImpl.getOrderHistoryInjector(component))
          .c(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(component))
          .c(DateRangeSelectionActivity.class,
              AppComponentImpl.getFilterProvider(component))
          .c(CheckoutActivity.class,
              AppComponentImpl.getDeleteAccountInjector(component))
          .c(AllReviewsActivity.class,
              AppComponentImpl.getForgotPasswordInjector(component))
          .c(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(component))
          .c(MainActivity.class, AppComponentImpl.getAllReviewsInjector(component))
          .c(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(component))
          .c(ProductDetailsActivity.class,
              AppComponentImpl.getStoreQuantitiesInjector(component))
          .c(StoreQuantitiesActivity.class,
              AppComponentImpl.getStoreCacheProvider(component))
  private static final class CollectionAddFragmentInjector
      implements ProductCollectionsInjector {
    private final AppComponentImpl component;

    // Supplied by CollectionAddFragmentFactory. Its getMemberInjector result is what
    // injectCollection hands to nd.e_2.a.
    private final AddCollectionSubcomponent parent;

    private final CollectionAddFragmentInjector self = this;

    private CollectionAddFragmentInjector(
        AppComponentImpl component,
        AddCollectionSubcomponent parent,
        AddCollectionFragment arg0) {
      this.component = component;
      this.parent = parent;

    }

    @Override
    public void inject(AddCollectionFragment arg0) {
      injectCollection(arg0);
    }

    // Mirrors the edit-collection injector, except that the member injector comes from
    // AddCollectionSubcomponent. Only that one call touches the fragment, and the same instance is
    // returned.
    private AddCollectionFragment injectCollection(AddCollectionFragment instance) {
      nd.e_2.a(instance, AddCollectionSubcomponent.getMemberInjector(parent));

      return instance;
    }
  }

    /**
     * Registered under CartFragment.class in the .c chain. It is null until initFactories assigns
     * it.
     */
    private od.g_2<CartFragmentSubcomponent.Builder> pointsProvider;

    /**
     * Registered under CheckoutItemActivity.class; its get yields a new
     * CheckoutItemActivityFactory.
     */
    private od.g_2<CheckoutItemSubcomponent.Builder> paymentProvider;

    /**
     * Registered under CheckoutFragment.class; its get yields a new CheckoutDetailActivityFactory.
     */
    private od.g_2<CheckoutFragmentSubcomponent.Builder> detailsProvider;

    /**
     * Registered under AddressFormFragment.class; its get yields a new CheckoutActivityFactory.
     */
    private od.g_2<AddressFormFragmentSubcomponent.Builder> itemProvider;
      /**
       * Assigns the four provider fields. Any read of them before this call sees null.
       */
      initFactories(arg0);
    /**
     * Creates one anonymous provider per checkout screen. Each get builds a new factory from
     * component and self, so all these factories share this subcomponent as parent, but no factory
     * instance is reused between get calls.
     */
    @SuppressWarnings("unchecked")
    private void initFactories(SelectRedeemPointsActivity arg0) {

      // Chain for CartFragment: get gives a CheckoutSummaryActivityFactory, whose create returns a
      // ShippingActivitySubcomponent.
      this.pointsProvider =
          new od.g_2<CartFragmentSubcomponent.Builder>() {
            @Override public CartFragmentSubcomponent.Builder get() {
              return new CheckoutSummaryActivityFactory(component, self);
            }
          };

      // Chain for CheckoutItemActivity: get gives a CheckoutItemActivityFactory, whose create
      // returns a CheckoutActivitySubcomponent2.
      this.paymentProvider =
          new od.g_2<CheckoutItemSubcomponent.Builder>() {
            @Override public CheckoutItemSubcomponent.Builder get() {
              return new CheckoutItemActivityFactory(component, self);
            }
          };

      // Chain for CheckoutFragment: the factory's create returns a CheckoutDetailsSubcomponent,
      // which builds the checkout presenter graph when inject is called.
      this.detailsProvider =
          new od.g_2<CheckoutFragmentSubcomponent.Builder>() {
            @Override public CheckoutFragmentSubcomponent.Builder get() {
              return new CheckoutDetailActivityFactory(component, self);
            }
          };

      // Chain for AddressFormFragment: the factory's create returns a CheckoutFragmentInjector,
      // which sets the receipt handler.
      this.itemProvider =
          new od.g_2<AddressFormFragmentSubcomponent.Builder>() {
            @Override public AddressFormFragmentSubcomponent.Builder get() {
              return new CheckoutActivityFactory(component, self);
            }
          };
    }

          .c(SplashActivity.class, AppComponentImpl.getDaoProvider(component))
          .c(PromotionViewPagerActivity.class, AppComponentImpl.getCheckoutInjector(component))
          .c(ScannerActivity.class, AppComponentImpl.getDbProvider(component))
          .c(AccountLoginRegisterActivity.class,
              AppComponentImpl.getPromotionInjector(component))
          .c(AccountContactActivity.class, AppComponentImpl.getAccountContactInjector(component))
          .c(AccountEulaActivity.class, AppComponentImpl.getSplashActivityInjector(component))
          .c(ForgotPasswordActivity.class, AppComponentImpl.getAddressListInjector(component))
          .c(ForgotPasswordChangeActivity.class, AppComponentImpl.getGiftInjector(component))
          .c(ChangePasswordActivity.class,
              AppComponentImpl.getChangePasswordInjector(component))
          .c(DeleteAccountActivity.class,
              AppComponentImpl.getAddNewAddressInjector(component))
          .c(AddNewAddressActivity.class, AppComponentImpl.getAccountLoginInjector(component))
          .c(OrderSummaryActivity.class, AppComponentImpl.getStoreDetailInjector(component))
          .c(OrderHistoryActivity.class, AppComponentImpl.getEditCollectionInjector(component))
          .c(AddressListActivity.class, AppComponentImpl.getAccountEulaInjector(component))
          .c(GiftActivity.class, AppComponentImpl.getSelectRedeemPointsInjector(component))
          .c(SelectRedeemPointsActivity.class,
              AppComponentImpl.getSelectRedeemPointsActivityInjector(component))
          .c(AddCollectionActivity.class, AppComponentImpl.getAddCollectionDao(component))
          .c(AddProductToCollectionActivity.class,
              AppComponentImpl.getSearchProvider(component))
          .c(EditCollectionActivity.class,
              AppComponentImpl.getOrderHistoryInjector(component))
          .c(StoreDetailActivity.class, AppComponentImpl.getAccountProvider(component))
          .c(DateRangeSelectionActivity.class,
              AppComponentImpl.getFilterProvider(component))
          .c(CheckoutActivity.class,
              AppComponentImpl.getDeleteAccountInjector(component))
          .c(AllReviewsActivity.class,
              AppComponentImpl.getForgotPasswordInjector(component))
          .c(WriteReviewActivity.class, AppComponentImpl.getPrefsProvider(component))
          .c(MainActivity.class, AppComponentImpl.getAllReviewsInjector(component))
          .c(StoreSelectionActivity.class, AppComponentImpl.getContextProvider(component))
          .c(ProductDetailsActivity.class,
              AppComponentImpl.getStoreQuantitiesInjector(component))
          .c(StoreQuantitiesActivity.class,
              AppComponentImpl.getStoreCacheProvider(component))
          .c(CartFragment.class, pointsProvider)
          .c(CheckoutItemActivity.class, paymentProvider)
          .c(CheckoutFragment.class, detailsProvider)
          .c(AddressFormFragment.class, itemProvider)

  private static final class CheckoutFragmentInjector
      implements AddressFormFragmentSubcomponent {
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent parent;

    private final CheckoutFragmentInjector self = this;

    private CheckoutFragmentInjector(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent parent,
        AddressFormFragment arg0) {
      this.component = component;
      this.parent = parent;

    }

    @Override
    public void inject(AddressFormFragment arg0) {
      injectCheckout(arg0);
    }

    // First passes the fragment and the parent's getMemberInjector result to nd.e_2.a, then sets
    // the receipt handler through ReceiptStateSetters. The handler is a new AddAddressPresenter
    // built with no arguments, so each injected address form gets its own presenter, which nothing
    // else here holds.
    private AddressFormFragment injectCheckout(AddressFormFragment instance) {
      nd.e_2.a(instance, SelectRedeemPointsSubcomponent.getMemberInjector(parent));
      ReceiptStateSetters.setReceiptHandler(instance, new AddAddressPresenter());
      return instance;
    }
  }

  /**
   * Injector for CheckoutFragment. It assembles the checkout presenter and its collaborators by
   * hand from the application component's providers. None of the results are kept, so every inject
   * builds the whole graph again.
   */
  private static final class CheckoutDetailsSubcomponent
      implements CheckoutFragmentSubcomponent {
    /**
     * The source of every provider the create methods read. Each one is fetched through a static
     * AppComponentImpl accessor that takes this instance.
     */
    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent parent;

    private final CheckoutDetailsSubcomponent self = this;

    private CheckoutDetailsSubcomponent(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent parent,
        CheckoutFragment arg0) {
      this.component = component;
      this.parent = parent;

    }

    /**
     * Pulls the KillSwitchApi from getStoreLocatorProvider's get. The cast, like the casts in the
     * sibling methods, throws ClassCastException if the provider yields another type.
     */
    private KillSwitchUseCase createOrderDetails() {
      return new KillSwitchUseCase(
          (KillSwitchApi) AppComponentImpl.getStoreLocatorProvider(component).get());
    }

    /**
     * Passes the getCartRepository and getReviewProvider results to the constructor without
     * calling get. This method runs twice per injection, once for the presenter and once for the
     * payment handler, which gives two separate CartSummaryBuilder instances.
     */
    private CartSummaryBuilder createShippingHelper() {
      return new CartSummaryBuilder(AppComponentImpl.getCartRepository(component),
          AppComponentImpl.getReviewProvider(component));
    }

    /**
     * Wraps the scheduler from getDeviceProvider. Its only caller is createCheckoutRepository.
     */
    private CreditCardTokenRepository createPresenter() {
      return new CreditCardTokenRepository(
          (SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get());
    }

    /**
     * Pairs the DefaultApi from getMainActivityInjector with the ErrorHandler from
     * getRepositoryProvider. Both providers have get called on every invocation.
     */
    private AddressUseCase createCheckoutApi() {
      return new AddressUseCase((DefaultApi) AppComponentImpl.getMainActivityInjector(component).get(),
          (ErrorHandler) AppComponentImpl.getRepositoryProvider(component).get());
    }

    /**
     * Nests createPresenter, so each CartPresenter also brings one new CreditCardTokenRepository
     * and one more get on getDeviceProvider, beyond the get in createCheckoutPresenter.
     */
    private CartPresenter createCheckoutRepository() {
      return new CartPresenter((CartApi) AppComponentImpl.getSharedPrefsRepo(component).get(),
          (SessionManager) AppComponentImpl.getUserProvider(component).get(), createPresenter());
    }

    /**
     * Top of the graph. Java evaluates arguments left to right, so the scheduler get runs first,
     * then createCheckoutRepository, the cart cache, the shipping helper, the address use case and
     * the kill-switch use case. One call creates six objects (CheckoutPresenter, CartPresenter,
     * CreditCardTokenRepository, CartSummaryBuilder, AddressUseCase, KillSwitchUseCase) and calls
     * getDeviceProvider(component).get() twice.
     */
    private CheckoutPresenter createCheckoutPresenter() {
      return new CheckoutPresenter(
          (SchedulerProvider) AppComponentImpl.getDeviceProvider(component).get(),
          createCheckoutRepository(), AppComponentImpl.getCartCache(component),
          createShippingHelper(), createCheckoutApi(), createOrderDetails());
    }

    @Override
    public void inject(CheckoutFragment arg0) {
      injectCheckoutDetails(arg0);
    }

    /**
     * Passes the fragment and the parent's member injector to nd.e_2.a, then sets two handlers:
     * the cancel handler gets a full CheckoutPresenter, and the payment handler gets a separate
     * CartSummaryBuilder. One injection therefore creates seven objects: the six from
     * createCheckoutPresenter plus one more CartSummaryBuilder.
     */
    private CheckoutFragment injectCheckoutDetails(CheckoutFragment instance) {
      nd.e_2.a(instance, SelectRedeemPointsSubcomponent.getMemberInjector(parent));
      PaymentStateSetters.setPaymentCancelHandler(instance, createCheckoutPresenter());
      PaymentStateSetters.setPaymentHandler(instance, createShippingHelper());
      return instance;
    }
  }
}
