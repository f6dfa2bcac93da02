/*
 * Wires each screen to its dependencies through three levels of nested objects: an
 * AppComponentImpl root, an activity subcomponent per activity, and fragment subcomponents that
 * keep both the root and their activity's subcomponent. Factories link the levels, since each
 * create call builds the next subcomponent down and binds it to the objects the factory was given.
 * An activity subcomponent builds, on demand, a map from each injectable class to the provider of
 * that class's factory. That map becomes the injector handed to the activity and to its fragments.
 * Presenters and use cases are rebuilt on every injection from repositories that the root's
 * providers supply.
 */
package app.di3;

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
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;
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
 * Keeps every component and factory as a private static nested type. They can therefore call each
 * other's private constructors and static accessors, while none of them can be reached from
 * outside this class.
 */
public final class DaggerAppComponent {

    /**
     * Subcomponent for one StoreQuantitiesFragment, created only by
     * StoreQuantitiesFragmentSubcomponentFactory. It stores the root and the owning
     * store-quantities activity subcomponent so that injection can reach that activity's injector.
     */
    private static final class StoreQuantitiesFragmentSubcomponentImpl implements fragmentcomponents.StoreQuantitiesFragmentSubcomponent {
        private final StoreQuantitiesFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl;

        /**
         * Only records the two parents. Nothing is resolved until inject runs, so building the
         * subcomponent costs nothing beyond two field writes.
         */
        private StoreQuantitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl,
                com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.storeQuantitiesActivitySubcomponentImpl = storeQuantitiesActivitySubcomponentImpl;
        }

        private com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment injectStoreQuantitiesFragment(
                com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment fragment) {
            // The fragment receives the activity subcomponent's injector rather than the root's,
            // so lookups made from this fragment go through that activity's own class-to-factory
            // map.
            nd.e_2.a(fragment, StoreQuantitiesActivitySubcomponentImpl.androidInjector(storeQuantitiesActivitySubcomponentImpl));
            return fragment;
        }

