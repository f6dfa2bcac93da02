/*
 * Binds the favourites screen under a FrameLayout root: a create button, an on-sale header and
 * button, a loading overlay, two RecyclerViews, and two GenericZeroStateView instances for the
 * no-account and server-error states. inflate reads fragment_fancy_favourites, optionally attaches
 * it, and passes it to bind. bind resolves all eight children in declaration order and either
 * returns an instance with every field set or throws naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.GenericZeroStateView;

import androidx.viewbinding.ViewBindings;

public final class FancyFavouritesBinding {
  private final FrameLayout rootView;

  @NonNull
  public final Button createCollectionButton;

  @NonNull
  public final LinearLayout favoritesOnSaleHeader;

  @NonNull
  public final FrameLayout favouritesLoadingLayout;

  @NonNull
  public final Button favouritesOnSaleButton;

  @NonNull
  public final RecyclerView favouritesOnSaleRecycler;

  @NonNull
  public final RecyclerView favouritesRecycler;

  @NonNull
  public final GenericZeroStateView noAccountZeroState;

  @NonNull
  public final GenericZeroStateView serverErrorState;

  private FancyFavouritesBinding(@NonNull FrameLayout rootView,
      @NonNull Button createCollectionButton, @NonNull LinearLayout favoritesOnSaleHeader,
      @NonNull FrameLayout favouritesLoadingLayout, @NonNull Button favouritesOnSaleButton,
      @NonNull RecyclerView favouritesOnSaleRecycler, @NonNull RecyclerView favouritesRecycler,
      @NonNull GenericZeroStateView noAccountZeroState,
      @NonNull GenericZeroStateView serverErrorState) {
    this.rootView = rootView;
    this.createCollectionButton = createCollectionButton;
    this.favoritesOnSaleHeader = favoritesOnSaleHeader;
    this.favouritesLoadingLayout = favouritesLoadingLayout;
    this.favouritesOnSaleButton = favouritesOnSaleButton;
    this.favouritesOnSaleRecycler = favouritesOnSaleRecycler;
    this.favouritesRecycler = favouritesRecycler;
    this.noAccountZeroState = noAccountZeroState;
    this.serverErrorState = serverErrorState;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable here, but attachToParent true with a null parent throws at addView. With a
   * non-null parent and false, the root gets the parent's layout params but stays detached.
   */
  @NonNull
  public static FancyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fancy_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FancyFavouritesBinding bind(@NonNull View rootView) {
    int id;
    // Every step follows the same pattern: set id, search, break on null. The shared id variable
    // is what lets the single throw site after the block name the failing view.
    missingId: {
      id = R.id.createCollectionButton;
      Button createCollectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createCollectionButton == null) {
        break missingId;
      }

      id = R.id.favoritesOnSaleHeader;
      LinearLayout favoritesOnSaleHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoritesOnSaleHeader == null) {
        break missingId;
      }

      id = R.id.favouritesLoadingLayout;
      FrameLayout favouritesLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (favouritesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.favouritesOnSaleButton;
      Button favouritesOnSaleButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (favouritesOnSaleButton == null) {
        break missingId;
      }

      id = R.id.favouritesOnSaleRecycler;
      // The two recyclers are bound separately; a missing favouritesOnSaleRecycler stops binding
      // before favouritesRecycler is searched.
      RecyclerView favouritesOnSaleRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favouritesOnSaleRecycler == null) {
        break missingId;
      }

      id = R.id.favouritesRecycler;
      RecyclerView favouritesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecycler == null) {
        break missingId;
      }

      id = R.id.noAccountZeroState;
      // The two zero-state views share a type and differ only by id. So swapping their ids in the
      // layout would bind them the other way round without any error.
      GenericZeroStateView noAccountZeroState = (GenericZeroStateView) ViewBindings.findChildViewById(rootView, id);
      if (noAccountZeroState == null) {
        break missingId;
      }

      id = R.id.serverErrorState;
      GenericZeroStateView serverErrorState = (GenericZeroStateView) ViewBindings.findChildViewById(rootView, id);
      if (serverErrorState == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type throws ClassCastException only
      // after all eight children were found.
      return new FancyFavouritesBinding((FrameLayout) rootView, createCollectionButton,
          favoritesOnSaleHeader, favouritesLoadingLayout, favouritesOnSaleButton,
          favouritesOnSaleRecycler, favouritesRecycler, noAccountZeroState, serverErrorState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
