/*
 * Fills one order summary card from an OrderSummaryTopRowData and an order status: header fields,
 * loyalty points and redemption, pickup or shipping address, gifting and billing. bindRow is the
 * single entry point and calls the private bind helpers in a fixed order. Each helper only changes
 * visibility and text on the shared view binding. Several helpers write the same views, such as
 * txtPointsInfo, the billing rows, the date and the status, so a later call can overwrite or hide
 * what an earlier one set. Call order inside bindLoyaltySection and bindRow therefore decides the
 * final screen state, and status drives most branches, with CANCELLED, REFUNDED and IN_PROGRESS
 * handled as special cases.
 */
package app.orderhistory.ui

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import app.databinding.OrderSummaryBinding2
import app.extensions.OrderStatusResources
import app.extensions.buildFaqText
import app.extensions.decimalPriceText
import app.extensions.formatPrice as formatPrice2
import app.text.CheckDigits
import app.text.DateFormats
import app.text.FormatUtils
import app.ui.hide
import app.ui.setTextOrHide
import app.ui.show
import com.dalnotra.api.swagger.models.BillingInfoItem
import com.dalnotra.api.swagger.models.ContactInformationRequestDesignate
import com.dalnotra.api.swagger.models.GiftingInfoResponse
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.api.swagger.models.OrderHistoryDetailsOrderStoreInformation
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.api.swagger.models.PaymentMethodItem
import com.dalnotra.api.swagger.models.ShippingInfoItem
import com.dalnotra.lcbo.R
import java.math.BigDecimal
import ralletix.OrderSummaryTopRowData

