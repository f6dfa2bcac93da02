/*
 * Enumerates the destinations a wide shop tile can open.
 */
package app.shopcategory

/**
 * What a wide tile of the shop page opens: the deals, the trending products or the loyalty
 * offers of the category.
 */
enum class WideButtonType {
    DEALS,
    TRENDING,
    LOYALTY
}
