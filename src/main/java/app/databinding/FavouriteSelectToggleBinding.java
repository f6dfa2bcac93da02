/*
 * Binds the favourite toggle view: two heart images and a Lottie loading animation under a
 * FrameLayout root. inflate builds it from its layout and passes the root to bind. bind finds the
 * three children by id and throws a NullPointerException naming the first one missing. The class
 * only exposes the views; nothing here switches between the empty heart, filled heart and loading
 * states.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.lcbo.R;

public final class FavouriteSelectToggleBinding {
  /**
   * Stored from the cast in bind. This class offers no getter for it, so outside code reaches the
   * root only through the view it passed in.
   */
  private final FrameLayout rootView;

  public final ImageView favouriteToggleHeartEmpty;

  public final ImageView favouriteToggleHeartFilled;

  public final LottieAnimationView favouriteToggleLoading;

  private FavouriteSelectToggleBinding(FrameLayout rootView,
      ImageView favouriteToggleHeartEmpty,
      ImageView favouriteToggleHeartFilled,
      LottieAnimationView favouriteToggleLoading) {
    this.rootView = rootView;
    this.favouriteToggleHeartEmpty = favouriteToggleHeartEmpty;
    this.favouriteToggleHeartFilled = favouriteToggleHeartFilled;
    this.favouriteToggleLoading = favouriteToggleLoading;
  }

  public static FavouriteSelectToggleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_favourite_select_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavouriteSelectToggleBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.favourite_toggle_heart_empty;
      ImageView favouriteToggleHeartEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteToggleHeartEmpty == null) {
        break missingId;
      }

      id = R.id.favourite_toggle_heart_filled;
      ImageView favouriteToggleHeartFilled = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteToggleHeartFilled == null) {
        break missingId;
      }

      id = R.id.favourite_toggle_loading;
      // LottieAnimationView comes from the Lottie library. The view under favourite_toggle_loading
      // must be of that type or a subclass, or the cast throws ClassCastException.
      LottieAnimationView favouriteToggleLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteToggleLoading == null) {
        break missingId;
      }

      return new FavouriteSelectToggleBinding((FrameLayout) rootView, favouriteToggleHeartEmpty,
          favouriteToggleHeartFilled, favouriteToggleLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
