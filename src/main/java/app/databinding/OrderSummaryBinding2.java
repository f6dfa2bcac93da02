/*
 * Gathers the views of the order summary layout into one object with a public final field for
 * each, so display code can set text and toggle sections without repeated id lookups. bind is the
 * only way to create an instance. It looks up fifty-two ids under the given root one after
 * another, each step nested inside the null check of the step before. When every lookup succeeds,
 * the views go into one positional constructor call along with the root cast to LinearLayout. When
 * one fails, no instance is built and a NullPointerException names the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so a caller holding one can
 * rely on every field being non-null. Nothing here can reassign a field, so an instance keeps
 * pointing at the views found on the bind call that made it; a recreated view tree needs a new
 * bind call.
 */
public final class OrderSummaryBinding2 {
    /**
     * The same view object that was passed to bind, narrowed to LinearLayout. Because of the cast
     * in bind, a root of any other type never yields an instance.
     */
    private final LinearLayout root;
    /**
     * Filled from the bind locals container and textView, the first two lookups. Locals in bind
     * are numbered by type rather than named after fields, so the only link between a local and
     * its field is its position in the constructor call.
     */
    public final LinearLayout billingInfoContainer;
    public final TextView billingInfoLabel;
    /**
     * giftMessageContainer, giftMessageValue, giftReceiptValue and giftingSectionContainer receive
     * linearLayout, textView2, textView3 and linearLayout2. Two are LinearLayout and two are
     * TextView, matching the casts in bind. Changing a view's type in the layout means changing
     * both the field type and its cast there.
     */
    public final LinearLayout giftMessageContainer;
    public final TextView giftMessageValue;
    public final TextView giftReceiptValue;
    public final LinearLayout giftingSectionContainer;
    /**
     * The four point layouts receive linearLayout3 to linearLayout6. They are looked up in the
     * order base, bonus, redemption, total, which is also their declaration order here.
     */
    public final LinearLayout layoutBasePoints;
    public final LinearLayout layoutBonusPoints;
    public final LinearLayout layoutRedemption;
    public final LinearLayout layoutTotalPoints;
    /**
     * loyaltyIdContent and loyaltyIdHeader receive textView4 and textView5. loyaltyInfoContainer
     * receives linearLayout7, and the two redemption text views below it receive textView6 and
     * textView7.
     */
    public final TextView loyaltyIdContent;
    public final TextView loyaltyIdHeader;
    public final LinearLayout loyaltyInfoContainer;
    public final TextView loyaltyRedemptionAmount;
    public final TextView loyaltyRedemptionField;
    /**
     * The five billing text views receive textView8 through textView12 in declaration order:
     * address, city-state-postal-code, country, name, phone number.
     */
    public final TextView orderSummaryBillingAddress;
    public final TextView orderSummaryBillingCityStatePostalCode;
    public final TextView orderSummaryBillingCountry;
    public final TextView orderSummaryBillingName;
    public final TextView orderSummaryBillingPhoneNumber;
    /**
     * orderSummaryCreditCard and orderSummaryCreditCardNumber receive textView13 and textView14.
     */
    public final TextView orderSummaryCreditCard;
    public final TextView orderSummaryCreditCardNumber;
    /**
     * These five fields receive textView15 to textView19. Fields are sorted by id name, which is
     * why the gift card number sits between the date label and the number label.
     */
    public final TextView orderSummaryDate;
    public final TextView orderSummaryDateLabel;
    public final TextView orderSummaryGiftCardNumber;
    public final TextView orderSummaryNumberLabel;
    public final TextView orderSummaryOrderNumber;
    /**
     * The five pickup text views receive textView20 through textView24, and the two refund views
     * that follow receive textView25 and textView26.
     */
    public final TextView orderSummaryPickupAddress;
    public final TextView orderSummaryPickupEmail;
    public final TextView orderSummaryPickupLabel;
    public final TextView orderSummaryPickupName;
    public final TextView orderSummaryPickupPhoneNumber;
    public final TextView orderSummaryRefundDate;
    public final TextView orderSummaryRefundLabel;
    /**
     * The five shipping text views receive textView27 through textView31, and the two status views
     * after them receive textView32 and textView33.
     */
    public final TextView orderSummaryShippingAddress;
    public final TextView orderSummaryShippingCityStatePostalCode;
    public final TextView orderSummaryShippingLabel;
    public final TextView orderSummaryShippingName;
    public final TextView orderSummaryShippingPhoneNumber;
    public final TextView orderSummaryStatus;
    public final TextView orderSummaryStatusLabel;
    /**
     * pickupInfoSection, pickupStoreIntersection and shippingAddressSection receive linearLayout8,
     * textView34 and linearLayout9.
     */
    public final LinearLayout pickupInfoSection;
    public final TextView pickupStoreIntersection;
    public final LinearLayout shippingAddressSection;
    /**
     * The eight txt-prefixed views receive textView35 through textView42. The last of them,
     * txtTotalPointsValue, is also the last lookup, and its success leads to the constructor call.
     */
    public final TextView txtBasePoints;
    public final TextView txtBasePointsValue;
    public final TextView txtBonusPoints;
    public final TextView txtBonusPointsValue;
    public final TextView txtLoyaltyErrorMsg;
    public final TextView txtPointsInfo;
    public final TextView txtPointsYouCouldEarn;
    public final TextView txtTotalPointsValue;

