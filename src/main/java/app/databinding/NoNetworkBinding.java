/*
 * Binds the no-network view: a LinearLayout root with an error button, an icon and three text
 * views. The two inflate overloads read view_no_network and pass it to bind. bind resolves the
 * five children in order and throws on the first one missing. The root is also exposed as
 * viewNoNetwork, the same object getRoot returns.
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

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class NoNetworkBinding {
  private final LinearLayout rootView;

  @NonNull
  public final Button genericErrorButton;

  @NonNull
  public final ImageView genericErrorIcon;

  @NonNull
  public final TextView genericHeaderText;

  @NonNull
  public final TextView genericSupporting1Text;

  @NonNull
  public final TextView genericSupporting2Text;

  @NonNull
  public final LinearLayout viewNoNetwork;

  private NoNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button genericErrorButton,
      @NonNull ImageView genericErrorIcon, @NonNull TextView genericHeaderText,
      @NonNull TextView genericSupporting1Text, @NonNull TextView genericSupporting2Text,
      @NonNull LinearLayout viewNoNetwork) {
    this.rootView = rootView;
    this.genericErrorButton = genericErrorButton;
    this.genericErrorIcon = genericErrorIcon;
    this.genericHeaderText = genericHeaderText;
    this.genericSupporting1Text = genericSupporting1Text;
    this.genericSupporting2Text = genericSupporting2Text;
    this.viewNoNetwork = viewNoNetwork;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation with no parent, so the root gets no parent-derived layout
   * params and nothing is attached.
   */
  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent. bind needs this, since it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.view_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.generic_error_button;
      Button genericErrorButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (genericErrorButton == null) {
        break missingId;
      }

      id = R.id.generic_error_icon;
      ImageView genericErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (genericErrorIcon == null) {
        break missingId;
      }

      // The field genericHeaderText is filled from the id generic_header_text_view. Field and id
      // names differ here, so a search for the field name in the layout will not find it.
      id = R.id.generic_header_text_view;
      TextView genericHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genericHeaderText == null) {
        break missingId;
      }

      id = R.id.generic_supporting1_text_view;
      TextView genericSupporting1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genericSupporting1Text == null) {
        break missingId;
      }

      id = R.id.generic_supporting2_text_view;
      TextView genericSupporting2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genericSupporting2Text == null) {
        break missingId;
      }

      // Taken from the root cast rather than a lookup, so it can never trigger the missing-id
      // error.
      LinearLayout viewNoNetwork = (LinearLayout) rootView;

      return new NoNetworkBinding((LinearLayout) rootView, genericErrorButton, genericErrorIcon,
          genericHeaderText, genericSupporting1Text, genericSupporting2Text, viewNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
