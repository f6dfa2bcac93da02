/*
 * Immutable row model holding the product name that ProductNameDelegate displays.
 */
package app.product.name

class ProductNameItem(
    val name: String
)
