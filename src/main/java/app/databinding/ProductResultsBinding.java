/*
 * Binds a product results screen under a FrameLayout root: a drag-to-add list, a zero-state view,
 * a loading spinner, a no-network frame and an included empty-state layout. inflate builds the
 * layout and passes its root to bind. bind checks the included layout first, then the four direct
 * views, and throws a NullPointerException naming the first id that is absent. The list,
 * zero-state and spinner use custom view types, so the layout must declare those classes or the
 * casts fail.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.DragToAddRecycleView;
import com.dalnotra.lcbo.common.views.FullScreenLoadingSpinner;
import com.dalnotra.lcbo.common.views.GenericZeroStateView;

public final class ProductResultsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the view found by no_network_layout. It is a different view from resultsNoNetworkLayout,
   * which is found by results_no_network_layout.
   */
  @NonNull
  public final EmptyStateBinding noNetworkLayout;

  @NonNull
  public final DragToAddRecycleView resultItems;

  @NonNull
  public final GenericZeroStateView resultsNoItems;

  @NonNull
  public final FrameLayout resultsNoNetworkLayout;

  @NonNull
  public final FullScreenLoadingSpinner resultsSpinner;

  private ProductResultsBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateBinding noNetworkLayout, @NonNull DragToAddRecycleView resultItems,
      @NonNull GenericZeroStateView resultsNoItems,
      @NonNull FrameLayout resultsNoNetworkLayout,
      @NonNull FullScreenLoadingSpinner resultsSpinner) {
    this.rootView = rootView;
    this.noNetworkLayout = noNetworkLayout;
    this.resultItems = resultItems;
    this.resultsNoItems = resultsNoItems;
    this.resultsNoNetworkLayout = resultsNoNetworkLayout;
    this.resultsSpinner = resultsSpinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params against it, while false
    // leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.fragment_product_results, parent, false);
    if (attachToParent) {
      // With attachToParent set to true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductResultsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The included layout is checked first, so when it and a later view are both absent, the
      // error names no_network_layout.
      id = R.id.no_network_layout;
      View noNetworkLayout;
      noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // Runs without a catch, so any exception thrown by EmptyStateBinding.bind passes straight
      // out of this method instead of producing the missing-id message.
      EmptyStateBinding binding_noNetworkLayout = EmptyStateBinding.bind(noNetworkLayout);

      id = R.id.result_items;
      DragToAddRecycleView resultItems = (DragToAddRecycleView) ViewBindings.findChildViewById(rootView, id);
      if (resultItems == null) {
        break missingId;
      }

      id = R.id.results_no_items;
      GenericZeroStateView resultsNoItems = (GenericZeroStateView) ViewBindings.findChildViewById(rootView, id);
      if (resultsNoItems == null) {
        break missingId;
      }

      id = R.id.results_no_network_layout;
      FrameLayout resultsNoNetworkLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultsNoNetworkLayout == null) {
        break missingId;
      }

      id = R.id.results_spinner;
      FullScreenLoadingSpinner resultsSpinner = (FullScreenLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (resultsSpinner == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout passes every lookup and then
      // fails with ClassCastException.
      return new ProductResultsBinding((FrameLayout) rootView, binding_noNetworkLayout, resultItems,
          resultsNoItems, resultsNoNetworkLayout, resultsSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
