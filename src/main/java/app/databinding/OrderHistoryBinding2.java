/*
 * Collects six required views of an order-history screen under a ConstraintLayout root: body and
 * header text, a close image, home and view-history buttons, and an orders list. bind is the only
 * entry point. It looks each child up in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it. The class has no inflate, so callers pass in a view
 * that is already inflated.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;

public final class OrderHistoryBinding2 {
  /**
   * Set from the cast root in bind; only the six child fields are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final RecyclerView ordersRecycler;

  @NonNull
  public final Button viewOrderHistoryButton;

  private OrderHistoryBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView closeButton, @NonNull TextView headerText, @NonNull Button homeButton,
      @NonNull RecyclerView ordersRecycler, @NonNull Button viewOrderHistoryButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.headerText = headerText;
    this.homeButton = homeButton;
    this.ordersRecycler = ordersRecycler;
    this.viewOrderHistoryButton = viewOrderHistoryButton;
  }

  @NonNull
  public static OrderHistoryBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If home_button is the first absent view, the block exits with id equal to R.id.home_button,
    // and the orders list and history button are never searched.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.home_button;
      Button homeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.orders_recycler;
      RecyclerView ordersRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ordersRecycler == null) {
        break missingId;
      }

      id = R.id.view_order_history_button;
      Button viewOrderHistoryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewOrderHistoryButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type passes all the
      // lookups and then fails here with ClassCastException.
      return new OrderHistoryBinding2((ConstraintLayout) rootView, bodyText, closeButton,
          headerText, homeButton, ordersRecycler, viewOrderHistoryButton);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
