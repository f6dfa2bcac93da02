/*
 * Paging settings for a favourite-products request, defaulting to ten items from offset zero, plus
 * an optional lto flag.
 */
package app.banner

data class GetFavouriteProductsParams(
    var pageSize: Int? = 10,
    var paginationOffset: Int? = 0,
    var lto: Boolean? = null
)
