/*
 * Fills the totals block of an order: subtotal, grand total, shipping or pickup, shipping tax,
 * savings, each payment method, and the pre-authorization and refund notices. bindRow calls the
 * helpers in a fixed order: shipping, then payment methods, which record gift-card state in two
 * fields, then the refund notice, then the pre-auth copy, which reads those fields, then savings
 * and last promo codes. Several helpers touch the same views, so a later call can hide or
 * overwrite what an earlier one set. The order status decides most branches.
 */
package app.orderhistory.ui

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import app.databinding.CheckoutTotalsBinding
import app.extensions.cleanPriceText
import app.extensions.decimalPriceText
import app.extensions.linkifyUnderline
import app.extensions.formatPrice
import app.text.TextUtils2
import app.ui.hide
import app.ui.show
import com.dalnotra.api.swagger.models.OrderHistoryDetails
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.api.swagger.models.PaymentMethodItem
import com.dalnotra.lcbo.R
import ralletix.OrderHistoryRow
import java.math.BigDecimal

class OrderSummaryViewHolder(
    itemView: View
) : BaseOrderViewHolder<OrderHistoryRow>(itemView) {

    private val binding = CheckoutTotalsBinding.bind(itemView)

    /**
     * These two fields are shared with bindPreAuthCopy. They are set only while bindPaymentMethods
     * walks the payments, so the pre-auth amount is correct only if that walk runs first in the
     * same bind.
     */
    private var giftCardApplied: Boolean = false
    private var giftCardAmount: BigDecimal = BigDecimal(0)

    /**
     * True only for exactly one payment that is a credit card. For [GIFT_CARD, CREDIT_CARD] the
     * size check fails first, so the result is false.
     */
    private fun isCreditCardOnly(orderPayments: List<PaymentMethodItem>): Boolean =
        orderPayments.size == 1 && (orderPayments.filterIndexed({ _, paymentMethod ->
            paymentMethod.paymentMethod == PaymentMethodItem.PaymentMethodEnum.CREDIT_CARD
        }).isNotEmpty())

    private fun hidePreAuthCopy() {
        binding.viewPreAuthCopy.visibility = View.GONE
        binding.txtPreAuthCopy.visibility = View.GONE
    }

    /**
     * Shows the credit or debit line with the paid amount, or zero when no card is given, and a
     * cancelled order is then forced to zero. The text depends on status: refunded shows the
     * refunded amount with a minus prefix, the completed and cancelled states show paid wording,
     * and any other state shows pending wording.
     */
    private fun bindCreditCardPayment(
        orderState: OrderStatus,
        creditCard: PaymentMethodItem?
    ) {
        //All CC payment information bound to Credit Or Debit Layout

        binding.layoutCreditOrDebit.visibility = View.VISIBLE

        //Setup payment value
        if (creditCard != null) {
            binding.creditOrDebitValue.text = creditCard.paidAmount.formatPrice()
        } else {
            showZeroAmount()
        }

        if (orderState == OrderStatus.CANCELLED) {
            showZeroAmount()
        }

        //Setup payment text
        when (orderState) {
            OrderStatus.REFUNDED -> {
                val paidAmount = creditCard?.refundedAmount
                // Uses compareTo rather than equals, so a refund of 0.00 counts as zero whatever
                // its scale, and the whole line is hidden.
                if (paidAmount != null && paidAmount.compareTo(BigDecimal(0)) == 0) {
                    binding.layoutCreditOrDebit.hide()
                } else {
                    binding.creditOrDebitText.text =
                        binding.creditOrDebitText.context.getString(R.string.cc_refunded)

                    // A null card also reaches this branch, because its null refunded amount skips
                    // the zero check; it is hidden here.
                    if (creditCard != null) {
                        binding.creditOrDebitValue.text =
                            binding.creditOrDebitText.context.getString(
                                R.string.prefix_minus,
                                paidAmount?.let { it.formatPrice() }
                            )
                    } else {
                        binding.layoutCreditOrDebit.hide()
                    }
                }
            }

            OrderStatus.CANCELLED,
            OrderStatus.SHIPPED,
            OrderStatus.PICKUP_COMPLETE,
            OrderStatus.DELIVERED,
            OrderStatus.READY_FOR_PICKUP -> {
                binding.creditOrDebitText.text =
                    binding.creditOrDebitText.context.getString(R.string.me_order_summary_paid_by_credit_or_debit)
            }

            else -> {
                binding.creditOrDebitText.text =
                    binding.creditOrDebitText.context.getString(R.string.me_order_summary_pending_credit_or_debit)
            }
        }

    }

    private fun showZeroAmount() {
        binding.creditOrDebitValue.text =
            binding.creditOrDebitValue.context.getString(R.string.dollar_zero)
    }

    private fun bindRefundNotice(status: OrderStatus) {
        if (status == OrderStatus.REFUNDED) {
            binding.viewGenericCopy.visibility = View.VISIBLE
            binding.txtGenericCopyContact.visibility = View.VISIBLE
            binding.txtGenericCopyContact.text = binding.txtGenericCopyContact.context.getString(R.string.question_generic_copy_after_refund).linkifyUnderline(
                binding.txtGenericCopyContact.context,
                binding.txtGenericCopyContact.context.getString(R.string.lcbo_customer_care)
            )
            // LinkMovementMethod lets the underlined customer-care link in the text respond to
            // taps; without it the link span is not clickable.
            binding.txtGenericCopyContact.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Resets the gift-card fields before walking the list, so a reused holder does not keep the
     * previous order's values. With several gift cards, the last one's amount wins. Null entries
     * are skipped, and methods other than the three handled here do nothing.
     */
    private fun bindPaymentMethods(payments: List<PaymentMethodItem>, orderState: OrderStatus) {
        giftCardApplied = false
        giftCardAmount = BigDecimal(0)
        for (paymentItem in payments.filterNotNull()) {

            when (paymentItem.paymentMethod) {
                PaymentMethodItem.PaymentMethodEnum.GIFT_CARD -> {

                    //Bind payment in details
                    giftCardApplied = true
                    giftCardAmount = paymentItem.paidAmount
                    binding.layoutGiftCard.visibility = View.VISIBLE

                    // toInt truncates, so any amount under one, such as 0.50, is shown without the
                    // minus prefix, while 20.00 is shown with it.
                    if (paymentItem.paidAmount.toInt() == 0) {
                        binding.giftCardRedemptionValue.text = paymentItem.paidAmount.formatPrice()
                    } else {
                        binding.giftCardRedemptionValue.text = binding.giftCardRedemptionValue.context.getString(
                            R.string.prefix_minus,
                            paymentItem.paidAmount.formatPrice()
                        )
                    }

                    if (orderState == OrderStatus.REFUNDED) {
                        binding.giftCardRedemptionText.text =
                            binding.giftCardRedemptionText.context.getString(R.string.gift_card_refunded)
                    } else {
                        binding.giftCardRedemptionText.text =
                            binding.giftCardRedemptionText.context.getString(R.string.order_history_gift_card_label)
                    }
                }

                PaymentMethodItem.PaymentMethodEnum.LOYALTY_POINTS -> {
                    //All Aeroplan payment information bound to Aeroplan Section
                    binding.layoutAeroplanRedemption.visibility = View.VISIBLE

                    if (orderState == OrderStatus.REFUNDED) {
                        binding.aeroplanRedemptionText.text =
                            binding.aeroplanRedemptionText.context.getString(R.string.aeroplan_redemption_reversal)
                    } else {
                        binding.aeroplanRedemptionText.text =
                            binding.aeroplanRedemptionText.context.getString(R.string.order_summary_aeroplan_redemption)
                    }

                    // For a refund, the refunded amount appears behind the minus prefix, not the
                    // paid one.
                    if (orderState == OrderStatus.REFUNDED) {
                        binding.aeroplanRedemptionValue.text =
                            binding.aeroplanRedemptionValue.context.getString(
                                R.string.prefix_minus,
                                paymentItem.refundedAmount?.let { it.formatPrice() }
                            )
                    } else {
                        if (paymentItem.paidAmount.toInt() == 0) {
                            binding.aeroplanRedemptionValue.text = paymentItem.paidAmount.formatPrice()
                        } else {
                            binding.aeroplanRedemptionValue.text = binding.aeroplanRedemptionValue.context.getString(
                                R.string.prefix_minus,
                                paymentItem.paidAmount.formatPrice()
                            )
                        }
                    }

                    // A non-empty error message on the points payment shows the
                    // charged-full-amount copy. bindPreAuthCopy runs later: it hides this copy for
                    // refunded or cancelled orders and replaces its text for placed or in-progress
                    // ones.
                    if (
                        !TextUtils.isEmpty(paymentItem.errorMessage)
                    ) {

                        binding.txtPreAuthCopy.visibility = View.VISIBLE
                        binding.viewPreAuthCopy.visibility = View.VISIBLE
                        binding.txtPreAuthCopy.text = binding.txtPreAuthCopy.context.getString(R.string.copy_cc_charged_full_amount)

                    }
                }

                PaymentMethodItem.PaymentMethodEnum.CREDIT_CARD -> {
                    //Bind CC credit text
                    bindCreditCardPayment(orderState, paymentItem)
                }

                else -> {
                }
            }
        }
    }


    /**
     * Uses the orderStatus argument, while payments and the refund notice use details.orderState.
     * Credit-card-only, refunded and cancelled orders hide the copy, and placed or in-progress
     * orders show the amount still to be charged. Any other state leaves the views as they were.
     */
    private fun bindPreAuthCopy(
        orderState: OrderStatus,
        orderTotal: String,
        payments: List<PaymentMethodItem>
    ) {

        //if single credit card, refunded or cancelled, hide pre-auth copy
        if (isCreditCardOnly(payments)
            || orderState == OrderStatus.REFUNDED
            || orderState == OrderStatus.CANCELLED
        ) {
            hidePreAuthCopy()
        } else {
            //if order state is in progress or order placed show pre-auth copy
            when (orderState) {
                OrderStatus.ORDER_PLACED, OrderStatus.IN_PROGRESS -> {
                    binding.viewPreAuthCopy.visibility = View.VISIBLE
                    binding.txtPreAuthCopy.visibility = View.VISIBLE
                    // With a gift card, the amount shown is the total minus the gift card: a total
                    // of 50.00 and a gift card of 20.00 give 30.00. The text from decimalPriceText
                    // must parse as a BigDecimal, or the constructor throws NumberFormatException.
                    binding.txtPreAuthCopy.text = if (giftCardApplied) {
                        binding.txtPreAuthCopy.context.getString(
                            R.string.pre_auth_copy,
                            TextUtils2.formatCurrencyString(
                                BigDecimal(orderTotal.decimalPriceText()).subtract(
                                    giftCardAmount
                                ).toString()
                            )
                        )
                    } else {
                        binding.txtPreAuthCopy.context.getString(
                            R.string.pre_auth_copy,
                            TextUtils2.formatCurrencyString(orderTotal.cleanPriceText())
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * An empty list hides the savings container, and bindRow calls this after bindSavings, so it
     * overrides a savings total that was shown.
     */
    private fun bindPromoCodes(promoCodes: List<String>) {
        if (promoCodes.isEmpty()) {
            binding.savingsContainer.hide()
        } else {
            for (promoCode in promoCodes.filterNotNull()) {

            }

        }
    }

    /**
     * A null or empty savings total hides the container; otherwise the container is shown with the
     * formatted amount.
     */
    private fun bindSavings(details: OrderHistoryDetails) {
        if (details.savingsTotal == null || details.savingsTotal.isEmpty()) {
            binding.savingsContainer.hide()
        } else {
            binding.savingsContainer.show()
            binding.totalSavingsNumber.text =
                TextUtils2.formatCurrencyString(details.savingsTotal)
        }
    }

    /**
     * First makes the subtotal and shipping rows visible, so a reused holder recovers from an
     * earlier cancelled or refunded bind. Cancelled hides shipping and tax. Refunded also hides
     * the subtotal and shows the total-includes layout only when there is no pickup person. Other
     * states show pickup as free with no tax, or the shipping and tax totals when there is no
     * pickup person.
     */
    private fun bindShippingTax(details: OrderHistoryDetails, status: OrderStatus) {
        binding.subtotalContainer.visibility = View.VISIBLE
        binding.layoutShippingContainer.visibility = View.VISIBLE
        if (status == OrderStatus.CANCELLED) {
            binding.layoutShippingContainer.visibility = View.GONE
            binding.shippingTaxContainer.visibility = View.GONE
        } else if (status == OrderStatus.REFUNDED) {
            binding.subtotalContainer.visibility = View.GONE
            binding.layoutShippingContainer.visibility = View.GONE
            binding.shippingTaxContainer.visibility = View.GONE
            if (details.pickupPersonDetails == null) {
                binding.layoutTotalIncludes.visibility = View.VISIBLE
            } else {
                binding.layoutTotalIncludes.visibility = View.GONE
            }
        } else {
            if (details.pickupPersonDetails != null) {
                binding.shippingText.text = itemView.resources.getString(R.string.pickup_in_store_label)
                binding.shippingNumber.text = itemView.resources.getString(R.string.free_label)
                binding.shippingTaxContainer.hide()
            } else {
                binding.shippingTaxContainer.show()
                binding.shippingNumber.text =
                    TextUtils2.formatCurrencyString(details.shippingTotal)
                binding.shippingTaxNumber.text =
                    TextUtils2.formatCurrencyString(details.shippingTaxTotal)
            }
        }
    }

    override fun bindRow(rowData: OrderHistoryRow, orderStatus: OrderStatus) {
        // Hides savings and resets both shipping labels at the start, because bindShippingTax may
        // have replaced the shipping label with the pickup label on an earlier row.
        binding.savingsContainer.hide()

        val resources = itemView.resources
        binding.shippingText.text = resources.getString(R.string.me_order_summary_shipping_label)
        binding.shippingTaxText.text = resources.getString(R.string.me_order_summary_shipping_tax_label)

        val details = rowData.details
        binding.subtotalNumber.text = TextUtils2.formatCurrencyString(details.costTotal)
        binding.grandTotal.text = TextUtils2.formatCurrencyString(details.orderTotal)

        bindShippingTax(rowData.details, orderStatus)

        bindPaymentMethods(rowData.details.paymentMethods, rowData.details.orderState)
        bindRefundNotice(rowData.details.orderState)

        bindPreAuthCopy(
            orderStatus,
            rowData.details.orderTotal,
            rowData.details.paymentMethods
        )

        bindSavings(rowData.details)

        // Promo codes are bound only when the shipping info and its promo list are both non-null.
        // A null list leaves the savings container as bindSavings set it.
        details.orderShippingInfo?.apply {
            promoCodes?.let {
                bindPromoCodes(promoCodes)
            }
        }
    }
}
