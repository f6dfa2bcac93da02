/*
 * Binds the views of the add-to-collection screen into one object with typed fields. inflate
 * builds the view tree from its layout, optionally attaches it to the given parent, and passes the
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * only when every lookup succeeds. Two children, the product header and the empty state, are
 * wrapped in their own binding objects rather than stored as raw views.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FullScreenLoadingSpinner;

public final class AddToCollectionBinding {
  private final RelativeLayout rootView;

  public final LinearLayout buttonsLayout;

  /**
   * Wraps the header child in its own binding, so its inner views are reached through this object
   * rather than being found again.
   */
  public final CollectionProductBinding collectionProductHeader;

  public final FullScreenLoadingSpinner loadingLayout;

  public final RecyclerView collectionsRecyclerView;

  public final Button createNewCollectionButton;

  public final Button doneCollectionButton;

  public final EmptyCollectionBinding emptyLayout;

  private AddToCollectionBinding(RelativeLayout rootView,
      LinearLayout buttonsLayout, CollectionProductBinding collectionProductHeader,
      FullScreenLoadingSpinner loadingLayout, RecyclerView collectionsRecyclerView,
      Button createNewCollectionButton, Button doneCollectionButton,
      EmptyCollectionBinding emptyLayout) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.collectionProductHeader = collectionProductHeader;
    this.loadingLayout = loadingLayout;
    this.collectionsRecyclerView = collectionsRecyclerView;
    this.createNewCollectionButton = createNewCollectionButton;
    this.doneCollectionButton = doneCollectionButton;
    this.emptyLayout = emptyLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachment off, so the parent, when given, only supplies layout
   * parameters. The root is then added by hand if attachToParent is true, which needs a non-null
   * parent or addView throws.
   */
  public static AddToCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_to_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddToCollectionBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so the exception names only the
    // first missing id. For example, with buttons_layout and empty_layout both absent, the message
    // reports buttons_layout.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.collection_product_header;
      View collectionProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (collectionProductHeader == null) {
        break missingId;
      }
      CollectionProductBinding binding_collectionProductHeader = CollectionProductBinding.bind(collectionProductHeader);

      id = R.id.collections_loading_layout;
      FullScreenLoadingSpinner loadingLayout = (FullScreenLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.collections_recycler_view;
      RecyclerView collectionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (collectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.create_new_collection_button;
      Button createNewCollectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createNewCollectionButton == null) {
        break missingId;
      }

      id = R.id.done_collection_button;
      Button doneCollectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneCollectionButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyCollectionBinding binding_emptyLayout = EmptyCollectionBinding.bind(emptyLayout);

      // Casting the root to RelativeLayout requires the layout's top view to be that type. A
      // different type throws ClassCastException here, after all the children were found.
      return new AddToCollectionBinding((RelativeLayout) rootView, buttonsLayout,
          binding_collectionProductHeader, loadingLayout, collectionsRecyclerView,
          createNewCollectionButton, doneCollectionButton, binding_emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
