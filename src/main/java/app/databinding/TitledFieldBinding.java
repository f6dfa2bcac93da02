/*
 * Binds a titled field layout: two title TextViews and a custom TitledEditTextView under a
 * ConstraintLayout root. bind looks them up in order and throws a NullPointerException naming the
 * first id that is absent. There is no inflate or getRoot, so callers supply the root and keep
 * their own reference to it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

public final class TitledFieldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldNotifyOrderReadyTitle;

  @NonNull
  public final TextView fieldRequireTitle;

  @NonNull
  public final TitledEditTextView textField;

  private TitledFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldNotifyOrderReadyTitle, @NonNull TextView fieldRequireTitle,
      @NonNull TitledEditTextView textField) {
    this.rootView = rootView;
    this.fieldNotifyOrderReadyTitle = fieldNotifyOrderReadyTitle;
    this.fieldRequireTitle = fieldRequireTitle;
    this.textField = textField;
  }

  @NonNull
  public static TitledFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If field_notify_order_ready_title is present but field_require_title is absent, the break
    // leaves id at R.id.field_require_title and text_field is never searched.
    missingId: {
      id = R.id.field_notify_order_ready_title;
      TextView fieldNotifyOrderReadyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldNotifyOrderReadyTitle == null) {
        break missingId;
      }

      id = R.id.field_require_title;
      TextView fieldRequireTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldRequireTitle == null) {
        break missingId;
      }

      id = R.id.text_field;
      // A view at text_field that is not a TitledEditTextView fails this cast with
      // ClassCastException rather than reaching the missing-id message.
      TitledEditTextView textField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here.
      return new TitledFieldBinding((ConstraintLayout) rootView, fieldNotifyOrderReadyTitle,
          fieldRequireTitle, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
