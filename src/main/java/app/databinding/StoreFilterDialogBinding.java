/*
 * Exposes the views of the dialog_store_filter layout: a day NumberPicker, a time TextView, close,
 * show-all and apply buttons, and four ToggleButtons. The one-argument inflate delegates with no
 * parent and attachToParent false. The three-argument inflate builds the layout and calls bind.
 * bind resolves the nine children in order before constructing the holder, and a missing child
 * ends binding with a NullPointerException naming its resource. The root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

/**
 * Field names drop the dialog_ and store_search_ prefixes of their ids. For example, dayPicker
 * comes from R.id.dialog_day_picker and searchNow from R.id.store_search_now.
 */
public final class StoreFilterDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final ImageButton prodCloseButton;

  @NonNull
  public final Button showAllButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ToggleButton searchAfter6;

  @NonNull
  public final ToggleButton searchAfter9;

  @NonNull
  public final Button searchApplyButton;

  @NonNull
  public final ToggleButton searchBefore11;

  @NonNull
  public final ToggleButton searchNow;

  private StoreFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker dayPicker,
      @NonNull ImageButton prodCloseButton, @NonNull Button showAllButton,
      @NonNull TextView timeText, @NonNull ToggleButton searchAfter6,
      @NonNull ToggleButton searchAfter9, @NonNull Button searchApplyButton,
      @NonNull ToggleButton searchBefore11, @NonNull ToggleButton searchNow) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.prodCloseButton = prodCloseButton;
    this.showAllButton = showAllButton;
    this.timeText = timeText;
    this.searchAfter6 = searchAfter6;
    this.searchAfter9 = searchAfter9;
    this.searchApplyButton = searchApplyButton;
    this.searchBefore11 = searchBefore11;
    this.searchNow = searchNow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is never
    // attached. Callers that need either must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nine lookups run through the dialog_ ids first and then the store_search_ ids. If
      // dialog_time_text is the first one absent, dayPicker, prodCloseButton and showAllButton
      // have already been found but are discarded, and the error names dialog_time_text.
      id = R.id.dialog_day_picker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.dialog_prod_close_button;
      ImageButton prodCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (prodCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_show_all_button;
      Button showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.dialog_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.store_search_after_6;
      // Each toggle is assigned as a ToggleButton, so a view with this id of another class fails
      // with ClassCastException rather than the missing-id error.
      ToggleButton searchAfter6 = ViewBindings.findChildViewById(rootView, id);
      if (searchAfter6 == null) {
        break missingId;
      }

      id = R.id.store_search_after_9;
      ToggleButton searchAfter9 = ViewBindings.findChildViewById(rootView, id);
      if (searchAfter9 == null) {
        break missingId;
      }

      id = R.id.store_search_apply_button;
      Button searchApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (searchApplyButton == null) {
        break missingId;
      }

      id = R.id.store_search_before_11;
      ToggleButton searchBefore11 = ViewBindings.findChildViewById(rootView, id);
      if (searchBefore11 == null) {
        break missingId;
      }

      id = R.id.store_search_now;
      ToggleButton searchNow = ViewBindings.findChildViewById(rootView, id);
      if (searchNow == null) {
        break missingId;
      }

      return new StoreFilterDialogBinding((LinearLayout) rootView, dayPicker, prodCloseButton,
          showAllButton, timeText, searchAfter6, searchAfter9, searchApplyButton, searchBefore11,
          searchNow);
    }
    // Runs only after a break, so id always holds the id of a lookup that actually ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
