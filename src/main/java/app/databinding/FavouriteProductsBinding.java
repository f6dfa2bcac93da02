/*
 * Binds the favourite-products screen under a FrameLayout root. It includes a nested
 * CollectionEditBinding for the collection title area, a DragToAddRecycleView list, a loading
 * overlay and three GenericZeroStateView states. inflate reads fragment_favourite_products and
 * passes the result to bind, which checks the children in a fixed order and throws for the first
 * missing one. The nested binding is built from the child found under collection_title_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.DragToAddRecycleView;
import com.dalnotra.lcbo.common.views.GenericZeroStateView;

import androidx.viewbinding.ViewBindings;

public final class FavouriteProductsBinding {
  private final FrameLayout rootView;

  /**
   * Holds a binding object rather than a view; the views inside the title area are reached through
   * it.
   */
  @NonNull
  public final CollectionEditBinding collectionTitleLayout;

  @NonNull
  public final DragToAddRecycleView favItemRecyclerView;

  @NonNull
  public final FrameLayout favLoadingLayout;

  @NonNull
  public final LinearLayout favouritesView;

  @NonNull
  public final GenericZeroStateView genericErrorLayout;

  @NonNull
  public final LinearLayout homeNoFavorites;

  @NonNull
  public final GenericZeroStateView noAccountZeroState;

  @NonNull
  public final GenericZeroStateView noFavoritesZeroStateView;

  private FavouriteProductsBinding(@NonNull FrameLayout rootView,
      @NonNull CollectionEditBinding collectionTitleLayout,
      @NonNull DragToAddRecycleView favItemRecyclerView, @NonNull FrameLayout favLoadingLayout,
      @NonNull LinearLayout favouritesView, @NonNull GenericZeroStateView genericErrorLayout,
      @NonNull LinearLayout homeNoFavorites, @NonNull GenericZeroStateView noAccountZeroState,
      @NonNull GenericZeroStateView noFavoritesZeroStateView) {
    this.rootView = rootView;
    this.collectionTitleLayout = collectionTitleLayout;
    this.favItemRecyclerView = favItemRecyclerView;
    this.favLoadingLayout = favLoadingLayout;
    this.favouritesView = favouritesView;
    this.genericErrorLayout = genericErrorLayout;
    this.homeNoFavorites = homeNoFavorites;
    this.noAccountZeroState = noAccountZeroState;
    this.noFavoritesZeroStateView = noFavoritesZeroStateView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same inflate contract as the other screen bindings: detached inflation, then
   * addView only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FavouriteProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collection_title_layout;
      // This child is fetched as a plain View because it is passed on to
      // CollectionEditBinding.bind rather than stored directly.
      View collectionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its child is found and before the remaining lookups, so
      // it has already run even if a later lookup then fails.
      CollectionEditBinding binding_collectionTitleLayout = CollectionEditBinding.bind(collectionTitleLayout);

      id = R.id.fav_item_recycler_view;
      DragToAddRecycleView favItemRecyclerView = (DragToAddRecycleView) ViewBindings.findChildViewById(rootView, id);
      if (favItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.fav_loading_layout;
      FrameLayout favLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (favLoadingLayout == null) {
        break missingId;
      }

      id = R.id.favourites_view;
      LinearLayout favouritesView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favouritesView == null) {
        break missingId;
      }

      id = R.id.generic_error_layout;
      GenericZeroStateView genericErrorLayout = (GenericZeroStateView) ViewBindings.findChildViewById(rootView, id);
      if (genericErrorLayout == null) {
        break missingId;
      }

      id = R.id.home_no_favorites;
      LinearLayout homeNoFavorites = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNoFavorites == null) {
        break missingId;
      }

      // The exception reports whichever id is first absent. For example, a missing
      // home_no_favorites means noAccountZeroState and no_favorites_zero_state_view are never
      // searched.
      id = R.id.noAccountZeroState;
      GenericZeroStateView noAccountZeroState = (GenericZeroStateView) ViewBindings.findChildViewById(rootView, id);
      if (noAccountZeroState == null) {
        break missingId;
      }

      id = R.id.no_favorites_zero_state_view;
      GenericZeroStateView noFavoritesZeroStateView = (GenericZeroStateView) ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesZeroStateView == null) {
        break missingId;
      }

      // The root is cast only here, after all children and the nested binding exist.
      return new FavouriteProductsBinding((FrameLayout) rootView, binding_collectionTitleLayout,
          favItemRecyclerView, favLoadingLayout, favouritesView, genericErrorLayout, homeNoFavorites,
          noAccountZeroState, noFavoritesZeroStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
