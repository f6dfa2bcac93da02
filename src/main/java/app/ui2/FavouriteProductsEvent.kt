package app.ui2

import app.listing.ListItem

/**
 * Posted on the UI bus when a page of a favourite list's products is shown, so the toolbar can
 * offer to share them.
 */
class FavouriteProductsEvent(val products: List<ListItem<*>>)
