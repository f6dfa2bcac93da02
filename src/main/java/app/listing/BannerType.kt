package app.listing

import androidx.annotation.StringRes
import com.dalnotra.lcbo.R

/**
 * The kinds of banner a screen can show, with the text a banner of that kind shows by default
 * (0 where the text comes with the banner).
 */
enum class BannerType(@StringRes val stringRes: Int) {
    NONE(0),
    NETWORK_CONNECTION(R.string.banner_network_connection),
    SERVICE_OUTAGE(R.string.banner_service_outage),
    SERVICE_MESSAGE(0),
    CART_WARNING(0)
}
