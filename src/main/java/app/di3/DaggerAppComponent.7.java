/*
 * Creates the injectors for two pieces that live inside an activity scope: the date-range
 * selection fragment and the enter-password dialog. Each factory holds the application component
 * and its parent activity subcomponent. Its create call first passes the incoming instance to
 * od.f_2.a, then returns a new injector bound to those two components. That injector's inject call
 * writes dependencies into the instance. The dialog gets an interceptor provider from the
 * application component and the checkout subcomponent's injector; the fragment gets the date-range
 * subcomponent's injector. The checkout subcomponent publishes the dialog factory through a
 * provider keyed by EnterPasswordDialog.class, next to the activity entries.
 */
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
   * Factory that turns a DateRangeSelectionFragment into its injector, scoped under a date-range
   * activity subcomponent rather than directly under the application component.
   */
  private static final class DateRangeFragmentFactory implements DateRangeSelectionFragmentInjector.Factory {
    /**
     * Root component; it is passed unchanged to each injector this factory creates.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent scope whose injector ends up on the fragment; fixed for the factory's lifetime, so
     * every fragment it handles shares this one subcomponent.
     */
    private final DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent;

    /**
     * Private, so only the enclosing component code can build one, always with both scopes
     * supplied together.
     */
    private DateRangeFragmentFactory(
        AppComponentImpl appComponentImpl,
        DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent) {
      this.appComponentImpl = appComponentImpl;
      this.dateRangeSelectionActivitySubcomponent = dateRangeSelectionActivitySubcomponent;
    }

    /**
     * Called once per fragment instance; a second call with the same fragment yields a separate
     * injector object.
     */
    @Override
    public DateRangeSelectionFragmentInjector create(DateRangeSelectionFragment instance) {
      // The instance goes through od.f_2.a before any injector exists, so that call always runs
      // ahead of member injection.
      od.f_2.a(instance);
      // The fragment is passed in, but the returned injector does not keep it; the fragment is
      // supplied again to inject.
      return new DateRangeFragmentInjector(appComponentImpl, dateRangeSelectionActivitySubcomponent, instance);
    }
  }




  /**
   * Factory for dialog injectors under the checkout activity scope, handed out by the provider
   * registered under EnterPasswordDialog.class.
   */
  private static final class EnterPasswordDialogInjectorFactory implements EnterPasswordDialogInjector.Factory {
    /**
     * Application scope, forwarded into each EnterPasswordDialogInjectorImpl so it can reach the
     * interceptor provider.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Checkout scope whose injector is later set on the dialog; all dialogs created through this
     * factory share it.
     */
    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    /**
     * Both arguments come from the enclosing CheckoutActivitySubcomponent via its static accessors
     * when the provider's get runs.
     */
    private EnterPasswordDialogInjectorFactory(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent) {
      // Both fields are final and assigned only here, so a factory never switches scope after
      // construction.
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    /**
     * Builds one injector per dialog instance; nothing is cached between calls.
     */
    @Override
    public EnterPasswordDialogInjector create(EnterPasswordDialog instance) {
      // Same ordering as the date-range factory: od.f_2.a runs on the dialog before the injector
      // is constructed.
      od.f_2.a(instance);
      // The returned injector still has to be used by calling inject(dialog); create by itself
      // sets no members on the dialog.
      return new EnterPasswordDialogInjectorImpl(appComponentImpl, checkoutActivitySubcomponent, instance);
    }
  }



    /**
     * Provider field on the checkout subcomponent; it must be assigned before the keyed entries
     * are built, because the chain reads this field at that point and would otherwise store null
     * under EnterPasswordDialog.class.
     */
    private od.g_2<EnterPasswordDialogInjector.Factory> enterPasswordDialogFactoryProvider;

      /**
       * An anonymous od.g_2 whose get is overridden, so the factory is built lazily at lookup time
       * instead of when the subcomponent starts.
       */
      this.enterPasswordDialogFactoryProvider = new od.g_2<EnterPasswordDialogInjector.Factory>() {
        // Runs on every lookup and returns a new EnterPasswordDialogInjectorFactory each time;
        // repeated lookups do not share a factory.
        @Override
        public EnterPasswordDialogInjector.Factory get() {
          // Passes the enclosing CheckoutActivitySubcomponent instance to the static accessors
          // getAppComponent and getSelf, and hands both results to the factory so the dialog is
          // wired against this exact checkout scope.
          return new EnterPasswordDialogInjectorFactory(
              CheckoutActivitySubcomponent.getAppComponent(CheckoutActivitySubcomponent.this),
              CheckoutActivitySubcomponent.getSelf(CheckoutActivitySubcomponent.this));
        }
      };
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
          .c(EnterPasswordDialog.class, enterPasswordDialogFactoryProvider)



  private static final class EnterPasswordDialogInjectorImpl implements EnterPasswordDialogInjector {
    // Points to this same object; assigned once at construction.
    private final EnterPasswordDialogInjectorImpl enterPasswordDialogInjectorImpl = this;

    // Used only at injection time to reach the application-level interceptor provider.
    private final AppComponentImpl appComponentImpl;

    // Supplies the injector set on the dialog, tying it to the checkout scope that built this
    // object.
    private final CheckoutActivitySubcomponent checkoutActivitySubcomponent;

    // The dialog argument is accepted but not stored; inject receives the dialog again later.
    private EnterPasswordDialogInjectorImpl(
        AppComponentImpl appComponentImpl,
        CheckoutActivitySubcomponent checkoutActivitySubcomponent,
        EnterPasswordDialog enterPasswordDialog) {

      // Both scopes are final, so every inject call on this object uses the same pair.
      this.appComponentImpl = appComponentImpl;
      this.checkoutActivitySubcomponent = checkoutActivitySubcomponent;
    }

    // Sets two members in a fixed order and returns the same instance; inject ignores the return
    // value.
    private EnterPasswordDialog injectEnterPasswordDialog(EnterPasswordDialog instance) {
      // get() is called during each injection, so the dialog receives whatever the
      // application-level provider yields at that moment; the result is cast to
      // InterceptorProvider before it is set.
      DialogMembersInjector.setInterceptorProvider(instance, (InterceptorProvider) AppComponentImpl.getInterceptorProvider(appComponentImpl).get());
      // Takes the injector from the checkout subcomponent, not from the application component, so
      // the dialog resolves against the checkout scope.
      DialogMembersInjector.setInjector(instance, CheckoutActivitySubcomponent.getInjector(checkoutActivitySubcomponent));
      return instance;
    }

    // Entry point for callers; calling it twice on the same dialog sets both members again.
    @Override
    public void inject(EnterPasswordDialog enterPasswordDialog) {
      // Delegates to the private helper, which holds the member-by-member steps.
      injectEnterPasswordDialog(enterPasswordDialog);
    }
  }


    /**
     * Builds a new 29-entry map on each call. Nothing is cached.
     */
      // The 29 equals the entries below: the same 28 activity entries as the other subcomponents
      // plus DateRangeSelectionFragment. Change the number together with the list.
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

  private static final class DateRangeFragmentInjector implements DateRangeSelectionFragmentInjector {
    // Points to this same object; assigned once at construction.
    private final DateRangeFragmentInjector dateRangeFragmentInjector = this;

    // Stored with the date-range scope, although only the subcomponent is read while injecting.
    private final AppComponentImpl appComponentImpl;

    // Source of the only dependency this injector sets on the fragment.
    private final DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent;

    // The fragment argument is not kept; the injector needs it only again in inject.
    private DateRangeFragmentInjector(
        AppComponentImpl appComponentImpl,
        DateRangeSelectionActivitySubcomponent dateRangeSelectionActivitySubcomponent,
        DateRangeSelectionFragment dateRangeSelectionFragment) {

      // Assigned once; later inject calls always use the same parent subcomponent.
      this.appComponentImpl = appComponentImpl;
      this.dateRangeSelectionActivitySubcomponent = dateRangeSelectionActivitySubcomponent;
    }

    // Sets a single member and returns the same fragment; inject discards the result.
    private DateRangeSelectionFragment injectDateRangeSelectionFragment(DateRangeSelectionFragment instance) {
      // The fragment and the date-range subcomponent's injector go to nd.e_2.a together, so the
      // fragment resolves its own dependencies through that activity scope.
      nd.e_2.a(instance, DateRangeSelectionActivitySubcomponent.getInjector(dateRangeSelectionActivitySubcomponent));
      return instance;
    }

    // Public entry point; each call repeats the single assignment on the given fragment.
    @Override
    public void inject(DateRangeSelectionFragment dateRangeSelectionFragment) {
      // Delegates to the private helper so that the assignment steps stay in one place.
      injectDateRangeSelectionFragment(dateRangeSelectionFragment);
    }
  }

}
