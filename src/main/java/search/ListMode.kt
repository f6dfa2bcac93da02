/*
 * There are only two modes, so a when over them needs no else branch.
 */
package search

/**
 * Where a product list comes from: a product search, or a discover collection.
 */
enum class ListMode {
    PRODUCTS,
    DISCOVER
}
