/*
 * Binds a card layout's two image views and its text view to typed fields, with the CardView
 * itself as root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView fullSpaceImageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private CardItemBinding(@NonNull CardView rootView, @NonNull ImageView fullSpaceImageView,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.fullSpaceImageView = fullSpaceImageView;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run full_space_image_view, image, text, so a card missing both images reports only
   * full_space_image_view.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.full_space_image_view;
      ImageView fullSpaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullSpaceImageView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting to CardView means a root of any other type throws ClassCastException even when all
      // three children exist.
      return new CardItemBinding((CardView) rootView, fullSpaceImageView, image, text);
    }
    // The message is built from the resource name of the last id tried, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
