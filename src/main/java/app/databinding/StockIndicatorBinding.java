/*
 * Binds a stock indicator made of an image and a text inside a LinearLayout. bind finds the image,
 * then the text, and throws a NullPointerException naming whichever is absent first. The root
 * itself is also exposed as stockIndicatorLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

public final class StockIndicatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stockIndicatorImage;

  /**
   * This is the same object that getRoot returns, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout stockIndicatorLayout;

  @NonNull
  public final TextView stockIndicatorText;

  private StockIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stockIndicatorImage, @NonNull LinearLayout stockIndicatorLayout,
      @NonNull TextView stockIndicatorText) {
    this.rootView = rootView;
    this.stockIndicatorImage = stockIndicatorImage;
    this.stockIndicatorLayout = stockIndicatorLayout;
    this.stockIndicatorText = stockIndicatorText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stock_indicator_image;
      ImageView stockIndicatorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stockIndicatorImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id. Because this cast runs before the text
      // lookup, a root that is not a LinearLayout throws ClassCastException even when
      // stock_indicator_text is also missing.
      LinearLayout stockIndicatorLayout = (LinearLayout) rootView;

      id = R.id.stock_indicator_text;
      TextView stockIndicatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockIndicatorText == null) {
        break missingId;
      }

      return new StockIndicatorBinding((LinearLayout) rootView, stockIndicatorImage,
          stockIndicatorLayout, stockIndicatorText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
