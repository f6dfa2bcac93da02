/*
 * Inflates and binds the home screen layout, whose root is a content-loading container, into one
 * object with typed references to its discover, favourites, nearby-stores and product-category
 * sections. inflate builds the tree from fragment_home, optionally adds it to the parent, and
 * hands the root to bind. bind casts the root, then looks up twenty child views in a fixed order.
 * Six of them are included layouts, each wrapped in its own ProblemErrorBinding, LoadingBinding or
 * LocationIssueBinding as soon as it is found. The first lookup that returns null ends bind with a
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.ProductCategoryCellView;
import com.dalnotra.lcbo.common.views.contentloading.LCBOContentLoadingContainer;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding {
  /**
   * Same object as loadingContainer, because bind passes the cast root for both.
   */
  private final LCBOContentLoadingContainer rootView;

  public final FrameLayout discoverContainer;

  /**
   * Bound from the included discover issue layout. The same binding type also backs
   * favouritesIssueLayout and storesErrorLayout.
   */
  public final ProblemErrorBinding discoverIssueLayout;

  /**
   * Kept as a plain View, unlike favouritesLoading and nearbyStoresLoading, which are wrapped in
   * LoadingBinding.
   */
  public final View discoverLoading;

  public final RecyclerView discoverRecycler;

  public final Button favoritesSeeAllButton;

  public final LinearLayout favouritesContainer;

  public final LinearLayout favouritesHeaderContainer;

  public final ProblemErrorBinding favouritesIssueLayout;

  public final LoadingBinding favouritesLoading;

  public final RecyclerView favouritesRecycler;

  public final NestedScrollView homeNestedScrollView;

  public final LoadingBinding nearbyStoresLoading;

  public final RecyclerView nearbyStoresRecycler;

  public final LinearLayout nearestStoreHeader;

  public final ProductCategoryCellView shopProductCellBeer;

  public final ProductCategoryCellView shopProductCellCoolers;

  public final ProductCategoryCellView shopProductCellSpirits;

  public final ProductCategoryCellView shopProductCellWine;

  public final ProblemErrorBinding storesErrorLayout;

  public final LocationIssueBinding storesLocationServicesLayout;

  /**
   * Refers to the root view itself, so this field and getRoot give the same container.
   */
  public final LCBOContentLoadingContainer loadingContainer;

  /**
   * Private, so bind is the only caller. Each argument has passed its null check, and each nested
   * binding has finished its own bind.
   */
  private HomeFragmentBinding(LCBOContentLoadingContainer rootView,
      FrameLayout discoverContainer, ProblemErrorBinding discoverIssueLayout,
      View discoverLoading, RecyclerView discoverRecycler,
      Button favoritesSeeAllButton, LinearLayout favouritesContainer,
      LinearLayout favouritesHeaderContainer,
      ProblemErrorBinding favouritesIssueLayout,
      LoadingBinding favouritesLoading, RecyclerView favouritesRecycler,
      NestedScrollView homeNestedScrollView,
      LoadingBinding nearbyStoresLoading,
      RecyclerView nearbyStoresRecycler, LinearLayout nearestStoreHeader,
      ProductCategoryCellView shopProductCellBeer,
      ProductCategoryCellView shopProductCellCoolers,
      ProductCategoryCellView shopProductCellSpirits,
      ProductCategoryCellView shopProductCellWine,
      ProblemErrorBinding storesErrorLayout,
      LocationIssueBinding storesLocationServicesLayout,
      LCBOContentLoadingContainer loadingContainer) {
    this.rootView = rootView;
    this.discoverContainer = discoverContainer;
    this.discoverIssueLayout = discoverIssueLayout;
    this.discoverLoading = discoverLoading;
    this.discoverRecycler = discoverRecycler;
    this.favoritesSeeAllButton = favoritesSeeAllButton;
    this.favouritesContainer = favouritesContainer;
    this.favouritesHeaderContainer = favouritesHeaderContainer;
    this.favouritesIssueLayout = favouritesIssueLayout;
    this.favouritesLoading = favouritesLoading;
    this.favouritesRecycler = favouritesRecycler;
    this.homeNestedScrollView = homeNestedScrollView;
    this.nearbyStoresLoading = nearbyStoresLoading;
    this.nearbyStoresRecycler = nearbyStoresRecycler;
    this.nearestStoreHeader = nearestStoreHeader;
    this.shopProductCellBeer = shopProductCellBeer;
    this.shopProductCellCoolers = shopProductCellCoolers;
    this.shopProductCellSpirits = shopProductCellSpirits;
    this.shopProductCellWine = shopProductCellWine;
    this.storesErrorLayout = storesErrorLayout;
    this.storesLocationServicesLayout = storesLocationServicesLayout;
    this.loadingContainer = loadingContainer;
  }

  /**
   * Returns the container passed as rootView, which is also exposed as loadingContainer.
   */
  public LCBOContentLoadingContainer getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's own root rather than parent, which
    // is what bind needs; the parent can still supply layout parameters. Attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If bind throws for a missing view, the root
    // stays attached to parent.
    return HomeFragmentBinding.bind(root);
  }

  /**
   * The root must be the content-loading container type. The cast is the first step, so a root of
   * another type throws ClassCastException before any lookup runs.
   */
  public static HomeFragmentBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      LCBOContentLoadingContainer loadingContainer = (LCBOContentLoadingContainer) rootView;

      id = R.id.discover_container;
      FrameLayout discoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoverContainer == null) {
        break missingId;
      }

      id = R.id.discover_issue_layout;
      View discoverIssueLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (discoverIssueLayout_ == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so a fault inside the included layout throws from
      // ProblemErrorBinding.bind before any later id is searched.
      ProblemErrorBinding discoverIssueLayout = ProblemErrorBinding.bind(discoverIssueLayout_);

      id = R.id.discover_loading;
      View discoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (discoverLoading == null) {
        break missingId;
      }

      // The id discover_recycler_view maps to the shorter field name discoverRecycler. Renaming
      // the id in the layout means changing this reference, not the field.
      id = R.id.discover_recycler_view;
      RecyclerView discoverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discoverRecycler == null) {
        break missingId;
      }

      id = R.id.favorites_see_all_button;
      Button favoritesSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSeeAllButton == null) {
        break missingId;
      }

      id = R.id.favourites_container;
      LinearLayout favouritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (favouritesContainer == null) {
        break missingId;
      }

      id = R.id.favourites_header_container;
      LinearLayout favouritesHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (favouritesHeaderContainer == null) {
        break missingId;
      }

      id = R.id.favourites_issue_layout;
      View favouritesIssueLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (favouritesIssueLayout_ == null) {
        break missingId;
      }
      ProblemErrorBinding favouritesIssueLayout = ProblemErrorBinding.bind(favouritesIssueLayout_);

      id = R.id.favourites_loading;
      View favouritesLoading_ = ViewBindings.findChildViewById(rootView, id);
      if (favouritesLoading_ == null) {
        break missingId;
      }
      // Wrapped straight away like the issue layouts. The same LoadingBinding type is used again
      // for nearbyStoresLoading.
      LoadingBinding favouritesLoading = LoadingBinding.bind(favouritesLoading_);

      id = R.id.favourites_recycler;
      RecyclerView favouritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecycler == null) {
        break missingId;
      }

      id = R.id.home_nested_scroll_view;
      NestedScrollView homeNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeNestedScrollView == null) {
        break missingId;
      }

      id = R.id.nearby_stores_loading;
      View nearbyStoresLoading_ = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStoresLoading_ == null) {
        break missingId;
      }
      LoadingBinding nearbyStoresLoading = LoadingBinding.bind(nearbyStoresLoading_);

      id = R.id.nearby_stores_recycler;
      RecyclerView nearbyStoresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStoresRecycler == null) {
        break missingId;
      }

      id = R.id.nearest_store_header;
      LinearLayout nearestStoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (nearestStoreHeader == null) {
        break missingId;
      }

      // The four category cells are looked up in the order beer, coolers, spirits, wine. If
      // several are absent, beer is reported before the others.
      id = R.id.shop_product_cell_beer;
      ProductCategoryCellView shopProductCellBeer = ViewBindings.findChildViewById(rootView, id);
      if (shopProductCellBeer == null) {
        break missingId;
      }

      id = R.id.shop_product_cell_coolers;
      ProductCategoryCellView shopProductCellCoolers = ViewBindings.findChildViewById(rootView, id);
      if (shopProductCellCoolers == null) {
        break missingId;
      }

      id = R.id.shop_product_cell_spirits;
      ProductCategoryCellView shopProductCellSpirits = ViewBindings.findChildViewById(rootView, id);
      if (shopProductCellSpirits == null) {
        break missingId;
      }

      id = R.id.shop_product_cell_wine;
      ProductCategoryCellView shopProductCellWine = ViewBindings.findChildViewById(rootView, id);
      if (shopProductCellWine == null) {
        break missingId;
      }

      id = R.id.stores_error_layout;
      View storesErrorLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (storesErrorLayout_ == null) {
        break missingId;
      }
      ProblemErrorBinding storesErrorLayout = ProblemErrorBinding.bind(storesErrorLayout_);

      id = R.id.stores_location_services_layout;
      View storesLocationServicesLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (storesLocationServicesLayout_ == null) {
        break missingId;
      }
      // Last lookup. A failure inside LocationIssueBinding.bind surfaces from that call, not from
      // the block below.
      LocationIssueBinding storesLocationServicesLayout = LocationIssueBinding.bind(storesLocationServicesLayout_);

      // loadingContainer is passed twice, as the root and as its own field, because both refer to
      // the cast root view.
      return new HomeFragmentBinding(loadingContainer, discoverContainer,
          discoverIssueLayout, discoverLoading, discoverRecycler, favoritesSeeAllButton,
          favouritesContainer, favouritesHeaderContainer, favouritesIssueLayout, favouritesLoading,
          favouritesRecycler, homeNestedScrollView, nearbyStoresLoading, nearbyStoresRecycler,
          nearestStoreHeader, shopProductCellBeer, shopProductCellCoolers, shopProductCellSpirits,
          shopProductCellWine, storesErrorLayout, storesLocationServicesLayout,
          loadingContainer);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
