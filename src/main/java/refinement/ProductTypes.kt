/*
 * Each constant's value is the literal string sent, accents included, so the French codes are not
 * plain ASCII.
 */
package refinement

/**
 * The product type codes the API takes (its productType parameter), in English and in French.
 * ProductCategory picks the code of the app's language.
 */
enum class ProductType(val value: String) {
    wine_en("wine"),
    wine_fr("vin"),
    beer_en("beer"),
    beer_fr("bière"),
    spirits_en("spirits"),
    spirits_fr("spiritueux"),
    coolers_en("coolers"),
    coolers_fr("panachés")
}
