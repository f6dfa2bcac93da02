/*
 * Binds the checkout shipping layout: direct views such as the continue button, progress counters,
 * gift message sections and legal texts, plus nine nested bindings for included sub-layouts.
 * inflate inflates fragment_checkout_shipping and passes the result to bind. bind resolves
 * twenty-six ids in a fixed order and builds each nested binding as soon as its container is
 * found. The object is created only when every id resolves; otherwise a NullPointerException names
 * the first id that was absent. The root ConstraintLayout is stored twice, as the private root and
 * as the public contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.ExpandableTextView;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView;

/**
 * Created only through bind or inflate. Every direct view field was checked non-null before
 * construction, and no field can be reassigned afterwards.
 */
public final class ShippingFragmentBinding {
    private final ConstraintLayout rootView;

    /**
     * Built from the view with id contact_info_layout, the first id bind checks. A missing contact
     * section therefore fails before any other lookup.
     */
    public final TitledFieldBinding contactInfo;

    public final Button continueToBillingButton;

    /**
     * The counter labels, numbers and line use the ids counter_label_1 to counter_label_3,
     * counter_number_1 to counter_number_3 and counter_line. They are looked up in the same order
     * as in the billing binding.
     */
    public final TextView counterLabel1;

    public final TextView counterLabel2;

    public final TextView counterLabel3;

    public final View counterLine;

    public final TextView counterNumber1;

    public final TextView counterNumber2;

    public final TextView counterNumber3;

    /**
     * Not a child lookup: bind assigns it the root view itself, so contentLayout and getRoot()
     * return the same object.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Comes from layout_registration; the field name differs from the id.
     */
    public final CheckoutRegisterBinding registrationSection;

    /**
     * Comes from legal_text_view, while quickRegLegalText comes from quick_reg_legal_text_view.
     * Both are ExpandableTextView, so mixing them up in the constructor call would still compile.
     */
    public final ExpandableTextView legalText;

    public final FrameLayout loadingLayout;

    /**
     * Comes from loyalty_input_view. The cast in bind requires that id to be a LoyaltyInputView in
     * the layout.
     */
    public final LoyaltyInputView loyaltyInput;

    /**
     * Comes from order_summary_container; orderSummaryHeader is bound right after it, from
     * order_summary_header.
     */
    public final CartSummaryBinding orderSummaryContainer;

    public final CartSummaryHeaderBinding orderSummaryHeader;

    /**
     * pickupDetails comes from pickup_details_layout and pickupPrimary from pickup_primary_layout.
     */
    public final AccountDetailsBinding pickupDetails;

    /**
     * pickupInfoSection and shipToHomeSection are LinearLayouts from pickup_info_section and
     * ship_to_home_section. Together with the two gift-message layouts, there are four
     * LinearLayout arguments whose order matters.
     */
    public final LinearLayout pickupInfoSection;

    public final DelegateRecipientBinding pickupPrimary;

    public final ExpandableTextView quickRegLegalText;

    public final LinearLayout shipToHomeSection;

    /**
     * shippingAddress, shippingMethod and storeLocation come from shipping_address_layout,
     * shipping_method_layout and store_location_layout. They are bound in that order near the end
     * of the chain.
     */
    public final CheckoutAddressBinding shippingAddress;

    public final ShippingMethodsBinding shippingMethod;

    public final StoreLocationBinding storeLocation;

    /**
     * Comes from txt_gift_yes, the last id bind checks. A failure here means every earlier lookup
     * and nested bind already succeeded.
     */
    public final TextView giftYesText;

