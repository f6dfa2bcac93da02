/*
 * Inflates or binds the favourites-on-sale fragment layout, exposing its error-state view, loading
 * FrameLayout and DragToAddRecycleView under a FrameLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.DragToAddRecycleView;
import com.dalnotra.lcbo.common.views.GenericZeroStateView;

import androidx.viewbinding.ViewBindings;

public final class FavouritesOnSaleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericZeroStateView errorStateView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final DragToAddRecycleView recycler;

  /**
   * The errorState argument is stored in errorStateView. bind fills it from the view whose id is
   * genericErrorStateView.
   */
  private FavouritesOnSaleBinding(@NonNull FrameLayout rootView,
      @NonNull GenericZeroStateView errorState, @NonNull FrameLayout loadingLayout,
      @NonNull DragToAddRecycleView recycler) {
    this.rootView = rootView;
    this.errorStateView = errorState;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot forced to false, so bind always receives the layout's own root and
   * not the parent. When attachToParent is true, the root is added afterwards, and a null parent
   * then throws NullPointerException at addView.
   */
  @NonNull
  public static FavouritesOnSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourites_on_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesOnSaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.genericErrorStateView;
      GenericZeroStateView errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      DragToAddRecycleView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FavouritesOnSaleBinding((FrameLayout) rootView, errorState, loadingLayout,
          recycler);
    }
    // Turns the failed id into its resource name so the message shows which of the three views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
