package app.refinezero

/**
 * Row shown when a refinement leaves no products: names the refinement that can be removed.
 */
class RefineZeroItem(
    val name: String?,
    val refineId: String?,
    val refineType: String?,
    val refineQuery: String?
)
