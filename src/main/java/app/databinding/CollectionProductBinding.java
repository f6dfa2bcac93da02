/*
 * Binds a product cell whose LinearLayout root holds one image view and one text view. bind finds
 * both by id and exposes them as public fields, and getRoot exposes the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class CollectionProductBinding {
  private final LinearLayout rootView;

  public final ImageView collectionProductImageView;

  public final TextView collectionProductTextView;

  private CollectionProductBinding(LinearLayout rootView, ImageView collectionProductImageView,
      TextView collectionProductTextView) {
    this.rootView = rootView;
    this.collectionProductImageView = collectionProductImageView;
    this.collectionProductTextView = collectionProductTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the image first, then the text. If either is absent, the exception names that id, and
   * the LinearLayout cast is reached only after both are found.
   */
  public static CollectionProductBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.collection_product_image_view;
      ImageView collectionProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionProductImageView == null) {
        break missingId;
      }

      id = R.id.collection_product_text_view;
      TextView collectionProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionProductTextView == null) {
        break missingId;
      }

      return new CollectionProductBinding((LinearLayout) rootView, collectionProductImageView,
          collectionProductTextView);
    }
    // id still holds the value of the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
