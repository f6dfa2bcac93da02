/*
 * Binds the store search results screen. inflate creates fragment_store_search_results and bind
 * finds a results RecyclerView, a set-store button, a no-results GenericZeroStateView and a
 * FrameLayout spinner under a ConstraintLayout root. The no-network view is not stored directly:
 * it is wrapped in its own EmptyStateBinding, which exposes that included layout's parts. The
 * first required view that is absent is reported by id in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.GenericZeroStateView;

public final class StoreSearchResultsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final Button setStoreButton;

  /**
   * A nested binding whose root is the view found under store_search_no_network.
   */
  @NonNull
  public final EmptyStateBinding storeSearchNoNetwork;

  @NonNull
  public final GenericZeroStateView storeSearchNoResults;

  @NonNull
  public final FrameLayout storesSpinner;

  private StoreSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultsRecyclerView, @NonNull Button setStoreButton,
      @NonNull EmptyStateBinding storeSearchNoNetwork,
      @NonNull GenericZeroStateView storeSearchNoResults, @NonNull FrameLayout storesSpinner) {
    this.rootView = rootView;
    this.resultsRecyclerView = resultsRecyclerView;
    this.setStoreButton = setStoreButton;
    this.storeSearchNoNetwork = storeSearchNoNetwork;
    this.storeSearchNoResults = storeSearchNoResults;
    this.storesSpinner = storesSpinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_store_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSearchResultsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.results_recycler_view;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.results_recycler_view);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.set_store_button;
      Button setStoreButton = ViewBindings.findChildViewById(rootView, R.id.set_store_button);
      if (setStoreButton == null) {
        break missingId;
      }

      // The no-network container is fetched as a plain View because only its id is checked here.
      // Its contents are handled by EmptyStateBinding.
      id = R.id.store_search_no_network;
      View storeSearchNoNetwork = ViewBindings.findChildViewById(rootView, R.id.store_search_no_network);
      if (storeSearchNoNetwork == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the remaining lookups. Any
      // exception it throws propagates before store_search_no_results is searched for.
      EmptyStateBinding binding_storeSearchNoNetwork = EmptyStateBinding.bind(storeSearchNoNetwork);

      id = R.id.store_search_no_results;
      GenericZeroStateView storeSearchNoResults = ViewBindings.findChildViewById(rootView, R.id.store_search_no_results);
      if (storeSearchNoResults == null) {
        break missingId;
      }

      id = R.id.stores_spinner;
      FrameLayout storesSpinner = ViewBindings.findChildViewById(rootView, R.id.stores_spinner);
      if (storesSpinner == null) {
        break missingId;
      }

      // The nested binding object, not the raw view, is passed to the constructor.
      return new StoreSearchResultsBinding((ConstraintLayout) rootView, resultsRecyclerView,
          setStoreButton, binding_storeSearchNoNetwork, storeSearchNoResults, storesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
