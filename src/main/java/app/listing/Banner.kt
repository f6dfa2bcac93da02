/*
 * Holds what a listing banner shows: a type, an optional icon and title, message text, background
 * and foreground colour resource ids, and whether the user may dismiss it. The defaults give an
 * empty banner that cannot be dismissed. The companion builds the three preset kinds.
 */
package app.listing

import androidx.annotation.ColorRes
import com.dalnotra.lcbo.R

data class Banner(
    val type: BannerType = BannerType.NONE,
    val icon: Int? = null,
    val title: String? = null,
    val message: String = "",
    @param:ColorRes val backgroundColor: Int = R.color.blue,
    @param:ColorRes val foregroundColor: Int = R.color.white,
    val isDismissable: Boolean = false
) {

    companion object {

        /**
         * Network banners cannot be dismissed. In all three presets the argument becomes the
         * message, and the title stays null.
         */
        fun networkConnectionBanner(title: String) =
            Banner(
                BannerType.NETWORK_CONNECTION,
                R.drawable.ic_alert,
                title = null,
                message = title,
                backgroundColor = R.color.rouge,
                foregroundColor = R.color.white,
                isDismissable = false
            )

        /**
         * A service outage uses a yellow background with dark text and, unlike the connection
         * banner, can be dismissed.
         */
        fun serviceOutageBanner(title: String) =
            Banner(
                BannerType.SERVICE_OUTAGE,
                R.drawable.ic_alert,
                title = null,
                message = title,
                backgroundColor = R.color.yellow,
                foregroundColor = R.color.blacklight,
                isDismissable = true
            )

        fun serviceMessageBanner(title: String) =
            Banner(
                BannerType.SERVICE_MESSAGE,
                R.drawable.ic_bell,
                title = null,
                message = title,
                backgroundColor = R.color.blue,
                foregroundColor = R.color.white,
                isDismissable = true
            )
    }
}
