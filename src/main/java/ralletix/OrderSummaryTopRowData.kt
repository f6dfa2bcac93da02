/*
 * Wraps one OrderHistoryDetails as the top row of an order list, reporting OrderRowType.TOP's
 * ordinal as its view type so a list can choose a layout for it. Each getter reads through to the
 * wrapped details on every call, so the row keeps no copies and reflects whatever that object
 * currently holds. Being a data class, two rows are equal when their wrapped details are equal.
 */
package ralletix

import com.dalnotra.api.swagger.models.BillingInfoItem
import com.dalnotra.api.swagger.models.ContactInformationRequestDesignate
import com.dalnotra.api.swagger.models.GiftingInfoResponse
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.api.swagger.models.OrderHistoryDetails
import com.dalnotra.api.swagger.models.OrderHistoryDetailsOrderStoreInformation
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.api.swagger.models.PaymentMethodItem
import com.dalnotra.api.swagger.models.ShippingInfoItem

data class OrderSummaryTopRowData(private val orderHistoryDetails: OrderHistoryDetails) :
    OrderRowBase {
    /**
     * Tied to the enum's declaration order, so reordering OrderRowType changes this value.
     */
    override val viewType: Int
        get() = OrderRowType.TOP.ordinal

    fun getOrderBillingInfo(): BillingInfoItem {
        return orderHistoryDetails.orderBillingInfo
    }

    /**
     * Reads through orderBillingInfo, which getOrderBillingInfo treats as non-null, and returns
     * its maskedCC, which may be null.
     */
    fun getMaskedCreditCard(): String? {
        return orderHistoryDetails.orderBillingInfo.maskedCC
    }

    fun getGiftingInfo(): GiftingInfoResponse? {
        return orderHistoryDetails.giftingInfo
    }

    fun getLoyaltyAccrual(): LoyaltyAccrual? {
        return orderHistoryDetails.loyaltyAccrual
    }

    fun getLoyaltyId(): String? {
        return orderHistoryDetails.loyaltyId
    }

    fun getOrderDate(): String {
        return orderHistoryDetails.orderDate
    }

    fun getOrderNumber(): String {
        return orderHistoryDetails.orderNumber
    }

    fun getOrderState(): OrderStatus {
        return orderHistoryDetails.orderState
    }

    fun getOrderTotal(): String {
        return orderHistoryDetails.orderTotal
    }

    fun getPaymentMethods(): List<PaymentMethodItem> {
        return orderHistoryDetails.paymentMethods
    }

    fun getPickupPersonDetails(): ContactInformationRequestDesignate? {
        return orderHistoryDetails.pickupPersonDetails
    }

    fun getRefundIssuedDate(): String? {
        return orderHistoryDetails.refundIssuedDate
    }

    fun getOrderShippingInfo(): ShippingInfoItem {
        return orderHistoryDetails.orderShippingInfo
    }

    fun getOrderStoreInformation(): OrderHistoryDetailsOrderStoreInformation? {
        return orderHistoryDetails.orderStoreInformation
    }

    /**
     * Forwards isIsOrderFulfilledFully from the details on each read.
     */
    val isOrderFulfilledFully: Boolean
        get() = orderHistoryDetails.isIsOrderFulfilledFully()
}
