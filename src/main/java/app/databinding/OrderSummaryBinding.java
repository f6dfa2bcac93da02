/*
 * Binds a FrameLayout screen containing an error layout, a full-screen loading spinner, an info
 * banner, a call-to-action button and a RecyclerView. The error layout and the banner are wrapped
 * in NoNetworkBinding and InfoBannerBinding as soon as each is found; the spinner, button and list
 * are stored as plain views. inflate creates R.layout.fragment_order_summary and binds it, and
 * getRoot exposes the FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FullScreenLoadingSpinner;

import androidx.viewbinding.ViewBindings;

public final class OrderSummaryBinding {
    private final FrameLayout root;
    public final NoNetworkBinding errorLayout;
    public final FullScreenLoadingSpinner loadingSpinner;
    public final InfoBannerBinding orderInfoBanner;
    public final Button ctaButton;
    public final RecyclerView summaryList;

    private OrderSummaryBinding(FrameLayout root, NoNetworkBinding errorLayout,
                                FullScreenLoadingSpinner loadingSpinner, InfoBannerBinding orderInfoBanner,
                                Button ctaButton, RecyclerView summaryList) {
        this.root = root;
        this.errorLayout = errorLayout;
        this.loadingSpinner = loadingSpinner;
        this.orderInfoBanner = orderInfoBanner;
        this.ctaButton = ctaButton;
        this.summaryList = summaryList;
    }

    /**
     * Lookups run in this order: error layout, spinner, banner, button, list. id is set before
     * each lookup, so the message names the first missing view; for example, it names
     * R.id.order_summary_cta_button when the three before it exist.
     */
    public static OrderSummaryBinding bind(View view) {
        int id = R.id.generic_error_layout;
        View genericErrorLayoutView = ViewBindings.findChildViewById(view, R.id.generic_error_layout);
        if (genericErrorLayoutView != null) {
            // Because the nested layout is bound here, an exception from NoNetworkBinding.bind is
            // raised before the spinner is looked up, ahead of this method's own missing-view
            // check.
            NoNetworkBinding errorLayout = NoNetworkBinding.bind(genericErrorLayoutView);
            id = R.id.loading_layout;
            // The spinner is looked up by R.id.loading_layout and cast directly, so that ID must
            // refer to a FullScreenLoadingSpinner or the cast fails.
            FullScreenLoadingSpinner loadingSpinner = (FullScreenLoadingSpinner) ViewBindings.findChildViewById(view, R.id.loading_layout);
            if (loadingSpinner != null) {
                id = R.id.order_info_banner;
                View orderInfoBannerView = ViewBindings.findChildViewById(view, R.id.order_info_banner);
                if (orderInfoBannerView != null) {
                    InfoBannerBinding orderInfoBanner = InfoBannerBinding.bind(orderInfoBannerView);
                    id = R.id.order_summary_cta_button;
                    Button ctaButton = (Button) ViewBindings.findChildViewById(view, R.id.order_summary_cta_button);
                    if (ctaButton != null) {
                        id = R.id.order_summary_rv;
                        RecyclerView summaryList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.order_summary_rv);
                        if (summaryList != null) {
                            return new OrderSummaryBinding((FrameLayout) view, errorLayout, loadingSpinner,
                                    orderInfoBanner, ctaButton, summaryList);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