class OrderSummaryViewHolder2(
    itemView: View
) : BaseOrderViewHolder<OrderSummaryTopRowData>(itemView) {
    /**
     * Bound once per holder to itemView and used by every helper, so views keep whatever state the
     * last bind left unless a branch sets them again.
     */
    private val binding = OrderSummaryBinding2.bind(itemView)

    /**
     * Drops null and blank parts and joins the rest with single spaces, e.g. ("Toronto", null,
     * "M5V 1A1") gives "Toronto M5V 1A1"; if every part is empty the result is an empty string.
     */
    private fun joinAddressParts(vararg parts: String?): String =
        buildList {
            parts.filterNot { it.isNullOrBlank() }
                .forEach { add(it) }
        }.joinToString(separator = " ")

    /**
     * Resolves the display string for a status through OrderStatusResources, using the item view's
     * context.
     */
    private fun statusLabel(orderState: OrderStatus): String =
        try {
            itemView.context.getString(OrderStatusResources.labelRes(orderState))
        } catch (e: IllegalArgumentException) {
            itemView.context.getString(OrderStatusResources.labelRes(orderState))
        }

    // Decided by the first credit card entry only
    private fun hasCreditCardCharge(paymentMethods: List<PaymentMethodItem>?): Boolean {
        // A null or empty list counts as no charge.
        if (paymentMethods.isNullOrEmpty()) return false
        for (item in paymentMethods) {
            if (item.paymentMethod == PaymentMethodItem.PaymentMethodEnum.CREDIT_CARD) {
                // The card counts as charged when it paid more than zero or has a refund above
                // zero; a null refundedAmount compares as 0, so paid 0 with refunded 5.00 gives
                // true.
                return item.paidAmount > BigDecimal(0) ||
                    (item.refundedAmount?.compareTo(BigDecimal(0)) ?: 0) > 0
            }
        }
        return false
    }

    /**
     * Hides the billing address, country, phone and city line but leaves the name and card rows as
     * they are; used when a gift card covers the full order total.
     */
    private fun hideBillingDetails() {
        binding.orderSummaryBillingAddress.hide()
        binding.orderSummaryBillingCountry.hide()
        binding.orderSummaryBillingPhoneNumber.hide()
        binding.orderSummaryBillingCityStatePostalCode.hide()
    }

    /**
     * Hides both the loyalty info container and the loyalty id text; used whenever there is no
     * loyalty id to show.
     */
    private fun hideInProgressNotice() {
        binding.loyaltyInfoContainer.visibility = View.GONE
        binding.loyaltyIdContent.visibility = View.GONE
    }

    /**
     * isVisible=true hides the total, base and bonus point rows, and false shows them.
     * txtPointsInfo is hidden for IN_PROGRESS and CANCELLED and forced visible for REFUNDED or
     * when isRefundable is false. Otherwise it is hidden only when isVisible is true and keeps its
     * current visibility when false. For example, REFUNDED with isVisible=true shows the info text
     * but hides all three point rows.
     */
    private fun updatePointsVisibility(isVisible: Boolean, status: OrderStatus, isRefundable: Boolean) {
        if (status == OrderStatus.IN_PROGRESS || status == OrderStatus.CANCELLED) {
            binding.txtPointsInfo.visibility = View.GONE
        } else if (status == OrderStatus.REFUNDED || !isRefundable) {
            binding.txtPointsInfo.visibility = View.VISIBLE
        } else {
            if (isVisible) {
                binding.txtPointsInfo.visibility = View.GONE
            }
        }

        // Local extension so the three point rows share one rule derived from isVisible.
        fun View.toggleVisibility() {
            visibility = if (isVisible) View.GONE else View.VISIBLE
        }

        binding.layoutTotalPoints.toggleVisibility()
        binding.layoutBasePoints.toggleVisibility()
        binding.layoutBonusPoints.toggleVisibility()
    }

    private fun bindBillingInfo(
        maskedCreditCard: String,
        billingInfo: BillingInfoItem,
        orderState: OrderStatus,
        refundIssuedDate: String?,
        paymentMethods: List<PaymentMethodItem>?
    ) {
        // The status passed in here is the bindRow orderStatus argument, not rowData.getOrderState().
        when (orderState) {
            // Cancelled orders hide the card, gift card, name, address, phone and city lines. They
            // then set the container's top and bottom margins in pixels to 64 and 16; reassigning
            // layoutParams makes the view apply the changed margins.
            OrderStatus.CANCELLED -> {
                binding.orderSummaryCreditCardNumber.hide()
                binding.orderSummaryGiftCardNumber.hide()
                binding.orderSummaryBillingName.hide()
                binding.orderSummaryBillingAddress.visibility = View.GONE
                binding.orderSummaryBillingPhoneNumber.visibility = View.GONE
                binding.orderSummaryBillingCityStatePostalCode.visibility = View.GONE
                val params = binding.billingInfoContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 64, 0, 16)
                binding.billingInfoContainer.layoutParams = params
            }

            else -> {
                // Refunded orders show the refund date row and relabel the card heading with the
                // refund method string before the card line is bound.
                if (orderState == OrderStatus.REFUNDED) {
                    with(binding) {
                        orderSummaryRefundLabel.visibility = View.VISIBLE
                        orderSummaryRefundDate.visibility = View.VISIBLE

                        orderSummaryRefundDate.text = FormatUtils.formatDate(refundIssuedDate)
                        orderSummaryCreditCard.text = orderSummaryCreditCard.context.getString(R.string.refund_method)
                    }
                }
                // The card line may be removed here when no credit card was charged, unless the
                // order is in progress.
                bindCreditCard(paymentMethods, billingInfo, orderState, maskedCreditCard)
                // The gift card line is made visible only when a masked number exists; this branch
                // never hides it.
                if (!TextUtils.isEmpty(billingInfo.maskedGiftCardNumber)) {
                    with(binding.orderSummaryGiftCardNumber) {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.gift_card, billingInfo.maskedGiftCardNumber)
                    }
                }
                binding.orderSummaryBillingName.setTextOrHide(
                    "${billingInfo.firstName} ${billingInfo.lastName}"
                )
                // address2 is appended after a comma only when present, e.g. "12 Main St, Unit 4".
                binding.orderSummaryBillingAddress.setTextOrHide(
                    if (billingInfo.address2.isNullOrEmpty()) {
                        billingInfo.address1
                    } else {
                        "${billingInfo.address1}, ${billingInfo.address2}"
                    }
                )
                binding.orderSummaryBillingCountry.setTextOrHide(
                    billingInfo.country
                )
                binding.orderSummaryBillingPhoneNumber.setTextOrHide(
                    billingInfo.purchaserPhoneNumber
                )
                // City, province and postal code are joined with spaces, skipping blank parts.
                // This line is assigned directly rather than through setTextOrHide, so an empty
                // result leaves its visibility unchanged.
                binding.orderSummaryBillingCityStatePostalCode.text = joinAddressParts(
                    billingInfo.city,
                    billingInfo.province,
                    billingInfo.postalCode
                )
            }
        }
    }

    /**
     * Null gifting info hides the whole section. Otherwise the receipt answer is yes only when
     * isSendGiftReceipt is exactly true, so false and null both read no.
     */
    private fun bindGifting(giftingInfo: GiftingInfoResponse?) {
        if (giftingInfo != null) {
            binding.giftingSectionContainer.show()
            binding.giftReceiptValue.setText(
                if (giftingInfo.isSendGiftReceipt == true) {
                    R.string.mcomm_include_gift_receipt_yes
                } else {
                    R.string.mcomm_include_gift_receipt_no
                }
            )
            val giftMessage = giftingInfo.message
            if (giftMessage.isNullOrBlank()) {
                binding.giftMessageContainer.hide()
            } else {
                binding.giftMessageContainer.show()
            }
            // The message text is assigned even when blank; the container visibility set above
            // decides whether it shows.
            binding.giftMessageValue.text = giftMessage
        } else {
            binding.giftingSectionContainer.hide()
        }
    }

    /**
     * Forces txtPointsInfo visible and sets its copy, and bindAccrual may later hide it or replace
     * the text, so this must run first. Non-refunded orders get a linked FAQ text, with
     * LinkMovementMethod set so the link responds to taps; refunded orders get the plain reversal
     * copy.
     */
    private fun bindAeroplanCopy(orderState: OrderStatus) {
        binding.txtPointsInfo.visibility = View.VISIBLE
        if (orderState != OrderStatus.REFUNDED) {
            binding.txtPointsInfo.text = buildFaqText(
                binding.txtPointsInfo.context.getString(R.string.aeroplan_hyper_link_text),
                binding.txtPointsInfo.context.getString(R.string.advise_copy),
                binding.txtPointsInfo.context.getString(R.string.loyalty_faq_link),
                binding.txtPointsInfo.context
            )
            binding.txtPointsInfo.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.txtPointsInfo.text = binding.txtPointsInfo.context.getString(R.string.accrual_points_reversed_generic_copy)
        }
    }

    /**
     * Takes one of three paths. A non-empty errorMessage shows the error and hides the point rows.
     * CANCELLED or REFUNDED hides the point rows without filling values. Any other status sets the
     * heading copy, shows the rows and fills base, bonus and a total built by CheckDigits.sum from
     * the integer base and bonus points.
     */
    private fun bindAccrual(loyaltyAccrual: LoyaltyAccrual, status: OrderStatus, isRefundable: Boolean) {
        when {
            !loyaltyAccrual.errorMessage.isNullOrEmpty() -> {
                binding.txtLoyaltyErrorMsg.visibility = View.VISIBLE
                binding.txtLoyaltyErrorMsg.text = loyaltyAccrual.errorMessage
                updatePointsVisibility(true, status, isRefundable)
            }

            status == OrderStatus.CANCELLED ||
                status == OrderStatus.REFUNDED -> {
                updatePointsVisibility(true, status, isRefundable)
            }

            else -> {
                bindPointsCopy(status)
                updatePointsVisibility(false, status, isRefundable)
                with(binding) {
                    txtBasePointsValue.text = CheckDigits.formatPoints(loyaltyAccrual.basePoints)
                    txtBonusPointsValue.text = CheckDigits.formatPoints(loyaltyAccrual.bonusPoints)
                    txtTotalPointsValue.text = CheckDigits.sum(
                        loyaltyAccrual.basePoints.toInt(),
                        loyaltyAccrual.bonusPoints.toInt()
                    )
                }
            }
        }
    }

    /**
     * Runs only when the row has a loyalty accrual. CANCELLED hides the id text, hides the header
     * only when there is no id, and hides the point rows. IN_PROGRESS hides the point rows and
     * shows the id if it is non-empty, otherwise it hides the notice. Every other status runs
     * bindLoyaltyIdContent.
     */
    private fun bindLoyaltySection(
        loyaltyId: String?,
        accrual: LoyaltyAccrual,
        paymentMethods: List<PaymentMethodItem>?,
        orderState: OrderStatus,
        orderTotalAmount: BigDecimal,
        isRefundable: Boolean
    ) {
        // Order matters here: bindAeroplanCopy sets txtPointsInfo, bindAccrual may then hide it or
        // change its text, and bindPaymentPoints runs last and may hide billing details. Without
        // an id none of the points views are bound and the notice is hidden.
        fun bindLoyaltyIdContent() {
            if (!loyaltyId.isNullOrEmpty()) {
                with(binding.loyaltyIdContent) {
                    visibility = View.VISIBLE
                    text = loyaltyId
                }
                bindAeroplanCopy(orderState)
                bindAccrual(accrual, orderState, isRefundable)
                bindPaymentPoints(paymentMethods, orderState, orderTotalAmount)
            } else {
                hideInProgressNotice()
            }
        }

        when (orderState) {
            OrderStatus.CANCELLED -> {
                binding.loyaltyIdContent.visibility = View.GONE
                if (loyaltyId.isNullOrEmpty()) {
                    binding.loyaltyIdHeader.visibility = View.GONE
                }
                updatePointsVisibility(true, orderState, isRefundable)
            }

            OrderStatus.IN_PROGRESS -> {
                updatePointsVisibility(true, orderState, isRefundable)
                // A null id and an empty id both fall back to hiding the notice.
                loyaltyId?.let {
                    if (!it.isEmpty()) {
                        with(binding.loyaltyIdContent) {
                            visibility = View.VISIBLE
                            text = it
                        }
                    } else {
                        hideInProgressNotice()
                    }
                } ?: hideInProgressNotice()
            }

            else -> bindLoyaltyIdContent()
        }
    }

    private fun bindPaymentPoints(paymentMethods: List<PaymentMethodItem>?, status: OrderStatus, orderTotalAmount: BigDecimal) {
        var isLoyaltyPointsVisible = false

        // A null or empty list returns early, so layoutRedemption keeps its previous visibility
        // instead of passing through bindRedemption.
        if (paymentMethods.isNullOrEmpty()) return

        paymentMethods.forEach { pm ->
            if (pm.paymentMethod == PaymentMethodItem.PaymentMethodEnum.LOYALTY_POINTS) {
                // Points are the whole-unit part of the amount times 100: paid 12.75 gives toInt
                // 12, then 1200, formatted as "1,200" with the default locale's grouping. REFUNDED
                // uses the refunded amount instead, and a null refund gives 0.
                val points = if (status == OrderStatus.REFUNDED) {
                    pm.refundedAmount?.toInt()?.times(100) ?: 0
                } else {
                    pm.paidAmount.toInt() * 100
                }
                val formatPoints = "%,d".format(points)
                val content = if (status == OrderStatus.REFUNDED) {
                    binding.loyaltyRedemptionAmount.context.getString(
                        R.string.prefix_points_order_history,
                        pm.refundedAmount?.formatPrice2(),
                        formatPoints
                    )
                } else {
                    binding.loyaltyRedemptionAmount.context.getString(
                        R.string.prefix_points_order_history,
                        pm.paidAmount.formatPrice2(),
                        formatPoints
                    )
                }

                with(binding.loyaltyRedemptionAmount) {
                    visibility = View.VISIBLE
                    text = content
                }
                // Any loyalty-points entry turns the redemption block on. Each such entry
                // overwrites loyaltyRedemptionAmount, so with several entries the last one's text
                // remains.
                isLoyaltyPointsVisible = true
            } else if (pm.paymentMethod == PaymentMethodItem.PaymentMethodEnum.GIFT_CARD) {
                // A gift card that pays exactly the order total hides the billing address details;
                // BigDecimal equality also compares scale, so 25.0 and 25.00 do not match.
                if (pm.paidAmount == orderTotalAmount) {
                    hideBillingDetails()
                }
            }
        }
        bindRedemption(isLoyaltyPointsVisible, status)
    }

    /**
     * Shows the redemption block with reversal wording for REFUNDED and normal wording otherwise,
     * or hides it when no points payment was found.
     */
    private fun bindRedemption(isVisible: Boolean, status: OrderStatus) {
        if (isVisible) {
            binding.layoutRedemption.visibility = View.VISIBLE
            if (status == OrderStatus.REFUNDED) {
                binding.loyaltyRedemptionField.text = binding.loyaltyRedemptionField.context.getString(R.string.redemption_aeroplan_reversal)
            } else {
                binding.loyaltyRedemptionField.text = binding.loyaltyRedemptionField.context.getString(R.string.order_history_redemption_text)
            }
        } else {
            binding.layoutRedemption.visibility = View.GONE
        }
    }

    private fun bindCreditCard(
        paymentMethods: List<PaymentMethodItem>?,
        billingInfoItem: BillingInfoItem,
        status: OrderStatus,
        maskedCreditCard: String
    ) {
        // In-progress orders show the card line even with no charge recorded; otherwise the line
        // is set to GONE.
        if (hasCreditCardCharge(paymentMethods) || status == OrderStatus.IN_PROGRESS) {
            binding.orderSummaryCreditCardNumber.text =
                binding.orderSummaryCreditCardNumber.context.getString(
                    R.string.credit_card_number, billingInfoItem.cardType, maskedCreditCard
                )
        } else {
            binding.orderSummaryCreditCardNumber.visibility = View.GONE
        }
    }

    private fun bindDate(orderDate: String) {
        // A blank date hides both the value and its label; otherwise the formatted date is passed
        // with its label so setTextOrHide handles the pair.
        if (orderDate.isBlank()) {
            binding.orderSummaryDate.hide()
            binding.orderSummaryDateLabel.hide()
        } else {
            val formattedDate = DateFormats.formatFullDate(orderDate)
            binding.orderSummaryDate.setTextOrHide(formattedDate, binding.orderSummaryDateLabel)
        }
    }

    private fun bindHeader(rowData: OrderSummaryTopRowData) {
        // Order number, date and status each pass their label view along, so a value and its label
        // share visibility.
        binding.orderSummaryOrderNumber.setTextOrHide(
            rowData.getOrderNumber(),
            binding.orderSummaryNumberLabel
        )

        bindDate(rowData.getOrderDate())
        bindStatus(rowData.getOrderState())
    }

    private fun bindStatus(orderState: OrderStatus?) {
        // A null status hides the status value and its label together.
        if (orderState == null) {
            binding.orderSummaryStatusLabel.hide()
            binding.orderSummaryStatus.hide()
        } else {
            binding.orderSummaryStatus.setTextOrHide(statusLabel(orderState), binding.orderSummaryStatusLabel)
        }
    }

    private fun bindPickup(
        pickupPersonDetails: ContactInformationRequestDesignate,
        orderStoreInformation: OrderHistoryDetailsOrderStoreInformation
    ) {
        binding.orderSummaryPickupName.setTextOrHide(
            "${pickupPersonDetails.firstName} ${pickupPersonDetails.lastName}"
        )
        binding.pickupStoreIntersection.setTextOrHide(
            orderStoreInformation.storeName
        )
        binding.orderSummaryPickupAddress.setTextOrHide(
            buildString {
                append(orderStoreInformation.address).append("\n")
                append(buildList {
                    add(orderStoreInformation.city)
                    add("${orderStoreInformation.province} ${orderStoreInformation.postalCode}")
                }.joinToString(", "))
                append("\n")
            }.trim()
        )
        binding.orderSummaryPickupEmail.setTextOrHide(
            pickupPersonDetails.email
        )
        binding.orderSummaryPickupPhoneNumber.setTextOrHide(
            orderStoreInformation.phoneNumber
        )
    }

    private fun bindPointsCopy(orderState: OrderStatus) {
        if (orderState == OrderStatus.ORDER_PLACED || orderState == OrderStatus.IN_PROGRESS) {
            binding.txtPointsYouCouldEarn.text =
                binding.txtPointsYouCouldEarn.context.getString(R.string.points_you_could_earn_today)
        } else if (orderState == OrderStatus.READY_FOR_PICKUP ||
            orderState == OrderStatus.PICKUP_COMPLETE ||
            orderState == OrderStatus.DELIVERED ||
            orderState == OrderStatus.SHIPPED
        ) {
            binding.txtPointsYouCouldEarn.text =
                binding.txtPointsYouCouldEarn.context.getString(R.string.total_points_earned)
            binding.txtPointsInfo.text =
                binding.txtPointsInfo.context.getString(R.string.advise_copy_points_adjusted)
        }
    }

    private fun bindShipping(shippingInfo: ShippingInfoItem, orderName: String) {
        // First and last names are joined with a space only when each is present. A first name
        // alone keeps a trailing space, and with neither an empty string goes to setTextOrHide.
        var name = ""
        if (!shippingInfo.firstName.isNullOrBlank()) {
            name = "${shippingInfo.firstName} "
        }
        if (!shippingInfo.lastName.isNullOrBlank()) {
            name += shippingInfo.lastName
        }
        binding.orderSummaryShippingName.setTextOrHide(name)

        // Address, city line and phone are assigned directly, so their visibility is not changed
        // here even when empty.
        binding.orderSummaryShippingAddress.text = if (shippingInfo.address2.isNullOrEmpty()) {
            shippingInfo.address1
        } else {
            "${shippingInfo.address1}, ${shippingInfo.address2}"
        }
        binding.orderSummaryShippingCityStatePostalCode.text = joinAddressParts(
            shippingInfo.city,
            shippingInfo.province,
            shippingInfo.postalCode
        )
        binding.orderSummaryShippingPhoneNumber.text = shippingInfo.phoneNumber
    }

    /**
     * Binds in this order: header, loyalty, pickup or shipping, gifting, billing. The orderStatus
     * argument only reaches bindBillingInfo; every other branch uses rowData's own order state.
     */
    override fun bindRow(rowData: OrderSummaryTopRowData, orderStatus: OrderStatus) {
        with(rowData) {
            bindHeader(rowData)
            bindDate(getOrderDate())
            bindStatus(getOrderState())
            // Loyalty views are left untouched when the row has no accrual.
            getLoyaltyAccrual()?.let {
                // The total passes through decimalPriceText and toBigDecimal, which throws
                // NumberFormatException if the text is not a plain decimal number;
                // isOrderFulfilledFully is passed as isRefundable.
                bindLoyaltySection(
                    getLoyaltyId(),
                    it,
                    getPaymentMethods(),
                    getOrderState(),
                    orderTotalAmount = getOrderTotal().decimalPriceText().toBigDecimal(),
                    isOrderFulfilledFully
                )
            }
            // The pickup layout is chosen only when both the pickup person and the store
            // information are present; otherwise the shipping section is shown from the shipping
            // info.
            if (getPickupPersonDetails() != null && getOrderStoreInformation() != null) {
                binding.shippingAddressSection.hide()
                binding.pickupInfoSection.show()
                bindPickup(
                    pickupPersonDetails = getPickupPersonDetails()!!,
                    orderStoreInformation = getOrderStoreInformation()!!
                )
            } else {
                binding.pickupInfoSection.hide()
                binding.shippingAddressSection.show()
                bindShipping(getOrderShippingInfo(), getOrderNumber())
            }

            val billingInfoItem = getOrderBillingInfo()
            with(binding) {
                bindGifting(giftingInfo = getGiftingInfo())
                // Apple Pay hides the billing container entirely. Other payment types show it, but
                // the billing fields are bound only when a masked card number exists.
                if (billingInfoItem.paymentType != BillingInfoItem.PaymentTypeEnum.APPLE_PAY) {
                    binding.billingInfoContainer.show()
                    getMaskedCreditCard()?.apply {
                        bindBillingInfo(
                            this,
                            billingInfoItem,
                            orderStatus,
                            getRefundIssuedDate(),
                            getPaymentMethods()
                        )
                    }
                } else binding.billingInfoContainer.hide()
            }
        }
    }
}
