package app.ribbon

import home.ribbon.RibbonItem

/**
 * The ribbon of filters heading a product list.
 */
data class FilterHeaderItem(val items: List<RibbonItem>)
