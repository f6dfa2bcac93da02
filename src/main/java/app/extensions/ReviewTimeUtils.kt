/*
 * Turns the age of a review into a localized relative phrase, and lists years counted down from
 * the clock's current year. timeSinceReview loads seven string resources and passes them to
 * formatTimeSinceReview. That function buckets now() minus reviewedAt using millisecond thresholds
 * and fills the count placeholder through TextUtils2.
 */
package app.extensions

import android.content.Context
import app.text.TextUtils2
import time.DateTimeClock
import com.dalnotra.lcbo.R

fun DateTimeClock.timeSinceReview(context: Context, reviewedAt: Long): String? {
    val todayString = context.getString(R.string.time_since_review_today)
    val oneDayString = context.getString(R.string.time_since_review_single_day)
    val multipleDaysString = context.getString(R.string.time_since_review_multiple_days)
    val oneMonthString = context.getString(R.string.time_since_review_single_month)
    val multipleMonthsString = context.getString(R.string.time_since_review_multiple_month)
    val oneYearString = context.getString(R.string.time_since_review_single_year)
    val multipleYearsString = context.getString(R.string.time_since_review_multiple_years)

    return formatTimeSinceReview(todayString, oneDayString, multipleDaysString, oneMonthString, multipleMonthsString, oneYearString, multipleYearsString, reviewedAt)
}

fun DateTimeClock.formatTimeSinceReview(todayString: String, oneDayString: String, multipleDaysString: String, oneMonthString: String,
                                        multipleMonthsString: String, oneYearString: String, multipleYearsString: String, reviewedAt: Long): String? {
    val timeReviewed = (now() - reviewedAt)

    // Buckets are in milliseconds, with 86400000 as one day. The ranges are under 1 day, 1 day, 2
    // to 29 days, 30 to 59 days, 60 to 364 days, 365 to 729 days, then 730 days and more. A month
    // counts as 30 days and a year as 365.
    if( 0 <= timeReviewed && timeReviewed < 86400000) {
        return todayString
    } else if( 86400000 <= timeReviewed && timeReviewed < 172800000 ) {
        return oneDayString
    } else if( 172800000 <= timeReviewed && timeReviewed < 2592000000 ) {
        // Integer division floors the count: 10.5 days (907200000 ms) gives 10.
        val daysReviewed = timeReviewed / 86400000
        return TextUtils2.fillPlaceholders(multipleDaysString, daysReviewed.toInt().toString())
    } else if( 2592000000 <= timeReviewed && timeReviewed < 5184000000) {
        return oneMonthString
    } else if(5184000000 <= timeReviewed && timeReviewed < 31536000000) {
        val monthsReviewed = timeReviewed / 2592000000
        // The clamp is reached near the end of the range: 362 days is 31276800000 ms, which
        // divided by 2592000000 gives 12 and is shown as 11.
        if(monthsReviewed > 11) {
            return TextUtils2.fillPlaceholders(multipleMonthsString, "11")
        } else {
            return TextUtils2.fillPlaceholders(multipleMonthsString, monthsReviewed.toInt().toString())
        }
    } else if(31536000000 <= timeReviewed && timeReviewed < 63072000000) {
        return oneYearString
    } else if( 63072000000 <= timeReviewed ) {
        // 800 days is 69120000000 ms, and 69120000000 / 31536000000 floors to 2 years.
        val yearsReviewed = timeReviewed / 31536000000
        return TextUtils2.fillPlaceholders(multipleYearsString, yearsReviewed.toInt().toString())
    } else {
        // a review time in the future
        return null
    }
}

/**
 * Lists years from the current one down to i. In 2015 with i 2012 it gives "2015", "2014", "2013",
 * "2012". The list is empty when i is after the current year.
 */
fun DateTimeClock.descendingRange(i: Int): List<String> {
    return arrayListOf<String>().apply {
        val today = currentDate().year

        if (i <= today) {
            for (j in today downTo i) {
                add(j.toString())
            }
        }
    }
}
