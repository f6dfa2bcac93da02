/*
 * Builds a localized label for a review's star rating.
 */
package app.extensions

import android.content.Context
import com.dalnotra.api.swagger.models.Rating
import com.dalnotra.lcbo.R
import app.text.TextUtils2

fun Rating.ratingLabel(context: Context): String {
	// Exactly 1 uses the singular string; any other value, such as 3 or 0, is filled into the
	// plural template as text.
	return when (value) {
		1 -> context.getString(R.string.rating_1_star_label)
		else -> TextUtils2.fillPlaceholders(
			context.getString(R.string.rating_multiple_stars_label),
			value!!.toString()
		)
	}
}
