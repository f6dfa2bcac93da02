/*
 * A single callback that receives the tapped wide tile's item.
 */
package app.shopcategory

/**
 * Told when a wide tile of the shop page is tapped.
 */
interface WideButtonListener {
    fun onTileTap(item: WideButtonItem)
}
