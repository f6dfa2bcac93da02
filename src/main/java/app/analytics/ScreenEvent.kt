package app.analytics

/**
 * A tap or other event that is tracked under its name alone.
 */
data class ScreenEvent(val eventName: String) : AnalyticsAction()
