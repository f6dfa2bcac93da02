/*
 * Root of the actions AnalyticsTracker2 routes to AnalyticsManager calls by subtype.
 */
package app.analytics

sealed class AnalyticsAction
