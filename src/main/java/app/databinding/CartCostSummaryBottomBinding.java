/*
 * Binds the bottom cart cost summary layout: a ConstraintLayout root holding grand-total and
 * savings text, a pre-authorization container and its copy text. inflate builds the layout and
 * passes it to bind, which resolves six children by id in order and stops at the first absent one
 * with a NullPointerException that names it. The constructor receives the root twice, as the
 * private rootView and as the public cartCostSummaryLayout, and both are the same object. No
 * getRoot method is declared, so callers reach the root through cartCostSummaryLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class CartCostSummaryBottomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grandTotalNumber;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final LinearLayout layoutPreAuth;

  @NonNull
  public final TextView totalSavingsNumber;

  @NonNull
  public final TextView totalSavingsText;

  @NonNull
  public final TextView preAuthCopy;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout cartCostSummaryLayout;

  private CartCostSummaryBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView grandTotalNumber, @NonNull TextView grandTotalText,
      @NonNull LinearLayout layoutPreAuth, @NonNull TextView totalSavingsNumber,
      @NonNull TextView totalSavingsText, @NonNull TextView preAuthCopy,
      @NonNull ConstraintLayout cartCostSummaryLayout) {
    this.rootView = rootView;
    this.grandTotalNumber = grandTotalNumber;
    this.grandTotalText = grandTotalText;
    this.layoutPreAuth = layoutPreAuth;
    this.totalSavingsNumber = totalSavingsNumber;
    this.totalSavingsText = totalSavingsText;
    this.preAuthCopy = preAuthCopy;
    this.cartCostSummaryLayout = cartCostSummaryLayout;
  }

  @NonNull
  public static CartCostSummaryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below does any attaching; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_cart_cost_summary_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCostSummaryBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grand_total_number;
      TextView grandTotalNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grandTotalNumber == null) {
        break missingId;
      }

      id = R.id.grand_total_text;
      TextView grandTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }

      id = R.id.layout_pre_auth;
      LinearLayout layoutPreAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPreAuth == null) {
        break missingId;
      }

      id = R.id.total_savings_number;
      TextView totalSavingsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSavingsNumber == null) {
        break missingId;
      }

      id = R.id.total_savings_text;
      TextView totalSavingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSavingsText == null) {
        break missingId;
      }

      id = R.id.txt_pre_auth_copy;
      TextView preAuthCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preAuthCopy == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById only searches below rootView and
      // would never return the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout cartCostSummaryLayout = (ConstraintLayout) rootView;

      return new CartCostSummaryBottomBinding((ConstraintLayout) rootView, grandTotalNumber,
          grandTotalText, layoutPreAuth, totalSavingsNumber, totalSavingsText, preAuthCopy,
          cartCostSummaryLayout);
    }
    // id still holds the last id attempted, which is the missing one. For example, if the first
    // two text views were found but layout_pre_auth was not, the message names layout_pre_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
