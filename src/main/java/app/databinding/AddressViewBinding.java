/*
 * Maps the eight input views of the view_address layout onto typed fields of a holder rooted in a
 * LinearLayout. There are two ways to build it. inflate creates the layout from the resource and
 * hands the root to bind, while bind alone wraps a view the caller already has. bind resolves
 * every child by id and constructs the holder only after all eight are found, so a holder never
 * carries a partly filled set of fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.SelectionListenerTextInputView;
import com.dalnotra.lcbo.common.views.TextInputView;

public final class AddressViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputView address1;

  @NonNull
  public final TextInputView address2;

  @NonNull
  public final TextInputView city;

  @NonNull
  public final TextInputView country;

  @NonNull
  public final TextInputView firstName;

  @NonNull
  public final TextInputView lastName;

  @NonNull
  public final SelectionListenerTextInputView postalCode;

  @NonNull
  public final TextInputView subdivision;

  private AddressViewBinding(@NonNull LinearLayout rootView, @NonNull TextInputView address1,
      @NonNull TextInputView address2, @NonNull TextInputView city, @NonNull TextInputView country,
      @NonNull TextInputView firstName, @NonNull TextInputView lastName,
      @NonNull SelectionListenerTextInputView postalCode, @NonNull TextInputView subdivision) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.country = country;
    this.firstName = firstName;
    this.lastName = lastName;
    this.postalCode = postalCode;
    this.subdivision = subdivision;
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. The parent, when given, only supplies layout
    // parameters for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AddressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_view_address_1;
      TextInputView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address_view_address_2;
      TextInputView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address_view_city;
      TextInputView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.address_view_country;
      TextInputView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.address_view_first_name;
      TextInputView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.address_view_last_name;
      TextInputView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.address_view_postal_code;
      // findChildViewById is generic, and its result is assigned to SelectionListenerTextInputView
      // here. A view with this id of a different class would fail with ClassCastException, not
      // with the missing-id error.
      SelectionListenerTextInputView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.address_view_subdivision;
      TextInputView subdivision = ViewBindings.findChildViewById(rootView, id);
      if (subdivision == null) {
        break missingId;
      }

      return new AddressViewBinding((LinearLayout) rootView, address1, address2, city, country,
          firstName, lastName, postalCode, subdivision);
    }
    // Only reached when a lookup broke out. id then names the first missing view in lookup order,
    // so with both city and country absent, the message reports city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
