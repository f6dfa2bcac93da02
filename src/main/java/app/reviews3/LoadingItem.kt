/*
 * A single-value enum, so the loading row is one shared marker.
 */
package app.reviews3

/**
 * The row at the end of the all-reviews list while more reviews may follow.
 */
enum class LoadingItem {
    LOADING
}
