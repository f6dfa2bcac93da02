/*
 * Builds the per-screen injection objects that sit beneath the app-level component. Factories take
 * an activity, fragment or dialog and return a subcomponent object, and that object's inject call
 * fills in the screen's fields. Activity-level factories hold only the AppComponentImpl. Fragment
 * and dialog factories also hold the parent activity's subcomponent implementation and pass both
 * on to the object they build. The shown fragment subcomponents take their android injector from
 * that parent activity subcomponent; the product-details Featured, Shop and Info fragments also
 * get a home data source, app state and home config from the app component. No object is cached:
 * every create call builds a new one.
 */
package app.di3;

import account.AccountDetailsFragment;
import account.AccountFragment;
import base.FragmentInjector;
import app.cart2.CartFragment;
import cart.CartItemsFragment;
import com.dalnotra.lcbo.cart.common.EnterPasswordDialog;
import com.dalnotra.lcbo.checkout.AddressFormFragment;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.checkout.CheckoutFragment;
import com.dalnotra.lcbo.checkout.ShippingMethodFragment;
import com.dalnotra.lcbo.fancyhome.BaseShopSearchToolbarFragmentInjector;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.navigation.NavigationFragment;
import com.dalnotra.lcbo.products.collections.CollectionListFragment;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.products.details.ProductDetailsFragment;
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment;
import com.dalnotra.lcbo.products.root.ProductsFragment;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesFragment;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import favourites.FavouritesFragment;
import featured.FeaturedFragment;
import app.home.HomeFragment;
import homeconfig.HomeConfig;
import homedata.HomeDataSource;
import info.InfoFragment;
import init.AppInitializer;
import orders.OrderDetailsFragment;
import orders.OrdersFragment;
import payment.PaymentFragment;
import recentlyviewed.RecentlyViewedFragment;
import recommendations.RecommendationsFragment;
import screens.AccountDetailsFragmentSubcomponent;
import screens.AccountFragmentSubcomponent;
import app.di3.CartFragmentSubcomponent;
import screens.CartItemsFragmentSubcomponent;
import screens.CollectionListFragmentSubcomponent;
import screens.EnterPasswordDialogSubcomponent;
import screens.FavouritesFragmentSubcomponent;
import screens.FeaturedFragmentSubcomponent;
import screens.HomeFragmentSubcomponent;
import screens.InfoFragmentSubcomponent;
import screens.NavigationFragmentSubcomponent;
import screens.OrderDetailsFragmentSubcomponent;
import screens.OrdersFragmentSubcomponent;
import screens.ProductDetailsFragmentSubcomponent;
import screens.ProductSearchFragmentSubcomponent;
import screens.ProductsFragmentSubcomponent;
import screens.ProductsRefinementDialogFragmentSubcomponent;
import screens.RecentlyViewedFragmentSubcomponent;
import screens.RecommendationsFragmentSubcomponent;
import screens.ShopFragmentSubcomponent;
import screens.StoreInfoFragmentSubcomponent;
import screens.StoreListFragmentSubcomponent;
import screens.StoreMapFragmentSubcomponent;
import screens.StoreQuantitiesFragmentSubcomponent;
import screens.StoreSearchFragmentSubcomponent;
import screens.StoreSearchInputFragmentSubcomponent;
import screens.StoreSearchResultsFragmentSubcomponent;
import shop2.ShopFragment;
import storeinfo.StoreInfoFragment;
import storelist.StoreListFragment;
import storemap.StoreMapFragment;
import storesearch.StoreSearchInputFragment;
import app.storesearch2.StoreSearchResultsFragment;
import subcomponents.AddressFormFragmentSubcomponent;
import subcomponents.AllReviewsActivitySubcomponent;
import app.di3.CheckoutActivitySubcomponent;
import app.di3.CheckoutFragmentSubcomponent;
import subcomponents.MainActivitySubcomponent;
import app.di3.PaymentFragmentSubcomponent;
import app.di4.ProductDetailsActivitySubcomponent;
import subcomponents.ShippingMethodFragmentSubcomponent;
import subcomponents.StoreSelectionActivitySubcomponent;
import subcomponents.WriteReviewActivitySubcomponent;

/** Dependency graph: activity and fragment subcomponents with their factories. */
public final class DaggerAppComponent {

