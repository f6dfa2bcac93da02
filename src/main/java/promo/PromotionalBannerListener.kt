/*
 * A click callback for banner rows, given the tapped banner and its row position.
 */
package promo

import com.dalnotra.api.swagger.models.PromotionalBanner

/**
 * Told when a promotional banner is tapped, with its position in the row.
 */
interface PromotionalBannerListener {
    fun onPromotionalBannerClick(position: Int, item: PromotionalBanner)
}
