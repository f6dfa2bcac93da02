/*
 * Binds the add-collection screen: inflate creates fragment_add_collection and bind finds its
 * loading spinner, name input and save button under a RelativeLayout root. A view that cannot be
 * found stops the binding with a NullPointerException naming its id. Otherwise all three views are
 * exposed as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FullScreenLoadingSpinner;
import com.dalnotra.lcbo.common.views.TextInputView;

public final class AddCollectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FullScreenLoadingSpinner loadingSpinner;

  @NonNull
  public final TextInputView nameInput;

  @NonNull
  public final Button saveButton;

  private AddCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FullScreenLoadingSpinner loadingSpinner, @NonNull TextInputView nameInput,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is a separate step, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCollectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Lookups run in order and the first miss breaks out with id still set to that view. For
    // example, if save_collection_button is absent, the message names it even though the spinner
    // and name input were found.
    missingId: {
      id = R.id.collection_loading_layout;
      FullScreenLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, R.id.collection_loading_layout);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.collection_name_input;
      TextInputView nameInput = ViewBindings.findChildViewById(rootView, R.id.collection_name_input);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save_collection_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, R.id.save_collection_button);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before any binding is returned.
      return new AddCollectionBinding((RelativeLayout) rootView, loadingSpinner, nameInput,
          saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
