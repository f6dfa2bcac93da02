/*
 * Binds an order type information panel from a view the caller already created; no inflate is
 * offered. bind looks up 16 IDs for a header, location row, navigation button, service text, a
 * warning block and two inventory sections, casting each to its expected class. The two inventory
 * views are each wrapped by StockIndicatorBinding as they are found, before the remaining lookups
 * continue. The first missing ID ends binding with a NullPointerException naming it, and the root
 * LinearLayout is stored both privately and as the public containerLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class OrderTypeInfoBinding {
  /**
   * Receives the same LinearLayout as containerLayout, because bind passes its cast root for both
   * constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  // The root layout itself
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View listDivider;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  /**
   * Cast to Button; a view of another class under nav_button throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final Button navButton;

  /**
   * Both inventory fields use StockIndicatorBinding. Each is bound from the view found under its
   * own ID, so they are separate instances.
   */
  @NonNull
  public final StockIndicatorBinding onlineInventoryLayout;

  @NonNull
  public final ImageView orderTypeIcon;

  @NonNull
  public final TextView slaText;

  @NonNull
  public final LinearLayout storeInventoryContainer;

  @NonNull
  public final StockIndicatorBinding storeInventoryLayout;

  @NonNull
  public final ConstraintLayout warningContainer;

  @NonNull
  public final ImageView warningIconImg;

  @NonNull
  public final TextView warningSubtextText;

  @NonNull
  public final TextView warningTitleText;

  /**
   * Arguments are positional; both inventory bindings share one type, as do many TextViews, so
   * swapping them compiles but mixes up fields, and the order must follow the call in bind.
   */
  private OrderTypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerText, @NonNull LinearLayout containerLayout,
      @NonNull View listDivider, @NonNull ImageView locationIcon, @NonNull TextView locationText,
      @NonNull Button navButton, @NonNull StockIndicatorBinding onlineInventoryLayout,
      @NonNull ImageView orderTypeIcon, @NonNull TextView slaText,
      @NonNull LinearLayout storeInventoryContainer,
      @NonNull StockIndicatorBinding storeInventoryLayout, @NonNull ConstraintLayout warningContainer,
      @NonNull ImageView warningIconImg, @NonNull TextView warningSubtextText,
      @NonNull TextView warningTitleText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.containerLayout = containerLayout;
    this.listDivider = listDivider;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.navButton = navButton;
    this.onlineInventoryLayout = onlineInventoryLayout;
    this.orderTypeIcon = orderTypeIcon;
    this.slaText = slaText;
    this.storeInventoryContainer = storeInventoryContainer;
    this.storeInventoryLayout = storeInventoryLayout;
    this.warningContainer = warningContainer;
    this.warningIconImg = warningIconImg;
    this.warningSubtextText = warningSubtextText;
    this.warningTitleText = warningTitleText;
  }

  @NonNull
  public static OrderTypeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup; a break exits with id naming the absent view, and
    // everything found up to that point is discarded.
    missingId: {
      id = R.id.header_container;
      ConstraintLayout headerContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root has no ID of its own; it is cast without a lookup, and a non-LinearLayout root
      // throws ClassCastException while id still holds header_text.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.list_divider;
      View listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.nav_button;
      Button navButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.online_inventory_layout;
      View onlineInventoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineInventoryLayout == null) {
        break missingId;
      }
      // Nested binding is built immediately, so any exception from StockIndicatorBinding.bind
      // passes out of this method before the later lookups run.
      StockIndicatorBinding binding_onlineInventoryLayout = StockIndicatorBinding.bind(onlineInventoryLayout);

      id = R.id.order_type_icon;
      ImageView orderTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.sla_text;
      TextView slaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slaText == null) {
        break missingId;
      }

      // store_inventory_container and store_inventory_layout are separate IDs, giving the
      // container as a plain LinearLayout and the inner layout wrapped as a binding.
      id = R.id.store_inventory_container;
      LinearLayout storeInventoryContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeInventoryContainer == null) {
        break missingId;
      }

      id = R.id.store_inventory_layout;
      View storeInventoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeInventoryLayout == null) {
        break missingId;
      }
      // Built from its own found view, independent of the online binding created earlier.
      StockIndicatorBinding binding_storeInventoryLayout = StockIndicatorBinding.bind(storeInventoryLayout);

      id = R.id.warning_container;
      ConstraintLayout warningContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_icon_img;
      ImageView warningIconImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIconImg == null) {
        break missingId;
      }

      id = R.id.warning_subtext_text;
      TextView warningSubtextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningSubtextText == null) {
        break missingId;
      }

      id = R.id.warning_title_text;
      TextView warningTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTitleText == null) {
        break missingId;
      }

      // containerLayout appears twice, as the private root and as the public field.
      return new OrderTypeInfoBinding(containerLayout, headerContainer, headerLayout,
          headerText, containerLayout, listDivider, locationIcon, locationText, navButton,
          binding_onlineInventoryLayout, orderTypeIcon, slaText, storeInventoryContainer,
          binding_storeInventoryLayout, warningContainer, warningIconImg, warningSubtextText,
          warningTitleText);
    }
    // getResourceName expands the numeric ID to its full resource name, so a missing sla_text, for
    // example, is reported by that entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
