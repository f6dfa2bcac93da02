/*
 * Shows the bottom sheet that confirms placed orders, lists each one, and reports each order to
 * analytics as a purchase. Once the content view exists, it reads the arguments packed by
 * newInstance and hands the list to PlacedOrderAdapter. It then attaches the presenter and runs
 * purchase tracking. Button clicks and row taps go to OrderConfirmationPresenter, which calls back
 * into the navigation and dismiss methods here.
 */
package app.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.checkout.AnalyticsManager
import app.checkout.MedalliaFeedback
import app.checkout.StoreSession
import app.databinding.OrderHistoryBinding2
import app.nav.ProductNavigator as MainNavigator
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.lcbo.R
import ui.BottomSheetBaseFragment

class OrderConfirmationDialog : BottomSheetBaseFragment(), OrderConfirmationView {

    /**
     * Created with the dialog but usable only after attachView at the end of onContentViewReady;
     * before that its view getter throws.
     */
    private val presenter = OrderConfirmationPresenter()

    private var binding: OrderHistoryBinding2? = null

    private var placedOrderItems: List<PlacedOrderItem>? = null
    private var cartResponse: CartResponse? = null
    private var isLoggedIn = false

    override fun getLayoutResId(): Int = R.layout.dialog_place_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app.checkout.AnalyticsManager.trackEvent("order confirmation view")
    }

    override fun onContentViewReady(view: View) {
        super.onContentViewReady(view)
        arguments?.let {

            // The keys are the ones written by newInstance. The non-null cast fails if the list is
            // absent, so the dialog has to be built through newInstance.
            placedOrderItems = it.getSerializable(PLACED_ORDER_LIST) as ArrayList<PlacedOrderItem>
            cartResponse = it.getSerializable(CART_RESPONSE) as CartResponse?
            isLoggedIn = it.getBoolean(IS_LOGGED_IN)
        }

        binding = OrderHistoryBinding2.bind(view).apply {
            // The close button and the home button both end in the presenter's dismiss, while the
            // view order history button goes through onContinueShopping to navigateHome.
            closeButton?.setOnClickListener { onCloseClick() }
            viewOrderHistoryButton?.setOnClickListener { onTrackButtonClick() }
            homeButton?.setOnClickListener { onRetryButtonClick() }
        }

        placedOrderItems?.let {
            // Rows open the order summary only when the caller passed isLoggedIn true; otherwise
            // the adapter gets no listener and tapping a row does nothing.
            binding?.ordersRecycler?.adapter = if(isLoggedIn) app.order.PlacedOrderAdapter(it) { placedOrder ->
                presenter.onPlacedOrderClick(placedOrder)
            } else app.order.PlacedOrderAdapter(it)
        }
            // This must come after binding is set, because attachView may call hideProgress at
            // once and that reads binding. attachView checks StoreSession.isLoggedIn, not the
            // isLoggedIn argument.
            presenter.attachView(this)
            trackPurchase(placedOrderItems, cartResponse)
    }

    override fun dismissView() {
        dismiss()
    }

    override fun hideProgress() {
        // Called from attachView when the session is not logged in, and hides the view order
        // history button.
        binding?.viewOrderHistoryButton?.visibility = View.GONE
    }

    private fun onCloseClick() {
        presenter.onDismiss()
    }

    private fun onTrackButtonClick() {
        presenter.onContinueShopping()
    }

    private fun onRetryButtonClick() {
        presenter.dismiss()
    }

    private fun trackPurchase(placeOrderItems: List<PlacedOrderItem>?, cartResponse: CartResponse?) {
        // One map serves every dispatch below. The cart-level keys are set once, and the per-order
        // keys are overwritten on each pass. When cartResponse is null, only the per-order keys
        // are present.
        val item = HashMap<String, Any>()
        if (cartResponse != null) {
            item["app.cartid"] =  cartResponse.cartId
            item["app.usertype"] = if (StoreSession.isLoggedIn()) "Registered" else "Guest"
            item["app.delegateRecipient"] = AnalyticsManager.toYesNo(!cartResponse.selectedContactInfo?.designate?.firstName.isNullOrBlank())
            item["app.giftMessage"] = AnalyticsManager.toYesNo(!cartResponse.giftMessage?.message.isNullOrBlank())

            item["&&events"] = "purchase"
            item["app.productAction"] = "ACTION_PURCHASE"
            item["app.giftcardRedeemedCovered"] = "No"
            item["app.giftcardRedeemed"] = "No"
            item["app.reorder"] = "No"
            item["app.paymentType"] = "Credit Card"
            item["app.donationUsed"] = "No"
        }

        // Sends one purchase event per placed order. For example, a SHIP_TO_HOME order and a
        // SAME_DAY_PICKUP order from a cart holding products of both types give two events, and
        // each product list holds only the cart products of that order's type.
        placeOrderItems?.forEach { placedOrderItem ->
            val cartProducts : List<CartResponseProduct>? = cartResponse?.cartProductList?.filter {
                it.orderType == placedOrderItem.deliveryMode
            }
            // Empty string when there is no cart, so both product keys are still set.
            val productList = cartProducts?.let { app.checkout.AnalyticsManager.formatCartProducts(it) } ?: ""
            item["purchaseid"] = placedOrderItem.orderNumber
            // There is no else branch, so these three cases must cover every deliveryMode value.
            item["app.ordertype"] = when (placedOrderItem.deliveryMode) {
                OrderTypeCode.SHIP_TO_HOME -> "Ship to Home"
                OrderTypeCode.SAME_DAY_PICKUP -> "Same Day Pickup"
                OrderTypeCode.SHIP_TO_STORE -> "Ship to Store"
            }
            item["app.productlist"] = productList
            item["&&products"] = productList
            app.checkout.AnalyticsManager.dispatch("ACTION_PURCHASE", item)
        }
    }

    override fun navigateHome() {
        // Navigation happens only when the host activity implements MainNavigator, and the dialog
        // is dismissed either way. This path does not go through the presenter's dismiss, so
        // markOrderCompleted is not called here.
        val activity = activity
        if (activity is MainNavigator) {
            activity.showHomeTab()
        }
        dismiss()
    }

    override fun navigateToOrder(orderId: String) {
        val activity = activity
        if (activity is MainNavigator) {
            activity.openOrderSummary(orderId)
        }
        dismiss()
    }

    /**
     * Cancelling the sheet marks the order completed, just as the presenter's dismiss path does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        MedalliaFeedback.markOrderCompleted()
    }

    companion object {
        private const val PLACED_ORDER_LIST = "PLACED_ORDER_LIST"
        private const val CART_RESPONSE = "CART_RESPONSE"
        private const val IS_LOGGED_IN = "IS_LOGGED_IN"

        /**
         * cartResponse may be null; trackPurchase then leaves out the cart-level keys.
         */
        fun newInstance(placedOrderItems: ArrayList<PlacedOrderItem>, cartResponse: CartResponse?, isLoggedIn: Boolean): OrderConfirmationDialog {
            val args = Bundle()
            args.putSerializable(PLACED_ORDER_LIST, placedOrderItems)
            args.putSerializable(CART_RESPONSE, cartResponse)
            args.putBoolean(IS_LOGGED_IN, isLoggedIn)
            return OrderConfirmationDialog().apply {
                arguments = args
            }
        }
    }
}
