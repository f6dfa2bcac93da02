/*
 * Builds the object graph for the main activity and the fragments it hosts, using the
 * dagger.android dispatching-injector pattern. When the activity is injected, its subcomponent
 * builds a DispatchingAndroidInjector from a class-keyed map. Activity entries in that map come
 * from AppComponentImpl and fragment entries come from providers held here. A fragment lookup goes
 * provider, then factory, then a per-fragment subcomponent whose inject method fills the
 * fragment's fields. Each subcomponent keeps references to the same AppComponentImpl and parent
 * subcomponent. Repositories, use cases and presenters are built fresh on every call, while
 * app-wide values are read from AppComponentImpl providers.
 */
package app.di3;

import account.AccountFragment;
import activityinjectors.MainActivitySubcomponent;
import addresses.AddressDetailFragment;
import addresses.AddressesFragment;
import browse.BrowseFragment;
import catalog.CatalogFragment;
import category.CategoryFragment;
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
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.navigation.NavigationFragment;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.products.collections.CollectionsFragment;
import com.dalnotra.lcbo.products.collections.EditCollectionActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment;
import com.dalnotra.lcbo.products.root.ProductsFragment;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import content.ContentFragment;
import content.ContentFragmentInjector;
import content.ContentPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import datasource.ApiDataSource;
import delivery.DeliveryFragment;
import delivery.PickupFragment;
import favourites.FavouritesFragment;
import app.favourites3.FavouritesListFragment;
import fragmentinjectors.AccountFragmentSubcomponent;
import fragmentinjectors.AddressDetailFragmentSubcomponent;
import fragmentinjectors.AddressesFragmentSubcomponent;
import fragmentinjectors.BrowseFragmentSubcomponent;
import fragmentinjectors.CatalogFragmentSubcomponent;
import fragmentinjectors.CategoryFragmentSubcomponent;
import fragmentinjectors.CollectionsFragmentSubcomponent;
import fragmentinjectors.ContentFragmentSubcomponent;
import fragmentinjectors.DeliveryFragmentSubcomponent;
import fragmentinjectors.FavouritesFragmentSubcomponent;
import fragmentinjectors.FavouritesListFragmentSubcomponent;
import fragmentinjectors.HomeFragmentSubcomponent;
import fragmentinjectors.InfoFragmentSubcomponent;
import fragmentinjectors.NavigationFragmentSubcomponent;
import fragmentinjectors.OrderDetailFragmentSubcomponent;
import fragmentinjectors.OrdersFragmentSubcomponent;
import fragmentinjectors.PickupFragmentSubcomponent;
import fragmentinjectors.ProductSearchFragmentSubcomponent;
import fragmentinjectors.ProductsFragmentSubcomponent;
import fragmentinjectors.ProductsRefinementDialogFragmentSubcomponent;
import fragmentinjectors.ProfileFragmentSubcomponent;
import fragmentinjectors.SearchFragmentSubcomponent;
import fragmentinjectors.SettingsFragmentSubcomponent;
import fragmentinjectors.StoreQuantitiesFragmentSubcomponent;
import fragmentinjectors.StoreSearchFragmentSubcomponent;
import app.home.HomeFragment;
import info.InfoFragment;
import mainscreen.MainActivityMembersInjector;
import orders.OrderDetailFragment;
import orders.OrdersFragment;
import profile.ProfileFragment;
import profile.ProfileFragmentInjector;
import profile.ProfilePresenter;
import repository.LocalRepository;
import repository.RemoteRepository;
import search.SearchFragment;
import settings.SettingsFragment;
import settings.SettingsFragmentInjector;
import settings.SettingsPresenter;
import settings.SettingsPresenterFactory;
import settings.SettingsPresenterInjector;
import usecase.AccountUseCase;
import usecase.ApiUseCase;
import usecase.RemoteDataUseCase;

import java.util.Collections;
import java.util.Map;

/**
 * Container for the private nested subcomponent and factory classes. These classes reach each
 * other only through the static accessor methods on MainActivitySubcomponentImpl and
 * AppComponentImpl, never through each other's private fields.
 */
public final class DaggerAppComponent {

