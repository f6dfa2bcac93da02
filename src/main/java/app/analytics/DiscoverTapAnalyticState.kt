/*
 * Screen state for a Discover card tap that always reports the fixed name Discover Card Tap with a
 * null channel. Its title and position only affect equality, hashing and toString, and setScreen
 * does not send them.
 */
package app.analytics

class DiscoverTapAnalyticState(
    private val title: String,
    private val position: String
) : AnalyticsState(
    stateName = "Discover Card Tap",
    channelName = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverTapAnalyticState) return false

        if (title != other.title) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverTapAnalyticState(title=$title, position=$position)"
    }


}
