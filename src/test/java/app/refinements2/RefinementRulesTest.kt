/*
 * Checks RefinementBuilder, which turns a search's FilterRefinementResult and ProductSearchParams
 * into refinement rows and ribbon items. applyRefinement and setPriceRange change the params in
 * place and clear the levels below the one chosen. setContext is global state that the ribbon's
 * price text depends on, so the test that sets it resets it in a finally block. Filters are parsed
 * from short JSON literals, and the rows are reduced to readable labels for comparison.
 */
package app.refinements2

import android.content.Context
import app.listing.ProductSearchParams
import com.dalnotra.api.swagger.models.FilterRefinementResult
import com.dalnotra.api.swagger.models.Rating
import com.dalnotra.lcbo.R
import com.google.gson.Gson
import home.ribbon.MainRibbonAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import refinement.InStockToggleItem
import refinement.ProductCategory
import refinement.ProductTypeRefinement
import refinement.RefinementHeaderItem
import refinement.RefinementKind
import refinement.RefinementList
import refinement.RefinementPriceItem
import java.math.BigDecimal

/**
 * Refining product results: the refinement list built from a search's filters, what each
 * refinement does to the search, the ribbon over the results and the labels the rows show.
 */
@RunWith(RobolectricTestRunner::class)
class RefinementRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Gson's fromJson reads the single-quoted strings and unquoted keys used in these literals.
     */
    private fun filters(json: String): FilterRefinementResult = Gson().fromJson(json, FilterRefinementResult::class.java)

    /**
     * Facet counts that the later tests rely on: 3 wines, two ratings, two offers, one program. No
     * price facet is given.
     */
    private val wineFilters = filters(
        "{type:[{name:'wine',total:3}], category:[{name:'Red Wine',total:2},{name:'White Wine',total:1}]," +
            " country:[{name:'Canada',total:2},{name:'Spain',total:1}], region:[{name:'Ontario',total:2}]," +
            " subRegion:[{name:'Niagara',total:1}], ratings:[{name:'3',total:1},{name:'4',total:2}]," +
            " offers:[{name:'LTO',total:1},{name:'LOYALTY',total:2}], lcboProgram:[{name:'Vintages',total:1}]}"
    )

    /**
     * A RefinementList is named by its kind, a header by its resolved title and anything else by
     * its class name.
     */
    private fun kinds(list: List<Any>) = list.map {
        when (it) {
            is RefinementList<*> -> it.type.name
            is RefinementHeaderItem -> "header:" + context.getString(it.titleRes)
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun searchRefinementsComeInTheirFixedOrderWithTheTypesCounted() {
        val params = ProductSearchParams(keyword = "red")
        // The callback is an empty lambda, because these tests only inspect the built list.
        val list = RefinementBuilder.buildSearchRefinements({ }, wineFilters, params)

        // The type picker, category, offers and rating lead the list. They are followed by the
        // availability, price, origin and other-options sections, each under its own header.
        assertEquals(
            listOf(
                "ProductTypeRefinement", "CATEGORY", "OFFERS", "RATING",
                "header:Availability", "InStockToggleItem", "header:Price", "RefinementPriceItem",
                "header:Origin", "COUNTRY", "REGION", "SUBREGION", "header:Other options", "LCBO"
            ),
            kinds(list)
        )
        // All four product types always appear in a fixed order. Only wine has a count here,
        // because the type facet holds only wine.
        val types = (list[0] as ProductTypeRefinement).productTypes
        assertEquals(listOf(ProductCategory.wine, ProductCategory.spirits, ProductCategory.beer, ProductCategory.coolers), types)
        assertEquals(listOf(3, 0, 0, 0), types.map { it.productCount })
        // Offers go by product count, highest first; ratings from the highest.
        assertEquals(listOf("LOYALTY", "LTO"), (list[2] as RefinementList<*>).items!!.map { (it as com.dalnotra.api.swagger.models.RefinementItem).name })
        assertEquals(listOf("4", "3"), (list[3] as RefinementList<*>).items!!.map { (it as com.dalnotra.api.swagger.models.RefinementItem).name })
        // Index 7 is the price item, right after the price header at 6.
        assertTrue(list[7] is RefinementPriceItem)
    }

    @Test
    fun theStockToggleAlwaysShowsAndReflectsTheSearch() {
        // With no facets, every facet-backed list is left out, and only the type picker, stock
        // toggle and price remain.
        val empty = RefinementBuilder.buildSearchRefinements({ }, filters("{}"), ProductSearchParams(hideOutOfStock = true))
        assertEquals(
            listOf("ProductTypeRefinement", "header:Availability", "InStockToggleItem", "header:Price", "RefinementPriceItem"),
            kinds(empty)
        )
        // The toggle's checked state comes from hideOutOfStock.
        assertTrue((empty[2] as InStockToggleItem).isChecked)
    }

    @Test
    fun choosingAHigherLevelDropsTheLevelsBelowIt() {
        val params = ProductSearchParams(
            productType = "wine", productCategory = "Red Wine", productSubCategory = "Cabernet",
            productSubSubCategory = "Dry", priceMin = BigDecimal.TEN, priceMax = BigDecimal(50),
            productCountryOrigin = "Canada", productCountryRegion = "Ontario", productCountrySubRegion = "Niagara"
        )
        // A subcategory keeps the category above it and clears the sub-subcategory below it.
        RefinementBuilder.applyRefinement(params, RefinementKind.SUBCATEGORY, "Merlot")
        assertEquals("Red Wine", params.productCategory)
        assertEquals("Merlot", params.productSubCategory)
        assertNull(params.productSubSubCategory)

        // A new country clears both region and sub-region.
        RefinementBuilder.applyRefinement(params, RefinementKind.COUNTRY, "Spain")
        assertEquals("Spain", params.productCountryOrigin)
        assertNull(params.productCountryRegion)
        assertNull(params.productCountrySubRegion)

        // A new type clears the whole category chain and both price bounds.
        RefinementBuilder.applyRefinement(params, RefinementKind.TYPE, "spirits")
        assertEquals("spirits", params.productType)
        assertNull(params.productCategory)
        assertNull(params.productSubCategory)
        assertNull(params.priceMin)
        assertNull(params.priceMax)
        // Origin is not part of the type's chain.
        assertEquals("Spain", params.productCountryOrigin)
    }

    @Test
    fun ratingsAndPricesAreReadFromTheirValues() {
        val params = ProductSearchParams()
        // Only the whole part of the rating is kept, so 4.9 gives NUMBER_4, not 5.
        RefinementBuilder.applyRefinement(params, RefinementKind.RATING, "4.9")
        assertEquals(Rating.NUMBER_4, params.rating)
        // A null value clears the rating.
        RefinementBuilder.applyRefinement(params, RefinementKind.RATING, null)
        assertNull(params.rating)

        // A negative maximum counts as none: the minimum of 20 is kept and the maximum becomes
        // null.
        RefinementBuilder.setPriceRange(params, BigDecimal(20), BigDecimal.valueOf(-1L))
        assertEquals(BigDecimal(20), params.priceMin)
        assertNull(params.priceMax)
        // A null minimum clears the minimum, while the new maximum is set.
        RefinementBuilder.setPriceRange(params, null, BigDecimal(40))
        assertNull(params.priceMin)
        assertEquals(BigDecimal(40), params.priceMax)
        // The PRICE kind clears the maximum whatever value is passed.
        RefinementBuilder.applyRefinement(params, RefinementKind.PRICE, "anything")
        assertNull(params.priceMax)
    }

    @Test
    fun theRibbonShowsARegionOnlyUnderAChosenCountryAndEndsWithThePrice() {
        // Reduces each ribbon item to its kind so that whole sequences can be compared.
        fun ribbon(params: ProductSearchParams) =
            RefinementBuilder.buildFilterItems(wineFilters, params).map { (it as MainRibbonAdapterItem).data.type }

        // With nothing chosen, the ribbon has no region item and ends with price.
        assertEquals(
            listOf(RefinementKind.TYPE, RefinementKind.CATEGORY, RefinementKind.COUNTRY, RefinementKind.RATING, RefinementKind.OFFERS, RefinementKind.PRICE),
            ribbon(ProductSearchParams())
        )
        // Choosing a country adds REGION straight after COUNTRY.
        assertEquals(
            listOf(RefinementKind.TYPE, RefinementKind.CATEGORY, RefinementKind.COUNTRY, RefinementKind.REGION, RefinementKind.RATING, RefinementKind.OFFERS, RefinementKind.PRICE),
            ribbon(ProductSearchParams(productCountryOrigin = "Canada"))
        )
        // A sub-region needs the region's country too.
        assertFalse(RefinementKind.SUBREGION in ribbon(ProductSearchParams(productCountryRegion = "Ontario")))
        assertTrue(RefinementKind.SUBREGION in ribbon(ProductSearchParams(productCountryOrigin = "Canada", productCountryRegion = "Ontario")))
    }

    @Test
    fun theRibbonsPriceDescribesTheRangeOnceAContextIsGiven() {
        val params = ProductSearchParams(productType = "wine", priceMin = BigDecimal("12.5"))
        // The finally block resets the context to null so no other test sees it.
        RefinementBuilder.setContext(context)
        try {
            val price = RefinementBuilder.buildFilterItems(wineFilters, params).last() as MainRibbonAdapterItem
            // A missing bound is the wine scale's ceiling, which leaves the range open-ended.
            assertEquals("$12 - $1000+", price.data.selectedValue)
            // A minimum of 12.5 is shown as $12 and a maximum of 49.6 as $50.
            params.priceMax = BigDecimal("49.6")
            val bounded = RefinementBuilder.buildFilterItems(wineFilters, params).last() as MainRibbonAdapterItem
            assertEquals("$12 - $50", bounded.data.selectedValue)
        } finally {
            RefinementBuilder.setContext(null)
        }
    }

    @Test
    fun rowLabelsDescribeRatingsShowPricesAndNameTheChosenValue() {
        // The selected "red wine" matches the facet's "Red Wine" regardless of case, and the
        // facet's spelling is shown. A value that is not among the facet names falls back to the
        // show-all label.
        val category = RefinementList(RefinementKind.CATEGORY, wineFilters.category, "red wine", R.string.refine_category_label_lc)
        assertEquals("Red Wine", category.getDisplayLabel(context))
        category.selectedValue = "Rosé"
        assertEquals(context.getString(R.string.refine_show_all_label), category.getDisplayLabel(context))

        // A rating of "4" is labelled "4 stars"; with no selection the label is show-all.
        val rating = RefinementList(RefinementKind.RATING, wineFilters.ratings, "4", R.string.refine_rating_label)
        assertEquals("4 stars", rating.getDisplayLabel(context))
        rating.selectedValue = null
        assertEquals(context.getString(R.string.refine_show_all_label), rating.getDisplayLabel(context))

        // A price row shows its selected text unchanged.
        val price = RefinementList(RefinementKind.PRICE, wineFilters.price, "$10 - $20", R.string.product_filter_price)
        assertEquals("$10 - $20", price.getDisplayLabel(context))
    }
}
