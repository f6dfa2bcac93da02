/*
 * Declaration order is ordinal order; the two checks single out RATING and PRICE for how their
 * selected value is shown.
 */
package refinement

/**
 * What a refinement sets on the search: each kind is one filter (or the sort) of
 * ProductSearchParams.
 */
enum class RefinementKind {
    TYPE,
    CATEGORY,
    SUBCATEGORY,
    SUBSUBCATEGORY,
    DORTETRO,
    STYLE,
    COUNTRY,
    REGION,
    SUBREGION,
    OFFERS,
    RATING,
    PRICE,
    LCBO,
    LOCATION_AVAILABILITY,
    SORT;

    /**
     * Only a rating's selected value is described (as its star label) rather than shown as is.
     */
    fun hasDescribedLabel(): Boolean = this == RATING

    /**
     * The price's selected value is already the text to show (the formatted range).
     */
    fun showsSelectedValue(): Boolean = this == PRICE
}
