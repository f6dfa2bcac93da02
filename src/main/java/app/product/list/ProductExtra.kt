package app.product.list

/**
 * Extra details a product card could show beside the product; the list's view models give
 * none (ProductViewModel.extra is always null).
 */
class ProductExtra