    /**
     * Parameters follow bind's argument order, not field declaration order. giftMsgLayout and
     * giftMsgSection sit between counterNumber3 and contentLayout here, even though their fields
     * are declared after this constructor. Among the parameters are seven TextViews, four
     * LinearLayouts and two ExpandableTextViews, so a positional slip still compiles; change this
     * list and the call in bind together.
     */
    private ShippingFragmentBinding(final ConstraintLayout rootView, final TitledFieldBinding contactInfo,
            final Button continueToBillingButton, final TextView counterLabel1, final TextView counterLabel2,
            final TextView counterLabel3, final View counterLine, final TextView counterNumber1,
            final TextView counterNumber2, final TextView counterNumber3, final LinearLayout giftMsgLayout,
            final LinearLayout giftMsgSection, final ConstraintLayout contentLayout,
            final CheckoutRegisterBinding registrationSection, final ExpandableTextView legalText,
            final FrameLayout loadingLayout, final LoyaltyInputView loyaltyInput,
            final CartSummaryBinding orderSummaryContainer, final CartSummaryHeaderBinding orderSummaryHeader,
            final AccountDetailsBinding pickupDetails, final LinearLayout pickupInfoSection,
            final DelegateRecipientBinding pickupPrimary, final ExpandableTextView quickRegLegalText,
            final LinearLayout shipToHomeSection, final CheckoutAddressBinding shippingAddress,
            final ShippingMethodsBinding shippingMethod, final StoreLocationBinding storeLocation,
            final TextView giftYesText) {
        this.rootView = rootView;
        this.contactInfo = contactInfo;
        this.continueToBillingButton = continueToBillingButton;
        this.counterLabel1 = counterLabel1;
        this.counterLabel2 = counterLabel2;
        this.counterLabel3 = counterLabel3;
        this.counterLine = counterLine;
        this.counterNumber1 = counterNumber1;
        this.counterNumber2 = counterNumber2;
        this.counterNumber3 = counterNumber3;
        // Java lets the constructor assign final fields declared further down the class, so these
        // two assignments are valid even though the declarations follow.
        this.giftMsgLayout = giftMsgLayout;
        this.giftMsgSection = giftMsgSection;
        this.contentLayout = contentLayout;
        this.registrationSection = registrationSection;
        this.legalText = legalText;
        this.loadingLayout = loadingLayout;
        this.loyaltyInput = loyaltyInput;
        this.orderSummaryContainer = orderSummaryContainer;
        this.orderSummaryHeader = orderSummaryHeader;
        this.pickupDetails = pickupDetails;
        this.pickupInfoSection = pickupInfoSection;
        this.pickupPrimary = pickupPrimary;
        this.quickRegLegalText = quickRegLegalText;
        this.shipToHomeSection = shipToHomeSection;
        this.shippingAddress = shippingAddress;
        this.shippingMethod = shippingMethod;
        this.storeLocation = storeLocation;
        this.giftYesText = giftYesText;
    }

    /**
     * Declared after the constructor but still final and set exactly once there. giftMsgLayout
     * comes from gift_msg_layout and giftMsgSection from gift_msg_section.
     */
    public final LinearLayout giftMsgLayout;

    public final LinearLayout giftMsgSection;

