/*
 * Binds a titled text field component. inflate creates view_titled_edit_text and bind finds its
 * title label, error text, EditText and extra-text label under a ConstraintLayout root. The first
 * missing view is reported by id in a NullPointerException. Otherwise all four are exposed as
 * final fields next to the private root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class TitledEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellTitleLabel;

  @NonNull
  public final TextView fieldErrorText;

  @NonNull
  public final EditText textField;

  @NonNull
  public final TextView textInputExtraText;

  private TitledEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellTitleLabel, @NonNull TextView fieldErrorText,
      @NonNull EditText textField, @NonNull TextView textInputExtraText) {
    this.rootView = rootView;
    this.cellTitleLabel = cellTitleLabel;
    this.fieldErrorText = fieldErrorText;
    this.textField = textField;
    this.textInputExtraText = textInputExtraText;
  }

  @NonNull
  public static TitledEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. Binding happens after any attach, so a
    // lookup failure still leaves the root added to the parent.
    View root = inflater.inflate(R.layout.view_titled_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledEditTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Lookups follow field order. For example, if text_field is missing, the title and error
    // labels were found, id names the text field, and the extra-text lookup never runs.
    missingId: {
      id = R.id.cell_title_label;
      TextView cellTitleLabel = ViewBindings.findChildViewById(rootView, R.id.cell_title_label);
      if (cellTitleLabel == null) {
        break missingId;
      }

      id = R.id.field_error_text;
      TextView fieldErrorText = ViewBindings.findChildViewById(rootView, R.id.field_error_text);
      if (fieldErrorText == null) {
        break missingId;
      }

      id = R.id.text_field;
      EditText textField = ViewBindings.findChildViewById(rootView, R.id.text_field);
      if (textField == null) {
        break missingId;
      }

      id = R.id.text_input_extra_text;
      TextView textInputExtraText = ViewBindings.findChildViewById(rootView, R.id.text_input_extra_text);
      if (textInputExtraText == null) {
        break missingId;
      }

      // Every lookup returned non-null here. The root cast to ConstraintLayout is the last check
      // before the instance is built.
      return new TitledEditTextBinding((ConstraintLayout) rootView, cellTitleLabel, fieldErrorText,
          textField, textInputExtraText);
    }
    // The recorded id is converted to its declared resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
