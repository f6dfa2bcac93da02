/*
 * Binds a LinearLayout root holding a create button, a header and two supporting text views. It
 * offers only bind, which needs an already inflated view. The root also serves as the
 * homeCollectionEmpty field, so getRoot and that field return the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyCollectionBinding {
  private final LinearLayout rootView;

  @NonNull
  public final Button createCollectionButton;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final TextView emptySupporting1;

  @NonNull
  public final TextView emptySupporting2;

  @NonNull
  public final LinearLayout homeCollectionEmpty;

  private EmptyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button createCollectionButton, @NonNull TextView emptyHeader,
      @NonNull TextView emptySupporting1, @NonNull TextView emptySupporting2,
      @NonNull LinearLayout homeCollectionEmpty) {
    this.rootView = rootView;
    this.createCollectionButton = createCollectionButton;
    this.emptyHeader = emptyHeader;
    this.emptySupporting1 = emptySupporting1;
    this.emptySupporting2 = emptySupporting2;
    this.homeCollectionEmpty = homeCollectionEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing id stops the block and is the only one
    // reported. For example, with empty_header absent, empty_supporting1 and empty_supporting2 are
    // never searched.
    missingId: {
      id = R.id.create_collection_button;
      Button createCollectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createCollectionButton == null) {
        break missingId;
      }

      id = R.id.empty_header;
      TextView emptyHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.empty_supporting1;
      TextView emptySupporting1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySupporting1 == null) {
        break missingId;
      }

      id = R.id.empty_supporting2;
      TextView emptySupporting2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySupporting2 == null) {
        break missingId;
      }

      // This field comes from the root cast, not from a lookup, so it adds no missing-id case.
      LinearLayout homeCollectionEmpty = (LinearLayout) rootView;

      return new EmptyCollectionBinding((LinearLayout) rootView, createCollectionButton, emptyHeader,
          emptySupporting1, emptySupporting2, homeCollectionEmpty);
    }
    // The message carries the resource name rather than the raw integer id, which is easier to
    // match against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
