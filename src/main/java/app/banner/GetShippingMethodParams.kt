package app.banner

/**
 * Parameter for [ShippingMethodsUseCase]
 *
 * @property postalCode the location which the cart will be shipped to
 * @property cartId the cart to ship
 *
 */
data class GetShippingMethodParams(var postalCode: String = "", var cartId: String = "")
