/*
 * Each constant pairs a default string resource with its rank among banners.
 */
package app.listing

import androidx.annotation.StringRes
import com.dalnotra.lcbo.R

/**
 * The kinds of banner a screen can show, with the text a banner of that kind shows by default
 * (0 where the text comes with the banner) and its place in the banner queue: the lowest
 * sortOrder shows first.
 */
enum class BannerType(@StringRes val stringRes: Int, val sortOrder: Int) {
    /**
     * It ranks last at 4, so any other banner outranks it.
     */
    NONE(0, 4),
    NETWORK_CONNECTION(R.string.banner_network_connection, 0),
    SERVICE_OUTAGE(R.string.banner_service_outage, 1),
    SERVICE_MESSAGE(0, 2),
    CART_WARNING(0, 3)
}
