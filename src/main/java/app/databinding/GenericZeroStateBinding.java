/*
 * Binds an empty-state group of an image, two titles, secondary text and a button. Unlike the
 * other inflate methods in these bindings, this one inflates the layout straight into parent and
 * then binds parent itself. As a result, the layout's views become parent's children, and the
 * binding's root is the parent, typed as a plain View.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotra.lcbo.R;

public final class GenericZeroStateBinding {
  private final View rootView;

  public final Button button;

  public final ImageView image;

  public final TextView largeTitleText;

  public final TextView secondaryText;

  public final TextView smallTitleText;

  private GenericZeroStateBinding(View rootView, Button button,
      ImageView image, TextView largeTitleText, TextView secondaryText,
      TextView smallTitleText) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.largeTitleText = largeTitleText;
    this.secondaryText = secondaryText;
    this.smallTitleText = smallTitleText;
  }

  public static GenericZeroStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required because the layout's views are added into it directly. The explicit check
    // fails with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_generic_zero_state, parent);
    // Binding parent means the lookups search all of parent's children, not only those just added.
    return bind(parent);
  }

  public static GenericZeroStateBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.largeTitleText;
      TextView largeTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (largeTitleText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.smallTitleText;
      TextView smallTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallTitleText == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so bind accepts any view as the root as long as the
      // five ids exist beneath it.
      return new GenericZeroStateBinding(rootView, button, image, largeTitleText, secondaryText,
          smallTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
