package winestyle

/**
 * The wine style row of a product's page: the style text the product names.
 */
class WineStyleItem(val wineStyle: String)
