/*
 * Binds the navigation drawer header. inflate places the view_drawer_header content directly
 * inside the caller's parent and then binds that parent, so the binding's root is the existing
 * container and not a newly created view. bind finds an account LinearLayout, an edit button, name
 * and email text views and an image view. The first that is absent is reported by id in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class DrawerHeaderBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into, and
   * no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout drawerAccountLayout;

  @NonNull
  public final Button drawerEditButton;

  @NonNull
  public final TextView drawerEmailTextView;

  @NonNull
  public final TextView drawerNameTextView;

  @NonNull
  public final ImageView imageView;

  private DrawerHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout drawerAccountLayout, @NonNull Button drawerEditButton,
      @NonNull TextView drawerEmailTextView, @NonNull TextView drawerNameTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.drawerAccountLayout = drawerAccountLayout;
    this.drawerEditButton = drawerEditButton;
    this.drawerEmailTextView = drawerEmailTextView;
    this.drawerNameTextView = drawerNameTextView;
    this.imageView = imageView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is mandatory despite the @Nullable
    // signature. A null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's content to parent immediately.
    inflater.inflate(R.layout.view_drawer_header, parent);
    // The parent, not the inflated content, is passed to bind, so the child lookups search the
    // parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Each lookup records its id first. For example, if drawer_email_text_view is missing, the
    // account layout and edit button were found, id names the email view, and the name and image
    // lookups are skipped.
    missingId: {
      id = R.id.drawer_account_layout;
      LinearLayout drawerAccountLayout = ViewBindings.findChildViewById(rootView, R.id.drawer_account_layout);
      if (drawerAccountLayout == null) {
        break missingId;
      }

      id = R.id.drawer_edit_button;
      Button drawerEditButton = ViewBindings.findChildViewById(rootView, R.id.drawer_edit_button);
      if (drawerEditButton == null) {
        break missingId;
      }

      id = R.id.drawer_email_text_view;
      TextView drawerEmailTextView = ViewBindings.findChildViewById(rootView, R.id.drawer_email_text_view);
      if (drawerEmailTextView == null) {
        break missingId;
      }

      id = R.id.drawer_name_text_view;
      TextView drawerNameTextView = ViewBindings.findChildViewById(rootView, R.id.drawer_name_text_view);
      if (drawerNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View type is accepted as long as all five
      // children were found.
      return new DrawerHeaderBinding(rootView, drawerAccountLayout, drawerEditButton,
          drawerEmailTextView, drawerNameTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
