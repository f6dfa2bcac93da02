package app.di3;

import account.eula.AccountEulaFragment;
import app.api.services.InterceptorProvider;
import app.di.screens.AccountChangePasswordInjector;
import app.di.screens.AccountDeleteInjector;
import app.di.screens.AccountEulaInjector;
import app.di.screens.AccountForgotPasswordInjector;
import app.di.screens.ForgotPasswordStartInjector;
import app.di4.AccountEulaComponent;
import app.di4.ChangePasswordComponent;
import app.di4.DeleteAccountComponent;
import app.di4.ForgotPasswordChangeActivitySubcomponent;
import app.di4.ForgotPasswordComponent;
import app.forgotpassword.ForgotPasswordBinder;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ForgotPasswordStartFragment;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordFragment;
import com.dalnotra.lcbo.account.contact.AccountContactActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountFragment;
import com.dalnotra.lcbo.account.eula.AccountEulaActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;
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
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Holds one set of types per account screen: a component that injects the screen's activity, a
 * factory that builds a fragment injector, and that injector. The five sets share one shape, so a
 * change to one usually needs the same change in the other four.
 */
public final class DaggerAppComponent {

  /**
   * Builds fragment injectors tied to one delete-account component. Every injector it makes shares
   * that component and its app component.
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
      // A null fragment throws NullPointerException here, before any injector is built.
      Preconditions.checkNotNull(fragment);
      return new AccountDeleteInjectorImpl(appComponentImpl, deleteAccountComponentImpl, fragment);
    }
  }

  /**
   * Builds fragment injectors tied to one change-password component.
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
      // A null fragment throws NullPointerException before an injector is built.
      Preconditions.checkNotNull(fragment);
      return new AccountChangePasswordInjectorImpl(appComponentImpl, changePasswordComponentImpl, fragment);
    }
  }

  /**
   * Builds fragment injectors tied to one forgot-password component.
   */
  private static final class ForgotPasswordStartInjectorFactory implements ForgotPasswordStartInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl;

    private ForgotPasswordStartInjectorFactory(AppComponentImpl appComponentImpl,
        ForgotPasswordComponentImpl forgotPasswordComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordComponentImpl = forgotPasswordComponentImpl;
    }