    /**
     * Parameters follow the field declaration order exactly, and forty-two of them are TextView.
     * Inserting or moving a parameter without matching the call in bind can compile while wiring
     * values to the wrong fields. For example, swapping textView15 and textView16 at the call
     * would put the date label view in orderSummaryDate.
     */
    private OrderSummaryBinding2(
        LinearLayout root,
        LinearLayout billingInfoContainer,
        TextView billingInfoLabel,
        LinearLayout giftMessageContainer,
        TextView giftMessageValue,
        TextView giftReceiptValue,
        LinearLayout giftingSectionContainer,
        LinearLayout layoutBasePoints,
        LinearLayout layoutBonusPoints,
        LinearLayout layoutRedemption,
        LinearLayout layoutTotalPoints,
        TextView loyaltyIdContent,
        TextView loyaltyIdHeader,
        LinearLayout loyaltyInfoContainer,
        TextView loyaltyRedemptionAmount,
        TextView loyaltyRedemptionField,
        TextView orderSummaryBillingAddress,
        TextView orderSummaryBillingCityStatePostalCode,
        TextView orderSummaryBillingCountry,
        TextView orderSummaryBillingName,
        TextView orderSummaryBillingPhoneNumber,
        TextView orderSummaryCreditCard,
        TextView orderSummaryCreditCardNumber,
        TextView orderSummaryDate,
        TextView orderSummaryDateLabel,
        TextView orderSummaryGiftCardNumber,
        TextView orderSummaryNumberLabel,
        TextView orderSummaryOrderNumber,
        TextView orderSummaryPickupAddress,
        TextView orderSummaryPickupEmail,
        TextView orderSummaryPickupLabel,
        TextView orderSummaryPickupName,
        TextView orderSummaryPickupPhoneNumber,
        TextView orderSummaryRefundDate,
        TextView orderSummaryRefundLabel,
        TextView orderSummaryShippingAddress,
        TextView orderSummaryShippingCityStatePostalCode,
        TextView orderSummaryShippingLabel,
        TextView orderSummaryShippingName,
        TextView orderSummaryShippingPhoneNumber,
        TextView orderSummaryStatus,
        TextView orderSummaryStatusLabel,
        LinearLayout pickupInfoSection,
        TextView pickupStoreIntersection,
        LinearLayout shippingAddressSection,
        TextView txtBasePoints,
        TextView txtBasePointsValue,
        TextView txtBonusPoints,
        TextView txtBonusPointsValue,
        TextView txtLoyaltyErrorMsg,
        TextView txtPointsInfo,
        TextView txtPointsYouCouldEarn,
        TextView txtTotalPointsValue
    ) {
        // Each field is assigned once here and, being final, never changes, so the instance
        // reflects the view tree as it stood when bind ran.
        this.root = root;
        this.billingInfoContainer = billingInfoContainer;
        this.billingInfoLabel = billingInfoLabel;
        this.giftMessageContainer = giftMessageContainer;
        this.giftMessageValue = giftMessageValue;
        this.giftReceiptValue = giftReceiptValue;
        this.giftingSectionContainer = giftingSectionContainer;
        this.layoutBasePoints = layoutBasePoints;
        this.layoutBonusPoints = layoutBonusPoints;
        this.layoutRedemption = layoutRedemption;
        this.layoutTotalPoints = layoutTotalPoints;
        this.loyaltyIdContent = loyaltyIdContent;
        this.loyaltyIdHeader = loyaltyIdHeader;
        this.loyaltyInfoContainer = loyaltyInfoContainer;
        this.loyaltyRedemptionAmount = loyaltyRedemptionAmount;
        this.loyaltyRedemptionField = loyaltyRedemptionField;
        this.orderSummaryBillingAddress = orderSummaryBillingAddress;
        this.orderSummaryBillingCityStatePostalCode = orderSummaryBillingCityStatePostalCode;
        this.orderSummaryBillingCountry = orderSummaryBillingCountry;
        this.orderSummaryBillingName = orderSummaryBillingName;
        this.orderSummaryBillingPhoneNumber = orderSummaryBillingPhoneNumber;
        this.orderSummaryCreditCard = orderSummaryCreditCard;
        this.orderSummaryCreditCardNumber = orderSummaryCreditCardNumber;
        this.orderSummaryDate = orderSummaryDate;
        this.orderSummaryDateLabel = orderSummaryDateLabel;
        this.orderSummaryGiftCardNumber = orderSummaryGiftCardNumber;
        this.orderSummaryNumberLabel = orderSummaryNumberLabel;
        this.orderSummaryOrderNumber = orderSummaryOrderNumber;
        this.orderSummaryPickupAddress = orderSummaryPickupAddress;
        this.orderSummaryPickupEmail = orderSummaryPickupEmail;
        this.orderSummaryPickupLabel = orderSummaryPickupLabel;
        this.orderSummaryPickupName = orderSummaryPickupName;
        this.orderSummaryPickupPhoneNumber = orderSummaryPickupPhoneNumber;
        this.orderSummaryRefundDate = orderSummaryRefundDate;
        this.orderSummaryRefundLabel = orderSummaryRefundLabel;
        this.orderSummaryShippingAddress = orderSummaryShippingAddress;
        this.orderSummaryShippingCityStatePostalCode = orderSummaryShippingCityStatePostalCode;
        this.orderSummaryShippingLabel = orderSummaryShippingLabel;
        this.orderSummaryShippingName = orderSummaryShippingName;
        this.orderSummaryShippingPhoneNumber = orderSummaryShippingPhoneNumber;
        this.orderSummaryStatus = orderSummaryStatus;
        this.orderSummaryStatusLabel = orderSummaryStatusLabel;
        this.pickupInfoSection = pickupInfoSection;
        this.pickupStoreIntersection = pickupStoreIntersection;
        this.shippingAddressSection = shippingAddressSection;
        this.txtBasePoints = txtBasePoints;
        this.txtBasePointsValue = txtBasePointsValue;
        this.txtBonusPoints = txtBonusPoints;
        this.txtBonusPointsValue = txtBonusPointsValue;
        this.txtLoyaltyErrorMsg = txtLoyaltyErrorMsg;
        this.txtPointsInfo = txtPointsInfo;
        this.txtPointsYouCouldEarn = txtPointsYouCouldEarn;
        this.txtTotalPointsValue = txtTotalPointsValue;
    }

