/*
 * Wraps the checkout billing layout with typed, final references to its child views and to the
 * bindings of six included sub-layouts. Callers either pass an existing root view to bind, or call
 * inflate, which inflates fragment_checkout_billing and hands the result to bind. bind looks up
 * seventeen ids in a fixed order and builds the object only when every lookup finds a view. The
 * first missing id ends the lookup with a NullPointerException that names that id. All fields are
 * set once in the private constructor, so a binding always holds the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.ExpandableTextView;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every directly
 * looked-up view was checked to be non-null before being stored.
 */
public final class BillingFragmentBinding {
    /**
     * Root of the bound layout, cast from the view given to bind. It is exposed only through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding for the included view with id billing_address_layout. The field name and the id
     * differ, so search the layout for the id, not the field name.
     */
    public final CheckoutAddressFormBinding billingAddress;

    /**
     * The three counterLabel fields, the three counterNumber fields and counterLine come from
     * counter_label_1 to counter_label_3, counter_number_1 to counter_number_3 and counter_line.
     * Each suffix digit matches the digit in its id.
     */
    public final TextView counterLabel1;

    public final TextView counterLabel2;

    public final TextView counterLabel3;

    public final View counterLine;

    public final TextView counterNumber1;

    public final TextView counterNumber2;

    public final TextView counterNumber3;

    /**
     * Bound from legal_text_view as the custom ExpandableTextView type. The cast in bind throws
     * ClassCastException if the layout declares a different view class under that id.
     */
    public final ExpandableTextView legalTextView;

    /**
     * loadingLayout and loadingLayoutLoyalty are separate FrameLayouts, looked up by
     * loading_layout and loading_layout_loyalty.
     */
    public final FrameLayout loadingLayout;

    public final FrameLayout loadingLayoutLoyalty;

    public final OrderDetailsBinding orderDetails;

    public final CartSummaryBinding orderSummaryContainer;

    public final CartSummaryHeaderBinding orderSummaryHeader;

    /**
     * Built from the view with id payment_info_layout.
     */
    public final PaymentCardBinding paymentInfo;

    public final Button placeOrderButton;

    /**
     * Bound from redeem_points. Its nested bind runs last, inside the constructor call's argument
     * list, after every other lookup has succeeded.
     */
    public final AeroplanBinding redeemPoints;

    /**
     * Arguments are positional and several share a type: six TextViews and two FrameLayouts.
     * Swapping two of them in the call from bind still compiles, so this order must match the
     * order in which bind passes them.
     */
    private BillingFragmentBinding(final ConstraintLayout rootView, final CheckoutAddressFormBinding billingAddress,
            final TextView counterLabel1, final TextView counterLabel2, final TextView counterLabel3,
            final View counterLine, final TextView counterNumber1, final TextView counterNumber2,
            final TextView counterNumber3, final ExpandableTextView legalTextView, final FrameLayout loadingLayout,
            final FrameLayout loadingLayoutLoyalty, final OrderDetailsBinding orderDetails,
            final CartSummaryBinding orderSummaryContainer, final CartSummaryHeaderBinding orderSummaryHeader,
            final PaymentCardBinding paymentInfo, final Button placeOrderButton, final AeroplanBinding redeemPoints) {
        this.rootView = rootView;
        this.billingAddress = billingAddress;
        this.counterLabel1 = counterLabel1;
        this.counterLabel2 = counterLabel2;
        this.counterLabel3 = counterLabel3;
        this.counterLine = counterLine;
        this.counterNumber1 = counterNumber1;
        this.counterNumber2 = counterNumber2;
        this.counterNumber3 = counterNumber3;
        this.legalTextView = legalTextView;
        this.loadingLayout = loadingLayout;
        this.loadingLayoutLoyalty = loadingLayoutLoyalty;
        this.orderDetails = orderDetails;
        this.orderSummaryContainer = orderSummaryContainer;
        this.orderSummaryHeader = orderSummaryHeader;
        this.paymentInfo = paymentInfo;
        this.placeOrderButton = placeOrderButton;
        this.redeemPoints = redeemPoints;
    }

