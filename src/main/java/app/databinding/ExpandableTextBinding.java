/*
 * Binds the parts of an expandable text view. inflate adds view_expandable_text directly into a
 * required parent and binds that parent. bind finds the body text and the expand control, both
 * TextViews, and reports the first missing one by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class ExpandableTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView expandTextButton;

  private ExpandableTextBinding(@NonNull View rootView, @NonNull TextView bodyText,
      @NonNull TextView expandTextButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.expandTextButton = expandTextButton;
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the content is merged into it and the parent becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_expandable_text, parent);
    // bind searches the parent's subtree, so both ids must appear somewhere under it, including
    // among any children it already had.
    return bind(parent);
  }

  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.body_text);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.expand_text_button;
      TextView expandTextButton = ViewBindings.findChildViewById(rootView, R.id.expand_text_button);
      if (expandTextButton == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root is stored without a cast.
      return new ExpandableTextBinding(rootView, bodyText, expandTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