        /**
         * injectStoreQuantitiesFragment returns the same reference it was given, so discarding the
         * return value here loses nothing.
         */
        @Override
        public void inject(com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment fragment) {
            injectStoreQuantitiesFragment(fragment);
        }
    }

    /**
     * Subcomponent for the product search fragment, parented by the product details activity
     * subcomponent. It supplies both that activity's injector and a presenter backed by a product
     * search use case.
     */
    private static final class ProductSearchFragmentSubcomponentImpl implements fragmentcomponents.ProductSearchFragmentSubcomponent {
        private final ProductSearchFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl;

        private ProductSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl, ProductSearchFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.productDetailsActivitySubcomponentImpl = productDetailsActivitySubcomponentImpl;
        }

        /**
         * Takes the ProductApi from the root's provider and pairs it with a new ProductMapper. The
         * cast narrows whatever get returns to ProductApi and would throw ClassCastException if
         * the provider held a different type.
         */
        private usecase.SearchProductsUseCase searchProductsUseCase() {
            return new usecase.SearchProductsUseCase((api.ProductApi) AppComponentImpl.productApiProvider(appComponentImpl).get(),
                    new repository.ProductMapper());
        }

        private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment fragment) {
            // The injector is handed over before the presenter is set. Each call builds a new
            // presenter, use case and mapper, so two fragments injected through this path never
            // share a presenter instance.
            nd.e_2.a(fragment, ProductDetailsActivitySubcomponentImpl.androidInjector(productDetailsActivitySubcomponentImpl));
            com.dalnotra.lcbo.products.search.ProductSearchFragmentInjector.injectPresenter(fragment, productSearchPresenter());
            return fragment;
        }

        /**
         * Resolves the chain presenter, then SearchProductsUseCase, then ProductApi plus
         * ProductMapper, and builds it afresh on each call.
         */
        private app.productsearch.ProductSearchPresenter productSearchPresenter() {
            return new app.productsearch.ProductSearchPresenter(searchProductsUseCase());
        }

        @Override
        public void inject(ProductSearchFragment fragment) {
            injectProductSearchFragment(fragment);
        }
    }

    /**
     * Makes contact-fragment subcomponents tied to one contact activity subcomponent. The provider
     * set up in AccountContactActivitySubcomponentImpl.initialize constructs a new instance of
     * this factory every time it is asked for one.
     */
    private static final class AccountContactFragmentSubcomponentFactory implements fragmentcomponents.AccountContactFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final AccountContactActivitySubcomponentImpl accountContactActivitySubcomponentImpl;

        private AccountContactFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AccountContactActivitySubcomponentImpl accountContactActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.accountContactActivitySubcomponentImpl = accountContactActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.AccountContactFragmentSubcomponent create(accountcontact.AccountContactFragment fragment) {
            // The fragment is passed to od.f_2.a before any subcomponent is constructed. The
            // result is then bound to the activity subcomponent captured when this factory was
            // made, not to whichever activity is current.
            od.f_2.a(fragment);
            return new AccountContactFragmentSubcomponentImpl(appComponentImpl, accountContactActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Root-level factory that needs only the AppComponentImpl, because a contact activity
     * subcomponent sits directly under the root. Each create returns a new subcomponent, whose
     * constructor runs its own initialize.
     */
    private static final class AccountContactActivitySubcomponentFactory implements activitycomponents.AccountContactActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AccountContactActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public activitycomponents.AccountContactActivitySubcomponent create(AccountContactActivity activity) {
            od.f_2.a(activity);
            return new AccountContactActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Paired with RegisterFragmentSubcomponentFactory. Both hold the same login/register activity
     * subcomponent when they come from the same activity's providers, so login and register
     * fragments resolve through one shared activity injector map.
     */
    private static final class LoginFragmentSubcomponentFactory implements fragmentcomponents.LoginFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl;

        private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.accountLoginRegisterActivitySubcomponentImpl = accountLoginRegisterActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.LoginFragmentSubcomponent create(com.dalnotra.lcbo.account.login.LoginFragment fragment) {
            od.f_2.a(fragment);
            return new LoginFragmentSubcomponentImpl(appComponentImpl, accountLoginRegisterActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Builds register-fragment subcomponents under the login/register activity subcomponent it was
     * constructed with. The subcomponent it returns creates its long use-case chain only when
     * inject is called.
     */
    private static final class RegisterFragmentSubcomponentFactory implements fragmentcomponents.RegisterFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl;

        private RegisterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.accountLoginRegisterActivitySubcomponentImpl = accountLoginRegisterActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.RegisterFragmentSubcomponent create(com.dalnotra.lcbo.account.login.RegisterFragment fragment) {
            od.f_2.a(fragment);
            return new RegisterFragmentSubcomponentImpl(appComponentImpl, accountLoginRegisterActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Builds scanner-fragment subcomponents bound to one ScannerActivitySubcomponentImpl, so each
     * fragment it creates is parented by the activity subcomponent held here.
     */
    private static final class ScannerFragmentSubcomponentFactory implements fragmentcomponents.ScannerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ScannerActivitySubcomponentImpl scannerActivitySubcomponentImpl;

        private ScannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ScannerActivitySubcomponentImpl scannerActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.scannerActivitySubcomponentImpl = scannerActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.ScannerFragmentSubcomponent create(app.scanner.ScannerFragment fragment) {
            od.f_2.a(fragment);
            return new ScannerFragmentSubcomponentImpl(appComponentImpl, scannerActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Subcomponent for the contact activity. It injects the activity with its own injector and
     * owns the provider that creates contact-fragment factories on demand.
     */
    private static final class AccountContactActivitySubcomponentImpl implements activitycomponents.AccountContactActivitySubcomponent {
        /**
         * Non-final because initialize assigns it after the constructor has stored
         * appComponentImpl. It stays null until initialize has run, so injectorFactories must not
         * be called before construction finishes, or the fragment entry would carry null.
         */
        private od.g_2<fragmentcomponents.AccountContactFragmentSubcomponent.Factory> accountContactFragmentSubcomponentFactoryProvider;
        private final AccountContactActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private AccountContactActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AccountContactActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }

        /**
         * Static accessors used by the anonymous provider in initialize and by child fragment
         * subcomponents. subcomponent returns self, which is always this same instance.
         */
        static AccountContactActivitySubcomponentImpl subcomponent(AccountContactActivitySubcomponentImpl impl) {
            return impl.self;
        }

        static AppComponentImpl appComponent(AccountContactActivitySubcomponentImpl impl) {
            return impl.appComponentImpl;
        }

        /**
         * Exposes the injector with a raw md.e_2 type so fragment subcomponents can pass it on.
         * Each call rebuilds it from a new map, so callers never share one object.
         */
        static md.e_2 androidInjector(AccountContactActivitySubcomponentImpl impl) {
            return impl.dispatchingAndroidInjector();
        }

        /**
         * Combines the class-keyed factory map with Collections.emptyMap(), an immutable empty
         * map, through md.f_2.a. The first map is rebuilt on every call, so nothing is cached in
         * this subcomponent.
         */
        private md.e_2<Object> dispatchingAndroidInjector() {
            return md.f_2.a(injectorFactories(), Collections.emptyMap());
        }

        /**
         * The anonymous provider reads appComponentImpl and this subcomponent only when get is
         * called, then returns a new AccountContactFragmentSubcomponentFactory each time. Creating
         * the provider therefore never builds a fragment factory on its own.
         */
        private void initialize(AccountContactActivity activity) {
            accountContactFragmentSubcomponentFactoryProvider = new od.g_2<fragmentcomponents.AccountContactFragmentSubcomponent.Factory>() {
                @Override
                public fragmentcomponents.AccountContactFragmentSubcomponent.Factory get() {
                    return new AccountContactFragmentSubcomponentFactory(
                            AccountContactActivitySubcomponentImpl.appComponent(AccountContactActivitySubcomponentImpl.this),
                            AccountContactActivitySubcomponentImpl.subcomponent(AccountContactActivitySubcomponentImpl.this));
                }
            };
        }

        private AccountContactActivity injectAccountContactActivity(AccountContactActivity activity) {
            // The activity is given this subcomponent's own injector rather than the root's.
            // Fragments inside it can then be resolved by class, including AccountContactFragment,
            // whose entry points at the provider created in initialize.
            nd.c_2.a(activity, dispatchingAndroidInjector());
            return activity;
        }

        // Injectable classes mapped to the providers of their subcomponent factories.
        private Map<Class<?>, if_.a_2<md.b_2.a_2<?>>> injectorFactories() {
            // The 29 passed to b matches the number of entries chained after it: 28 activity
            // classes taken from the root's providers plus AccountContactFragment from this
            // subcomponent. Each key appears once, so no class is mapped twice.
            return od.e_2.<Class<?>, if_.a_2<md.b_2.a_2<?>>>b(29).c(SplashActivity.class, AppComponentImpl.splashActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivitySubcomponentFactoryProvider(appComponentImpl)).c(ScannerActivity.class, AppComponentImpl.scannerActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivitySubcomponentFactoryProvider(appComponentImpl)).c(AccountContactActivity.class, AppComponentImpl.accountContactActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AccountEulaActivity.class, AppComponentImpl.accountEulaActivitySubcomponentFactoryProvider(appComponentImpl)).c(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivitySubcomponentFactoryProvider(appComponentImpl)).c(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivitySubcomponentFactoryProvider(appComponentImpl)).c(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivitySubcomponentFactoryProvider(appComponentImpl)).c(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AddressListActivity.class, AppComponentImpl.addressListActivitySubcomponentFactoryProvider(appComponentImpl)).c(GiftActivity.class, AppComponentImpl.giftActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivitySubcomponentFactoryProvider(appComponentImpl)).c(AddCollectionActivity.class, AppComponentImpl.addCollectionActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivitySubcomponentFactoryProvider(appComponentImpl)).c(EditCollectionActivity.class, AppComponentImpl.editCollectionActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(StoreDetailActivity.class, AppComponentImpl.storeDetailActivitySubcomponentFactoryProvider(appComponentImpl)).c(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(CheckoutActivity.class, AppComponentImpl.checkoutActivitySubcomponentFactoryProvider(appComponentImpl)).c(AllReviewsActivity.class, AppComponentImpl.allReviewsActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(WriteReviewActivity.class, AppComponentImpl.writeReviewActivitySubcomponentFactoryProvider(appComponentImpl)).c(MainActivity.class, AppComponentImpl.mainActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivitySubcomponentFactoryProvider(appComponentImpl)).c(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivitySubcomponentFactoryProvider(appComponentImpl)).c(accountcontact.AccountContactFragment.class, accountContactFragmentSubcomponentFactoryProvider).a();
        }

        /**
         * Single public entry point. The private helper returns the activity it received, which is
         * not needed here.
         */
        @Override
        public void inject(AccountContactActivity activity) {
            injectAccountContactActivity(activity);
        }
    }

    /**
     * Subcomponent for the contact fragment. Injection hands the fragment its activity's injector
     * and sets no presenter or other member.
     */
    private static final class AccountContactFragmentSubcomponentImpl implements fragmentcomponents.AccountContactFragmentSubcomponent {
        private final AccountContactFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final AccountContactActivitySubcomponentImpl accountContactActivitySubcomponentImpl;

        private AccountContactFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AccountContactActivitySubcomponentImpl accountContactActivitySubcomponentImpl,
                accountcontact.AccountContactFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.accountContactActivitySubcomponentImpl = accountContactActivitySubcomponentImpl;
        }

        private accountcontact.AccountContactFragment injectAccountContactFragment(accountcontact.AccountContactFragment fragment) {
            // Goes through the activity subcomponent's static androidInjector, so the fragment
            // gets a freshly built injector whose map includes the AccountContactFragment entry.
            nd.e_2.a(fragment, AccountContactActivitySubcomponentImpl.androidInjector(accountContactActivitySubcomponentImpl));
            return fragment;
        }

        @Override
        public void inject(accountcontact.AccountContactFragment fragment) {
            injectAccountContactFragment(fragment);
        }
    }

    /**
     * Subcomponent for the activity that hosts both the login and the register fragment. It holds
     * two providers that feed fragment factories into its injector map.
     */
    private static final class AccountLoginRegisterActivitySubcomponentImpl implements activitycomponents.AccountLoginRegisterActivitySubcomponent {
        /**
         * Both provider fields are assigned in initialize and read by injectorFactories. They stay
         * null until the constructor has finished calling initialize.
         */
        private od.g_2<fragmentcomponents.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;
        private od.g_2<fragmentcomponents.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
        private final AccountLoginRegisterActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * appComponentImpl is stored first because the providers built in initialize read it back
         * through appComponent when their get method runs.
         */
        private AccountLoginRegisterActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AccountLoginRegisterActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }

        /**
         * Static accessors used by the anonymous providers and by the login and register fragment
         * subcomponents. subcomponent returns self, which is this instance.
         */
        static AccountLoginRegisterActivitySubcomponentImpl subcomponent(AccountLoginRegisterActivitySubcomponentImpl impl) {
            return impl.self;
        }

        static AppComponentImpl appComponent(AccountLoginRegisterActivitySubcomponentImpl impl) {
            return impl.appComponentImpl;
        }

        static md.e_2 androidInjector(AccountLoginRegisterActivitySubcomponentImpl impl) {
            return impl.dispatchingAndroidInjector();
        }

        /**
         * Rebuilds the map and injector on every call, so the activity and each of its fragments
         * receive separate injector objects drawn from identical entries.
         */
        private md.e_2<Object> dispatchingAndroidInjector() {
            return md.f_2.a(injectorFactories(), Collections.emptyMap());
        }

        private void initialize(AccountLoginRegisterActivity activity) {
            // Each get returns a new RegisterFragmentSubcomponentFactory bound to the root and
            // this subcomponent. Nothing is built until a lookup in the injector map asks for it.
            registerFragmentSubcomponentFactoryProvider = new od.g_2<fragmentcomponents.RegisterFragmentSubcomponent.Factory>() {
                @Override
                public fragmentcomponents.RegisterFragmentSubcomponent.Factory get() {
                    return new RegisterFragmentSubcomponentFactory(
                            AccountLoginRegisterActivitySubcomponentImpl.appComponent(AccountLoginRegisterActivitySubcomponentImpl.this),
                            AccountLoginRegisterActivitySubcomponentImpl.subcomponent(AccountLoginRegisterActivitySubcomponentImpl.this));
                }
            };
            // Mirrors the register provider: every get makes a new
            // LoginFragmentSubcomponentFactory tied to this same activity subcomponent.
            loginFragmentSubcomponentFactoryProvider = new od.g_2<fragmentcomponents.LoginFragmentSubcomponent.Factory>() {
                @Override
                public fragmentcomponents.LoginFragmentSubcomponent.Factory get() {
                    return new LoginFragmentSubcomponentFactory(
                            AccountLoginRegisterActivitySubcomponentImpl.appComponent(AccountLoginRegisterActivitySubcomponentImpl.this),
                            AccountLoginRegisterActivitySubcomponentImpl.subcomponent(AccountLoginRegisterActivitySubcomponentImpl.this));
                }
            };
        }

        private AccountLoginRegisterActivity injectAccountLoginRegisterActivity(AccountLoginRegisterActivity activity) {
            // The activity receives this subcomponent's injector, whose map carries both fragment
            // entries so that either fragment can be resolved while the activity runs.
            nd.c_2.a(activity, dispatchingAndroidInjector());
            return activity;
        }

        // Injectable classes mapped to the providers of their subcomponent factories.
        private Map<Class<?>, if_.a_2<md.b_2.a_2<?>>> injectorFactories() {
            // The 30 passed to b matches the entries that follow: the same 28 root activity
            // entries as the contact map, plus RegisterFragment and LoginFragment from this
            // subcomponent's own providers.
            return od.e_2.<Class<?>, if_.a_2<md.b_2.a_2<?>>>b(30).c(SplashActivity.class, AppComponentImpl.splashActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivitySubcomponentFactoryProvider(appComponentImpl)).c(ScannerActivity.class, AppComponentImpl.scannerActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AccountLoginRegisterActivity.class, AppComponentImpl.accountLoginRegisterActivitySubcomponentFactoryProvider(appComponentImpl)).c(AccountContactActivity.class, AppComponentImpl.accountContactActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AccountEulaActivity.class, AppComponentImpl.accountEulaActivitySubcomponentFactoryProvider(appComponentImpl)).c(ForgotPasswordActivity.class, AppComponentImpl.forgotPasswordActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivitySubcomponentFactoryProvider(appComponentImpl)).c(ChangePasswordActivity.class, AppComponentImpl.changePasswordActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(DeleteAccountActivity.class, AppComponentImpl.deleteAccountActivitySubcomponentFactoryProvider(appComponentImpl)).c(AddNewAddressActivity.class, AppComponentImpl.addNewAddressActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(OrderSummaryActivity.class, AppComponentImpl.orderSummaryActivitySubcomponentFactoryProvider(appComponentImpl)).c(OrderHistoryActivity.class, AppComponentImpl.orderHistoryActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AddressListActivity.class, AppComponentImpl.addressListActivitySubcomponentFactoryProvider(appComponentImpl)).c(GiftActivity.class, AppComponentImpl.giftActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(SelectRedeemPointsActivity.class, AppComponentImpl.selectRedeemPointsActivitySubcomponentFactoryProvider(appComponentImpl)).c(AddCollectionActivity.class, AppComponentImpl.addCollectionActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(AddProductToCollectionActivity.class, AppComponentImpl.addProductToCollectionActivitySubcomponentFactoryProvider(appComponentImpl)).c(EditCollectionActivity.class, AppComponentImpl.editCollectionActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(StoreDetailActivity.class, AppComponentImpl.storeDetailActivitySubcomponentFactoryProvider(appComponentImpl)).c(DateRangeSelectionActivity.class, AppComponentImpl.dateRangeSelectionActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(CheckoutActivity.class, AppComponentImpl.checkoutActivitySubcomponentFactoryProvider(appComponentImpl)).c(AllReviewsActivity.class, AppComponentImpl.allReviewsActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(WriteReviewActivity.class, AppComponentImpl.writeReviewActivitySubcomponentFactoryProvider(appComponentImpl)).c(MainActivity.class, AppComponentImpl.mainActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(StoreSelectionActivity.class, AppComponentImpl.storeSelectionActivitySubcomponentFactoryProvider(appComponentImpl)).c(ProductDetailsActivity.class, AppComponentImpl.productDetailsActivitySubcomponentFactoryProvider(appComponentImpl))
                    .c(StoreQuantitiesActivity.class, AppComponentImpl.storeQuantitiesActivitySubcomponentFactoryProvider(appComponentImpl)).c(com.dalnotra.lcbo.account.login.RegisterFragment.class, registerFragmentSubcomponentFactoryProvider)
                    .c(com.dalnotra.lcbo.account.login.LoginFragment.class, loginFragmentSubcomponentFactoryProvider).a();
        }

        @Override
        public void inject(AccountLoginRegisterActivity activity) {
            injectAccountLoginRegisterActivity(activity);
        }
    }

    /**
     * Subcomponent for the login fragment. Injection supplies the activity's injector and a
     * presenter built from account, auth, user and token sources.
     */
    private static final class LoginFragmentSubcomponentImpl implements fragmentcomponents.LoginFragmentSubcomponent {
        private final LoginFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl;

        private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl,
                com.dalnotra.lcbo.account.login.LoginFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.accountLoginRegisterActivitySubcomponentImpl = accountLoginRegisterActivitySubcomponentImpl;
        }

        /**
         * The AccountRepository comes from the root's provider, while the login use case is
         * assembled fresh by loginUseCase on every call.
         */
        private app.account.ui.LoginPresenter loginPresenter() {
            return new app.account.ui.LoginPresenter((repository.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(), loginUseCase());
        }

        /**
         * Wraps the root's TokenStorage in a new TokenRepository on each call.
         * RegisterFragmentSubcomponentImpl has an identical method, so the two fragments never
         * share a TokenRepository object.
         */
        private repository.TokenRepository tokenRepository() {
            return new repository.TokenRepository((storage.TokenStorage) AppComponentImpl.tokenStorageProvider(appComponentImpl).get());
        }

        private com.dalnotra.lcbo.account.login.LoginFragment injectLoginFragment(com.dalnotra.lcbo.account.login.LoginFragment fragment) {
            // The injector is set first, then the presenter. Each injection builds a new
            // presenter, use case and token repository, so no presenter outlives the fragment it
            // was made for through this code.
            nd.e_2.a(fragment, AccountLoginRegisterActivitySubcomponentImpl.androidInjector(accountLoginRegisterActivitySubcomponentImpl));
            accountlogin.LoginFragmentInjector.injectPresenter(fragment, loginPresenter());
            return fragment;
        }

        /**
         * Built from the AuthRepository and UserRepository that the root's providers supply, plus
         * a new TokenRepository. The casts throw ClassCastException if a provider returns some
         * other type.
         */
        private usecase.LoginUseCase loginUseCase() {
            return new usecase.LoginUseCase((repository.AuthRepository) AppComponentImpl.authRepositoryProvider(appComponentImpl).get(),
                    (repository.UserRepository) AppComponentImpl.userRepositoryProvider(appComponentImpl).get(), tokenRepository());
        }

        @Override
        public void inject(com.dalnotra.lcbo.account.login.LoginFragment fragment) {
            injectLoginFragment(fragment);
        }
    }

    /**
     * Subcomponent for the register fragment. Its presenter rests on the deepest chain in this
     * class: registration, profile building, address lookup, email and password validation, and a
     * separate login use case.
     */
    private static final class RegisterFragmentSubcomponentImpl implements fragmentcomponents.RegisterFragmentSubcomponent {
        private final RegisterFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl;

        private RegisterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AccountLoginRegisterActivitySubcomponentImpl accountLoginRegisterActivitySubcomponentImpl,
                com.dalnotra.lcbo.account.login.RegisterFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.accountLoginRegisterActivitySubcomponentImpl = accountLoginRegisterActivitySubcomponentImpl;
        }

        private app.account.ui.RegisterPresenter registerPresenter() {
            // The arguments are evaluated left to right, so the whole registration chain is built
            // before StringResources is fetched and before the login chain is built.
            return new app.account.ui.RegisterPresenter(registerUseCase(),
                    (resources.StringResources) AppComponentImpl.stringResourcesProvider(appComponentImpl).get(), loginUseCase());
        }

        /**
         * Same construction as the login fragment's tokenRepository. It is used only by this
         * subcomponent's loginUseCase.
         */
        private repository.TokenRepository tokenRepository() {
            return new repository.TokenRepository((storage.TokenStorage) AppComponentImpl.tokenStorageProvider(appComponentImpl).get());
        }

        /**
         * Combines a fresh GetAddressUseCase with the root's UserRepository and the application
         * object returned by AppComponentImpl.application.
         */
        private usecase.GetProfileUseCase getProfileUseCase() {
            return new usecase.GetProfileUseCase(getAddressUseCase(),
                    (repository.UserRepository) AppComponentImpl.userRepositoryProvider(appComponentImpl).get(),
                    AppComponentImpl.application(appComponentImpl));
        }

        /**
         * Wraps getProfileUseCase together with StringResources from the root's provider. Each
         * call constructs a new profile and address use case below it.
         */
        private usecase.LoadProfileUseCase loadProfileUseCase() {
            return new usecase.LoadProfileUseCase(getProfileUseCase(),
                    (resources.StringResources) AppComponentImpl.stringResourcesProvider(appComponentImpl).get());
        }

        /**
         * Relies only on the AddressRepository supplied by the root's provider, and is rebuilt
         * every time getProfileUseCase runs.
         */
        private usecase.GetAddressUseCase getAddressUseCase() {
            return new usecase.GetAddressUseCase((repository.AddressRepository) AppComponentImpl.addressRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Each validator takes a single repository from the root's providers. Each is called once
         * per injection, from createAccountUseCase.
         */
        private usecase.ValidateEmailUseCase validateEmailUseCase() {
            return new usecase.ValidateEmailUseCase((repository.EmailRepository) AppComponentImpl.emailRepositoryProvider(appComponentImpl).get());
        }

        private usecase.ValidatePasswordUseCase validatePasswordUseCase() {
            return new usecase.ValidatePasswordUseCase((repository.PasswordRepository) AppComponentImpl.passwordRepositoryProvider(appComponentImpl).get());
        }

        private com.dalnotra.lcbo.account.login.RegisterFragment injectRegisterFragment(com.dalnotra.lcbo.account.login.RegisterFragment fragment) {
            // The injector goes in before the presenter. One call to registerPresenter builds the
            // whole chain, which asks the root's userRepositoryProvider for a value three times:
            // in getProfileUseCase, registerUseCase and loginUseCase.
            nd.e_2.a(fragment, AccountLoginRegisterActivitySubcomponentImpl.androidInjector(accountLoginRegisterActivitySubcomponentImpl));
            accountlogin.RegisterFragmentInjector.injectPresenter(fragment, registerPresenter());
            return fragment;
        }

        /**
         * Trace for one call: buildProfileUseCase leads to loadProfileUseCase, then
         * getProfileUseCase, then getAddressUseCase. After that come the two validators and the
         * RegistrationRepository, giving four constructor arguments in all.
         */
        private usecase.CreateAccountUseCase createAccountUseCase() {
            return new usecase.CreateAccountUseCase(buildProfileUseCase(), validateEmailUseCase(), validatePasswordUseCase(),
                    (repository.RegistrationRepository) AppComponentImpl.registrationRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Pairs the account-creation chain with the root's UserRepository, and is the first
         * argument RegisterPresenter receives.
         */
        private usecase.RegisterUseCase registerUseCase() {
            return new usecase.RegisterUseCase(createAccountUseCase(),
                    (repository.UserRepository) AppComponentImpl.userRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Identical in construction to LoginFragmentSubcomponentImpl.loginUseCase. The presenter
         * therefore gets an independent login use case alongside the register use case.
         */
        private usecase.LoginUseCase loginUseCase() {
            return new usecase.LoginUseCase((repository.AuthRepository) AppComponentImpl.authRepositoryProvider(appComponentImpl).get(),
                    (repository.UserRepository) AppComponentImpl.userRepositoryProvider(appComponentImpl).get(), tokenRepository());
        }

        private usecase.BuildProfileUseCase buildProfileUseCase() {
            // Takes the application object from the root and a freshly built loadProfileUseCase.
            // This is the top of the profile part of the registration chain.
            return new usecase.BuildProfileUseCase(AppComponentImpl.application(appComponentImpl), loadProfileUseCase());
        }

        @Override
        public void inject(com.dalnotra.lcbo.account.login.RegisterFragment fragment) {
            injectRegisterFragment(fragment);
        }
    }

    /**
     * Subcomponent for the promotion pager activity. It is constructed with only the root
     * component and sits directly under it.
     */
    private static final class PromotionViewPagerActivitySubcomponentImpl implements app.di4.PromotionViewPagerActivitySubcomponent {
        private final PromotionViewPagerActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private PromotionViewPagerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PromotionViewPagerActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(PromotionViewPagerActivity activity) {}
    }

    /**
     * Subcomponent for the splash activity, placed directly under the root, so it draws its
     * injector from AppComponentImpl rather than from an activity map of its own.
     */
    private static final class SplashActivitySubcomponentImpl implements app.di4.SplashActivitySubcomponent {
        private final SplashActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            // Uses the root's dispatchingAndroidInjector, since this subcomponent has no
            // injectorFactories of its own. A new SplashNavigator is then created for every
            // injection.
            nd.c_2.a(activity, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
            splash.SplashActivityInjector.injectNavigator(activity, new splash.SplashNavigator());
            return activity;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    /**
     * One of four fragment factories bound to the same StoreQuantitiesActivitySubcomponentImpl:
     * list, quantities, filter and map. Fragments from all four therefore share one activity
     * parent.
     */
    private static final class StoreListFragmentSubcomponentFactory implements fragmentcomponents.StoreListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl;

        private StoreListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.storeQuantitiesActivitySubcomponentImpl = storeQuantitiesActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.StoreListFragmentSubcomponent create(storelist.StoreListFragment fragment) {
            od.f_2.a(fragment);
            return new StoreListFragmentSubcomponentImpl(appComponentImpl, storeQuantitiesActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Creates StoreQuantitiesFragmentSubcomponentImpl instances for the store-quantities activity
     * subcomponent captured at construction.
     */
    private static final class StoreQuantitiesFragmentSubcomponentFactory implements fragmentcomponents.StoreQuantitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl;

        private StoreQuantitiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.storeQuantitiesActivitySubcomponentImpl = storeQuantitiesActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.StoreQuantitiesFragmentSubcomponent create(com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment fragment) {
            od.f_2.a(fragment);
            return new StoreQuantitiesFragmentSubcomponentImpl(appComponentImpl, storeQuantitiesActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Creates store-filter fragment subcomponents under the captured store-quantities activity
     * subcomponent, after passing the fragment to od.f_2.a.
     */
    private static final class StoreFilterFragmentSubcomponentFactory implements fragmentcomponents.StoreFilterFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl;

        private StoreFilterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.storeQuantitiesActivitySubcomponentImpl = storeQuantitiesActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.StoreFilterFragmentSubcomponent create(storefilter.StoreFilterFragment fragment) {
            od.f_2.a(fragment);
            return new StoreFilterFragmentSubcomponentImpl(appComponentImpl, storeQuantitiesActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Creates store-map fragment subcomponents, parented by the same store-quantities activity
     * subcomponent that this factory holds.
     */
    private static final class StoreMapFragmentSubcomponentFactory implements fragmentcomponents.StoreMapFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl;

        private StoreMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                StoreQuantitiesActivitySubcomponentImpl storeQuantitiesActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.storeQuantitiesActivitySubcomponentImpl = storeQuantitiesActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.StoreMapFragmentSubcomponent create(storemap.StoreMapFragment fragment) {
            od.f_2.a(fragment);
            return new StoreMapFragmentSubcomponentImpl(appComponentImpl, storeQuantitiesActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Root-level factory for the store-quantities activity. Each create returns a new activity
     * subcomponent that the store fragment factories above are then bound to.
     */
    private static final class StoreQuantitiesActivitySubcomponentFactory implements app.di4.StoreQuantitiesActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreQuantitiesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di4.StoreQuantitiesActivitySubcomponent create(StoreQuantitiesActivity activity) {
            od.f_2.a(activity);
            return new StoreQuantitiesActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * One of three fragment factories under the product details activity subcomponent: info,
     * search and reviews. Each passes on the same captured parent.
     */
    private static final class ProductInfoFragmentSubcomponentFactory implements fragmentcomponents.ProductInfoFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl;

        private ProductInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.productDetailsActivitySubcomponentImpl = productDetailsActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.ProductInfoFragmentSubcomponent create(productinfo.ProductInfoFragment fragment) {
            od.f_2.a(fragment);
            return new ProductInfoFragmentSubcomponentImpl(appComponentImpl, productDetailsActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Creates ProductSearchFragmentSubcomponentImpl instances. Their presenter and search use case
     * are built only when inject is called.
     */
    private static final class ProductSearchFragmentSubcomponentFactory implements fragmentcomponents.ProductSearchFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl;

        private ProductSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.productDetailsActivitySubcomponentImpl = productDetailsActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.ProductSearchFragmentSubcomponent create(ProductSearchFragment fragment) {
            od.f_2.a(fragment);
            return new ProductSearchFragmentSubcomponentImpl(appComponentImpl, productDetailsActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Creates product-reviews fragment subcomponents tied to the product details activity
     * subcomponent held here, after passing the fragment to od.f_2.a.
     */
    private static final class ProductReviewsFragmentSubcomponentFactory implements fragmentcomponents.ProductReviewsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl;

        private ProductReviewsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ProductDetailsActivitySubcomponentImpl productDetailsActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.productDetailsActivitySubcomponentImpl = productDetailsActivitySubcomponentImpl;
        }

        @Override
        public fragmentcomponents.ProductReviewsFragmentSubcomponent create(productreviews.ProductReviewsFragment fragment) {
            od.f_2.a(fragment);
            return new ProductReviewsFragmentSubcomponentImpl(appComponentImpl, productDetailsActivitySubcomponentImpl, fragment);
        }
    }
}
