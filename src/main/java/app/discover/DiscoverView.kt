/*
 * A single callback, so a card list can report taps without knowing the screen's own type.
 */
package app.discover

import com.dalnotra.api.swagger.models.DiscoverCardResult

/**
 * A screen that shows discover cards and is told which one was tapped, with its position.
 */
interface DiscoverView {
    fun onDiscoverCardTap(itemPosition: Int, item: DiscoverCardResult)
}
