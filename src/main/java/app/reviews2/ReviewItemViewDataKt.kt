/*
 * Builds an optional attribution line for a review. When extraAttribution is set, it picks a label
 * resource by isSyndicated and fills that label's braces with the attribution value. Otherwise it
 * returns null.
 */
package app.reviews2

import android.content.Context
import app.ui.replaceBraces
import com.dalnotra.lcbo.R

fun ReviewItemViewData.buildSourceAttribution(context: Context): CharSequence? {
    // Pairs the chosen label resource with the raw extraAttribution; null when there is no
    // attribution, which then makes every later step null.
    val extraAttributionContextLabelAndMaxVintageYearTuple: Pair<Int,String>? = extraAttribution?.let {
        val sourceSiteLabelResource = R.string.review_originally_posted_site_label
        val vintageYearLabelResource = R.string.reviews_review_for_vintage_year_label
        // For example, with isSyndicated false and extraAttribution "2019", the vintage-year label
        // is chosen and "2019" goes into its braces.
        val extraAttributionContextLabelResource = when {
            isSyndicated -> {
                sourceSiteLabelResource
            }
            else -> {
                vintageYearLabelResource
            }
        }
        val maxVintageYear = extraAttribution
        Pair(extraAttributionContextLabelResource, maxVintageYear)
    }
    val extraAttributionContextLabelResource = extraAttributionContextLabelAndMaxVintageYearTuple?.first
    //Hack to bridge the gap between nullable context label and non-null default
    val extractAttributionContextLabelNullabilityBridge = when(extraAttributionContextLabelResource){
        null -> R.string.reviews_review_for_vintage_year_label
        else -> extraAttributionContextLabelResource
    }
    val maxVintageYear = extraAttributionContextLabelAndMaxVintageYearTuple?.second
    val extraAttributionLabel = maxVintageYear?.let {
        val extraAttributionContextLabel = context.getString(extractAttributionContextLabelNullabilityBridge)

        extraAttributionContextLabel.replaceBraces(
            it
        )
    }
    return extraAttributionLabel
}
