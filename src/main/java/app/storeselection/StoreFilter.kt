/*
 * Mode flag for the store list; NONE applies no filter.
 */
package app.storeselection

/**
 * What the store list is for: plain browsing, choosing a ship-to-store store, or a store with same
 * day pickup.
 */
enum class StoreFilter {
    NONE,
    SHIP_TO_STORE,
    SAME_DAY_PICKUP
}
