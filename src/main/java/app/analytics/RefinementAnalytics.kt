/*
 * Reports a search refinement as one refinesubcategory event whose value describes the current
 * search parameters. The refinement's kind only chooses which formatter runs. The text itself
 * comes from params, as a label followed by the relevant fields, joined by " | ".
 */
package app.analytics

import app.checkout.AnalyticsManager
import app.listing.ProductSearchParams
import refinement.RefinementKind
import refinement.RefinementList

object RefinementAnalytics {
    /**
     * E.g. Wine, Red, Merlot gives Category | Wine | Red | Merlot; all three levels are listed
     * whichever one was refined.
     */
    private fun formatCategory(params: ProductSearchParams): String =
        listOf(
            "Category",
            params.productCategory,
            params.productSubCategory,
            params.productSubSubCategory
        ).joinToString(" | ")

    private fun formatCountry(params: ProductSearchParams): String =
        listOf(
            "Country",
            params.productCountryOrigin,
            params.productCountryRegion,
            params.productCountrySubRegion
        ).joinToString(" | ")

    private fun formatDortetro(params: ProductSearchParams): String =
        listOf(
            "Dortetro",
            params.productDortetro
        ).joinToString(" | ")

    private fun formatOffers(params: ProductSearchParams): String =
        listOf(
            "offers",
            params.offers
        ).joinToString(" | ")

    private fun formatRatings(params: ProductSearchParams): String =
        listOf(
            "ratings",
            params.rating
        ).joinToString(" | ")


    fun trackRefinement(data: RefinementList<*>, params: ProductSearchParams?) {
        // Without params, nothing is tracked.
        if (params == null) {
            return
        }
        // Region and subregion share the country formatter, and unlisted kinds yield null and are
        // skipped.
        val formattedRefinement = when (data.type) {
            RefinementKind.CATEGORY,
            RefinementKind.SUBCATEGORY,
            RefinementKind.SUBSUBCATEGORY -> formatCategory(params)
            RefinementKind.REGION,
            RefinementKind.SUBREGION -> formatCountry(params)
            RefinementKind.DORTETRO -> formatDortetro(params)
            RefinementKind.OFFERS -> formatOffers(params)
            RefinementKind.RATING -> formatRatings(params)
            else -> null
        }
        if (formattedRefinement != null) {
            // The formatted text is sent under app.refinesubcategory.
            AnalyticsManager.trackWithSupplier(
                "refinesubcategory",
                "app.refinesubcategory" to formattedRefinement
            )
        }
    }
}