    /**
     * Returns the same ConstraintLayout object held in contentLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the twenty-six ids in a nested chain, entering each level only when the previous
     * lookup returned non-null. Each nested binding is built right after its container is found,
     * before later ids are looked up. An exception raised inside any nested bind is not caught and
     * leaves this method directly, bypassing the missing-view message. The casts assume the types
     * the layout declares, and a wrong type raises ClassCastException.
     */
    public static ShippingFragmentBinding bind(final View view) {
        // Reused for every id so the throw can name the failing one. For example, if
        // shipping_method_layout is absent, every id up to shipping_address_layout resolved and
        // the variable was last set to R.id.shipping_method_layout. store_location_layout and
        // txt_gift_yes were never looked up.
        int contact_info_layout = R.id.contact_info_layout;
        final View viewById = ViewBindings.findChildViewById(view, contact_info_layout);
        if (viewById != null) {
            final TitledFieldBinding bind = TitledFieldBinding.bind(viewById);
            // The contact binding is built before continue_to_billing_button is looked up. A
            // failure inside TitledFieldBinding.bind therefore surfaces before this button is
            // checked.
            contact_info_layout = R.id.continue_to_billing_button;
            final Button button = (Button)ViewBindings.findChildViewById(view, contact_info_layout);
            if (button != null) {
                contact_info_layout = R.id.counter_label_1;
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, contact_info_layout);
                if (textView != null) {
                    contact_info_layout = R.id.counter_label_2;
                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, contact_info_layout);
                    if (textView2 != null) {
                        contact_info_layout = R.id.counter_label_3;
                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, contact_info_layout);
                        if (textView3 != null) {
                            contact_info_layout = R.id.counter_line;
                            final View viewById2 = ViewBindings.findChildViewById(view, contact_info_layout);
                            if (viewById2 != null) {
                                contact_info_layout = R.id.counter_number_1;
                                final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, contact_info_layout);
                                if (textView4 != null) {
                                    contact_info_layout = R.id.counter_number_2;
                                    final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, contact_info_layout);
                                    if (textView5 != null) {
                                        contact_info_layout = R.id.counter_number_3;
                                        final TextView textView6 = (TextView)ViewBindings.findChildViewById(view, contact_info_layout);
                                        if (textView6 != null) {
                                            contact_info_layout = R.id.gift_msg_layout;
                                            final LinearLayout linearLayout = (LinearLayout)ViewBindings
                                                    .findChildViewById(view, contact_info_layout);
                                            if (linearLayout != null) {
                                                contact_info_layout = R.id.gift_msg_section;
                                                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings
                                                        .findChildViewById(view, contact_info_layout);
                                                if (linearLayout2 != null) {
                                                    // The root cast happens here, midway through the
                                                    // chain. A root that is not a ConstraintLayout
                                                    // throws ClassCastException after the gift-message
                                                    // lookups but before layout_registration is checked.
                                                    final ConstraintLayout contentLayout = (ConstraintLayout)view;
                                                    contact_info_layout = R.id.layout_registration;
                                                    final View viewById3 = ViewBindings.findChildViewById(view, contact_info_layout);
                                                    if (viewById3 != null) {
                                                        final CheckoutRegisterBinding bind2 = CheckoutRegisterBinding
                                                                .bind(viewById3);
                                                        contact_info_layout = R.id.legal_text_view;
                                                        final ExpandableTextView expandableTextView = (ExpandableTextView)ViewBindings
                                                                .findChildViewById(view, contact_info_layout);
                                                        if (expandableTextView != null) {
                                                            contact_info_layout = R.id.loading_layout;
                                                            final FrameLayout frameLayout = (FrameLayout)ViewBindings
                                                                    .findChildViewById(view, contact_info_layout);
                                                            if (frameLayout != null) {
                                                                contact_info_layout = R.id.loyalty_input_view;
                                                                final LoyaltyInputView loyaltyInputView = (LoyaltyInputView)ViewBindings
                                                                        .findChildViewById(view, contact_info_layout);
                                                                if (loyaltyInputView != null) {
                                                                    contact_info_layout = R.id.order_summary_container;
                                                                    final View viewById4 = ViewBindings.findChildViewById(view,
                                                                            contact_info_layout);
                                                                    if (viewById4 != null) {
                                                                        final CartSummaryBinding bind3 = CartSummaryBinding
                                                                                .bind(viewById4);
                                                                        contact_info_layout = R.id.order_summary_header;
                                                                        final View viewById5 = ViewBindings.findChildViewById(view,
                                                                                contact_info_layout);
                                                                        if (viewById5 != null) {
                                                                            final CartSummaryHeaderBinding bind4 = CartSummaryHeaderBinding
                                                                                    .bind(viewById5);
                                                                            contact_info_layout = R.id.pickup_details_layout;
                                                                            final View viewById6 = ViewBindings.findChildViewById(view,
                                                                                    contact_info_layout);
                                                                            if (viewById6 != null) {
                                                                                final AccountDetailsBinding bind5 = AccountDetailsBinding
                                                                                        .bind(viewById6);
                                                                                contact_info_layout = R.id.pickup_info_section;
                                                                                final LinearLayout linearLayout3 = (LinearLayout)ViewBindings
                                                                                        .findChildViewById(view, contact_info_layout);
                                                                                if (linearLayout3 != null) {
                                                                                    contact_info_layout = R.id.pickup_primary_layout;
                                                                                    final View viewById7 = ViewBindings
                                                                                            .findChildViewById(view, contact_info_layout);
                                                                                    if (viewById7 != null) {
                                                                                        final DelegateRecipientBinding bind6 = DelegateRecipientBinding
                                                                                                .bind(viewById7);
                                                                                        contact_info_layout = R.id.quick_reg_legal_text_view;
                                                                                        final ExpandableTextView expandableTextView2 = (ExpandableTextView)ViewBindings
                                                                                                .findChildViewById(view, contact_info_layout);
                                                                                        if (expandableTextView2 != null) {
                                                                                            contact_info_layout = R.id.ship_to_home_section;
                                                                                            final LinearLayout linearLayout4 = (LinearLayout)ViewBindings
                                                                                                    .findChildViewById(view, contact_info_layout);
                                                                                            if (linearLayout4 != null) {
                                                                                                contact_info_layout = R.id.shipping_address_layout;
                                                                                                final View viewById8 = ViewBindings
                                                                                                        .findChildViewById(view, contact_info_layout);
                                                                                                if (viewById8 != null) {
                                                                                                    final CheckoutAddressBinding bind7 = CheckoutAddressBinding
                                                                                                            .bind(viewById8);
                                                                                                    contact_info_layout = R.id.shipping_method_layout;
                                                                                                    final View viewById9 = ViewBindings
                                                                                                            .findChildViewById(view, contact_info_layout);
                                                                                                    if (viewById9 != null) {
                                                                                                        final ShippingMethodsBinding bind8 = ShippingMethodsBinding
                                                                                                                .bind(viewById9);
                                                                                                        contact_info_layout = R.id.store_location_layout;
                                                                                                        final View viewById10 = ViewBindings
                                                                                                                .findChildViewById(view, contact_info_layout);
                                                                                                        if (viewById10 != null) {
                                                                                                            final StoreLocationBinding bind9 = StoreLocationBinding
                                                                                                                    .bind(viewById10);
                                                                                                            contact_info_layout = R.id.txt_gift_yes;
                                                                                                            final TextView textView7 = (TextView)ViewBindings
                                                                                                                    .findChildViewById(view, contact_info_layout);
                                                                                                            if (textView7 != null) {
                                                                                                                // Reaching this return means all twenty-six lookups
                                                                                                                // found views. The root is cast again for the
                                                                                                                // private rootView, which yields the same object as
                                                                                                                // contentLayout.
                                                                                                                return new ShippingFragmentBinding(
                                                                                                                        (ConstraintLayout)view, bind,
                                                                                                                        button, textView, textView2, textView3,
                                                                                                                        viewById2, textView4, textView5, textView6,
                                                                                                                        linearLayout, linearLayout2, contentLayout,
                                                                                                                        bind2, expandableTextView, frameLayout,
                                                                                                                        loyaltyInputView, bind3, bind4, bind5,
                                                                                                                        linearLayout3, bind6, expandableTextView2,
                                                                                                                        linearLayout4, bind7, bind8, bind9, textView7);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs whenever any level's check failed, with the variable still holding that level's id.
        // getResourceName converts it to the full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                contact_info_layout)));
    }

    /**
     * When b is true, the inflated root is added to viewGroup before bind runs, so viewGroup must
     * be non-null then. With b false, viewGroup may be null and nothing is added.
     */
    public static ShippingFragmentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean b) {
        // viewGroup serves only as the parent for layout params, because attachToRoot is false.
        // Attachment, if any, is the explicit addView below.
        final View inflate = layoutInflater
                .inflate(com.dalnotra.lcbo.R.layout.fragment_checkout_shipping, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // A bind failure after addView leaves the inflated view attached to viewGroup, even though
        // no binding is returned.
        return bind(inflate);
    }
}
