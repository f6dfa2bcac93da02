package app.favourite

import com.dalnotra.api.swagger.models.DetailedProductItem

/**
 * The favourite-toggle row of a product's page: the product whose favourite state it shows.
 */
data class ProductFavouriteItem(val productItem: DetailedProductItem)
