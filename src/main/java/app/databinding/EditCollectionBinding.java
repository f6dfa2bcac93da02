/*
 * Binds the edit-collection screen: a RelativeLayout root holding a loading spinner, a name input
 * and delete and save buttons. inflate produces the view from fragment_edit_collection and hands
 * it to bind. bind resolves the four children in order and throws on the first one absent, so an
 * instance always carries all four.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FullScreenLoadingSpinner;
import com.dalnotra.lcbo.common.views.TextInputView;

import androidx.viewbinding.ViewBindings;

public final class EditCollectionBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final FullScreenLoadingSpinner collectionLoadingLayout;

  @NonNull
  public final TextInputView collectionNameInput;

  @NonNull
  public final Button deleteCollectionButton;

  @NonNull
  public final Button saveCollectionButton;

  private EditCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FullScreenLoadingSpinner collectionLoadingLayout,
      @NonNull TextInputView collectionNameInput, @NonNull Button deleteCollectionButton,
      @NonNull Button saveCollectionButton) {
    this.rootView = rootView;
    this.collectionLoadingLayout = collectionLoadingLayout;
    this.collectionNameInput = collectionNameInput;
    this.deleteCollectionButton = deleteCollectionButton;
    this.saveCollectionButton = saveCollectionButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without attaching it yet. Attaching is done afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path after the block can report which child
    // was missing.
    missingId: {
      id = R.id.collection_loading_layout;
      // The cast fails with ClassCastException if a view with this id exists but is not a
      // FullScreenLoadingSpinner; only absence is reported through the missing-id message.
      FullScreenLoadingSpinner collectionLoadingLayout = (FullScreenLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (collectionLoadingLayout == null) {
        break missingId;
      }

      id = R.id.collection_name_input;
      TextInputView collectionNameInput = (TextInputView) ViewBindings.findChildViewById(rootView, id);
      if (collectionNameInput == null) {
        break missingId;
      }

      id = R.id.delete_collection_button;
      Button deleteCollectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteCollectionButton == null) {
        break missingId;
      }

      id = R.id.save_collection_button;
      Button saveCollectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveCollectionButton == null) {
        break missingId;
      }

      return new EditCollectionBinding((RelativeLayout) rootView, collectionLoadingLayout,
          collectionNameInput, deleteCollectionButton, saveCollectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
