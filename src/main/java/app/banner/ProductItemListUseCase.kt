/*
 * Turns a list of product items into product view models and emits them as a single list. Each
 * model gets its selected option from the item's checked state, an expanded flag, and the selected
 * store. The mapping runs when execute is called, not when the Single is subscribed to, and the
 * list keeps the input order.
 */
package app.banner

import app.extensions.checkedState
import app.product.list.ProductViewModel
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single
import shop.GetProductViewModelWithInventoryParams

class ProductItemListUseCase : UseCase<GetProductViewModelWithInventoryParams, List<ProductViewModel>>() {
    private fun toProductViewModel(item: ProductItem, expanded: Boolean, store: StoreResult?): ProductViewModel {
        return ProductViewModel(item).apply {
            this.selectedOption = item.checkedState()
            this.expanded = expanded
            this.store = store
        }
    }

    override fun execute(params: GetProductViewModelWithInventoryParams): Single<List<ProductViewModel>> {
        return Single.just(params.productItems.map {
            // The expanded flag comes from isAddToCartEnabled, and the same flag and store are
            // applied to every item.
            toProductViewModel(it, params.isAddToCartEnabled, params.selectedStore)
        })
    }

}
