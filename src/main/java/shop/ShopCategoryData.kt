package shop

import com.dalnotra.api.swagger.models.CategoryBrowseResponse
import com.dalnotra.api.swagger.models.DiscoverCardResult

/**
 * Object that represents the data of a shop category.
 *
 * @property discoveryData The discovery card data
 * @property categoryData The category browse data
 */
data class ShopCategoryData(
        val discoveryData: List<DiscoverCardResult>,
        val categoryData: CategoryBrowseResponse
)
