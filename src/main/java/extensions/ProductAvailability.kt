package extensions

import app.extensions.hasStoreStock
import app.extensions.isUnavailable
import com.dalnotra.api.swagger.models.DetailedProductItem

/**
 * Same-day pickup needs the product to be available and the store to hold it above its
 * out-of-stock threshold.
 */
fun isAvailableForSameDayPickup(item: DetailedProductItem): Boolean =
    !item.isUnavailable() && item.hasStoreStock()