    /**
     * Factory that the ContentFragment entry of the injector map hands out. It carries the two
     * parent references so that each subcomponent it creates can reach both app-wide providers and
     * main-activity-level use cases.
     */
    private static final class ContentFragmentSubcomponentFactory implements ContentFragmentSubcomponent.Factory {
        /**
         * Shared with the parent subcomponent and every sibling; it is the single source of
         * app-wide providers such as the local store and the default API.
         */
        private final AppComponentImpl appComponentImpl;
        /**
         * Parent subcomponent; the child uses it to build a dispatching injector and, in some
         * siblings, to get an AccountUseCase.
         */
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ContentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * The dispatching injector calls this once per fragment instance it injects, so a fragment
         * recreated by the system gets a new subcomponent.
         */
        @Override
        public ContentFragmentSubcomponent create(ContentFragment fragment) {
            // Dagger's checkNotNull throws NullPointerException on a null fragment, so the failure
            // surfaces here rather than later inside inject.
            Preconditions.checkNotNull(fragment);
            // No caching: each call returns a new subcomponent. This costs little because the
            // subcomponent holds only the two parent references.
            return new ContentFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for InfoFragment subcomponents. Like every factory in this class it holds no state
     * beyond the two parent references, so separate instances behave identically.
     */
    private static final class InfoFragmentSubcomponentFactory implements InfoFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private InfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public InfoFragmentSubcomponent create(InfoFragment fragment) {
            // Rejects a null fragment with NullPointerException before any subcomponent is built.
            Preconditions.checkNotNull(fragment);
            // Returns a new InfoFragmentSubcomponentImpl; the fragment argument is passed through,
            // but that subcomponent keeps only the parent references.
            return new InfoFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for ProfileFragment subcomponents, whose injection needs both the app component
     * (application, local store) and the parent (AccountUseCase).
     */
    private static final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
            // Same null guard as the other factories; a null fragment never reaches
            // ProfileFragmentSubcomponentImpl.
            Preconditions.checkNotNull(fragment);
            // A new subcomponent per fragment instance, so presenters built from it are not shared
            // between two ProfileFragment instances.
            return new ProfileFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for StoreQuantitiesFragment subcomponents inside the main activity. This is separate
     * from the StoreQuantitiesActivity entry, which the app component supplies.
     */
    private static final class StoreQuantitiesFragmentSubcomponentFactory
            implements StoreQuantitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private StoreQuantitiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public StoreQuantitiesFragmentSubcomponent create(StoreQuantitiesFragment fragment) {
            // Throws NullPointerException for a null fragment, matching the contract shared by
            // every factory here.
            Preconditions.checkNotNull(fragment);
            // The created subcomponent only wires the fragment's dispatching injector and sets no
            // other fields.
            return new StoreQuantitiesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for SettingsFragment subcomponents. Their presenter is built in two phases,
     * construction then member injection.
     */
    private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
            // Null guard; a null SettingsFragment fails here with NullPointerException.
            Preconditions.checkNotNull(fragment);
            // Each subcomponent builds its own SettingsPresenter, so two SettingsFragment
            // instances never share one presenter.
            return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for BrowseFragment subcomponents, reached through
     * browseFragmentSubcomponentFactoryProvider in the parent.
     */
    private static final class BrowseFragmentSubcomponentFactory implements BrowseFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private BrowseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public BrowseFragmentSubcomponent create(BrowseFragment fragment) {
            // Null fragments are rejected before construction.
            Preconditions.checkNotNull(fragment);
            return new BrowseFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for ProductsFragment subcomponents, reached through
     * productsFragmentSubcomponentFactoryProvider.
     */
    private static final class ProductsFragmentSubcomponentFactory implements ProductsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ProductsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public ProductsFragmentSubcomponent create(ProductsFragment fragment) {
            // Throws NullPointerException on a null fragment.
            Preconditions.checkNotNull(fragment);
            return new ProductsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for the refinement dialog fragment's subcomponent. Dialog fragments are keyed in the
     * injector map by their own class like any other fragment.
     */
    private static final class ProductsRefinementDialogFragmentSubcomponentFactory
            implements ProductsRefinementDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ProductsRefinementDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public ProductsRefinementDialogFragmentSubcomponent create(ProductsRefinementDialogFragment fragment) {
            // Null guard before the subcomponent is built.
            Preconditions.checkNotNull(fragment);
            return new ProductsRefinementDialogFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl,
                    fragment);
        }
    }

    /**
     * Factory for CategoryFragment subcomponents, reached through
     * categoryFragmentSubcomponentFactoryProvider.
     */
    private static final class CategoryFragmentSubcomponentFactory implements CategoryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private CategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public CategoryFragmentSubcomponent create(CategoryFragment fragment) {
            // A null fragment fails fast here.
            Preconditions.checkNotNull(fragment);
            return new CategoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for CollectionsFragment subcomponents. This is separate from the collection
     * activities, which the app component supplies.
     */
    private static final class CollectionsFragmentSubcomponentFactory
            implements CollectionsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private CollectionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public CollectionsFragmentSubcomponent create(CollectionsFragment fragment) {
            // Null guard shared with every other factory in this class.
            Preconditions.checkNotNull(fragment);
            return new CollectionsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for DeliveryFragment subcomponents, reached through
     * deliveryFragmentSubcomponentFactoryProvider.
     */
    private static final class DeliveryFragmentSubcomponentFactory implements DeliveryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private DeliveryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public DeliveryFragmentSubcomponent create(DeliveryFragment fragment) {
            // Throws NullPointerException if the fragment is null.
            Preconditions.checkNotNull(fragment);
            return new DeliveryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Factory for PickupFragment subcomponents. It has the same shape as the delivery factory and
     * is registered under a separate map key.
     */
    private static final class PickupFragmentSubcomponentFactory implements PickupFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PickupFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public PickupFragmentSubcomponent create(PickupFragment fragment) {
            // Null guard, then a new PickupFragmentSubcomponentImpl per call.
            Preconditions.checkNotNull(fragment);
            return new PickupFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Subcomponent scoped to one MainActivity injection. It owns the 25 fragment factory providers
     * and builds, on demand, the repositories and use cases that the activity and its fragments
     * need.
     */
    private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        /**
         * One lazily evaluated provider per fragment type hosted by the main activity. All of them
         * are assigned in initialize and read by androidInjectorFactoryProviders to populate the
         * fragment half of the injector map.
         */
        private Provider<ContentFragmentSubcomponent.Factory> contentFragmentSubcomponentFactoryProvider;
        private Provider<NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;
        private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
        private Provider<AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;
        private Provider<CatalogFragmentSubcomponent.Factory> catalogFragmentSubcomponentFactoryProvider;
        private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;
        private Provider<ProductSearchFragmentSubcomponent.Factory> productSearchFragmentSubcomponentFactoryProvider;
        private Provider<FavouritesFragmentSubcomponent.Factory> favouritesFragmentSubcomponentFactoryProvider;
        private Provider<FavouritesListFragmentSubcomponent.Factory> favouritesListFragmentSubcomponentFactoryProvider;
        private Provider<StoreSearchFragmentSubcomponent.Factory> storeSearchFragmentSubcomponentFactoryProvider;
        private Provider<OrdersFragmentSubcomponent.Factory> ordersFragmentSubcomponentFactoryProvider;
        private Provider<OrderDetailFragmentSubcomponent.Factory> orderDetailFragmentSubcomponentFactoryProvider;
        private Provider<AddressesFragmentSubcomponent.Factory> addressesFragmentSubcomponentFactoryProvider;
        private Provider<AddressDetailFragmentSubcomponent.Factory> addressDetailFragmentSubcomponentFactoryProvider;
        private Provider<PickupFragmentSubcomponent.Factory> pickupFragmentSubcomponentFactoryProvider;
        private Provider<DeliveryFragmentSubcomponent.Factory> deliveryFragmentSubcomponentFactoryProvider;
        private Provider<CollectionsFragmentSubcomponent.Factory> collectionsFragmentSubcomponentFactoryProvider;
        private Provider<CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentFactoryProvider;
        private Provider<ProductsRefinementDialogFragmentSubcomponent.Factory> productsRefinementDialogFragmentSubcomponentFactoryProvider;
        private Provider<ProductsFragmentSubcomponent.Factory> productsFragmentSubcomponentFactoryProvider;
        private Provider<BrowseFragmentSubcomponent.Factory> browseFragmentSubcomponentFactoryProvider;
        private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
        private Provider<StoreQuantitiesFragmentSubcomponent.Factory> storeQuantitiesFragmentSubcomponentFactoryProvider;
        private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;
        private Provider<InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;
        /**
         * Self reference returned by mainActivitySubcomponentImplOf; the anonymous providers pass
         * it to each factory as the parent.
         */
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;
        /**
         * Parent component; every app-wide dependency used below is read through a static accessor
         * taking this reference.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * initialize must finish before androidInjectorFactoryProviders runs, because that method
         * reads the provider fields and would otherwise see nulls. Running it from the constructor
         * guarantees this.
         */
        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }

        /**
         * Static accessors let the anonymous providers and the sibling fragment subcomponents read
         * private members of this class through a named method.
         */
        static AppComponentImpl appComponentImplOf(MainActivitySubcomponentImpl subcomponent) {
            return subcomponent.appComponentImpl;
        }

        /**
         * Returns the self reference, which is the same object as the argument.
         */
        static MainActivitySubcomponentImpl mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl subcomponent) {
            return subcomponent.mainActivitySubcomponentImpl;
        }

        /**
         * Used by every fragment subcomponent shown here. Each call builds a new
         * DispatchingAndroidInjector and a new 53-entry map, rather than returning a shared one.
         */
        static DispatchingAndroidInjector dispatchingAndroidInjectorOf(MainActivitySubcomponentImpl subcomponent) {
            return subcomponent.dispatchingAndroidInjector();
        }

        /**
         * Used by the profile and settings subcomponents. Each call yields a new AccountUseCase,
         * so the activity, profile presenter and settings presenter each hold a distinct instance.
         */
        static AccountUseCase accountUseCaseOf(MainActivitySubcomponentImpl subcomponent) {
            return subcomponent.accountUseCase();
        }

        /**
         * A new LocalRepository wrapping whatever the app component's local store provider
         * returns; how many local store instances exist depends on that provider.
         */
        private LocalRepository localRepository() {
            return new LocalRepository(AppComponentImpl.localStoreProviderOf(appComponentImpl).get());
        }

        /**
         * Builds a chain of three new objects per call: ApiDataSource, then RemoteRepository, then
         * RemoteDataUseCase. The preferences repository comes from the app component.
         */
        private RemoteDataUseCase remoteDataUseCase() {
            return new RemoteDataUseCase(remoteRepository(),
                    AppComponentImpl.preferencesRepositoryProviderOf(appComponentImpl).get());
        }

        /**
         * The second argument is the string-keyed map that dagger.android also accepts. It is
         * empty, so lookups rely only on the class-keyed providers.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactoryProviders(),
                    Collections.emptyMap());
        }

        /**
         * Each provider creates a new factory on every get(), so no factory is constructed until a
         * fragment of that type is injected. The providers do not read each other, so the
         * assignment order, with content last, does not matter.
         */
        private void initialize(MainActivity activity) {
            // MainActivitySubcomponentImpl.this names the enclosing subcomponent, not the
            // anonymous provider. The factory therefore receives the real parent and shared app
            // component.
            navigationFragmentSubcomponentFactoryProvider = new Provider<NavigationFragmentSubcomponent.Factory>() {
                @Override
                public NavigationFragmentSubcomponent.Factory get() {
                    return new NavigationFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Home fragment provider; same lazy, new-factory-per-get pattern as the navigation
            // provider above.
            homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentSubcomponent.Factory>() {
                @Override
                public HomeFragmentSubcomponent.Factory get() {
                    return new HomeFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Account fragment provider; the factory it returns receives the same two parent
            // references as every other provider here.
            accountFragmentSubcomponentFactoryProvider = new Provider<AccountFragmentSubcomponent.Factory>() {
                @Override
                public AccountFragmentSubcomponent.Factory get() {
                    return new AccountFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            catalogFragmentSubcomponentFactoryProvider = new Provider<CatalogFragmentSubcomponent.Factory>() {
                @Override
                public CatalogFragmentSubcomponent.Factory get() {
                    return new CatalogFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            searchFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentSubcomponent.Factory>() {
                @Override
                public SearchFragmentSubcomponent.Factory get() {
                    return new SearchFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Product search provider. It is a separate key from SearchFragment, so each fragment
            // class needs its own entry to be injectable.
            productSearchFragmentSubcomponentFactoryProvider = new Provider<ProductSearchFragmentSubcomponent.Factory>() {
                @Override
                public ProductSearchFragmentSubcomponent.Factory get() {
                    return new ProductSearchFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            favouritesFragmentSubcomponentFactoryProvider = new Provider<FavouritesFragmentSubcomponent.Factory>() {
                @Override
                public FavouritesFragmentSubcomponent.Factory get() {
                    return new FavouritesFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Favourites list provider, distinct from the favourites provider above because the
            // injector map matches each fragment class separately.
            favouritesListFragmentSubcomponentFactoryProvider = new Provider<FavouritesListFragmentSubcomponent.Factory>() {
                @Override
                public FavouritesListFragmentSubcomponent.Factory get() {
                    return new FavouritesListFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            storeSearchFragmentSubcomponentFactoryProvider = new Provider<StoreSearchFragmentSubcomponent.Factory>() {
                @Override
                public StoreSearchFragmentSubcomponent.Factory get() {
                    return new StoreSearchFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            ordersFragmentSubcomponentFactoryProvider = new Provider<OrdersFragmentSubcomponent.Factory>() {
                @Override
                public OrdersFragmentSubcomponent.Factory get() {
                    return new OrdersFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            orderDetailFragmentSubcomponentFactoryProvider = new Provider<OrderDetailFragmentSubcomponent.Factory>() {
                @Override
                public OrderDetailFragmentSubcomponent.Factory get() {
                    return new OrderDetailFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            addressesFragmentSubcomponentFactoryProvider = new Provider<AddressesFragmentSubcomponent.Factory>() {
                @Override
                public AddressesFragmentSubcomponent.Factory get() {
                    return new AddressesFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            addressDetailFragmentSubcomponentFactoryProvider = new Provider<AddressDetailFragmentSubcomponent.Factory>() {
                @Override
                public AddressDetailFragmentSubcomponent.Factory get() {
                    return new AddressDetailFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Pickup provider; the PickupFragmentSubcomponentFactory defined earlier in this class
            // is what get() returns.
            pickupFragmentSubcomponentFactoryProvider = new Provider<PickupFragmentSubcomponent.Factory>() {
                @Override
                public PickupFragmentSubcomponent.Factory get() {
                    return new PickupFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Delivery provider, returning the DeliveryFragmentSubcomponentFactory defined above.
            deliveryFragmentSubcomponentFactoryProvider = new Provider<DeliveryFragmentSubcomponent.Factory>() {
                @Override
                public DeliveryFragmentSubcomponent.Factory get() {
                    return new DeliveryFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            collectionsFragmentSubcomponentFactoryProvider = new Provider<CollectionsFragmentSubcomponent.Factory>() {
                @Override
                public CollectionsFragmentSubcomponent.Factory get() {
                    return new CollectionsFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            categoryFragmentSubcomponentFactoryProvider = new Provider<CategoryFragmentSubcomponent.Factory>() {
                @Override
                public CategoryFragmentSubcomponent.Factory get() {
                    return new CategoryFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Provider for the refinement dialog fragment factory.
            productsRefinementDialogFragmentSubcomponentFactoryProvider = new Provider<ProductsRefinementDialogFragmentSubcomponent.Factory>() {
                @Override
                public ProductsRefinementDialogFragmentSubcomponent.Factory get() {
                    return new ProductsRefinementDialogFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            productsFragmentSubcomponentFactoryProvider = new Provider<ProductsFragmentSubcomponent.Factory>() {
                @Override
                public ProductsFragmentSubcomponent.Factory get() {
                    return new ProductsFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            browseFragmentSubcomponentFactoryProvider = new Provider<BrowseFragmentSubcomponent.Factory>() {
                @Override
                public BrowseFragmentSubcomponent.Factory get() {
                    return new BrowseFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
                @Override
                public SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Store quantities fragment provider. It is unrelated to the StoreQuantitiesActivity
            // entry, which is read from the app component.
            storeQuantitiesFragmentSubcomponentFactoryProvider = new Provider<StoreQuantitiesFragmentSubcomponent.Factory>() {
                @Override
                public StoreQuantitiesFragmentSubcomponent.Factory get() {
                    return new StoreQuantitiesFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Profile provider. Its factory later lets ProfileFragmentSubcomponentImpl call back
            // into this subcomponent for an AccountUseCase.
            profileFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentSubcomponent.Factory get() {
                    return new ProfileFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Info provider. Its subcomponent only wires the fragment's dispatching injector.
            infoFragmentSubcomponentFactoryProvider = new Provider<InfoFragmentSubcomponent.Factory>() {
                @Override
                public InfoFragmentSubcomponent.Factory get() {
                    return new InfoFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
            // Content provider. Its field is declared first but assigned last;
            // androidInjectorFactoryProviders reads all 25 fields only after initialize returns.
            contentFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentSubcomponent.Factory>() {
                @Override
                public ContentFragmentSubcomponent.Factory get() {
                    return new ContentFragmentSubcomponentFactory(
                            MainActivitySubcomponentImpl.appComponentImplOf(MainActivitySubcomponentImpl.this),
                            MainActivitySubcomponentImpl.mainActivitySubcomponentImplOf(MainActivitySubcomponentImpl.this));
                }
            };
        }

        /**
         * Sets the activity's fields in a fixed sequence: dispatching injector, account
         * repository, remote data use case, account use case, application. Each value is built or
         * fetched at the moment it is injected.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            // Passes a new dispatching injector, built from the full 53-entry map, together with
            // the activity.
            nd.c_2.a(activity, dispatchingAndroidInjector());
            // The account repository comes from the app component provider. It is also the one
            // passed into the AccountUseCase built two lines below, if that provider returns a
            // shared instance.
            MainActivityMembersInjector.injectAccountRepository(activity,
                    AppComponentImpl.accountRepositoryProviderOf(appComponentImpl).get());
            // A new RemoteDataUseCase and its whole repository chain are built just for this
            // activity instance.
            MainActivityMembersInjector.injectRemoteDataUseCase(activity, remoteDataUseCase());
            // A new AccountUseCase; the profile and settings presenters get their own separate
            // instances through accountUseCaseOf.
            MainActivityMembersInjector.injectAccountUseCase(activity, accountUseCase());
            MainActivityMembersInjector.injectApplication(activity, AppComponentImpl.applicationOf(appComponentImpl));
            // Returns the same activity instance that was passed in, now populated.
            return activity;
        }

        /**
         * Combines the config and account repositories from the app component with a new
         * LocalRepository built by this subcomponent.
         */
        private AccountUseCase accountUseCase() {
            return new AccountUseCase(AppComponentImpl.configRepositoryProviderOf(appComponentImpl).get(),
                    AppComponentImpl.accountRepositoryProviderOf(appComponentImpl).get(), localRepository());
        }

        // Activities come from the application component, fragments from this subcomponent.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> androidInjectorFactoryProviders() {
            // 28 activity entries plus 25 fragment entries make the 53 passed as the expected
            // size. Each typed provider is cast to the raw type because, with Java generic
            // invariance, a Provider of a specific subcomponent factory is not a Provider of
            // AndroidInjector.Factory<?>. Lookup is by the injected object's own class, so a type
            // absent from this map cannot be injected through this injector.
            return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(53)
                    .put(SplashActivity.class, (javax.inject.Provider) AppComponentImpl.splashActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(PromotionViewPagerActivity.class, (javax.inject.Provider) AppComponentImpl.promotionViewPagerActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(ScannerActivity.class, (javax.inject.Provider) AppComponentImpl.scannerActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AccountLoginRegisterActivity.class, (javax.inject.Provider) AppComponentImpl.accountLoginRegisterActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AccountContactActivity.class, (javax.inject.Provider) AppComponentImpl.accountContactActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AccountEulaActivity.class, (javax.inject.Provider) AppComponentImpl.accountEulaActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(ForgotPasswordActivity.class, (javax.inject.Provider) AppComponentImpl.forgotPasswordActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(ForgotPasswordChangeActivity.class, (javax.inject.Provider) AppComponentImpl.forgotPasswordChangeActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(ChangePasswordActivity.class, (javax.inject.Provider) AppComponentImpl.changePasswordActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(DeleteAccountActivity.class, (javax.inject.Provider) AppComponentImpl.deleteAccountActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AddNewAddressActivity.class, (javax.inject.Provider) AppComponentImpl.addNewAddressActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(OrderSummaryActivity.class, (javax.inject.Provider) AppComponentImpl.orderSummaryActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(OrderHistoryActivity.class, (javax.inject.Provider) AppComponentImpl.orderHistoryActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AddressListActivity.class, (javax.inject.Provider) AppComponentImpl.addressListActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(GiftActivity.class, (javax.inject.Provider) AppComponentImpl.giftActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(SelectRedeemPointsActivity.class, (javax.inject.Provider) AppComponentImpl.selectRedeemPointsActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AddCollectionActivity.class, (javax.inject.Provider) AppComponentImpl.addCollectionActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AddProductToCollectionActivity.class, (javax.inject.Provider) AppComponentImpl.addProductToCollectionActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(EditCollectionActivity.class, (javax.inject.Provider) AppComponentImpl.editCollectionActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(StoreDetailActivity.class, (javax.inject.Provider) AppComponentImpl.storeDetailActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(DateRangeSelectionActivity.class, (javax.inject.Provider) AppComponentImpl.dateRangeSelectionActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(CheckoutActivity.class, (javax.inject.Provider) AppComponentImpl.checkoutActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(AllReviewsActivity.class, (javax.inject.Provider) AppComponentImpl.allReviewsActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(WriteReviewActivity.class, (javax.inject.Provider) AppComponentImpl.writeReviewActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(MainActivity.class, (javax.inject.Provider) AppComponentImpl.mainActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(StoreSelectionActivity.class, (javax.inject.Provider) AppComponentImpl.storeSelectionActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(ProductDetailsActivity.class, (javax.inject.Provider) AppComponentImpl.productDetailsActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(StoreQuantitiesActivity.class, (javax.inject.Provider) AppComponentImpl.storeQuantitiesActivitySubcomponentFactoryProviderOf(appComponentImpl))
                    .put(NavigationFragment.class, (javax.inject.Provider) navigationFragmentSubcomponentFactoryProvider)
                    .put(HomeFragment.class, (javax.inject.Provider) homeFragmentSubcomponentFactoryProvider)
                    .put(AccountFragment.class, (javax.inject.Provider) accountFragmentSubcomponentFactoryProvider)
                    .put(CatalogFragment.class, (javax.inject.Provider) catalogFragmentSubcomponentFactoryProvider)
                    .put(SearchFragment.class, (javax.inject.Provider) searchFragmentSubcomponentFactoryProvider)
                    .put(ProductSearchFragment.class, (javax.inject.Provider) productSearchFragmentSubcomponentFactoryProvider)
                    .put(FavouritesFragment.class, (javax.inject.Provider) favouritesFragmentSubcomponentFactoryProvider)
                    .put(FavouritesListFragment.class, (javax.inject.Provider) favouritesListFragmentSubcomponentFactoryProvider)
                    .put(StoreSearchFragment.class, (javax.inject.Provider) storeSearchFragmentSubcomponentFactoryProvider)
                    .put(OrdersFragment.class, (javax.inject.Provider) ordersFragmentSubcomponentFactoryProvider)
                    .put(OrderDetailFragment.class, (javax.inject.Provider) orderDetailFragmentSubcomponentFactoryProvider)
                    .put(AddressesFragment.class, (javax.inject.Provider) addressesFragmentSubcomponentFactoryProvider)
                    .put(AddressDetailFragment.class, (javax.inject.Provider) addressDetailFragmentSubcomponentFactoryProvider)
                    .put(PickupFragment.class, (javax.inject.Provider) pickupFragmentSubcomponentFactoryProvider)
                    .put(DeliveryFragment.class, (javax.inject.Provider) deliveryFragmentSubcomponentFactoryProvider)
                    .put(CollectionsFragment.class, (javax.inject.Provider) collectionsFragmentSubcomponentFactoryProvider)
                    .put(CategoryFragment.class, (javax.inject.Provider) categoryFragmentSubcomponentFactoryProvider)
                    .put(ProductsRefinementDialogFragment.class, (javax.inject.Provider) productsRefinementDialogFragmentSubcomponentFactoryProvider)
                    .put(ProductsFragment.class, (javax.inject.Provider) productsFragmentSubcomponentFactoryProvider)
                    .put(BrowseFragment.class, (javax.inject.Provider) browseFragmentSubcomponentFactoryProvider)
                    .put(SettingsFragment.class, (javax.inject.Provider) settingsFragmentSubcomponentFactoryProvider)
                    .put(StoreQuantitiesFragment.class, (javax.inject.Provider) storeQuantitiesFragmentSubcomponentFactoryProvider)
                    .put(ProfileFragment.class, (javax.inject.Provider) profileFragmentSubcomponentFactoryProvider)
                    .put(InfoFragment.class, (javax.inject.Provider) infoFragmentSubcomponentFactoryProvider)
                    .put(ContentFragment.class, (javax.inject.Provider) contentFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Built fresh per call from the app component's default API and API error handler; only
         * remoteRepository calls it.
         */
        private ApiDataSource apiDataSource() {
            return new ApiDataSource(AppComponentImpl.defaultApiProviderOf(appComponentImpl).get(),
                    AppComponentImpl.apiErrorHandlerProviderOf(appComponentImpl).get());
        }

        /**
         * Pairs a new ApiDataSource with the app component's response cache; remoteDataUseCase
         * calls this each time it runs.
         */
        private RemoteRepository remoteRepository() {
            return new RemoteRepository(apiDataSource(), AppComponentImpl.responseCacheProviderOf(appComponentImpl).get());
        }

        /**
         * Entry point used when the main activity is injected. The populated activity returned by
         * injectMainActivity is discarded.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    /**
     * Subcomponent for one ContentFragment. Its presenter depends on the local store, an
     * ApiUseCase and the application context.
     */
    private static final class ContentFragmentSubcomponentImpl implements ContentFragmentSubcomponent {
        private final ContentFragmentSubcomponentImpl contentFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Only the two parent references are kept from the constructor arguments.
         */
        private ContentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ContentFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * New per call, wrapping the app component's default API client.
         */
        private ApiUseCase apiUseCase() {
            return new ApiUseCase(AppComponentImpl.defaultApiProviderOf(appComponentImpl).get());
        }

        /**
         * The dispatching injector is set first, then the presenter.
         */
        private ContentFragment injectContentFragment(ContentFragment fragment) {
            // The injector comes from the parent, so a new 53-entry map is built for this
            // fragment.
            nd.e_2.a(fragment, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
            ContentFragmentInjector.injectPresenter(fragment, contentPresenter());
            return fragment;
        }

        /**
         * Each injection creates a new ContentPresenter with a new ApiUseCase. The local store and
         * application context are read from the app component.
         */
        private ContentPresenter contentPresenter() {
            return new ContentPresenter(AppComponentImpl.localStoreProviderOf(appComponentImpl).get(), apiUseCase(),
                    AppComponentImpl.appContextOf(appComponentImpl));
        }

        /**
         * Entry point called through the dispatching injector after
         * ContentFragmentSubcomponentFactory.create.
         */
        @Override
        public void inject(ContentFragment fragment) {
            injectContentFragment(fragment);
        }
    }

    /**
     * Subcomponent for InfoFragment. The only field it sets is the fragment's dispatching
     * injector.
     */
    private static final class InfoFragmentSubcomponentImpl implements InfoFragmentSubcomponent {
        private final InfoFragmentSubcomponentImpl infoFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private InfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, InfoFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Apart from the dispatching injector nothing else is set, so any other field the fragment
         * needs must be set elsewhere.
         */
        private InfoFragment injectInfoFragment(InfoFragment fragment) {
            // Builds a new dispatching injector through the parent and passes it with the
            // fragment.
            nd.e_2.a(fragment, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
            return fragment;
        }

        @Override
        public void inject(InfoFragment fragment) {
            injectInfoFragment(fragment);
        }
    }

    /**
     * Subcomponent for ProfileFragment. It sets the application, the local store and a
     * ProfilePresenter, which needs an AccountUseCase from the main activity subcomponent.
     */
    private static final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
        private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ProfileFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * The dispatching injector is set first, then the application, local store and presenter.
         * The presenter reads the local store provider again on its own.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            nd.e_2.a(fragment, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
            ProfileFragmentInjector.injectApplication(fragment, AppComponentImpl.applicationOf(appComponentImpl));
            // Fetched separately from the presenter's copy. Whether the fragment and the presenter
            // see the same store depends on the app component's provider.
            ProfileFragmentInjector.injectLocalStore(fragment, AppComponentImpl.localStoreProviderOf(appComponentImpl).get());
            // A new presenter per injection, built in profilePresenter below.
            ProfileFragmentInjector.injectPresenter(fragment, profilePresenter());
            return fragment;
        }

        /**
         * Gets its AccountUseCase from the parent, which builds a new one, with a new
         * LocalRepository, on each call.
         */
        private ProfilePresenter profilePresenter() {
            return new ProfilePresenter(AppComponentImpl.localStoreProviderOf(appComponentImpl).get(),
                    MainActivitySubcomponentImpl.accountUseCaseOf(mainActivitySubcomponentImpl));
        }

        /**
         * Called by the dispatching injector for each ProfileFragment instance.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }
    }

    /**
     * Subcomponent for StoreQuantitiesFragment. Like the info subcomponent, it sets only the
     * dispatching injector.
     */
    private static final class StoreQuantitiesFragmentSubcomponentImpl implements StoreQuantitiesFragmentSubcomponent {
        private final StoreQuantitiesFragmentSubcomponentImpl storeQuantitiesFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private StoreQuantitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StoreQuantitiesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Builds a new dispatching injector through the parent and hands it to the fragment.
         */
        private StoreQuantitiesFragment injectStoreQuantitiesFragment(StoreQuantitiesFragment fragment) {
            nd.e_2.a(fragment, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
            return fragment;
        }

        @Override
        public void inject(StoreQuantitiesFragment fragment) {
            injectStoreQuantitiesFragment(fragment);
        }
    }

    /**
     * Subcomponent for SettingsFragment. Its presenter is built with a no-argument factory and
     * then receives its dependencies by member injection.
     */
    private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
        private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * The application and presenter are set after the dispatching injector. The presenter is
         * fully populated before the fragment receives it.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            nd.e_2.a(fragment, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
            SettingsFragmentInjector.injectApplication(fragment, AppComponentImpl.applicationOf(appComponentImpl));
            SettingsFragmentInjector.injectPresenter(fragment, settingsPresenter());
            return fragment;
        }

        /**
         * Member injection runs after construction, so the presenter's constructor cannot use the
         * account use case or local store. Both exist only once this method returns.
         */
        private SettingsPresenter injectSettingsPresenter(SettingsPresenter presenter) {
            // A new AccountUseCase from the parent, distinct from the one injected into the main
            // activity.
            SettingsPresenterInjector.injectAccountUseCase(presenter,
                    MainActivitySubcomponentImpl.accountUseCaseOf(mainActivitySubcomponentImpl));
            // The local store comes from the app component provider, the same source other
            // subcomponents use.
            SettingsPresenterInjector.injectLocalStore(presenter, AppComponentImpl.localStoreProviderOf(appComponentImpl).get());
            return presenter;
        }

        /**
         * Two steps, construct then inject; calling SettingsPresenterFactory.newInstance alone
         * would give a presenter without its account use case and local store.
         */
        private SettingsPresenter settingsPresenter() {
            return injectSettingsPresenter(SettingsPresenterFactory.newInstance());
        }

        /**
         * Entry point reached through SettingsFragmentSubcomponentFactory via the dispatching
         * injector.
         */
        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }
}
