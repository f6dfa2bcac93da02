/*
 * Binds one collection list row, a CardView holding an image and two text labels. inflate builds
 * the row from its layout and passes the root to bind. bind finds the three children by id and
 * returns them with the card; the first child not found ends the lookups with a
 * NullPointerException naming its id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalnotra.lcbo.R;

public final class CollectionListItemBinding {
  private final CardView rootView;

  public final ImageView collectionImageView;

  public final TextView collectionQuantityTextView;

  public final TextView collectionTitleTextView;

  private CollectionListItemBinding(CardView rootView,
      ImageView collectionImageView, TextView collectionQuantityTextView,
      TextView collectionTitleTextView) {
    this.rootView = rootView;
    this.collectionImageView = collectionImageView;
    this.collectionQuantityTextView = collectionQuantityTextView;
    this.collectionTitleTextView = collectionTitleTextView;
  }

  /**
   * Returns the card that bind cast from the passed view; the three public fields lie beneath it.
   */
  public CardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false, parent may be null and only lends layout params if present.
   * Otherwise the root is added to parent manually.
   */
  public static CollectionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollectionListItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.collection_image_view;
      ImageView collectionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.collection_quantity_text_view;
      TextView collectionQuantityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectionQuantityTextView == null) {
        break missingId;
      }

      id = R.id.collection_title_text_view;
      TextView collectionTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleTextView == null) {
        break missingId;
      }

      // The root must be a CardView; any other top view throws ClassCastException here, after the
      // children were found.
      return new CollectionListItemBinding((CardView) rootView, collectionImageView,
          collectionQuantityTextView, collectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