    /**
     * Returns the ConstraintLayout passed to bind; when the binding came from inflate, that is the
     * freshly inflated layout root.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Walks the ids as a chain of nested null checks: each findChildViewById result is tested
     * before the next lookup, and a nested binding is built as soon as its container view is
     * found. Reaching the innermost branch means all seventeen ids resolved; failing at any level
     * skips straight to the throw below. The casts assume the view types the layout declares, and
     * a mismatched type raises ClassCastException instead of the missing-view error.
     */
    public static BillingFragmentBinding bind(final View view) {
        // One int is reused for every id, so at the throw it holds the id whose lookup failed. For
        // example, if counter_label_2 is absent, the variable was last set to R.id.counter_label_2
        // and the message names that id, while counter_label_1 had already resolved.
        int billing_address_layout = R.id.billing_address_layout;
        final View viewById = ViewBindings.findChildViewById(view, billing_address_layout);
        if (viewById != null) {
            // The nested bind runs before any later lookup. An exception raised inside it is not
            // caught here, so it leaves this method without reaching the missing-view message
            // below.
            final CheckoutAddressFormBinding bind = CheckoutAddressFormBinding.bind(viewById);
            billing_address_layout = R.id.counter_label_1;
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, billing_address_layout);
            if (textView != null) {
                billing_address_layout = R.id.counter_label_2;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, billing_address_layout);
                if (textView2 != null) {
                    billing_address_layout = R.id.counter_label_3;
                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, billing_address_layout);
                    if (textView3 != null) {
                        billing_address_layout = R.id.counter_line;
                        final View viewById2 = ViewBindings.findChildViewById(view, billing_address_layout);
                        if (viewById2 != null) {
                            billing_address_layout = R.id.counter_number_1;
                            final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, billing_address_layout);
                            if (textView4 != null) {
                                billing_address_layout = R.id.counter_number_2;
                                final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, billing_address_layout);
                                if (textView5 != null) {
                                    billing_address_layout = R.id.counter_number_3;
                                    final TextView textView6 = (TextView)ViewBindings.findChildViewById(view, billing_address_layout);
                                    if (textView6 != null) {
                                        billing_address_layout = R.id.legal_text_view;
                                        final ExpandableTextView expandableTextView = (ExpandableTextView)ViewBindings
                                                .findChildViewById(view, billing_address_layout);
                                        if (expandableTextView != null) {
                                            billing_address_layout = R.id.loading_layout;
                                            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view,
                                                    billing_address_layout);
                                            if (frameLayout != null) {
                                                billing_address_layout = R.id.loading_layout_loyalty;
                                                final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view,
                                                        billing_address_layout);
                                                if (frameLayout2 != null) {
                                                    billing_address_layout = R.id.order_details;
                                                    final View viewById3 = ViewBindings.findChildViewById(view, billing_address_layout);
                                                    if (viewById3 != null) {
                                                        final OrderDetailsBinding bind2 = OrderDetailsBinding
                                                                .bind(viewById3);
                                                        billing_address_layout = R.id.order_summary_container;
                                                        final View viewById4 = ViewBindings.findChildViewById(view, billing_address_layout);
                                                        if (viewById4 != null) {
                                                            final CartSummaryBinding bind3 = CartSummaryBinding
                                                                    .bind(viewById4);
                                                            billing_address_layout = R.id.order_summary_header;
                                                            final View viewById5 = ViewBindings.findChildViewById(view,
                                                                    billing_address_layout);
                                                            if (viewById5 != null) {
                                                                final CartSummaryHeaderBinding bind4 = CartSummaryHeaderBinding
                                                                        .bind(viewById5);
                                                                billing_address_layout = R.id.payment_info_layout;
                                                                final View viewById6 = ViewBindings.findChildViewById(view,
                                                                        billing_address_layout);
                                                                if (viewById6 != null) {
                                                                    final PaymentCardBinding bind5 = PaymentCardBinding
                                                                            .bind(viewById6);
                                                                    billing_address_layout = R.id.place_order_button;
                                                                    final Button button = (Button)ViewBindings.findChildViewById(view,
                                                                            billing_address_layout);
                                                                    if (button != null) {
                                                                        billing_address_layout = R.id.redeem_points;
                                                                        final View viewById7 = ViewBindings.findChildViewById(view,
                                                                                billing_address_layout);
                                                                        if (viewById7 != null) {
                                                                            // The given view is cast to ConstraintLayout only
                                                                            // here, after every child lookup. A root of another
                                                                            // type therefore passes all the checks and fails at
                                                                            // this cast.
                                                                            return new BillingFragmentBinding(
                                                                                    (ConstraintLayout)view, bind, textView,
                                                                                    textView2, textView3, viewById2,
                                                                                    textView4, textView5, textView6,
                                                                                    expandableTextView, frameLayout,
                                                                                    frameLayout2, bind2, bind3, bind4,
                                                                                    bind5, button,
                                                                                    AeroplanBinding.bind(viewById7));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full resource name, in package:type/entry form, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                billing_address_layout)));
    }

    /**
     * The layout is always inflated with attachToRoot false. When b is true it is added to
     * viewGroup by an explicit addView, so viewGroup must be non-null in that case.
     */
    public static BillingFragmentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean b) {
        // Passing viewGroup as the parent lets the inflater build layout params for the root, even
        // though the view is not attached yet.
        final View inflate = layoutInflater
                .inflate(com.dalnotra.lcbo.R.layout.fragment_checkout_billing, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing id throws with the view already added to
        // viewGroup.
        return bind(inflate);
    }
}
