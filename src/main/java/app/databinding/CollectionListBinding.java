/*
 * Builds a typed holder for the collection list screen: inflate creates the view tree from the
 * layout and passes it to bind, which looks up a loading frame, a RecyclerView and two sections by
 * ID and stores them in final fields. The empty and error sections are not stored as raw views;
 * each found view is wrapped by its own binding class before the holder is built. If any ID is
 * absent, bind throws a NullPointerException naming it, so a holder exists only when all four
 * lookups succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Use the static functions to create the view.
 */
@SuppressWarnings("ALL")
public final class CollectionListBinding {
  /**
   * Same object bind received as rootView, cast to LinearLayout; a root of another class fails
   * with ClassCastException at construction time, after every lookup has already passed.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout collectionLoadingLayout;

  @NonNull
  public final RecyclerView collectionsRecyclerView;

  @NonNull
  public final EmptyCollectionBinding emptyLayout;

  @NonNull
  public final EmptyStateBinding genericErrorLayout;

  private CollectionListBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout collectionLoadingLayout, @NonNull RecyclerView collectionsRecyclerView,
      @NonNull EmptyCollectionBinding emptyLayout, @NonNull EmptyStateBinding genericErrorLayout) {
    this.root = root;
    this.collectionLoadingLayout = collectionLoadingLayout;
    this.collectionsRecyclerView = collectionsRecyclerView;
    this.emptyLayout = emptyLayout;
    this.genericErrorLayout = genericErrorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionListBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return when every lookup succeeds; each break jumps past it with id
    // still holding the ID that failed, which the lines after the block turn into the message.
    missingId: {
      id = R.id.collection_loading_layout;
      FrameLayout collectionLoadingLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectionLoadingLayout == null) {
        break missingId;
      }

      id = R.id.collections_recycler_view;
      RecyclerView collectionsRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (collectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Built from the found view before the remaining lookup, so a later missing ID discards this
      // nested binding.
      EmptyCollectionBinding binding_emptyLayout = EmptyCollectionBinding.bind(emptyLayout);

      id = R.id.generic_error_layout;
      View genericErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorLayout == null) {
        break missingId;
      }
      EmptyStateBinding binding_genericErrorLayout = EmptyStateBinding.bind(genericErrorLayout);

      return new CollectionListBinding((LinearLayout) rootView, collectionLoadingLayout,
          collectionsRecyclerView, binding_emptyLayout, binding_genericErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