  /**
   * Injection object for a FeaturedFragment hosted by the product-details activity. It is built
   * only by ProductDetailsFeaturedFragmentSubcomponentFactory, which passes its own component and
   * activity subcomponent, so all fragments injected through one instance share the same parent
   * objects.
   */
  private static final class ProductDetailsFeaturedFragmentSubcomponentImpl
      implements FeaturedFragmentSubcomponent {
    private final ProductDetailsFeaturedFragmentSubcomponentImpl self = this;

    /**
     * App-level component; its static accessors supply the home data source provider, the app
     * state and the home config provider during injection.
     */
    private final AppComponentImpl component;

    /**
     * Parent product-details activity subcomponent; it supplies the android injector the fragment
     * uses to inject its own children.
     */
    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    /**
     * Stores only the two parent objects; the fragment argument is given again later to inject,
     * and that later argument is the one that receives the fields.
     */
    private ProductDetailsFeaturedFragmentSubcomponentImpl(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent,
        FeaturedFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Sets four values on the fragment in a fixed order (android injector, home data source, app
     * state, home config) and returns the same fragment instance, so a caller can chain on it.
     * Each call reads the providers again rather than reusing values from an earlier injection.
     */
    private FeaturedFragment injectFeaturedFragment(FeaturedFragment fragment) {
      // The injector comes from the parent product-details activity subcomponent, not from the app
      // component. A FeaturedFragment injected here is therefore wired to the product-details
      // activity's child factories, unlike one injected through
      // MainFeaturedFragmentSubcomponentFactory.
      FragmentInjector.injectAndroidInjector(fragment,
          ProductDetailsActivitySubcomponentImpl.productDetailsAndroidInjector(subcomponent));
      // get() is called on the provider once for each injection, and the result is cast to
      // HomeDataSource. If the provider yields another type, the cast throws ClassCastException
      // before the remaining setters run, leaving the fragment partly injected.
      BaseShopSearchToolbarFragmentInjector.injectHomeDataSource(fragment,
          (HomeDataSource) AppComponentImpl.homeDataSourceProvider(component).get());
      // The app state is taken directly from the component accessor, with no provider and no cast,
      // unlike the two values on either side of it.
      BaseShopSearchToolbarFragmentInjector.injectAppState(fragment,
          AppComponentImpl.appState(component));
      // Same provider-then-cast pattern as the home data source: a fresh get() on each inject
      // call, with the value cast to HomeConfig.
      BaseShopSearchToolbarFragmentInjector.injectHomeConfig(fragment,
          (HomeConfig) AppComponentImpl.homeConfigProvider(component).get());
      return fragment;
    }

    /**
     * Public entry point of the subcomponent interface; it discards the fragment returned by the
     * private helper because the fields are set on the caller's own instance.
     */
    @Override
    public void inject(FeaturedFragment fragment) {
      injectFeaturedFragment(fragment);
    }
  }

  /**
   * Injection object for a ShopFragment hosted by the product-details activity. It holds the same
   * two parents as the Featured variant above and injects the same four values through the same
   * shop-search-toolbar injector helpers.
   */
  private static final class ProductDetailsShopFragmentSubcomponentImpl
      implements ShopFragmentSubcomponent {
    private final ProductDetailsShopFragmentSubcomponentImpl self = this;

    /**
     * App-level component, read for the home data source, app state and home config on each
     * injection.
     */
    private final AppComponentImpl component;

    /**
     * Product-details activity subcomponent that supplies the android injector for this fragment.
     */
    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    /**
     * Keeps the parents handed over by ProductDetailsShopFragmentSubcomponentFactory; the fragment
     * to fill arrives through inject.
     */
    private ProductDetailsShopFragmentSubcomponentImpl(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent,
        ShopFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Applies, in this order, the android injector from the product-details subcomponent, then the
     * home data source, the app state and the home config from the app component, and returns the
     * given fragment.
     */
    private ShopFragment injectShopFragment(ShopFragment fragment) {
      // Uses the product-details activity's injector, so child screens created from this
      // ShopFragment resolve through the product-details subcomponent rather than the main
      // activity's.
      FragmentInjector.injectAndroidInjector(fragment,
          ProductDetailsActivitySubcomponentImpl.productDetailsAndroidInjector(subcomponent));
      // Provider get() and cast happen once per injection; a wrong type throws ClassCastException
      // after the android injector has already been set.
      BaseShopSearchToolbarFragmentInjector.injectHomeDataSource(fragment,
          (HomeDataSource) AppComponentImpl.homeDataSourceProvider(component).get());
      BaseShopSearchToolbarFragmentInjector.injectAppState(fragment,
          AppComponentImpl.appState(component));
      // The home config comes from a provider as well, fetched and cast on every inject call.
      BaseShopSearchToolbarFragmentInjector.injectHomeConfig(fragment,
          (HomeConfig) AppComponentImpl.homeConfigProvider(component).get());
      return fragment;
    }

    /**
     * Delegates to the private helper; nothing else happens between receiving the fragment and
     * returning.
     */
    @Override
    public void inject(ShopFragment fragment) {
      injectShopFragment(fragment);
    }
  }

  /**
   * Injection object for an InfoFragment hosted by the product-details activity. It follows the
   * same four-step injection as the Featured and Shop variants, so a change to one of these three
   * helpers usually needs the same change in the other two.
   */
  private static final class ProductDetailsInfoFragmentSubcomponentImpl
      implements InfoFragmentSubcomponent {
    private final ProductDetailsInfoFragmentSubcomponentImpl self = this;

    /**
     * App-level component used for the shared home data source, app state and home config.
     */
    private final AppComponentImpl component;

    /**
     * Product-details activity subcomponent providing the android injector.
     */
    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    /**
     * Receives its parents from ProductDetailsInfoFragmentSubcomponentFactory; the constructor
     * sets no fragment fields.
     */
    private ProductDetailsInfoFragmentSubcomponentImpl(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent,
        InfoFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Sets the android injector first, then the three toolbar-related values, and returns the same
     * InfoFragment it was given.
     */
    private InfoFragment injectInfoFragment(InfoFragment fragment) {
      FragmentInjector.injectAndroidInjector(fragment,
          ProductDetailsActivitySubcomponentImpl.productDetailsAndroidInjector(subcomponent));
      // HomeDataSource is fetched from the provider and cast on each injection, the same as in the
      // Featured and Shop helpers.
      BaseShopSearchToolbarFragmentInjector.injectHomeDataSource(fragment,
          (HomeDataSource) AppComponentImpl.homeDataSourceProvider(component).get());
      BaseShopSearchToolbarFragmentInjector.injectAppState(fragment,
          AppComponentImpl.appState(component));
      // HomeConfig follows the same fetch-and-cast path; if this step throws, the earlier three
      // values are already set on the fragment.
      BaseShopSearchToolbarFragmentInjector.injectHomeConfig(fragment,
          (HomeConfig) AppComponentImpl.homeConfigProvider(component).get());
      return fragment;
    }

    /**
     * Interface method that runs the private injection helper on the caller's fragment.
     */
    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }
  }

  /**
   * Injection object for a StoreQuantitiesFragment hosted by the store-selection activity. Unlike
   * the product-details variants it injects only the android injector, so the app component it
   * holds is never read by the shown code.
   */
  private static final class StoreSelectionStoreQuantitiesFragmentSubcomponentImpl
      implements StoreQuantitiesFragmentSubcomponent {
    private final StoreSelectionStoreQuantitiesFragmentSubcomponentImpl self = this;

    /**
     * App-level component kept alongside the parent, though this class's injection step reads only
     * the parent subcomponent.
     */
    private final AppComponentImpl component;

    /**
     * Store-selection activity subcomponent; its android injector is the only value given to the
     * fragment.
     */
    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    /**
     * Stores the parents from StoreSelectionStoreQuantitiesFragmentSubcomponentFactory.
     */
    private StoreSelectionStoreQuantitiesFragmentSubcomponentImpl(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent,
        StoreQuantitiesFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Single step: hands the store-selection activity's android injector to the fragment, then
     * returns the same fragment.
     */
    private StoreQuantitiesFragment injectStoreQuantitiesFragment(
        StoreQuantitiesFragment fragment) {
      // The injector comes from the store-selection subcomponent, so this fragment's children are
      // resolved through that activity's factories and not the main activity's.
      FragmentInjector.injectAndroidInjector(fragment,
          StoreSelectionActivitySubcomponentImpl.storeSelectionAndroidInjector(subcomponent));
      return fragment;
    }

    /**
     * Runs the helper on the given fragment and ignores its return value.
     */
    @Override
    public void inject(StoreQuantitiesFragment fragment) {
      injectStoreQuantitiesFragment(fragment);
    }
  }

  /**
   * Injection object for a StoreSearchFragment under the store-selection activity. Its only
   * injected value is that activity's android injector.
   */
  private static final class StoreSelectionStoreSearchFragmentSubcomponentImpl
      implements StoreSearchFragmentSubcomponent {
    private final StoreSelectionStoreSearchFragmentSubcomponentImpl self = this;

    /**
     * App-level component held for this subcomponent, though the shown injection does not read it.
     */
    private final AppComponentImpl component;

    /**
     * Store-selection activity subcomponent supplying the injector.
     */
    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    /**
     * Keeps the parents from StoreSelectionStoreSearchFragmentSubcomponentFactory.
     */
    private StoreSelectionStoreSearchFragmentSubcomponentImpl(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent,
        StoreSearchFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Sets the android injector from the store-selection subcomponent and returns the same
     * fragment; no other fields are touched.
     */
    private StoreSearchFragment injectStoreSearchFragment(StoreSearchFragment fragment) {
      FragmentInjector.injectAndroidInjector(fragment,
          StoreSelectionActivitySubcomponentImpl.storeSelectionAndroidInjector(subcomponent));
      return fragment;
    }

    /**
     * Interface entry point delegating to the helper above.
     */
    @Override
    public void inject(StoreSearchFragment fragment) {
      injectStoreSearchFragment(fragment);
    }
  }

  /**
   * Injection object for a StoreSearchResultsFragment under the store-selection activity. It is
   * injected the same way as the store search and quantities fragments there: android injector
   * only.
   */
  private static final class StoreSelectionStoreSearchResultsFragmentSubcomponentImpl
      implements StoreSearchResultsFragmentSubcomponent {
    private final StoreSelectionStoreSearchResultsFragmentSubcomponentImpl self = this;

    /**
     * App-level component stored with the parent.
     */
    private final AppComponentImpl component;

    /**
     * Store-selection activity subcomponent whose android injector is handed to the fragment.
     */
    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    /**
     * Built by StoreSelectionStoreSearchResultsFragmentSubcomponentFactory with that factory's own
     * parents.
     */
    private StoreSelectionStoreSearchResultsFragmentSubcomponentImpl(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent,
        StoreSearchResultsFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * One step: the store-selection activity's android injector goes into the fragment, which is
     * then returned unchanged otherwise.
     */
    private StoreSearchResultsFragment injectStoreSearchResultsFragment(
        StoreSearchResultsFragment fragment) {
      FragmentInjector.injectAndroidInjector(fragment,
          StoreSelectionActivitySubcomponentImpl.storeSelectionAndroidInjector(subcomponent));
      return fragment;
    }

    /**
     * Calls the helper; inject returns nothing, so callers rely on the fragment being changed in
     * place.
     */
    @Override
    public void inject(StoreSearchResultsFragment fragment) {
      injectStoreSearchResultsFragment(fragment);
    }
  }

  /**
   * Injection object for a StoreSearchInputFragment under the store-selection activity. It is the
   * last of the four shown store-selection fragment subcomponents, all of which inject only the
   * android injector.
   */
  private static final class StoreSelectionStoreSearchInputFragmentSubcomponentImpl
      implements StoreSearchInputFragmentSubcomponent {
    private final StoreSelectionStoreSearchInputFragmentSubcomponentImpl self = this;

    /**
     * App-level component held with the parent subcomponent.
     */
    private final AppComponentImpl component;

    /**
     * Store-selection activity subcomponent providing the injector.
     */
    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    /**
     * Stores the parents passed by StoreSelectionStoreSearchInputFragmentSubcomponentFactory.
     */
    private StoreSelectionStoreSearchInputFragmentSubcomponentImpl(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent,
        StoreSearchInputFragment fragment) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    /**
     * Gives the fragment the store-selection activity's android injector and returns it.
     */
    private StoreSearchInputFragment injectStoreSearchInputFragment(
        StoreSearchInputFragment fragment) {
      FragmentInjector.injectAndroidInjector(fragment,
          StoreSelectionActivitySubcomponentImpl.storeSelectionAndroidInjector(subcomponent));
      return fragment;
    }

    /**
     * Entry point that runs the helper on the caller's fragment.
     */
    @Override
    public void inject(StoreSearchInputFragment fragment) {
      injectStoreSearchInputFragment(fragment);
    }
  }

  /**
   * Factory for product-details FeaturedFragment subcomponents. One instance is tied to one
   * product-details activity subcomponent, and every object it creates shares that parent and the
   * app component.
   */
  private static final class ProductDetailsFeaturedFragmentSubcomponentFactory
      implements FeaturedFragmentSubcomponent.Factory {
    /**
     * App-level component forwarded to each created subcomponent.
     */
    private final AppComponentImpl component;

    /**
     * Product-details activity subcomponent forwarded as the parent of each created subcomponent.
     */
    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    private ProductDetailsFeaturedFragmentSubcomponentFactory(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public FeaturedFragmentSubcomponent create(FeaturedFragment fragment) {
      // The fragment is passed through AppInitializer.checkNotNull; its return value is ignored,
      // and the argument itself is what gets passed on.
      AppInitializer.checkNotNull(fragment);
      // A new subcomponent is built on every call, so two calls for the same fragment yield two
      // separate objects with the same parents.
      return new ProductDetailsFeaturedFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for product-details ShopFragment subcomponents; it pairs its fixed parents with each
   * fragment it is given.
   */
  private static final class ProductDetailsShopFragmentSubcomponentFactory
      implements ShopFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    private ProductDetailsShopFragmentSubcomponentFactory(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ShopFragmentSubcomponent create(ShopFragment fragment) {
      // Same check-then-construct sequence as the other factories; the checkNotNull result is not
      // used.
      AppInitializer.checkNotNull(fragment);
      // Returns a new ProductDetailsShopFragmentSubcomponentImpl that shares this factory's
      // component and activity subcomponent.
      return new ProductDetailsShopFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for product-details InfoFragment subcomponents.
   */
  private static final class ProductDetailsInfoFragmentSubcomponentFactory
      implements InfoFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    private ProductDetailsInfoFragmentSubcomponentFactory(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public InfoFragmentSubcomponent create(InfoFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Builds a new InfoFragment subcomponent on each call, bound to this factory's two parents.
      return new ProductDetailsInfoFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for ProductDetailsFragment subcomponents under the product-details activity. It
   * follows the same two-parent pattern as the other fragment factories.
   */
  private static final class ProductDetailsFragmentSubcomponentFactory
      implements ProductDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ProductDetailsActivitySubcomponentImpl subcomponent;

    private ProductDetailsFragmentSubcomponentFactory(
        AppComponentImpl component,
        ProductDetailsActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ProductDetailsFragmentSubcomponent create(ProductDetailsFragment fragment) {
      // The fragment goes through checkNotNull before construction, and the checked value is
      // ignored.
      AppInitializer.checkNotNull(fragment);
      // The created subcomponent receives the fragment and both parents; what it injects is
      // decided by ProductDetailsFragmentSubcomponentImpl.
      return new ProductDetailsFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Activity-level factory for the product-details screen. It holds only the app component,
   * because an activity subcomponent is itself the parent that the fragment factories above depend
   * on.
   */
  private static final class ProductDetailsActivitySubcomponentFactory
      implements ProductDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    /**
     * The single app component given here becomes the root of every product-details subcomponent
     * this factory creates.
     */
    private ProductDetailsActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ProductDetailsActivitySubcomponent create(ProductDetailsActivity activity) {
      // The activity is checked before use; the result of checkNotNull is discarded.
      AppInitializer.checkNotNull(activity);
      // Each product-details activity gets its own new subcomponent, so its fragment factories do
      // not share a parent with another activity instance.
      return new ProductDetailsActivitySubcomponentImpl(component, activity);
    }
  }

  /**
   * Factory for StoreInfoFragment subcomponents under the store-selection activity. A separate
   * factory for the same fragment type exists under the main activity, and the factory used
   * decides which activity subcomponent becomes the parent.
   */
  private static final class StoreSelectionStoreInfoFragmentSubcomponentFactory
      implements StoreInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreInfoFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreInfoFragmentSubcomponent create(StoreInfoFragment fragment) {
      // Same not-null check pattern; the original fragment reference is what gets passed to the
      // constructor.
      AppInitializer.checkNotNull(fragment);
      // Creates a new store-selection StoreInfoFragment subcomponent with this factory's parents.
      return new StoreSelectionStoreInfoFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for StoreQuantitiesFragment subcomponents under the store-selection activity; it
   * builds the subcomponent class that injects only that activity's android injector.
   */
  private static final class StoreSelectionStoreQuantitiesFragmentSubcomponentFactory
      implements StoreQuantitiesFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreQuantitiesFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreQuantitiesFragmentSubcomponent create(StoreQuantitiesFragment fragment) {
      // The fragment is checked and then passed on unchanged.
      AppInitializer.checkNotNull(fragment);
      // Returns a new subcomponent whose inject step reads this factory's store-selection
      // subcomponent.
      return new StoreSelectionStoreQuantitiesFragmentSubcomponentImpl(
          component, subcomponent, fragment);
    }
  }

  /**
   * Factory for StoreMapFragment subcomponents under the store-selection activity.
   */
  private static final class StoreSelectionStoreMapFragmentSubcomponentFactory
      implements StoreMapFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreMapFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreMapFragmentSubcomponent create(StoreMapFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Builds a new store-selection StoreMapFragment subcomponent on every call.
      return new StoreSelectionStoreMapFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for StoreListFragment subcomponents under the store-selection activity.
   */
  private static final class StoreSelectionStoreListFragmentSubcomponentFactory
      implements StoreListFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreListFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreListFragmentSubcomponent create(StoreListFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Creates a new subcomponent with the same component and store-selection parent every time.
      return new StoreSelectionStoreListFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for StoreSearchFragment subcomponents under the store-selection activity.
   */
  private static final class StoreSelectionStoreSearchFragmentSubcomponentFactory
      implements StoreSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreSearchFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreSearchFragmentSubcomponent create(StoreSearchFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Returns a new StoreSelectionStoreSearchFragmentSubcomponentImpl, which injects the
      // store-selection android injector.
      return new StoreSelectionStoreSearchFragmentSubcomponentImpl(
          component, subcomponent, fragment);
    }
  }

  /**
   * Factory for StoreSearchResultsFragment subcomponents under the store-selection activity.
   */
  private static final class StoreSelectionStoreSearchResultsFragmentSubcomponentFactory
      implements StoreSearchResultsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreSearchResultsFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreSearchResultsFragmentSubcomponent create(StoreSearchResultsFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // A new subcomponent per call, each bound to this factory's store-selection parent.
      return new StoreSelectionStoreSearchResultsFragmentSubcomponentImpl(
          component, subcomponent, fragment);
    }
  }

  /**
   * Factory for StoreSearchInputFragment subcomponents under the store-selection activity.
   */
  private static final class StoreSelectionStoreSearchInputFragmentSubcomponentFactory
      implements StoreSearchInputFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final StoreSelectionActivitySubcomponentImpl subcomponent;

    private StoreSelectionStoreSearchInputFragmentSubcomponentFactory(
        AppComponentImpl component,
        StoreSelectionActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreSearchInputFragmentSubcomponent create(StoreSearchInputFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Constructs the input-fragment subcomponent that injects only the store-selection android
      // injector.
      return new StoreSelectionStoreSearchInputFragmentSubcomponentImpl(
          component, subcomponent, fragment);
    }
  }

  /**
   * Activity-level factory for the store-selection screen; the subcomponent it creates is the
   * parent passed to the store-selection fragment factories above.
   */
  private static final class StoreSelectionActivitySubcomponentFactory
      implements StoreSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private StoreSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public StoreSelectionActivitySubcomponent create(StoreSelectionActivity activity) {
      // The activity is checked first; the checkNotNull result is not kept.
      AppInitializer.checkNotNull(activity);
      // A new store-selection subcomponent is built for each activity passed in.
      return new StoreSelectionActivitySubcomponentImpl(component, activity);
    }
  }

  /**
   * Factory for RecommendationsFragment subcomponents under the main activity. This and the
   * main-activity factories below all follow the same pattern: they store the app component and
   * the main activity subcomponent, check the screen and build a new subcomponent with both
   * parents.
   */
  private static final class MainRecommendationsFragmentSubcomponentFactory
      implements RecommendationsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainRecommendationsFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public RecommendationsFragmentSubcomponent create(RecommendationsFragment fragment) {
      // Not-null check on the fragment, with its result ignored.
      AppInitializer.checkNotNull(fragment);
      // Creates a new recommendations subcomponent tied to this factory's main activity
      // subcomponent.
      return new MainRecommendationsFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for RecentlyViewedFragment subcomponents under the main activity.
   */
  private static final class MainRecentlyViewedFragmentSubcomponentFactory
      implements RecentlyViewedFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainRecentlyViewedFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public RecentlyViewedFragmentSubcomponent create(RecentlyViewedFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Builds a new recently-viewed subcomponent with both parents on every call.
      return new MainRecentlyViewedFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreInfoFragment subcomponents. It differs from the store-selection
   * factory for the same type only in the parent subcomponent it holds.
   */
  private static final class MainStoreInfoFragmentSubcomponentFactory
      implements StoreInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreInfoFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreInfoFragmentSubcomponent create(StoreInfoFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Returns a new subcomponent whose parent is the main activity subcomponent.
      return new MainStoreInfoFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreQuantitiesFragment subcomponents, the counterpart of the
   * store-selection factory above.
   */
  private static final class MainStoreQuantitiesFragmentSubcomponentFactory
      implements StoreQuantitiesFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreQuantitiesFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreQuantitiesFragmentSubcomponent create(StoreQuantitiesFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Creates a main-activity StoreQuantitiesFragment subcomponent; which injector it passes to
      // the fragment is decided by MainStoreQuantitiesFragmentSubcomponentImpl.
      return new MainStoreQuantitiesFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreMapFragment subcomponents.
   */
  private static final class MainStoreMapFragmentSubcomponentFactory
      implements StoreMapFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreMapFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreMapFragmentSubcomponent create(StoreMapFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainStoreMapFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreListFragment subcomponents.
   */
  private static final class MainStoreListFragmentSubcomponentFactory
      implements StoreListFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreListFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreListFragmentSubcomponent create(StoreListFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainStoreListFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for ProductsFragment subcomponents under the main activity.
   */
  private static final class MainProductsFragmentSubcomponentFactory
      implements ProductsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainProductsFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ProductsFragmentSubcomponent create(ProductsFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainProductsFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for ProductsRefinementDialogFragment subcomponents under the main activity.
   */
  private static final class MainProductsRefinementDialogFragmentSubcomponentFactory
      implements ProductsRefinementDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainProductsRefinementDialogFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ProductsRefinementDialogFragmentSubcomponent create(
        ProductsRefinementDialogFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Builds a new refinement-dialog subcomponent with the main activity subcomponent as parent.
      return new MainProductsRefinementDialogFragmentSubcomponentImpl(
          component, subcomponent, fragment);
    }
  }

  /**
   * Factory for FavouritesFragment subcomponents under the main activity.
   */
  private static final class MainFavouritesFragmentSubcomponentFactory
      implements FavouritesFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainFavouritesFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public FavouritesFragmentSubcomponent create(FavouritesFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainFavouritesFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for CollectionListFragment subcomponents under the main activity.
   */
  private static final class MainCollectionListFragmentSubcomponentFactory
      implements CollectionListFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainCollectionListFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CollectionListFragmentSubcomponent create(CollectionListFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainCollectionListFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for CartFragment subcomponents under the main activity.
   */
  private static final class MainCartFragmentSubcomponentFactory
      implements CartFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainCartFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CartFragmentSubcomponent create(CartFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainCartFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for CartItemsFragment subcomponents under the main activity.
   */
  private static final class MainCartItemsFragmentSubcomponentFactory
      implements CartItemsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainCartItemsFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CartItemsFragmentSubcomponent create(CartItemsFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainCartItemsFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for AccountFragment subcomponents under the main activity.
   */
  private static final class MainAccountFragmentSubcomponentFactory
      implements AccountFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainAccountFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AccountFragmentSubcomponent create(AccountFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainAccountFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for AccountDetailsFragment subcomponents under the main activity.
   */
  private static final class MainAccountDetailsFragmentSubcomponentFactory
      implements AccountDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainAccountDetailsFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AccountDetailsFragmentSubcomponent create(AccountDetailsFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainAccountDetailsFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for OrdersFragment subcomponents under the main activity.
   */
  private static final class MainOrdersFragmentSubcomponentFactory
      implements OrdersFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainOrdersFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public OrdersFragmentSubcomponent create(OrdersFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainOrdersFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for OrderDetailsFragment subcomponents under the main activity.
   */
  private static final class MainOrderDetailsFragmentSubcomponentFactory
      implements OrderDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainOrderDetailsFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public OrderDetailsFragmentSubcomponent create(OrderDetailsFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainOrderDetailsFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreSearchFragment subcomponents, the counterpart of the
   * store-selection one.
   */
  private static final class MainStoreSearchFragmentSubcomponentFactory
      implements StoreSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreSearchFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreSearchFragmentSubcomponent create(StoreSearchFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainStoreSearchFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreSearchResultsFragment subcomponents.
   */
  private static final class MainStoreSearchResultsFragmentSubcomponentFactory
      implements StoreSearchResultsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreSearchResultsFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreSearchResultsFragmentSubcomponent create(StoreSearchResultsFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainStoreSearchResultsFragmentSubcomponentImpl(
          component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for StoreSearchInputFragment subcomponents.
   */
  private static final class MainStoreSearchInputFragmentSubcomponentFactory
      implements StoreSearchInputFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainStoreSearchInputFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public StoreSearchInputFragmentSubcomponent create(StoreSearchInputFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainStoreSearchInputFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for ProductSearchFragment subcomponents under the main activity.
   */
  private static final class MainProductSearchFragmentSubcomponentFactory
      implements ProductSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainProductSearchFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ProductSearchFragmentSubcomponent create(ProductSearchFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainProductSearchFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for HomeFragment subcomponents under the main activity.
   */
  private static final class MainHomeFragmentSubcomponentFactory
      implements HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainHomeFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public HomeFragmentSubcomponent create(HomeFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainHomeFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for FeaturedFragment subcomponents; the product-details factory for the
   * same fragment type instead gives its subcomponent the product-details activity parent.
   */
  private static final class MainFeaturedFragmentSubcomponentFactory
      implements FeaturedFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainFeaturedFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public FeaturedFragmentSubcomponent create(FeaturedFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Creates a new main-activity Featured subcomponent on every call.
      return new MainFeaturedFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for ShopFragment subcomponents, the counterpart of the product-details
   * Shop factory.
   */
  private static final class MainShopFragmentSubcomponentFactory
      implements ShopFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainShopFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ShopFragmentSubcomponent create(ShopFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainShopFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Main-activity factory for InfoFragment subcomponents, the counterpart of the product-details
   * Info factory.
   */
  private static final class MainInfoFragmentSubcomponentFactory
      implements InfoFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainInfoFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public InfoFragmentSubcomponent create(InfoFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      return new MainInfoFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for NavigationFragment subcomponents under the main activity.
   */
  private static final class MainNavigationFragmentSubcomponentFactory
      implements NavigationFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl subcomponent;

    private MainNavigationFragmentSubcomponentFactory(
        AppComponentImpl component,
        MainActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public NavigationFragmentSubcomponent create(NavigationFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Returns a new navigation subcomponent bound to this factory's main activity subcomponent.
      return new MainNavigationFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Activity-level factory for the main activity. The subcomponent it creates is the parent held
   * by every Main* fragment factory in this class.
   */
  private static final class MainActivitySubcomponentFactory
      implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private MainActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // The activity is checked; the returned value is not used.
      AppInitializer.checkNotNull(activity);
      // One new main activity subcomponent per call, so fragments under two main activity
      // instances get different parents.
      return new MainActivitySubcomponentImpl(component, activity);
    }
  }

  /**
   * Activity-level factory for the write-review screen; it holds only the app component, and no
   * fragment factory in this class uses its subcomponent as a parent.
   */
  private static final class WriteReviewActivitySubcomponentFactory
      implements WriteReviewActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private WriteReviewActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public WriteReviewActivitySubcomponent create(WriteReviewActivity activity) {
      AppInitializer.checkNotNull(activity);
      // Builds a new write-review activity subcomponent on each call.
      return new WriteReviewActivitySubcomponentImpl(component, activity);
    }
  }

  /**
   * Activity-level factory for the all-reviews screen, built like the write-review factory.
   */
  private static final class AllReviewsActivitySubcomponentFactory
      implements AllReviewsActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private AllReviewsActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AllReviewsActivitySubcomponent create(AllReviewsActivity activity) {
      AppInitializer.checkNotNull(activity);
      // Creates a new all-reviews activity subcomponent per activity.
      return new AllReviewsActivitySubcomponentImpl(component, activity);
    }
  }

  /**
   * Factory for EnterPasswordDialog subcomponents under the checkout activity; it is the only
   * shown factory that takes a dialog rather than a fragment or an activity, but it follows the
   * same two-parent pattern.
   */
  private static final class EnterPasswordDialogSubcomponentFactory
      implements EnterPasswordDialogSubcomponent.Factory {
    private final AppComponentImpl component;

    /**
     * Checkout activity subcomponent passed as the parent of each dialog subcomponent.
     */
    private final CheckoutActivitySubcomponentImpl subcomponent;

    private EnterPasswordDialogSubcomponentFactory(
        AppComponentImpl component,
        CheckoutActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public EnterPasswordDialogSubcomponent create(EnterPasswordDialog dialog) {
      // The dialog is checked before construction; the checked value is discarded.
      AppInitializer.checkNotNull(dialog);
      // Returns a new dialog subcomponent bound to this factory's checkout parent.
      return new EnterPasswordDialogSubcomponentImpl(component, subcomponent, dialog);
    }
  }

  /**
   * Factory for AddressFormFragment subcomponents under the checkout activity.
   */
  private static final class AddressFormFragmentSubcomponentFactory
      implements AddressFormFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final CheckoutActivitySubcomponentImpl subcomponent;

    private AddressFormFragmentSubcomponentFactory(
        AppComponentImpl component,
        CheckoutActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public AddressFormFragmentSubcomponent create(AddressFormFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // A new address-form subcomponent is created with both parents on every call.
      return new AddressFormFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for CheckoutFragment subcomponents under the checkout activity.
   */
  private static final class CheckoutFragmentSubcomponentFactory
      implements CheckoutFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final CheckoutActivitySubcomponentImpl subcomponent;

    private CheckoutFragmentSubcomponentFactory(
        AppComponentImpl component,
        CheckoutActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public CheckoutFragmentSubcomponent create(CheckoutFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Builds a new checkout-fragment subcomponent sharing this factory's checkout activity
      // parent.
      return new CheckoutFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for ShippingMethodFragment subcomponents under the checkout activity.
   */
  private static final class ShippingMethodFragmentSubcomponentFactory
      implements ShippingMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final CheckoutActivitySubcomponentImpl subcomponent;

    private ShippingMethodFragmentSubcomponentFactory(
        AppComponentImpl component,
        CheckoutActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public ShippingMethodFragmentSubcomponent create(ShippingMethodFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Creates a new shipping-method subcomponent on every call.
      return new ShippingMethodFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Factory for PaymentFragment subcomponents under the checkout activity.
   */
  private static final class PaymentFragmentSubcomponentFactory
      implements PaymentFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final CheckoutActivitySubcomponentImpl subcomponent;

    private PaymentFragmentSubcomponentFactory(
        AppComponentImpl component,
        CheckoutActivitySubcomponentImpl subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
    }

    @Override
    public PaymentFragmentSubcomponent create(PaymentFragment fragment) {
      AppInitializer.checkNotNull(fragment);
      // Returns a new payment subcomponent tied to the checkout activity subcomponent.
      return new PaymentFragmentSubcomponentImpl(component, subcomponent, fragment);
    }
  }

  /**
   * Activity-level factory for the checkout screen. The subcomponent it builds is the parent of
   * the dialog, address-form, checkout, shipping-method and payment factories above.
   */
  private static final class CheckoutActivitySubcomponentFactory
      implements CheckoutActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private CheckoutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public CheckoutActivitySubcomponent create(CheckoutActivity activity) {
      // The activity is checked before construction, with the result not kept.
      AppInitializer.checkNotNull(activity);
      // Each checkout activity gets its own new subcomponent, which its child factories then
      // share.
      return new CheckoutActivitySubcomponentImpl(component, activity);
    }
  }
}
