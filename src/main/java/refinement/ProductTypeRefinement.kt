/*
 * A refinement that holds product categories and a label, reporting kind PRODUCT_TYPE and type
 * TYPE.
 */
package refinement

class ProductTypeRefinement(val productTypes: List<ProductCategory>, val label: String?) : Refinement() {
    val type = RefinementKind.TYPE
    override val kind get() = Kind.PRODUCT_TYPE
}
