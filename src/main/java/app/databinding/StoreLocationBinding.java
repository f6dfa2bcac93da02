/*
 * Binds a store location section within an existing ConstraintLayout root. bind finds a subtitle
 * label and the store location label. A missing view stops the binding with a NullPointerException
 * naming its id; otherwise both labels are stored as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class StoreLocationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionSubtitleLabel;

  @NonNull
  public final TextView storeLocationLabel;

  private StoreLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionSubtitleLabel, @NonNull TextView storeLocationLabel) {
    this.rootView = rootView;
    this.sectionSubtitleLabel = sectionSubtitleLabel;
    this.storeLocationLabel = storeLocationLabel;
  }

  @NonNull
  public static StoreLocationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // id is updated before each search. For example, if only store_location_label is absent, the
    // subtitle lookup succeeds and the message names the location label.
    missingId: {
      id = R.id.section_subtitle_label;
      TextView sectionSubtitleLabel = ViewBindings.findChildViewById(rootView, R.id.section_subtitle_label);
      if (sectionSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.store_location_label;
      TextView storeLocationLabel = ViewBindings.findChildViewById(rootView, R.id.store_location_label);
      if (storeLocationLabel == null) {
        break missingId;
      }

      // Reached only when both labels exist, which backs their @NonNull fields.
      return new StoreLocationBinding((ConstraintLayout) rootView, sectionSubtitleLabel,
          storeLocationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
