/*
 * The ordinals serve as the rows' view types, so reordering the constants changes them.
 */
package ralletix

/**
 * The kinds of rows in an order's summary list, in the order they are shown.
 */
enum class OrderRowType {
    TOP,
    PRODUCT_ITEM,
    TOTALS
}
