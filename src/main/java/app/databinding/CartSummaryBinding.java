/*
 * Wraps a LinearLayout holding a cart's order-summary RecyclerView and its top and bottom
 * cost-summary views. bind checks the three children in the fixed order bottom, recycler, top, and
 * builds the holder only when all are present. Otherwise it throws with the name of the first
 * missing id. getRoot hands back the same view that was bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.costsummary.BottomCartCostSummaryView;
import com.dalnotra.lcbo.common.views.costsummary.TopCartCostSummaryView;

public final class CartSummaryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomCartCostSummaryView bottomCostSummary;

  @NonNull
  public final RecyclerView orderSummaryRecycler;

  @NonNull
  public final TopCartCostSummaryView topCostSummary;

  private CartSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull BottomCartCostSummaryView bottomCostSummary,
      @NonNull RecyclerView orderSummaryRecycler, @NonNull TopCartCostSummaryView topCostSummary) {
    this.rootView = rootView;
    this.bottomCostSummary = bottomCostSummary;
    this.orderSummaryRecycler = orderSummaryRecycler;
    this.topCostSummary = topCostSummary;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child, and id keeps that child's id for the message built
    // after the block.
    missingId: {
      id = R.id.bottom_cost_summary;
      BottomCartCostSummaryView bottomCostSummary = ViewBindings.findChildViewById(rootView, id);
      if (bottomCostSummary == null) {
        break missingId;
      }

      id = R.id.order_summary_recycler;
      RecyclerView orderSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryRecycler == null) {
        break missingId;
      }

      id = R.id.top_cost_summary;
      TopCartCostSummaryView topCostSummary = ViewBindings.findChildViewById(rootView, id);
      if (topCostSummary == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast fails.
      return new CartSummaryBinding((LinearLayout) rootView, bottomCostSummary, orderSummaryRecycler,
          topCostSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
