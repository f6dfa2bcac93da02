/*
 * Parses an order-details JSON with Gson and inflates the totals layout with no parent. It binds
 * the layout through OrderSummaryViewHolder, giving it an OrderHistoryRow built from the details
 * together with the order's state, and then reads the views back through CheckoutTotalsBinding.
 * Each test sets one order state or one mix of payments. Labels are compared with the app's string
 * resources, money values with their printed text, and deductions and refunds appear with a
 * leading minus sign.
 */
package app.orderhistory.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalnotra.api.swagger.models.OrderHistoryDetails;
import com.dalnotra.lcbo.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.CheckoutTotalsBinding;
import ralletix.OrderHistoryRow;

/**
 * The totals row of one order's details: what it shows for pickup, refunded and cancelled
 * orders and for each way of paying.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTotalsRowTest {
    /**
     * Robolectric's application, used both to inflate the layout and to resolve the expected
     * strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private CheckoutTotalsBinding bind(String json) {
        // Gson's fromJson on a String reads leniently, which is why the JSON here can use unquoted
        // names and single quotes.
        OrderHistoryDetails details = new Gson().fromJson(json, OrderHistoryDetails.class);
        View row = LayoutInflater.from(context).inflate(R.layout.view_order_summary_totals, null, false);
        // The state is passed again alongside the row, and it is what decides which rows show in
        // each test below.
        new OrderSummaryViewHolder(row).bindRow(new OrderHistoryRow(details), details.getOrderState());
        // Binds over the inflated view, so the layout must hold every id the binding declares.
        return CheckoutTotalsBinding.bind(row);
    }

    @Test
    public void pickupOrderPaidByCardShowsFreePickupAndThePaidAmount() {
        // There is no shippingTotal, only a pickup person, and the shipping line shows the pickup
        // label priced as free.
        CheckoutTotalsBinding b = bind("{orderState:'READY_FOR_PICKUP', orderTotal:'$45.20', costTotal:'$40.00',"
                + " pickupPersonDetails:{firstName:'Ada'},"
                + " paymentMethods:[{paymentMethod:'CREDIT_CARD', paidAmount:45.20}]}");

        assertEquals(context.getString(R.string.pickup_in_store_label), b.shippingText.getText().toString());
        assertEquals(context.getString(R.string.free_label), b.shippingNumber.getText().toString());
        assertEquals(View.GONE, b.shippingTaxContainer.getVisibility());
        assertEquals("$40.00", b.subtotalNumber.getText().toString());
        assertEquals("$45.20", b.grandTotal.getText().toString());
        // paidAmount is a number, 45.20, and it is printed as "$45.20" in the card row.
        assertEquals(View.VISIBLE, b.layoutCreditOrDebit.getVisibility());
        assertEquals(context.getString(R.string.me_order_summary_paid_by_credit_or_debit), b.creditOrDebitText.getText().toString());
        assertEquals("$45.20", b.creditOrDebitValue.getText().toString());
    }

    @Test
    public void deliveredOrderShowsShippingAndItsTax() {
        // A delivered order with shipping of 8.00 and tax of 1.04 shows both, plus the savings row
        // because savingsTotal is given.
        CheckoutTotalsBinding b = bind("{orderState:'DELIVERED', orderTotal:'$60.00', costTotal:'$50.00',"
                + " shippingTotal:'$8.00', shippingTaxTotal:'$1.04', savingsTotal:'$3.00',"
                + " paymentMethods:[{paymentMethod:'CREDIT_CARD', paidAmount:60.00}]}");

        assertEquals(context.getString(R.string.me_order_summary_shipping_label), b.shippingText.getText().toString());
        assertEquals("$8.00", b.shippingNumber.getText().toString());
        assertEquals(View.VISIBLE, b.shippingTaxContainer.getVisibility());
        assertEquals("$1.04", b.shippingTaxNumber.getText().toString());
        assertEquals(View.VISIBLE, b.savingsContainer.getVisibility());
        assertEquals("$3.00", b.totalSavingsNumber.getText().toString());
    }

    @Test
    public void refundedCardPaymentShowsTheRefundAsANegativeAmountAndTheRefundNotice() {
        // A refund of 45.20 prints as "-$45.20" under the refunded label. The subtotal is hidden,
        // and the contact copy and the total-includes note appear.
        CheckoutTotalsBinding b = bind("{orderState:'REFUNDED', orderTotal:'$45.20', costTotal:'$40.00',"
                + " paymentMethods:[{paymentMethod:'CREDIT_CARD', paidAmount:45.20, refundedAmount:45.20}]}");

        assertEquals(context.getString(R.string.cc_refunded), b.creditOrDebitText.getText().toString());
        assertEquals("-$45.20", b.creditOrDebitValue.getText().toString());
        assertEquals(View.GONE, b.subtotalContainer.getVisibility());
        assertEquals(View.VISIBLE, b.txtGenericCopyContact.getVisibility());
        assertEquals(View.VISIBLE, b.layoutTotalIncludes.getVisibility());
    }

    @Test
    public void refundOfNothingHidesTheCardRow() {
        // The card was charged 45.20, but a refundedAmount of zero is enough to hide the card row
        // of a refunded order.
        CheckoutTotalsBinding b = bind("{orderState:'REFUNDED', orderTotal:'$45.20', costTotal:'$40.00',"
                + " paymentMethods:[{paymentMethod:'CREDIT_CARD', paidAmount:45.20, refundedAmount:0.00}]}");

        assertEquals(View.GONE, b.layoutCreditOrDebit.getVisibility());
    }

    @Test
    public void cancelledOrderChargesNothingAndShowsNoShipping() {
        // Although 45.20 was paid, a cancelled order shows the zero-dollar string and hides both
        // the shipping and the shipping-tax rows.
        CheckoutTotalsBinding b = bind("{orderState:'CANCELLED', orderTotal:'$45.20', costTotal:'$40.00',"
                + " paymentMethods:[{paymentMethod:'CREDIT_CARD', paidAmount:45.20}]}");

        assertEquals(context.getString(R.string.dollar_zero), b.creditOrDebitValue.getText().toString());
        assertEquals(View.GONE, b.layoutShippingContainer.getVisibility());
        assertEquals(View.GONE, b.shippingTaxContainer.getVisibility());
    }

    @Test
    public void giftCardAndPointsShowAsDeductions() {
        // The payments add up to the order total: 20.00 in gift card plus 10.00 in points plus
        // 15.20 on card gives 45.20. The first two show as deductions and the card shows the
        // remainder.
        CheckoutTotalsBinding b = bind("{orderState:'SHIPPED', orderTotal:'$45.20', costTotal:'$40.00',"
                + " shippingTotal:'$5.20', shippingTaxTotal:'$0.00',"
                + " paymentMethods:[{paymentMethod:'GIFT_CARD', paidAmount:20.00},"
                + " {paymentMethod:'LOYALTY_POINTS', paidAmount:10.00}, {paymentMethod:'CREDIT_CARD', paidAmount:15.20}]}");

        assertEquals(View.VISIBLE, b.layoutGiftCard.getVisibility());
        assertEquals("-$20.00", b.giftCardRedemptionValue.getText().toString());
        assertEquals(context.getString(R.string.order_history_gift_card_label), b.giftCardRedemptionText.getText().toString());
        assertEquals(View.VISIBLE, b.layoutAeroplanRedemption.getVisibility());
        assertEquals("-$10.00", b.aeroplanRedemptionValue.getText().toString());
        assertEquals("$15.20", b.creditOrDebitValue.getText().toString());
    }
}
