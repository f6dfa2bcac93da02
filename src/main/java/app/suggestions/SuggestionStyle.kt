/*
 * Each style bundles a text color resource with a background drawable resource, so one value sets
 * both; only these three looks exist.
 */
package app.suggestions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dalnotra.lcbo.R

/**
 * How a suggestion or filter button looks: a chosen filter is filled green, one not chosen is
 * white, and the button that opens all filters is outlined green.
 */
enum class SuggestionStyle(@ColorRes val textColorRes: Int, @DrawableRes val backgroundRes: Int) {
    GREEN_FILLED(R.color.white, R.drawable.bg_suggestion_green_filled),
    WHITE(R.color.dark, R.drawable.bg_suggestion_white),
    GREEN_OUTLINED(R.color.lcbo_button_green, R.drawable.bg_round_rectangle_green_stroke)
}
