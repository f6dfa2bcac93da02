package refinement

/**
 * Header row of a product list: a title, and for a promotion header its code, product count and
 * the query its button searches.
 */
class ProductHeaderData(
    val title: String?,
    val code: String? = null,
    val count: Int = 0,
    val query: String? = null
)
