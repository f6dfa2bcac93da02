/*
 * Gives presenters a shared default handler for card taps: an implementer supplies only
 * getNavigator, and the card's idType decides which navigator call receives its contentId.
 */
package app.discover

import app.navigation.Navigator
import com.dalnotra.api.swagger.models.DiscoverCardResult

/**
 * A presenter whose screen shows discover cards. A tapped card opens what it points at: a
 * discover collection, a product, a store or a link, through the screen's navigator.
 */
interface DiscoverPresenter {

    /**
     * Nullable; while it returns null, card taps do nothing.
     */
    fun getNavigator(): Navigator?

    /**
     * A card without an idType or contentId, or with no navigator available, is ignored.
     */
    fun onDiscoverCardClick(position: Int, card: DiscoverCardResult) {
        val idType = card.idType ?: return
        val navigator = getNavigator() ?: return
        val contentId = card.contentId ?: return

        // The position plays no part in the routing, only a DISCOVER card also passes its title,
        // and an idType not listed here does nothing.
        when (idType) {
            DiscoverCardResult.IdTypeEnum.DISCOVER -> navigator.openDiscover(contentId, card.title)
            DiscoverCardResult.IdTypeEnum.PRODUCT -> navigator.openProductDetails(contentId)
            DiscoverCardResult.IdTypeEnum.STORE -> navigator.openStoreDetail(contentId)
            DiscoverCardResult.IdTypeEnum.URL -> navigator.openUrl(contentId)
            else -> {
            }
        }
    }
}
