/*
 * Builds the injection wiring for several checkout, cart-history, account and password screens out
 * of nested factory and injector classes. Each factory holds the application-wide component and
 * one parent subcomponent. Its create method rejects a null screen argument, then wraps all three
 * in a new child subcomponent. The parent references are passed down unchanged, so every child
 * built by one factory shares that factory's parents. Only the address-form injector shows
 * injection itself: it installs the parent's member injector on the fragment and then gives the
 * fragment a fresh presenter.
 */
package app.di3;

import app.checkout2.AddAddressPresenter;
import app.checkout2.ReceiptStateSetters;
import app.banner.CartPresenter;
import app.cart2.CartFragment;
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
import com.dalnotra.lcbo.account.login.RegisterFragment;
import com.dalnotra.lcbo.cart.GiftActivity;
import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryFragment;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressFragment;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListFragment;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryFragment;
import com.dalnotra.lcbo.checkout.AddressFormFragment;
import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.checkout.CheckoutItemFragment;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionFragment;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddToCollectionFragment;
import com.dalnotra.lcbo.products.collections.CollectionEditFragment;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailFragment;
import app.di4.AccountContactComponent;
import app.di4.AccountEulaComponent;
import app.di4.AccountLoginRegisterComponent;
import app.di4.AddCollectionComponent;
import app.di4.AddNewAddressComponent;
import app.di4.AddProductToCollectionComponent;
import app.di4.AddressListComponent;
import app.di4.ChangePasswordComponent;
import components.CheckoutDetailsComponent;
import components.CheckoutFragmentComponent;
import components.CheckoutItemComponent;
import components.CheckoutSummaryComponent;
import app.di4.DateRangeSelectionComponent;
import app.di4.DeleteAccountComponent;
import app.di4.EditCollectionComponent;
import app.di4.ForgotPasswordChangeActivitySubcomponent;
import app.di4.ForgotPasswordComponent;
import app.di4.GiftActivitySubcomponent;
import components.OrderHistoryComponent;
import components.OrderSummaryComponent;
import app.di4.PromotionViewPagerActivitySubcomponent;
import app.di4.ScannerActivitySubcomponent;
import app.di4.SelectRedeemPointsActivitySubcomponent;
import app.di4.SplashActivitySubcomponent;
import components.StoreDetailComponent;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import account.eula.AccountEulaFragment;
import forgotpassword.ForgotPasswordFormFragment;
import gift.InjectionHelper;
import help.HelpCentreFragment;
import app.account.ui.AccountLoginFragment;
import app.scanner.ScannerFragment;
import app.di.screens.AccountChangePasswordInjector;
import app.di.screens.AccountDeleteInjector;
import app.di.screens.AccountForgotPasswordInjector;
import app.di.screens.AccountLoginInjector;
import app.di.screens.AddressListFragmentInjector;
import app.di.screens.CartHistoryInjector;
import app.di.screens.CartSummaryInjector;
import app.di.screens.DateRangeSelectionFragmentInjector;
import app.di.screens.ProductCollectionsBInjector;
import app.di.screens.ProductCollectionsDInjector;
import app.di.screens.ProductCollectionsInjector;
import app.di.screens.ScreenInjectorFour;
import app.di.screens.ScreenInjectorNine;
import app.di.screens.ScreenInjectorSix;
import app.di.screens.ScreenInjectorTwentyThree;
import app.di.screens.ScreenInjectorTwo;
import app.di.screens.ShipToHomeAddressNewInjector;
import screens.StoreDetailInjector;
import app.api.services.CreditCardTokenRepository;
import storedetail.StoreDetailInjectionHelper;

// Generated dependency-injection wiring: injectors and factories that connect screens,
// fragments and activities to their components.
public final class DaggerAppComponent {


  /**
   * Child subcomponent for the address-form fragment, produced by CheckoutActivityFactory. It does
   * nothing at construction; field injection happens only when inject is called with a fragment
   * instance.
   */
  private static final class CheckoutFragmentInjector implements CheckoutFragmentComponent {

    /**
     * Application-wide component handed down from the factory so this child sits under the same
     * root as its siblings.
     */
    private final AppComponentImpl component;

    /**
     * Parent subcomponent whose member injector is installed on every fragment passed to inject.
     */
    private final SelectRedeemPointsSubcomponent subcomponent;

