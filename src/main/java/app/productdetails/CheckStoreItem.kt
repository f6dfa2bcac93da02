package app.productdetails

/**
 * The "check other stores" row of the product details list.
 */
object CheckStoreItem
