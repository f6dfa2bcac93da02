/*
 * Every call the cart presenter makes on its screen: loading states and the overlay, the item list
 * and cost summary, loyalty, empty, error and message states, scrolling to sections, and
 * navigation to a product, to store selection or to the end of checkout.
 */
package app.cart2

import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import shop.CartCostSummaryData
import ui.BaseView

/**
 * The cart screen as its presenter sees it.
 */
interface CartView : BaseView {
    fun setTitle(title: String)
    fun configureToolbar()
    fun showLoading()
    fun showLoading(isVisible: Boolean)
    fun setItems(items: List<Any>?)
    fun updateStoreHeader(listItemToScrollTo: Any)
    fun showCostSummary(costSummaryData: CartCostSummaryData)
    fun updateLoyalty(loyaltyId: Int?, loyaltyAccrual: LoyaltyAccrual?)
    fun showEmptyCart()
    fun showEmptyState()
    fun showError()
    fun showServerError()
    fun showMessage(title: String?, message: String?)
    fun showCheckoutMessage(title: String?, message: String?)
    fun hideMessage()
    fun scrollToPosition(i: Int)
    fun scrollToInfoBanner()
    fun scrollToLoyalty()
    fun scrollToSummaryTop()
    fun showLoadingOverlay()
    /**
     * isAgeConsentChecked and hasLoyaltyError read state back from the screen rather than change
     * it.
     */
    fun isAgeConsentChecked(): Boolean
    fun hasLoyaltyError(): Boolean
    fun confirmRemoveProduct(cartProduct: CartResponseProduct)
    fun showFavouritesSignInModal()
    fun openProductDetail(productItem: DetailedProductItem)
    fun openStoreSelection()
    fun finishCheckout()
}
