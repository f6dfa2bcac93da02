package shop

import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.StoreResult

/**
 * Parameters for GetProductViewModelWithInventory that defines the input parameters for loading view model with inventory
 *
 * @property productItems The product items to load
 * @property isAddToCartEnabled Whether adding to cart is enabled
 * @property selectedStore The user's currently selected store (if applicable)
 */
data class GetProductViewModelWithInventoryParams(
        val productItems: List<ProductItem>,
        val isAddToCartEnabled: Boolean,
        val selectedStore: StoreResult?
)
