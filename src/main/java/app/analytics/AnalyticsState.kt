/*
 * Base screen state: a name and a nullable channel reported by setScreen.
 */
package app.analytics

abstract class AnalyticsState(val stateName: String, val channelName: String?)