    private final CheckoutFragmentInjector self = this;

    /**
     * The fragment argument is accepted to match the factory's call but is not stored. inject
     * works on whatever instance it is given.
     */
    private CheckoutFragmentInjector(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent subcomponent,
        AddressFormFragment addressFormFragmentParam) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Applies two steps in a fixed order: first the dagger.android injector from the parent
     * subcomponent, then the receipt handler. It returns the same instance it received, so a
     * caller could chain on it.
     */
    private AddressFormFragment injectAddressFormFragment(AddressFormFragment instance) {
      // Gives the fragment the parent's member injector, which lets the fragment inject its own
      // children through dagger.android.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, SelectRedeemPointsSubcomponent.getMemberInjector(subcomponent));
      // A new AddAddressPresenter is created on each call, so two fragments, or two injections of
      // one fragment, never share a presenter instance.
      ReceiptStateSetters.setReceiptHandler(instance, new AddAddressPresenter());
      return instance;
    }

    /**
     * Entry point required by CheckoutFragmentComponent. The returned instance is dropped because
     * injection changes the fragment in place.
     */
    @Override
    public void inject(AddressFormFragment arg0) {
      injectAddressFormFragment(arg0);
    }
  }




  /**
   * Builder for CheckoutFragmentComponent despite its name. It keeps the root component and the
   * redeem-points parent so each create call yields an injector bound to both.
   */
  private static final class CheckoutActivityFactory implements CheckoutFragmentComponent.Builder {

    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent subcomponent;

    private CheckoutActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CheckoutFragmentComponent create(AddressFormFragment arg0) {
      // Throws NullPointerException on a null fragment before any injector is built, so no child
      // ever exists without a target.
      Preconditions.checkNotNull(arg0);
      // Each call builds a new injector. Creating twice for the same fragment gives two
      // independent injectors that share the same two parents.
      return new CheckoutFragmentInjector(component, subcomponent, arg0);
    }
  }

  /**
   * Maps a CheckoutFragment to a CheckoutDetailsSubcomponent. The four checkout builders take the
   * same parent type, so the children they create hang off whichever redeem-points subcomponent
   * instance each builder was given.
   */
  private static final class CheckoutDetailActivityFactory implements CheckoutDetailsComponent.Builder {

    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent subcomponent;

    private CheckoutDetailActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CheckoutDetailsComponent create(CheckoutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The fragment is passed through with both parents; what the child does with it depends on
      // CheckoutDetailsSubcomponent.
      return new CheckoutDetailsSubcomponent(component, subcomponent, arg0);
    }
  }

  /**
   * Builds a CheckoutActivitySubcomponent2 for a CheckoutItemFragment, under the same kind of
   * parent as the other checkout builders.
   */
  private static final class CheckoutItemActivityFactory implements CheckoutItemComponent.Builder {

    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent subcomponent;

    private CheckoutItemActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CheckoutItemComponent create(CheckoutItemFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckoutActivitySubcomponent2(component, subcomponent, arg0);
    }
  }

  /**
   * Typed as the CheckoutSummaryComponent builder, yet it takes a CartFragment and returns a
   * ShippingActivitySubcomponent. The cart screen is wired into the checkout group through this
   * path.
   */
  private static final class CheckoutSummaryActivityFactory implements CheckoutSummaryComponent.Builder {

    private final AppComponentImpl component;

    private final SelectRedeemPointsSubcomponent subcomponent;

    private CheckoutSummaryActivityFactory(
        AppComponentImpl component,
        SelectRedeemPointsSubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CheckoutSummaryComponent create(CartFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShippingActivitySubcomponent(component, subcomponent, arg0);
    }
  }



  /**
   * Order-history branch: the parent here is the order-history activity subcomponent, not the
   * redeem-points one. Each fragment subcomponent built here is therefore rooted under that
   * activity.
   */
  private static final class OrderHistoryFragmentFactory implements CartHistoryInjector.Factory {

    private final AppComponentImpl component;

    private final OrderHistoryActivitySubcomponent subcomponent;

    private OrderHistoryFragmentFactory(
        AppComponentImpl component,
        OrderHistoryActivitySubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CartHistoryInjector create(OrderHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // As with every factory here, the null check runs first and a new child is returned for each
      // fragment.
      return new OrderHistoryFragmentSubcomponent(component, subcomponent, arg0);
    }
  }


