/*
 * A presenter calls these to close the confirmation, stop its progress, or move on to the order or
 * to home.
 */
package app.order

import ui.BaseView

/**
 * The confirmation shown once an order is placed, as its presenter drives it.
 */
interface OrderConfirmationView : BaseView {
    fun dismissView()

    /**
     * Guests have no order history to track the order in.
     */
    fun hideProgress()

    fun navigateToOrder(orderId: String)

    fun navigateHome()
}
