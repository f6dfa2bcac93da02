/*
 * Wraps a ProductItem with mutable per-row state that ProductCardDelegate.bind reads:
 * selectedOption sets the favourite state, while initialSelection and orderType set the in-cart
 * count.
 */
package app.product.list

import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.common.views.ToggleState

class ProductViewModel(val item: ProductItem) {
    var selectedOption: ToggleState? = null
    var initialSelection: Int? = null
    var expanded: Boolean = true
    val extra: ProductExtra?
        get() {
            return null
        }
    var orderType: OrderTypeCode? = null
    var store: StoreResult? = null
}
