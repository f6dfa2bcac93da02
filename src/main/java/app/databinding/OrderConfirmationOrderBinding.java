/*
 * Binds the order confirmation item layout: a divider, a header text and an order number text
 * under a LinearLayout root. The two inflate overloads inflate item_order_confirmation_order,
 * optionally add it to a parent, and delegate to bind. bind resolves the three ids in order and
 * throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;

public final class OrderConfirmationOrderBinding {
    private final LinearLayout rootView;

    public final View divider;

    public final TextView headerText;

    public final TextView orderNumberText;

    private OrderConfirmationOrderBinding(final LinearLayout rootView, final View divider, final TextView headerText,
            final TextView orderNumberText) {
        this.rootView = rootView;
        this.divider = divider;
        this.headerText = headerText;
        this.orderNumberText = orderNumberText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static OrderConfirmationOrderBinding bind(final View view) {
        // Starts as the divider id and is overwritten before each later lookup, so at the throw it
        // names the id that failed. With only order_number_text missing, it holds
        // R.id.order_number_text.
        int divider = R.id.divider;
        final View viewById = ViewBindings.findChildViewById(view, divider);
        if (viewById != null) {
            divider = R.id.header_text;
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, divider);
            if (textView != null) {
                divider = R.id.order_number_text;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, divider);
                if (textView2 != null) {
                    return new OrderConfirmationOrderBinding((LinearLayout)view, viewById, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                divider)));
    }

    /**
     * Uses a null parent and no attachment. Since b is false, addView is never reached, and the
     * root gets no layout params from a parent.
     */
    public static OrderConfirmationOrderBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OrderConfirmationOrderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean b) {
        // When viewGroup is non-null it only supplies layout params here. Attachment happens
        // solely through the addView below.
        final View inflate = layoutInflater.inflate(R.layout.item_order_confirmation_order, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
