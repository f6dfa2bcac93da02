/*
 * Binds a LinearLayout row with a label text, a selection text and an arrow image, built only
 * through bind on an already inflated view. bind looks the three children up in order and throws
 * on the first one absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class RefineItemBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView refineItem;

  @NonNull
  public final ImageView refineNextArrow;

  @NonNull
  public final TextView refineSelection;

  private RefineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView refineItem,
      @NonNull ImageView refineNextArrow, @NonNull TextView refineSelection) {
    this.rootView = rootView;
    this.refineItem = refineItem;
    this.refineNextArrow = refineNextArrow;
    this.refineSelection = refineSelection;
  }

  @NonNull
  public static RefineItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the throw after the block can name the missing child,
    // for example refine_next_arrow when the arrow is absent.
    missingId: {
      id = R.id.refine_item;
      TextView refineItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refineItem == null) {
        break missingId;
      }

      id = R.id.refine_next_arrow;
      ImageView refineNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refineNextArrow == null) {
        break missingId;
      }

      id = R.id.refine_selection;
      TextView refineSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refineSelection == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException, not with the missing-view message.
      return new RefineItemBinding((LinearLayout) rootView, refineItem, refineNextArrow,
          refineSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
