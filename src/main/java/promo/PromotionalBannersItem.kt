/*
 * Holds the given list by reference; setBanners refills that same list in place, so anything else
 * holding the list sees the change.
 */
package promo

import com.dalnotra.api.swagger.models.PromotionalBanner

/**
 * The promotional banners row of a product page: one list item holding the banners it shows.
 */
class PromotionalBannersItem(val promos: MutableList<PromotionalBanner>) {

    /**
     * Replaces the banners shown in the row.
     */
    fun setBanners(banners: List<PromotionalBanner>) {
        promos.clear()
        promos.addAll(banners)
    }
}
