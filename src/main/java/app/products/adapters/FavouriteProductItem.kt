/*
 * Pairs a detailed product with the toggle state of its favourite control.
 */
package app.products.adapters

import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.common.views.ToggleState

open class FavouriteProductItem(
    val productItem: DetailedProductItem,
    val favouriteToggleState: ToggleState)
