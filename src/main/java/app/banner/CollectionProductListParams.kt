/*
 * Optional collection id and paging values for the collection-products request.
 */
package app.banner

data class CollectionProductListParams(
    val collectionId: String? = null,
    val pageSize: Int? = null,
    val paginationOffset: Int? = null,
)
