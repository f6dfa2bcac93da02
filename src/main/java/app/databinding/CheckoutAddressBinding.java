/*
 * Wraps an existing checkout address section rather than inflating one. bind is its only entry
 * point and takes a ConstraintLayout root created elsewhere. Seven children are located by id,
 * among them a CheckoutAddressView, a saved-address RecyclerView with its LinearLayout section,
 * and title and subtitle labels. A missing child stops the binding with a NullPointerException
 * that names its id. When every lookup succeeds, the private constructor stores each view in a
 * final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CheckoutAddressView;

public final class CheckoutAddressBinding {
  /**
   * Root passed to bind. It is kept for the binding's lifetime but not exposed by any method here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewAddressButton;

  @NonNull
  public final CheckoutAddressView addressFormSection;

  @NonNull
  public final ImageView inStorePickupIcon;

  @NonNull
  public final RecyclerView savedAddressesRecyclerView;

  @NonNull
  public final LinearLayout savedAddressesSection;

  @NonNull
  public final TextView sectionSubtitleLabel;

  @NonNull
  public final TextView sectionTitleLabel;

  private CheckoutAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewAddressButton, @NonNull CheckoutAddressView addressFormSection,
      @NonNull ImageView inStorePickupIcon, @NonNull RecyclerView savedAddressesRecyclerView,
      @NonNull LinearLayout savedAddressesSection, @NonNull TextView sectionSubtitleLabel,
      @NonNull TextView sectionTitleLabel) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addressFormSection = addressFormSection;
    this.inStorePickupIcon = inStorePickupIcon;
    this.savedAddressesRecyclerView = savedAddressesRecyclerView;
    this.savedAddressesSection = savedAddressesSection;
    this.sectionSubtitleLabel = sectionSubtitleLabel;
    this.sectionTitleLabel = sectionTitleLabel;
  }

  /**
   * The caller owns the view tree. This method only searches it and never inflates or attaches
   * anything.
   */
  @NonNull
  public static CheckoutAddressBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // The seven lookups run in field order, and a null result breaks out with id left at that
    // view. For example, if section_subtitle_label is absent, the first five views have been found
    // but the title label is never searched for.
    missingId: {
      id = R.id.add_new_address_button;
      Button addNewAddressButton = ViewBindings.findChildViewById(rootView, R.id.add_new_address_button);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.address_form_section;
      CheckoutAddressView addressFormSection = ViewBindings.findChildViewById(rootView, R.id.address_form_section);
      if (addressFormSection == null) {
        break missingId;
      }

      id = R.id.in_store_pickup_icon;
      ImageView inStorePickupIcon = ViewBindings.findChildViewById(rootView, R.id.in_store_pickup_icon);
      if (inStorePickupIcon == null) {
        break missingId;
      }

      id = R.id.saved_addresses_recycler_view;
      RecyclerView savedAddressesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.saved_addresses_recycler_view);
      if (savedAddressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.saved_addresses_section;
      LinearLayout savedAddressesSection = ViewBindings.findChildViewById(rootView, R.id.saved_addresses_section);
      if (savedAddressesSection == null) {
        break missingId;
      }

      id = R.id.section_subtitle_label;
      TextView sectionSubtitleLabel = ViewBindings.findChildViewById(rootView, R.id.section_subtitle_label);
      if (sectionSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.section_title_label;
      TextView sectionTitleLabel = ViewBindings.findChildViewById(rootView, R.id.section_title_label);
      if (sectionTitleLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException only after all seven lookups have passed.
      return new CheckoutAddressBinding((ConstraintLayout) rootView, addNewAddressButton,
          addressFormSection, inStorePickupIcon, savedAddressesRecyclerView, savedAddressesSection,
          sectionSubtitleLabel, sectionTitleLabel);
    }
    // The resource name turns the recorded integer id back into its declared name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
