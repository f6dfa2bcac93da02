/*
 * Wires an order-history presenter into its fragment by assigning the fragment's public presenter
 * field directly, with no other setup.
 */
package app.orderhistory;

import com.dalnotra.lcbo.cart.history.OrderHistoryFragment;
import com.dalnotra.lcbo.cart.history.OrderHistoryPresenter;

public final class HistoryStateBinder {

    public static void bindState(OrderHistoryFragment view, OrderHistoryPresenter presenter) {
        view.presenter = presenter;
    }
}