    /**
     * Requires rootView to be the root of the order summary layout, with a view under it for every
     * one of the fifty-two ids. Each lookup runs only after the previous one returned non-null, so
     * work stops at the first gap and the exception reports that id alone. If both
     * billing_info_label and txt_total_points_value are missing, the message names
     * billing_info_label. Visibility is not checked, so views set to GONE are still found and
     * bound.
     */
    public static OrderSummaryBinding2 bind(View rootView) {
        // id is overwritten just before each lookup, so at the throw it holds the id of the lookup
        // that returned null. It starts at billing_info_container so that even the very first
        // failure is reported by the right name.
        int id = com.dalnotra.lcbo.R.id.billing_info_container;
        LinearLayout container;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when none carries the id. With duplicate ids, the first match in child order is
        // taken. If the found view is of another type, the cast to LinearLayout throws
        // ClassCastException rather than the missing-view error.
        container = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.billing_info_container);
        // A null here skips every remaining lookup and falls through all the closing braces to the
        // throw, with id still equal to billing_info_container.
        if (container != null) {
            id = com.dalnotra.lcbo.R.id.billing_info_label;
            TextView textView;
            // The local textView becomes billingInfoLabel. The unnumbered name marks the first
            // view of each type, and later locals count up from 2.
            textView = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.billing_info_label);
            if (textView != null) {
                id = com.dalnotra.lcbo.R.id.gift_message_container;
                LinearLayout linearLayout;
                // The local linearLayout becomes giftMessageContainer. Container ids are checked
                // like any other, so a layout without the gifting block makes bind throw rather
                // than leave that field null.
                linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.gift_message_container);
                if (linearLayout != null) {
                    id = com.dalnotra.lcbo.R.id.gift_message_value;
                    TextView textView2;
                    // textView2 becomes giftMessageValue, the fifth constructor argument. The
                    // numbered TextView locals run one behind their count because the first one
                    // has no number.
                    textView2 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.gift_message_value);
                    if (textView2 != null) {
                        id = com.dalnotra.lcbo.R.id.gift_receipt_value;
                        TextView textView3;
                        // gift_receipt_value is checked after gift_message_value because lookups
                        // run in alphabetical order of id name. A new view should take its
                        // alphabetical slot in the fields, the constructor parameters, this chain
                        // and the constructor call, so that all four stay aligned.
                        textView3 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.gift_receipt_value);
                        if (textView3 != null) {
                            id = com.dalnotra.lcbo.R.id.gifting_section_container;
                            LinearLayout linearLayout2;
                            // gifting_section_container resolves to linearLayout2. Its check comes
                            // after the gift_message and gift_receipt ids, so when the whole
                            // gifting block is missing, the message names gift_message_container,
                            // not the section container.
                            linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.gifting_section_container);
                            if (linearLayout2 != null) {
                                id = com.dalnotra.lcbo.R.id.layout_base_points;
                                LinearLayout linearLayout3;
                                // The four layout_ lookups that start here hold the point rows.
                                // Each failure leaves id at that layout's name; for example, the
                                // name ends in id/layout_bonus_points if only the bonus row is
                                // absent.
                                linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.layout_base_points);
                                if (linearLayout3 != null) {
                                    id = com.dalnotra.lcbo.R.id.layout_bonus_points;
                                    LinearLayout linearLayout4;
                                    linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.layout_bonus_points);
                                    if (linearLayout4 != null) {
                                        id = com.dalnotra.lcbo.R.id.layout_redemption;
                                        LinearLayout linearLayout5;
                                        // layout_redemption maps to linearLayout5 and the field
                                        // layoutRedemption. The loyalty_redemption text views are
                                        // checked separately, five lookups later.
                                        linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.layout_redemption);
                                        if (linearLayout5 != null) {
                                            id = com.dalnotra.lcbo.R.id.layout_total_points;
                                            LinearLayout linearLayout6;
                                            linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.layout_total_points);
                                            if (linearLayout6 != null) {
                                                id = com.dalnotra.lcbo.R.id.loyalty_id_content;
                                                TextView textView4;
                                                // loyalty_id_content starts five loyalty ids checked
                                                // in a row. The LinearLayout under
                                                // loyalty_info_container sits in the middle of them,
                                                // so the cast type changes partway through the
                                                // group.
                                                textView4 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.loyalty_id_content);
                                                if (textView4 != null) {
                                                    id = com.dalnotra.lcbo.R.id.loyalty_id_header;
                                                    TextView textView5;
                                                    textView5 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.loyalty_id_header);
                                                    if (textView5 != null) {
                                                        id = com.dalnotra.lcbo.R.id.loyalty_info_container;
                                                        LinearLayout linearLayout7;
                                                        // loyalty_info_container maps to linearLayout7 and
                                                        // is the thirteenth lookup. A TextView placed under
                                                        // this id in the layout would pass the null check
                                                        // and then fail the cast.
                                                        linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.loyalty_info_container);
                                                        if (linearLayout7 != null) {
                                                            id = com.dalnotra.lcbo.R.id.loyalty_redemption_amount;
                                                            TextView textView6;
                                                            textView6 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.loyalty_redemption_amount);
                                                            if (textView6 != null) {
                                                                id = com.dalnotra.lcbo.R.id.loyalty_redemption_field;
                                                                TextView textView7;
                                                                // loyalty_redemption_field becomes textView7 and
                                                                // loyaltyRedemptionField, while
                                                                // loyalty_redemption_amount just above becomes
                                                                // loyaltyRedemptionAmount. Both are TextView, so
                                                                // mixing them up in the constructor call would not
                                                                // be caught at compile time.
                                                                textView7 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.loyalty_redemption_field);
                                                                if (textView7 != null) {
                                                                    id = com.dalnotra.lcbo.R.id.order_summary_billing_address;
                                                                    TextView textView8;
                                                                    // The billing address views start here at textView8.
                                                                    // The chain checks them before the credit card views
                                                                    // only because of how the ids are spelled; neither
                                                                    // group's lookup depends on the other.
                                                                    textView8 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_billing_address);
                                                                    if (textView8 != null) {
                                                                        id = com.dalnotra.lcbo.R.id.order_summary_billing_city_state_postal_code;
                                                                        TextView textView9;
                                                                        textView9 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_billing_city_state_postal_code);
                                                                        if (textView9 != null) {
                                                                            id = com.dalnotra.lcbo.R.id.order_summary_billing_country;
                                                                            TextView textView10;
                                                                            // order_summary_billing_country becomes textView10,
                                                                            // the nineteenth constructor argument after the root
                                                                            // and the seventeen views before it.
                                                                            textView10 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_billing_country);
                                                                            if (textView10 != null) {
                                                                                id = com.dalnotra.lcbo.R.id.order_summary_billing_name;
                                                                                TextView textView11;
                                                                                textView11 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_billing_name);
                                                                                if (textView11 != null) {
                                                                                    id = com.dalnotra.lcbo.R.id.order_summary_billing_phone_number;
                                                                                    TextView textView12;
                                                                                    // The billing phone number is the twentieth lookup.
                                                                                    // Once it passes, the billing block is fully bound
                                                                                    // and the chain moves on to the payment ids.
                                                                                    textView12 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_billing_phone_number);
                                                                                    if (textView12 != null) {
                                                                                        id = com.dalnotra.lcbo.R.id.order_summary_credit_card;
                                                                                        TextView textView13;
                                                                                        // When every view is present, the order of lookups
                                                                                        // has no effect on the result. It only decides which
                                                                                        // id is reported when several are missing, here
                                                                                        // order_summary_credit_card before
                                                                                        // order_summary_credit_card_number.
                                                                                        textView13 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_credit_card);
                                                                                        if (textView13 != null) {
                                                                                            id = com.dalnotra.lcbo.R.id.order_summary_credit_card_number;
                                                                                            TextView textView14;
                                                                                            textView14 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_credit_card_number);
                                                                                            if (textView14 != null) {
                                                                                                id = com.dalnotra.lcbo.R.id.order_summary_date;
                                                                                                TextView textView15;
                                                                                                // order_summary_date is looked up before
                                                                                                // order_summary_date_label because a name sorts
                                                                                                // before its own longer extension. textView15 is the
                                                                                                // date view and textView16 its label.
                                                                                                textView15 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_date);
                                                                                                if (textView15 != null) {
                                                                                                    id = com.dalnotra.lcbo.R.id.order_summary_date_label;
                                                                                                    TextView textView16;
                                                                                                    textView16 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_date_label);
                                                                                                    if (textView16 != null) {
                                                                                                        id = com.dalnotra.lcbo.R.id.order_summary_gift_card_number;
                                                                                                        TextView textView17;
                                                                                                        // The view under order_summary_gift_card_number
                                                                                                        // becomes textView17 and reaches
                                                                                                        // orderSummaryGiftCardNumber through the
                                                                                                        // twenty-sixth constructor argument, counting the
                                                                                                        // root as the first.
                                                                                                        textView17 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_gift_card_number);
                                                                                                        if (textView17 != null) {
                                                                                                            id = com.dalnotra.lcbo.R.id.order_summary_number_label;
                                                                                                            TextView textView18;
                                                                                                            textView18 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_number_label);
                                                                                                            if (textView18 != null) {
                                                                                                                id = com.dalnotra.lcbo.R.id.order_summary_order_number;
                                                                                                                TextView textView19;
                                                                                                                // order_summary_order_number becomes textView19 and
                                                                                                                // orderSummaryOrderNumber. Its label id,
                                                                                                                // order_summary_number_label, is checked just before
                                                                                                                // it.
                                                                                                                textView19 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_order_number);
                                                                                                                if (textView19 != null) {
                                                                                                                    id = com.dalnotra.lcbo.R.id.order_summary_pickup_address;
                                                                                                                    TextView textView20;
                                                                                                                    // The pickup views textView20 to textView24 are
                                                                                                                    // required alongside the shipping views further
                                                                                                                    // down, so the layout must contain both blocks for
                                                                                                                    // bind to succeed.
                                                                                                                    textView20 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_pickup_address);
                                                                                                                    if (textView20 != null) {
                                                                                                                        id = com.dalnotra.lcbo.R.id.order_summary_pickup_email;
                                                                                                                        TextView textView21;
                                                                                                                        textView21 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_pickup_email);
                                                                                                                        if (textView21 != null) {
                                                                                                                            id = com.dalnotra.lcbo.R.id.order_summary_pickup_label;
                                                                                                                            TextView textView22;
                                                                                                                            // order_summary_pickup_label becomes textView22. It
                                                                                                                            // and pickup_info_section are twelve lookups apart
                                                                                                                            // because ids are ordered by name.
                                                                                                                            textView22 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_pickup_label);
                                                                                                                            if (textView22 != null) {
                                                                                                                                id = com.dalnotra.lcbo.R.id.order_summary_pickup_name;
                                                                                                                                TextView textView23;
                                                                                                                                textView23 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_pickup_name);
                                                                                                                                if (textView23 != null) {
                                                                                                                                    id = com.dalnotra.lcbo.R.id.order_summary_pickup_phone_number;
                                                                                                                                    TextView textView24;
                                                                                                                                    textView24 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_pickup_phone_number);
                                                                                                                                    if (textView24 != null) {
                                                                                                                                        id = com.dalnotra.lcbo.R.id.order_summary_refund_date;
                                                                                                                                        TextView textView25;
                                                                                                                                        // The refund ids follow the pickup ids. A missing
                                                                                                                                        // refund label surfaces as a NullPointerException
                                                                                                                                        // naming it, even when the refund date was found.
                                                                                                                                        textView25 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_refund_date);
                                                                                                                                        if (textView25 != null) {
                                                                                                                                            id = com.dalnotra.lcbo.R.id.order_summary_refund_label;
                                                                                                                                            TextView textView26;
                                                                                                                                            textView26 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_refund_label);
                                                                                                                                            if (textView26 != null) {
                                                                                                                                                id = com.dalnotra.lcbo.R.id.order_summary_shipping_address;
                                                                                                                                                TextView textView27;
                                                                                                                                                // order_summary_shipping_address becomes textView27,
                                                                                                                                                // the first of the shipping text views. The shipping
                                                                                                                                                // container is checked much later, as
                                                                                                                                                // shipping_address_section.
                                                                                                                                                textView27 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_shipping_address);
                                                                                                                                                if (textView27 != null) {
                                                                                                                                                    id = com.dalnotra.lcbo.R.id.order_summary_shipping_city_state_postal_code;
                                                                                                                                                    TextView textView28;
                                                                                                                                                    textView28 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_shipping_city_state_postal_code);
                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                        id = com.dalnotra.lcbo.R.id.order_summary_shipping_label;
                                                                                                                                                        TextView textView29;
                                                                                                                                                        textView29 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_shipping_label);
                                                                                                                                                        if (textView29 != null) {
                                                                                                                                                            id = com.dalnotra.lcbo.R.id.order_summary_shipping_name;
                                                                                                                                                            TextView textView30;
                                                                                                                                                            // textView30 is the shipping name, the thirty-eighth
                                                                                                                                                            // lookup. Thirty-seven views have already been found
                                                                                                                                                            // by this point, yet a failure here discards them
                                                                                                                                                            // all and returns no partial binding.
                                                                                                                                                            textView30 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_shipping_name);
                                                                                                                                                            if (textView30 != null) {
                                                                                                                                                                id = com.dalnotra.lcbo.R.id.order_summary_shipping_phone_number;
                                                                                                                                                                TextView textView31;
                                                                                                                                                                textView31 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_shipping_phone_number);
                                                                                                                                                                if (textView31 != null) {
                                                                                                                                                                    id = com.dalnotra.lcbo.R.id.order_summary_status;
                                                                                                                                                                    TextView textView32;
                                                                                                                                                                    // order_summary_status becomes textView32. Together
                                                                                                                                                                    // with the status label after it, these are the last
                                                                                                                                                                    // order_summary ids before the section lookups.
                                                                                                                                                                    textView32 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_status);
                                                                                                                                                                    if (textView32 != null) {
                                                                                                                                                                        id = com.dalnotra.lcbo.R.id.order_summary_status_label;
                                                                                                                                                                        TextView textView33;
                                                                                                                                                                        textView33 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.order_summary_status_label);
                                                                                                                                                                        if (textView33 != null) {
                                                                                                                                                                            id = com.dalnotra.lcbo.R.id.pickup_info_section;
                                                                                                                                                                            LinearLayout linearLayout8;
                                                                                                                                                                            // pickup_info_section, bound through linearLayout8,
                                                                                                                                                                            // is the ninth LinearLayout looked up. The first one
                                                                                                                                                                            // was named container, which is why the numbered
                                                                                                                                                                            // LinearLayout locals run one behind their count.
                                                                                                                                                                            linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.pickup_info_section);
                                                                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                                                                id = com.dalnotra.lcbo.R.id.pickup_store_intersection;
                                                                                                                                                                                TextView textView34;
                                                                                                                                                                                textView34 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.pickup_store_intersection);
                                                                                                                                                                                if (textView34 != null) {
                                                                                                                                                                                    id = com.dalnotra.lcbo.R.id.shipping_address_section;
                                                                                                                                                                                    LinearLayout linearLayout9;
                                                                                                                                                                                    // shipping_address_section is the tenth and final
                                                                                                                                                                                    // LinearLayout lookup, bound through linearLayout9
                                                                                                                                                                                    // into shippingAddressSection.
                                                                                                                                                                                    linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.shipping_address_section);
                                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                                        id = com.dalnotra.lcbo.R.id.txt_base_points;
                                                                                                                                                                                        TextView textView35;
                                                                                                                                                                                        // The txt_ ids close the chain; txt_base_points is
                                                                                                                                                                                        // lookup forty-five of fifty-two.
                                                                                                                                                                                        textView35 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_base_points);
                                                                                                                                                                                        if (textView35 != null) {
                                                                                                                                                                                            id = com.dalnotra.lcbo.R.id.txt_base_points_value;
                                                                                                                                                                                            TextView textView36;
                                                                                                                                                                                            textView36 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_base_points_value);
                                                                                                                                                                                            if (textView36 != null) {
                                                                                                                                                                                                id = com.dalnotra.lcbo.R.id.txt_bonus_points;
                                                                                                                                                                                                TextView textView37;
                                                                                                                                                                                                // txt_bonus_points becomes textView37 and
                                                                                                                                                                                                // txt_bonus_points_value becomes textView38. Each
                                                                                                                                                                                                // label and value pair is bound as two separate
                                                                                                                                                                                                // TextView fields, and bind does not tie one to the
                                                                                                                                                                                                // other.
                                                                                                                                                                                                textView37 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_bonus_points);
                                                                                                                                                                                                if (textView37 != null) {
                                                                                                                                                                                                    id = com.dalnotra.lcbo.R.id.txt_bonus_points_value;
                                                                                                                                                                                                    TextView textView38;
                                                                                                                                                                                                    textView38 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_bonus_points_value);
                                                                                                                                                                                                    if (textView38 != null) {
                                                                                                                                                                                                        id = com.dalnotra.lcbo.R.id.txt_loyalty_error_msg;
                                                                                                                                                                                                        TextView textView39;
                                                                                                                                                                                                        // txt_loyalty_error_msg must exist in the layout
                                                                                                                                                                                                        // like every other view. bind only checks that it is
                                                                                                                                                                                                        // present and never reads or changes its text.
                                                                                                                                                                                                        textView39 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_loyalty_error_msg);
                                                                                                                                                                                                        if (textView39 != null) {
                                                                                                                                                                                                            id = com.dalnotra.lcbo.R.id.txt_points_info;
                                                                                                                                                                                                            TextView textView40;
                                                                                                                                                                                                            textView40 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_points_info);
                                                                                                                                                                                                            if (textView40 != null) {
                                                                                                                                                                                                                id = com.dalnotra.lcbo.R.id.txt_points_you_could_earn;
                                                                                                                                                                                                                TextView textView41;
                                                                                                                                                                                                                // txt_points_you_could_earn becomes textView41, the
                                                                                                                                                                                                                // second-to-last lookup.
                                                                                                                                                                                                                textView41 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_points_you_could_earn);
                                                                                                                                                                                                                if (textView41 != null) {
                                                                                                                                                                                                                    id = com.dalnotra.lcbo.R.id.txt_total_points_value;
                                                                                                                                                                                                                    TextView textView42;
                                                                                                                                                                                                                    // txt_total_points_value is the last lookup. If it
                                                                                                                                                                                                                    // is missing, id at the throw names it even though
                                                                                                                                                                                                                    // all fifty-one earlier views were found.
                                                                                                                                                                                                                    textView42 = (TextView) ViewBindings.findChildViewById(rootView, com.dalnotra.lcbo.R.id.txt_total_points_value);
                                                                                                                                                                                                                    if (textView42 != null) {
                                                                                                                                                                                                                        // Reached only when all fifty-two locals are
                                                                                                                                                                                                                        // non-null. The root is cast here, last, so a root
                                                                                                                                                                                                                        // that is not a LinearLayout throws
                                                                                                                                                                                                                        // ClassCastException only after every child lookup
                                                                                                                                                                                                                        // has passed. The arguments must stay in the
                                                                                                                                                                                                                        // constructor's parameter order.
                                                                                                                                                                                                                        return new OrderSummaryBinding2((LinearLayout) rootView, container, textView, linearLayout, textView2, textView3, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, textView4, textView5, linearLayout7, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, textView32, textView33, linearLayout8, textView34, linearLayout9, textView35, textView36, textView37, textView38, textView39, textView40, textView41, textView42);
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
        // Reached by falling out of whichever check failed. getResourceName turns the numeric id
        // into its resource name, for example one ending in id/order_summary_status, so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so callers that want to handle a layout
        // lacking one of these views must catch that type. The message is always the fixed text
        // followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