  /**
   * Order-summary branch, parallel to the history one but parented by the order-summary activity
   * subcomponent.
   */
  private static final class OrderSummaryFragmentFactory implements CartSummaryInjector.Factory {

    private final AppComponentImpl component;

    private final OrderSummaryActivitySubcomponent subcomponent;

    private OrderSummaryFragmentFactory(
        AppComponentImpl component,
        OrderSummaryActivitySubcomponent subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CartSummaryInjector create(OrderSummaryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderSummaryFragmentSubcomponent(component, subcomponent, arg0);
    }
  }


  /**
   * Account-deletion branch. It turns each DeleteAccountFragment into its own
   * DeleteAccountSubcomponentImpl under the delete-account activity component.
   */
  private static final class DeleteAccountFragmentFactory implements AccountDeleteInjector.Factory {

    private final AppComponentImpl component;

    private final DeleteAccountComponentImpl subcomponent;

    private DeleteAccountFragmentFactory(
        AppComponentImpl component,
        DeleteAccountComponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AccountDeleteInjector create(DeleteAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteAccountSubcomponentImpl(component, subcomponent, arg0);
    }
  }

  /**
   * Password-change branch. Each ChangePasswordFragment gets a ChangePasswordSubcomponentImpl that
   * shares this factory's ChangePasswordComponentImpl parent.
   */
  private static final class ChangePasswordFragmentFactory implements AccountChangePasswordInjector.Factory {

    private final AppComponentImpl component;

    private final ChangePasswordComponentImpl subcomponent;

    private ChangePasswordFragmentFactory(
        AppComponentImpl component,
        ChangePasswordComponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AccountChangePasswordInjector create(ChangePasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordSubcomponentImpl(component, subcomponent, arg0);
    }
  }

  /**
   * Takes a ForgotPasswordFragment but is parented by the forgot-password-change component. The
   * next factory handles ForgotPasswordFormFragment under the plain forgot-password component. The
   * two fragment types go to different parents and must not be swapped.
   */
  private static final class ForgotPasswordChangeSubcomponentFactory implements AccountForgotPasswordInjector.Factory {

    private final AppComponentImpl component;

    private final ForgotPasswordChangeComponentImpl subcomponent;

    private ForgotPasswordChangeSubcomponentFactory(
        AppComponentImpl component,
        ForgotPasswordChangeComponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AccountForgotPasswordInjector create(ForgotPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The child's type is chosen by this factory, not by the fragment. A ForgotPasswordFragment
      // reaching here is always wrapped in a ForgotPasswordChangeSubcomponentImpl.
      return new ForgotPasswordChangeSubcomponentImpl(component, subcomponent, arg0);
    }
  }

  /**
   * Forgot-password form branch, exposed through the ScreenInjectorTwentyThree factory interface
   * rather than an interface named for the screen.
   */
  private static final class ForgotPasswordFragmentFactory implements ScreenInjectorTwentyThree.Factory {

    private final AppComponentImpl component;

    private final ForgotPasswordComponentImpl subcomponent;

    private ForgotPasswordFragmentFactory(
        AppComponentImpl component,
        ForgotPasswordComponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ScreenInjectorTwentyThree create(ForgotPasswordFormFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordSubcomponentImpl(component, subcomponent, arg0);
    }
  }

  /**
   * End-user-agreement branch. Each AccountEulaFragment becomes an AccountEulaSubcomponentImpl
   * under the AccountEulaComponentImpl parent, via the ScreenInjectorFour factory interface.
   */
  private static final class AccountEulaSubcomponentFactory implements ScreenInjectorFour.Factory {

    private final AppComponentImpl component;

    private final AccountEulaComponentImpl subcomponent;

    private AccountEulaSubcomponentFactory(
        AppComponentImpl component,
        AccountEulaComponentImpl subcomponent) {

      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ScreenInjectorFour create(AccountEulaFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Like the other factories, it keeps no record of created children. Tracking or reuse, if
      // any, is left to the caller that holds the returned ScreenInjectorFour.
      return new AccountEulaSubcomponentImpl(component, subcomponent, arg0);
    }
  }

}
