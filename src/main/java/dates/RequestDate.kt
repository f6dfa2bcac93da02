package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date as the API takes it in a request, in the form of the dates it answers with:
 * "2024-03-05T00:00:00-0500".
 */
val Date.requestDate: String
    get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(this)
