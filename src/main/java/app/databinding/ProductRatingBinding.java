/*
 * Binds a rating summary row made of a RatingBar, its container, a count text and a write-review
 * text. bind looks these up by ids prefixed product_details_top_ under a LinearLayout root, in
 * that order, and throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

public final class ProductRatingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the product_details_ prefix of their ids; for example, topRatingBar comes
   * from R.id.product_details_top_rating_bar.
   */
  @NonNull
  public final RatingBar topRatingBar;

  @NonNull
  public final LinearLayout topRatingContainer;

  @NonNull
  public final TextView topRatingCount;

  @NonNull
  public final TextView topWriteReview;

  private ProductRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingBar topRatingBar,
      @NonNull LinearLayout topRatingContainer, @NonNull TextView topRatingCount,
      @NonNull TextView topWriteReview) {
    this.rootView = rootView;
    this.topRatingBar = topRatingBar;
    this.topRatingContainer = topRatingContainer;
    this.topRatingCount = topRatingCount;
    this.topWriteReview = topWriteReview;
  }

  @NonNull
  public static ProductRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the container is absent, the bar has already been found, but id holds
    // R.id.product_details_top_rating_container at the break, and that is the name the message
    // reports.
    missingId: {
      id = R.id.product_details_top_rating_bar;
      RatingBar topRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (topRatingBar == null) {
        break missingId;
      }

      id = R.id.product_details_top_rating_container;
      LinearLayout topRatingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRatingContainer == null) {
        break missingId;
      }

      id = R.id.product_details_top_rating_count;
      TextView topRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topRatingCount == null) {
        break missingId;
      }

      id = R.id.product_details_top_write_review;
      TextView topWriteReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topWriteReview == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ProductRatingBinding((LinearLayout) rootView, topRatingBar, topRatingContainer,
          topRatingCount, topWriteReview);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
