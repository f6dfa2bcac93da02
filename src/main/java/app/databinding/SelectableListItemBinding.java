/*
 * Binds a selectable list row: a FrameLayout root with a ConstraintLayout, two labels and an icon
 * beneath it. bind takes an already inflated row, finds the four children by id, and throws a
 * NullPointerException naming the first missing one. getRoot returns the FrameLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

public final class SelectableListItemBinding {
  private final FrameLayout rootView;

  /**
   * Named cardView but typed ConstraintLayout. bind casts the view under card_view to that type,
   * so a CardView there would throw ClassCastException.
   */
  public final ConstraintLayout cardView;

  public final TextView detailLabel;

  public final TextView nameLabel;

  public final ImageView selectionIcon;

  private SelectableListItemBinding(FrameLayout rootView,
      ConstraintLayout cardView, TextView detailLabel,
      TextView nameLabel, ImageView selectionIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailLabel = detailLabel;
    this.nameLabel = nameLabel;
    this.selectionIcon = selectionIcon;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order card_view, detail_label, name_label, selection_icon, and the first
   * null ends them. So with detail_label and selection_icon both gone, only detail_label is
   * reported.
   */
  public static SelectableListItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detail_label;
      TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.selection_icon;
      ImageView selectionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      return new SelectableListItemBinding((FrameLayout) rootView, cardView, detailLabel, nameLabel,
          selectionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
