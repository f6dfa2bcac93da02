/*
 * The constants say how the store was chosen; its number travels separately, as in the search
 * parameters' storeLocationNumber.
 */
package app.listing

/**
 * Which store the product search uses: none yet, the store nearest the current location, the
 * nearest known store, the user's primary store, or a store looked up on purpose.
 */
enum class ProductSortMode {
    NONE,
    NEAREST_AVAILABLE,
    NEAREST_STORE,
    PRIMARY_STORE,
    SPECIFIC_STORE
}
