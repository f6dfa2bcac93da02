/*
 * Order history filter for a date range, compared by value.
 */
package app.orderhistory

import java.util.Date

data class OrderHistoryDateFilterRequestData(val startDate: Date, val endDate: Date) : FilterRequestData()