    @Override
    public ForgotPasswordStartInjector create(ForgotPasswordStartFragment fragment) {
      // A null fragment throws NullPointerException before an injector is built.
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordStartInjectorImpl(appComponentImpl, forgotPasswordComponentImpl, fragment);
    }
  }

  /**
   * Builds fragment injectors tied to one account EULA component.
   */
  private static final class AccountEulaInjectorFactory implements AccountEulaInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final AccountEulaComponentImpl accountEulaComponentImpl;

    private AccountEulaInjectorFactory(AppComponentImpl appComponentImpl,
        AccountEulaComponentImpl accountEulaComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.accountEulaComponentImpl = accountEulaComponentImpl;
    }

    @Override
    public AccountEulaInjector create(AccountEulaFragment fragment) {
      // A null fragment throws NullPointerException before an injector is built.
      Preconditions.checkNotNull(fragment);
      return new AccountEulaInjectorImpl(appComponentImpl, accountEulaComponentImpl, fragment);
    }
  }

  /**
   * Injects DeleteAccountActivity and is the only place that maps DeleteAccountFragment to its
   * injector factory.
   */
  private static final class DeleteAccountComponentImpl implements DeleteAccountComponent {
    private Provider<AccountDeleteInjector.Factory> accountDeleteInjectorFactoryProvider;
    /**
     * Field initializers run before the constructor body, so this is already set when initialize()
     * builds the provider. getSelf() always returns this same object.
     */
    private final DeleteAccountComponentImpl deleteAccountComponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * appComponentImpl is assigned before initialize(), so the provider and the map both see a
     * non-null app component.
     */
    private DeleteAccountComponentImpl(AppComponentImpl appComponentImpl, DeleteAccountActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    /**
     * The anonymous provider reads the component's state through these static accessors.
     */
    static AppComponentImpl getAppComponent(DeleteAccountComponentImpl component) {
      return component.appComponentImpl;
    }

    static DeleteAccountComponentImpl getSelf(DeleteAccountComponentImpl component) {
      return component.deleteAccountComponentImpl;
    }

    /**
     * Fragment injectors use this to get a dispatching injector built from this component's map.
     */
    static DispatchingAndroidInjector getDispatchingInjector(DeleteAccountComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // The second map is keyed by class name and is empty, so lookups go only through the Class
      // keys above. The lookup uses the instance's exact class, so a subclass of a listed type is
      // not found. Injecting any type not in the map throws IllegalArgumentException. A new
      // injector and a new map are built on each call, and nothing caches them.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(DeleteAccountActivity activity) {
      // The provider returns a new factory on every get(), so each fragment injection gets its own
      // factory and injector. It reads the app component and self reference only when get() runs.
      // This field must be set before injectorFactoryMap() runs, because the map stores the
      // field's current value.
      accountDeleteInjectorFactoryProvider = new Provider<AccountDeleteInjector.Factory>() {
        @Override
        public AccountDeleteInjector.Factory get() {
          return new AccountDeleteInjectorFactory(DeleteAccountComponentImpl.getAppComponent(DeleteAccountComponentImpl.this),
              DeleteAccountComponentImpl.getSelf(DeleteAccountComponentImpl.this));
        }
      };
    }

    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity activity) {
      // Each activity injection builds its own dispatching injector, so it is a different instance
      // from any one later handed to this screen's fragment.
      nd.c_2.a(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // The size 29 matches the entries: 28 activities plus this screen's one fragment. It is only
      // a sizing hint, so a mismatch costs a resize, but keep it in step when adding a screen. The
      // fragment provider is cast to the raw type to fit the map's value type, which turns off the
      // compiler's check on what that provider yields. The dispatching injector will use whatever
      // it yields as an AndroidInjector.Factory. The map is rebuilt on every call and is never
      // shared.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(appComponentImpl))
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
          .put(AddCollectionActivity.class, AppComponentImpl.addCollectionActivityInjectorProvider(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivityInjectorProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.editCollectionActivityInjectorProvider(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.storeDetailActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.allReviewsActivityInjectorProvider(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.writeReviewActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivityInjectorProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivityInjectorProvider(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountFragment.class, (javax.inject.Provider) accountDeleteInjectorFactoryProvider).build();
    }

    @Override
    public void inject(DeleteAccountActivity activity) {
      injectDeleteAccountActivity(activity);
    }
  }

  /**
   * Injects DeleteAccountFragment through the component that created it. A new instance is made
   * for each create() call.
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
      // The dispatching injector comes from the parent component's map, so this fragment can in
      // turn inject any activity type or DeleteAccountFragment. It is a new instance, not the one
      // given to the activity.
      nd.e_2.a(fragment, DeleteAccountComponentImpl.getDispatchingInjector(deleteAccountComponentImpl));
      return fragment;
    }

    @Override
    public void inject(DeleteAccountFragment fragment) {
      injectDeleteAccountFragment(fragment);
    }
  }

  /**
   * Injects ChangePasswordActivity and is the only place that maps ChangePasswordFragment to its
   * injector factory.
   */
  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private Provider<AccountChangePasswordInjector.Factory> accountChangePasswordInjectorFactoryProvider;
    /**
     * Already set by the time initialize() runs, since field initializers come before the
     * constructor body.
     */
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordComponentImpl(AppComponentImpl appComponentImpl, ChangePasswordActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static AppComponentImpl getAppComponent(ChangePasswordComponentImpl component) {
      return component.appComponentImpl;
    }

    static ChangePasswordComponentImpl getSelf(ChangePasswordComponentImpl component) {
      return component.changePasswordComponentImpl;
    }

    /**
     * Fragment injectors use this to get a dispatching injector built from this component's map.
     */
    static DispatchingAndroidInjector getDispatchingInjector(ChangePasswordComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ChangePasswordActivity activity) {
      // Same pattern as the delete-account provider: a new factory on every get(), set in the
      // constructor before any map is built.
      accountChangePasswordInjectorFactoryProvider = new Provider<AccountChangePasswordInjector.Factory>() {
        @Override
        public AccountChangePasswordInjector.Factory get() {
          return new AccountChangePasswordInjectorFactory(ChangePasswordComponentImpl.getAppComponent(ChangePasswordComponentImpl.this),
              ChangePasswordComponentImpl.getSelf(ChangePasswordComponentImpl.this));
        }
      };
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity activity) {
      nd.c_2.a(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Same layout as the delete-account map: 28 activities plus ChangePasswordFragment, so 29
      // entries. The raw cast on the last entry skips the generic check, and the size hint must
      // follow any added or removed entry.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(appComponentImpl))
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
          .put(AddCollectionActivity.class, AppComponentImpl.addCollectionActivityInjectorProvider(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivityInjectorProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.editCollectionActivityInjectorProvider(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.storeDetailActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.allReviewsActivityInjectorProvider(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.writeReviewActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivityInjectorProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivityInjectorProvider(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordFragment.class, (javax.inject.Provider) accountChangePasswordInjectorFactoryProvider)
          .build();
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }
  }

  /**
   * Injects ChangePasswordFragment through the component that created it. A new instance is made
   * for each create() call.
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
      // Like the delete-account fragment, this gets a fresh dispatching injector built from the
      // parent component's map, which lists ChangePasswordFragment.
      nd.e_2.a(fragment, ChangePasswordComponentImpl.getDispatchingInjector(changePasswordComponentImpl));
      return fragment;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

          .put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityInjectorProvider(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.accountContactActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityInjectorProvider(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityInjectorProvider(appComponentImpl))
          .put(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivityInjectorProvider(appComponentImpl))
          .put(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivityInjectorProvider(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.addressListActivityInjectorProvider(appComponentImpl))
          .put(GiftActivity.class, AppComponentImpl.giftActivityInjectorProvider(appComponentImpl))
          .put(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivityInjectorProvider(appComponentImpl))
          .put(AddCollectionActivity.class, AppComponentImpl.addCollectionActivityInjectorProvider(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivityInjectorProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.editCollectionActivityInjectorProvider(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.storeDetailActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.allReviewsActivityInjectorProvider(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.writeReviewActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivityInjectorProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivityInjectorProvider(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivityInjectorProvider(appComponentImpl))

  /**
   * Injects ForgotPasswordActivity and is the only place that maps ForgotPasswordStartFragment.
   */
  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    private Provider<ForgotPasswordStartInjector.Factory> forgotPasswordStartInjectorFactoryProvider;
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

    /**
     * Fragment injectors use this to get a dispatching injector built from this component's map.
     */
    static DispatchingAndroidInjector getDispatchingInjector(ForgotPasswordComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ForgotPasswordActivity activity) {
      // Same pattern as the other screen providers: a new factory on every get(), set in the
      // constructor before any map is built.
      forgotPasswordStartInjectorFactoryProvider = new Provider<ForgotPasswordStartInjector.Factory>() {
        @Override
        public ForgotPasswordStartInjector.Factory get() {
          return new ForgotPasswordStartInjectorFactory(ForgotPasswordComponentImpl.getAppComponent(ForgotPasswordComponentImpl.this),
              ForgotPasswordComponentImpl.getSelf(ForgotPasswordComponentImpl.this));
        }
      };
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity activity) {
      nd.c_2.a(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Same layout as the other screen maps: 28 activities plus ForgotPasswordStartFragment, so
      // 29 entries. The size hint must follow any added or removed entry.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(appComponentImpl))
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
          .put(AddCollectionActivity.class, AppComponentImpl.addCollectionActivityInjectorProvider(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivityInjectorProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.editCollectionActivityInjectorProvider(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.storeDetailActivityInjectorProvider(appComponentImpl))
          .put(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivityInjectorProvider(appComponentImpl))
          .put(CheckoutActivity.class, AppComponentImpl.checkoutActivityInjectorProvider(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.allReviewsActivityInjectorProvider(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.writeReviewActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivityInjectorProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivityInjectorProvider(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordStartFragment.class, (javax.inject.Provider) forgotPasswordStartInjectorFactoryProvider).build();
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }
  }

  /**
   * Injects ForgotPasswordStartFragment through the component that created it.
   */
  private static final class ForgotPasswordStartInjectorImpl implements ForgotPasswordStartInjector {
    private final ForgotPasswordStartInjectorImpl forgotPasswordStartInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl;

    private ForgotPasswordStartInjectorImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordComponentImpl forgotPasswordComponentImpl, ForgotPasswordStartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordComponentImpl = forgotPasswordComponentImpl;
    }

    private ForgotPasswordStartFragment injectForgotPasswordStartFragment(ForgotPasswordStartFragment fragment) {
      // Like the other fragment injectors, this hands the fragment a fresh dispatching injector
      // whose map lists ForgotPasswordStartFragment.
      nd.e_2.a(fragment, ForgotPasswordComponentImpl.getDispatchingInjector(forgotPasswordComponentImpl));
      return fragment;
    }

    @Override
    public void inject(ForgotPasswordStartFragment fragment) {
      injectForgotPasswordStartFragment(fragment);
    }
  }

  /**
   * Injects AccountEulaActivity and is the only place that maps AccountEulaFragment.
   */
  private static final class AccountEulaComponentImpl implements AccountEulaComponent {
    private Provider<AccountEulaInjector.Factory> accountEulaInjectorFactoryProvider;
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

    /**
     * Fragment injectors use this to get a dispatching injector built from this component's map.
     */
    static DispatchingAndroidInjector getDispatchingInjector(AccountEulaComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(AccountEulaActivity activity) {
      // Same pattern as the other screen providers: a new factory on every get(), set in the
      // constructor before any map is built.
      accountEulaInjectorFactoryProvider = new Provider<AccountEulaInjector.Factory>() {
        @Override
        public AccountEulaInjector.Factory get() {
          return new AccountEulaInjectorFactory(AccountEulaComponentImpl.getAppComponent(AccountEulaComponentImpl.this),
              AccountEulaComponentImpl.getSelf(AccountEulaComponentImpl.this));
        }
      };
    }

    private AccountEulaActivity injectAccountEulaActivity(AccountEulaActivity activity) {
      nd.c_2.a(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // Same layout as the other screen maps: 28 activities plus AccountEulaFragment, so 29
      // entries. The raw cast on the last entry skips the generic check.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(ScannerActivity.class, AppComponentImpl.scannerActivityInjectorProvider(appComponentImpl))
          .put(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivityInjectorProvider(appComponentImpl))
          .put(AccountContactActivity.class, AppComponentImpl.accountContactActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaActivity.class, AppComponentImpl.accountEulaActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivityInjectorProvider(appComponentImpl))
          .put(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivityInjectorProvider(appComponentImpl))
          .put(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivityInjectorProvider(appComponentImpl))
          .put(AddressListActivity.class, AppComponentImpl.addressListActivityInjectorProvider(appComponentImpl))
          .put(AddCollectionActivity.class, AppComponentImpl.addCollectionActivityInjectorProvider(appComponentImpl))
          .put(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivityInjectorProvider(appComponentImpl))
          .put(EditCollectionActivity.class, AppComponentImpl.editCollectionActivityInjectorProvider(appComponentImpl))
          .put(StoreDetailActivity.class, AppComponentImpl.storeDetailActivityInjectorProvider(appComponentImpl))
          .put(AllReviewsActivity.class, AppComponentImpl.allReviewsActivityInjectorProvider(appComponentImpl))
          .put(WriteReviewActivity.class, AppComponentImpl.writeReviewActivityInjectorProvider(appComponentImpl))
          .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponentImpl))
          .put(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivityInjectorProvider(appComponentImpl))
          .put(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivityInjectorProvider(appComponentImpl))
          .put(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivityInjectorProvider(appComponentImpl))
          .put(AccountEulaFragment.class, (javax.inject.Provider) accountEulaInjectorFactoryProvider).build();
    }

    @Override
    public void inject(AccountEulaActivity activity) {
      injectAccountEulaActivity(activity);
    }
  }

  /**
   * Injects AccountEulaFragment through the component that created it. A new instance is made for
   * each create() call.
   */
  private static final class AccountEulaInjectorImpl implements AccountEulaInjector {
    private final AccountEulaInjectorImpl accountEulaInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final AccountEulaComponentImpl accountEulaComponentImpl;

    private AccountEulaInjectorImpl(AppComponentImpl appComponentImpl,
        AccountEulaComponentImpl accountEulaComponentImpl, AccountEulaFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.accountEulaComponentImpl = accountEulaComponentImpl;
    }

    private AccountEulaFragment injectAccountEulaFragment(AccountEulaFragment fragment) {
      // Like the other fragment injectors, this hands the fragment a fresh dispatching injector
      // whose map lists AccountEulaFragment.
      nd.e_2.a(fragment, AccountEulaComponentImpl.getDispatchingInjector(accountEulaComponentImpl));
      return fragment;
    }

    @Override
    public void inject(AccountEulaFragment fragment) {
      injectAccountEulaFragment(fragment);
    }
  }
}
