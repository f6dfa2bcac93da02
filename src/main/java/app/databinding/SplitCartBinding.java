/*
 * Binds the split cart screen, a FrameLayout root. It holds the cart list, two cost summaries,
 * checkout and legal-age controls, a loyalty input, and four included sub-layouts for the
 * not-available, empty, error and info-banner states. inflate builds the layout and passes it to
 * bind, which looks up each child by id in a fixed order. For the four included layouts, bind
 * finds the root view of the include and hands it to that layout's own binding class. bind either
 * returns all fourteen members, plain views and nested bindings side by side, or throws on the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.ExpandableTextView;
import com.dalnotra.lcbo.common.views.costsummary.BottomCartCostSummaryView;
import com.dalnotra.lcbo.common.views.costsummary.TopCartCostSummaryView;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView;

public final class SplitCartBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomCartCostSummaryView bottomCostSummary;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final NestedScrollView cartScrollView;

  @NonNull
  public final Button checkoutButton;

  /**
   * A nested binding rather than a view, so its views are reached through this object. It is built
   * from the view with id ecomm_not_available_state_layout.
   */
  @NonNull
  public final ContainerBinding ecommNotAvailableState;

  /**
   * Bound from empty_state_layout through ShopProductsBinding, so the empty state reuses that
   * layout's binding type.
   */
  @NonNull
  public final ShopProductsBinding emptyState;

  /**
   * Built by ErrorViewBinding.bind from the view with id error_state_layout.
   */
  @NonNull
  public final ErrorViewBinding errorState;

  @NonNull
  public final CheckBox legalAgeCheckbox;

  @NonNull
  public final TextView legalAgeErrorText;

  @NonNull
  public final ExpandableTextView legalTextView;

  @NonNull
  public final LoyaltyInputView loyaltyInputView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopCartCostSummaryView topCostSummary;

  /**
   * Built by ServiceMessageBinding.bind from the view with id view_info_banner.
   */
  @NonNull
  public final ServiceMessageBinding viewInfoBanner;

  private SplitCartBinding(@NonNull FrameLayout rootView,
      @NonNull BottomCartCostSummaryView bottomCostSummary,
      @NonNull ConstraintLayout cartLayout, @NonNull NestedScrollView cartScrollView,
      @NonNull Button checkoutButton, @NonNull ContainerBinding ecommNotAvailableState,
      @NonNull ShopProductsBinding emptyState, @NonNull ErrorViewBinding errorState,
      @NonNull CheckBox legalAgeCheckbox, @NonNull TextView legalAgeErrorText,
      @NonNull ExpandableTextView legalTextView, @NonNull LoyaltyInputView loyaltyInputView,
      @NonNull RecyclerView recyclerView, @NonNull TopCartCostSummaryView topCostSummary,
      @NonNull ServiceMessageBinding viewInfoBanner) {
    this.rootView = rootView;
    this.bottomCostSummary = bottomCostSummary;
    this.cartLayout = cartLayout;
    this.cartScrollView = cartScrollView;
    this.checkoutButton = checkoutButton;
    this.ecommNotAvailableState = ecommNotAvailableState;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.legalAgeCheckbox = legalAgeCheckbox;
    this.legalAgeErrorText = legalAgeErrorText;
    this.legalTextView = legalTextView;
    this.loyaltyInputView = loyaltyInputView;
    this.recyclerView = recyclerView;
    this.topCostSummary = topCostSummary;
    this.viewInfoBanner = viewInfoBanner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it;
    // addView below attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_split_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. For example, if checkout_button and
    // recycler_view are both absent, the message names checkout_button.
    missingId: {
      id = R.id.bottom_cost_summary;
      BottomCartCostSummaryView bottomCostSummary =
          (BottomCartCostSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (bottomCostSummary == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      ConstraintLayout cartLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cart_scroll_view;
      NestedScrollView cartScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (cartScrollView == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      Button checkoutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.ecomm_not_available_state_layout;
      // Fetched as a plain View because it is the root of an included layout; here only its
      // presence is checked.
      View ecommNotAvailableState = ViewBindings.findChildViewById(rootView, id);
      if (ecommNotAvailableState == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check and before any later id is looked up,
      // so a failure inside it is raised before the remaining lookups in this method.
      ContainerBinding binding_ecommNotAvailableState = ContainerBinding.bind(ecommNotAvailableState);

      id = R.id.empty_state_layout;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ShopProductsBinding binding_emptyState = ShopProductsBinding.bind(emptyState);

      id = R.id.error_state_layout;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorState = ErrorViewBinding.bind(errorState);

      id = R.id.legal_age_checkbox;
      CheckBox legalAgeCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (legalAgeCheckbox == null) {
        break missingId;
      }

      id = R.id.legal_age_error_text;
      TextView legalAgeErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legalAgeErrorText == null) {
        break missingId;
      }

      id = R.id.legal_text_view;
      ExpandableTextView legalTextView = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (legalTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_input_view;
      LoyaltyInputView loyaltyInputView = (LoyaltyInputView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInputView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_cost_summary;
      TopCartCostSummaryView topCostSummary =
          (TopCartCostSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (topCostSummary == null) {
        break missingId;
      }

      id = R.id.view_info_banner;
      View viewInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBanner == null) {
        break missingId;
      }
      ServiceMessageBinding binding_viewInfoBanner = ServiceMessageBinding.bind(viewInfoBanner);

      // The four nested bindings are passed instead of the raw include views, so callers get their
      // typed children. The root is cast to FrameLayout only at this point.
      return new SplitCartBinding((FrameLayout) rootView, bottomCostSummary, cartLayout,
          cartScrollView, checkoutButton, binding_ecommNotAvailableState, binding_emptyState,
          binding_errorState, legalAgeCheckbox, legalAgeErrorText, legalTextView, loyaltyInputView,
          recyclerView, topCostSummary, binding_viewInfoBanner);
    }
    // id still names the failed lookup, and getResourceName turns it into its package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
