/*
 * Drives the order confirmation dialog by holding its view weakly and turning click callbacks into
 * navigation or dismissal. attachView must come first, because every other method reaches the view
 * through a getter that throws when no view is attached or it has been collected.
 */
package app.order

import app.checkout.MedalliaFeedback
import app.checkout.StoreSession
import com.dalnotra.api.swagger.models.PlacedOrderItem
import java.lang.ref.WeakReference
import ui.BasePresenter
import ui.BaseView

class OrderConfirmationPresenter : BasePresenter() {

    private var viewRef: WeakReference<OrderConfirmationView>? = null

    private val view: OrderConfirmationView
        get() = viewRef?.get() ?: throw IllegalStateException("Expected " + OrderConfirmationView::class.java.simpleName)

    override fun attachView(view: BaseView) {
        if (view is OrderConfirmationView) {
            viewRef = WeakReference(view)
            // A session that is not logged in, as StoreSession reports it, gets hideProgress right
            // away.
            if (!StoreSession.isLoggedIn()) {
                this.view.hideProgress()
            }
        } else {
            throw IllegalArgumentException("Expected " + OrderConfirmationView::class.java.simpleName)
        }
    }

    fun onDismiss() {
        dismiss()
    }

    /**
     * Both onDismiss and the dialog's home button land here. The view is dismissed, and then the
     * order is marked completed.
     */
    fun dismiss() {
        view.dismissView()
        MedalliaFeedback.markOrderCompleted()
    }

    fun onPlacedOrderClick(placedOrder: PlacedOrderItem) {
        view.navigateToOrder(placedOrder.orderNumber)
    }

    fun onContinueShopping() {
        view.navigateHome()
    }
}
