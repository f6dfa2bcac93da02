/*
 * Gives a product-details screen typed access to twenty views: add-to-cart controls, cart count
 * text, footer containers for the available and unavailable states, loading frames, the main
 * image, a recycler list and two included sub-layouts. inflate builds the layout and passes the
 * root to bind. bind searches for each view in a fixed order and constructs the holder only when
 * all of them are present; the first absent one is named in a NullPointerException. The two
 * included layouts are wrapped in their own binding types, so their inner views are reached
 * through noNetworkLayout and notFoundLayout. The root must be a LinearLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CustomNumberStepper;

public final class ProductDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToCartButton;

  /**
   * Typed as the app's CustomNumberStepper, so the layout must declare that exact class or a
   * subclass at add_to_cart_stepper, or the cast in bind fails.
   */
  @NonNull
  public final CustomNumberStepper addToCartStepper;

  @NonNull
  public final LinearLayout availableFooterContainer;

  @NonNull
  public final LinearLayout availableInfoContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView inYourCartNumber;

  @NonNull
  public final TextView inYourCartText;

  @NonNull
  public final FrameLayout productDetailsLoading;

  @NonNull
  public final FrameLayout productDetailsLoadingAddToCart;

  @NonNull
  public final ImageView productDetailsMainImage;

  @NonNull
  public final FrameLayout productDetailsMainLayout;

  /**
   * Found by product_details_no_network_layout. This is a different view from the one behind
   * noNetworkLayout, which is looked up by the id ending in _root.
   */
  @NonNull
  public final FrameLayout productDetailsNoNetworkLayout;

  /**
   * A nested binding rather than a raw view, so the included layout's own children are reached
   * through this object.
   */
  @NonNull
  public final EmptyStateBinding noNetworkLayout;

  /**
   * A nested binding built from the view with id product_details_not_found_layout.
   */
  @NonNull
  public final LinearLayoutBinding notFoundLayout;

  @NonNull
  public final RecyclerView productDetailsRecyclerView;

  @NonNull
  public final LinearLayout productDetailsRightGradient;

  @NonNull
  public final TextView productDetailsUnavailableFooterReasonIntro;

  @NonNull
  public final LinearLayout unavailableFooterContainer;

  @NonNull
  public final TextView unavailableFooterReason;

  @NonNull
  public final TextView uomText;

  /**
   * Only stores its arguments. bind is the only caller and passes a non-null value for every
   * parameter. Many parameters share a type, so swapping two of them in bind's call would still
   * compile but wire the wrong views.
   */
  private ProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button addToCartButton,
      @NonNull CustomNumberStepper addToCartStepper,
      @NonNull LinearLayout availableFooterContainer,
      @NonNull LinearLayout availableInfoContainer, @NonNull LinearLayout footerContainer,
      @NonNull TextView inYourCartNumber, @NonNull TextView inYourCartText,
      @NonNull FrameLayout productDetailsLoading,
      @NonNull FrameLayout productDetailsLoadingAddToCart,
      @NonNull ImageView productDetailsMainImage,
      @NonNull FrameLayout productDetailsMainLayout,
      @NonNull FrameLayout productDetailsNoNetworkLayout, @NonNull EmptyStateBinding noNetworkLayout,
      @NonNull LinearLayoutBinding notFoundLayout,
      @NonNull RecyclerView productDetailsRecyclerView,
      @NonNull LinearLayout productDetailsRightGradient,
      @NonNull TextView productDetailsUnavailableFooterReasonIntro,
      @NonNull LinearLayout unavailableFooterContainer,
      @NonNull TextView unavailableFooterReason, @NonNull TextView uomText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartStepper = addToCartStepper;
    this.availableFooterContainer = availableFooterContainer;
    this.availableInfoContainer = availableInfoContainer;
    this.footerContainer = footerContainer;
    this.inYourCartNumber = inYourCartNumber;
    this.inYourCartText = inYourCartText;
    this.productDetailsLoading = productDetailsLoading;
    this.productDetailsLoadingAddToCart = productDetailsLoadingAddToCart;
    this.productDetailsMainImage = productDetailsMainImage;
    this.productDetailsMainLayout = productDetailsMainLayout;
    this.productDetailsNoNetworkLayout = productDetailsNoNetworkLayout;
    this.noNetworkLayout = noNetworkLayout;
    this.notFoundLayout = notFoundLayout;
    this.productDetailsRecyclerView = productDetailsRecyclerView;
    this.productDetailsRightGradient = productDetailsRightGradient;
    this.productDetailsUnavailableFooterReasonIntro = productDetailsUnavailableFooterReasonIntro;
    this.unavailableFooterContainer = unavailableFooterContainer;
    this.unavailableFooterReason = unavailableFooterReason;
    this.uomText = uomText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params against it, while false
    // leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      // With attachToParent set to true and a null parent, this throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so a break carries the id of the first view not
    // found. For example, if everything up to footer_container exists but in_your_cart_number is
    // absent, the message names in_your_cart_number and the remaining lookups never run.
    missingId: {
      id = R.id.add_to_cart_button;
      Button addToCartButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_stepper;
      // A view at this id of any class other than CustomNumberStepper or a subclass throws
      // ClassCastException here rather than reaching the missing-id message.
      CustomNumberStepper addToCartStepper = (CustomNumberStepper) ViewBindings.findChildViewById(rootView, id);
      if (addToCartStepper == null) {
        break missingId;
      }

      id = R.id.available_footer_container;
      LinearLayout availableFooterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableFooterContainer == null) {
        break missingId;
      }

      id = R.id.available_info_container;
      LinearLayout availableInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableInfoContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.in_your_cart_number;
      TextView inYourCartNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inYourCartNumber == null) {
        break missingId;
      }

      id = R.id.in_your_cart_text;
      TextView inYourCartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inYourCartText == null) {
        break missingId;
      }

      id = R.id.product_details_loading;
      FrameLayout productDetailsLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLoading == null) {
        break missingId;
      }

      id = R.id.product_details_loading_add_to_cart;
      FrameLayout productDetailsLoadingAddToCart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLoadingAddToCart == null) {
        break missingId;
      }

      id = R.id.product_details_main_image;
      ImageView productDetailsMainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsMainImage == null) {
        break missingId;
      }

      id = R.id.product_details_main_layout;
      FrameLayout productDetailsMainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsMainLayout == null) {
        break missingId;
      }

      id = R.id.product_details_no_network_layout;
      FrameLayout productDetailsNoNetworkLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNoNetworkLayout == null) {
        break missingId;
      }

      // The id assigned to the included layout's root is looked up as a plain View, because its
      // children are bound separately by EmptyStateBinding.
      id = R.id.product_details_no_network_layout_root;
      View noNetworkLayout;
      noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // Runs inside this method with no catch, so any exception thrown by the nested bind passes
      // straight out of this method and skips the missing-id message below.
      EmptyStateBinding binding_noNetworkLayout = EmptyStateBinding.bind(noNetworkLayout);

      id = R.id.product_details_not_found_layout;
      View notFoundLayout;
      // Same two-step pattern as the no-network include: find the included root, then hand it to
      // its own binding type.
      notFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLayout == null) {
        break missingId;
      }
      // Exceptions thrown by LinearLayoutBinding.bind also propagate unchanged from here.
      LinearLayoutBinding binding_notFoundLayout = LinearLayoutBinding.bind(notFoundLayout);

      id = R.id.product_details_recycler_view;
      RecyclerView productDetailsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_details_right_gradient;
      LinearLayout productDetailsRightGradient = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRightGradient == null) {
        break missingId;
      }

      id = R.id.product_details_unavailable_footer_reason_intro;
      TextView productDetailsUnavailableFooterReasonIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsUnavailableFooterReasonIntro == null) {
        break missingId;
      }

      id = R.id.unavailable_footer_container;
      LinearLayout unavailableFooterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (unavailableFooterContainer == null) {
        break missingId;
      }

      id = R.id.unavailable_footer_reason;
      TextView unavailableFooterReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unavailableFooterReason == null) {
        break missingId;
      }

      id = R.id.uom_text;
      TextView uomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uomText == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ProductDetailsBinding((LinearLayout) rootView, addToCartButton, addToCartStepper,
          availableFooterContainer, availableInfoContainer, footerContainer, inYourCartNumber,
          inYourCartText, productDetailsLoading, productDetailsLoadingAddToCart,
          productDetailsMainImage, productDetailsMainLayout, productDetailsNoNetworkLayout,
          binding_noNetworkLayout, binding_notFoundLayout, productDetailsRecyclerView,
          productDetailsRightGradient, productDetailsUnavailableFooterReasonIntro,
          unavailableFooterContainer, unavailableFooterReason, uomText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
