/*
 * Binds a FrameLayout screen made of an empty-state layout, a loading layout and a RecyclerView of
 * orders. The two nested layouts are wrapped in their own binding classes as soon as they are
 * found, so callers reach their inner views through emptyView and loadingView. inflate creates
 * R.layout.fragment_order_history and binds it. getRoot returns the FrameLayout that was passed to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class OrderHistoryBinding {
    private final FrameLayout root;
    public final EmptyStateBinding emptyView;
    public final FrameLayoutBinding loadingView;
    public final RecyclerView orderList;

    private OrderHistoryBinding(FrameLayout root, EmptyStateBinding emptyView,
                                FrameLayoutBinding loadingView, RecyclerView orderList) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.orderList = orderList;
    }

    public static OrderHistoryBinding bind(View view) {
        int id = R.id.order_history_empty_view;
        // The nested layout is bound right after it is found, so any exception from
        // EmptyStateBinding.bind propagates before the loading view and the list are looked up.
        View emptyViewView = ViewBindings.findChildViewById(view, R.id.order_history_empty_view);
        if (emptyViewView != null) {
            EmptyStateBinding emptyViewBinding = EmptyStateBinding.bind(emptyViewView);
            id = R.id.order_history_loading_view;
            View loadingViewView = ViewBindings.findChildViewById(view, R.id.order_history_loading_view);
            if (loadingViewView != null) {
                FrameLayoutBinding loadingView = FrameLayoutBinding.bind(loadingViewView);
                id = R.id.order_list;
                RecyclerView orderList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.order_list);
                if (orderList != null) {
                    return new OrderHistoryBinding((FrameLayout) view, emptyViewBinding, loadingView,
                            orderList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same inflate pattern as above: parent supplies the layout parameters, attachment happens
     * only when attachToParent is true, and parent must then be non-null.
     */
    public static OrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_order_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
