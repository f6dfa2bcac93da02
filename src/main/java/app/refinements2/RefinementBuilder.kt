/*
 * Turns a filter result from the search service and the current ProductSearchParams into two UI
 * lists, and writes the user's choices back into those params. buildSearchRefinements builds the
 * full refinement panel of headers, lists, toggles and price items. buildFilterItems builds the
 * ribbon of filter chips. applyRefinement and setPriceRange change the params, and applyRefinement
 * clears dependent levels so that no child selection is left under a changed parent. The only
 * shared state is appContext, which setContext must fill before buildFilterItems can describe a
 * chosen price range.
 */
package app.refinements2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.dalnotra.api.swagger.models.FilterRefinementResult
import com.dalnotra.api.swagger.models.Rating
import com.dalnotra.api.swagger.models.RefinementItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.products.refinements.items.TextToggleRefinementItem
import app.extensions.ratingLabel
import java.math.BigDecimal
import java.math.RoundingMode
import app.listing.ProductSearchParams
import pricing.PriceRangeFormatter
import refinement.InStockToggleItem
import refinement.ProductCategory
import refinement.ProductTypeRefinement
import refinement.Refinement
import refinement.RefinementHeaderItem
import refinement.RefinementKind
import refinement.RefinementList
import refinement.RefinementPriceItem
import home.ribbon.MainRibbonAdapterItem as MainRibbonItem
import home.ribbon.RibbonItem

object RefinementBuilder {

    /**
     * Read only by buildFilterItems to format the price chip; while it is null, that chip has no
     * description.
     */
    private var appContext: Context? = null

    /**
     * Adds up to three category levels, and each level is checked on its own, so a sub-category
     * list can appear even when the category list is empty. Each list carries the matching
     * selection from params so the UI can mark it as chosen.
     */
    private fun addCategoryRefinements(result: FilterRefinementResult, list: java.util.ArrayList<Refinement>, params: ProductSearchParams) {
        val category = result.category
        if (hasItems(category)) {
            val categorytypeRefinement = RefinementList(
                kind = RefinementKind.CATEGORY,
                items = category,
                value = params.productCategory,
                labelId = R.string.refine_category_label_lc
            )
            list.add(categorytypeRefinement)
        }
        val subCategory = result.subCategory
        val showSubType = hasItems(subCategory)
        val subSubCategory = result.subSubCategory
        val showSubSubType = hasItems(subSubCategory)

        if (showSubType) {
            val subCategorytypeRefinement = RefinementList(
                kind = RefinementKind.SUBCATEGORY,
                items = subCategory,
                value = params.productSubCategory,
                labelId = R.string.refine_sub_category_label
            )
            list.add(subCategorytypeRefinement)
        }
        if (showSubSubType) {
            val subSubCategorytypeRefinement = RefinementList(
                kind = RefinementKind.SUBSUBCATEGORY,
                items = subSubCategory,
                value = params.productSubSubCategory,
                labelId = R.string.refine_sub_sub_category_label
            )
            list.add(subSubCategorytypeRefinement)
        }
    }

    /**
     * The origin header is added once, and only if at least one of country, region or sub-region
     * has items, so the panel never shows an empty origin section.
     */
    private fun addOriginRefinements(result: FilterRefinementResult, list: java.util.ArrayList<Refinement>, params: ProductSearchParams) {
        val country = result.country
        val region = result.region
        val subRegion = result.subRegion

        val showCountry = hasItems(country)
        val showRegion = hasItems(region)
        val showSubregion = hasItems(subRegion)

        if (showCountry || showRegion || showSubregion) {
            list.add(RefinementHeaderItem(R.string.refine_origin_label))
        }

        if (showCountry) {
            val countryRefinement = RefinementList(
                kind = RefinementKind.COUNTRY,
                items = country,
                value = params.productCountryOrigin,
                labelId = R.string.refine_country_label
            )
            list.add(countryRefinement)
        }
        if (showRegion) {
            val regionRefinement = RefinementList(
                kind = RefinementKind.REGION,
                items = region,
                value = params.productCountryRegion,
                labelId = R.string.refine_region_label
            )
            list.add(regionRefinement)
        }
        if (showSubregion) {
            val subregionRefinement = RefinementList(
                kind = RefinementKind.SUBREGION,
                items = subRegion,
                value = params.productCountrySubRegion,
                labelId = R.string.refine_sub_region_label
            )
            list.add(subregionRefinement)
        }
    }

    /**
     * Both null and empty count as having no items; for example, null gives false, an empty list
     * gives false and one element gives true.
     */
    private fun hasItems(list: List<*>?): Boolean {
        return list?.isNotEmpty() ?: false
    }

    /**
     * Sections are added in a fixed order: type, categories, dortetro, offers, ratings,
     * availability, price, origin and program.
     */
    fun buildSearchRefinements(
        hideQtyListener: TextToggleRefinementItem.ToggleListener,
        result: FilterRefinementResult,
        params: ProductSearchParams
    ): List<Refinement> {
        // The list is filled in display order, and the order of the add calls below is the order
        // the sections appear on screen.
        val list = ArrayList<Refinement>()
        // Type counts come from result.type, matched by code in findTotal.
        val typeList = buildTypeFilters(result.type)
        if (typeList.size == 1) {
            params.productType = typeList[0].code
        }
        list.add(ProductTypeRefinement(typeList, params.productType))

        addCategoryRefinements(result, list, params)

        if (hasItems(result.dortetro)) {
            list.add(
                RefinementList(
                    kind = RefinementKind.DORTETRO,
                    items = result.dortetro?.sortedWith(Comparator { lhs, rhs -> compareValues(rhs.total, lhs.total) }),
                    value = params.productDortetro,
                    labelId = R.string.refine_dortetro
                )
            )
        }

        // Sorting happens before the emptiness check; a null offers list stays null and its
        // section is skipped.
        val offers = result.offers?.sortedWith(Comparator { lhs, rhs -> compareValues(rhs.total, lhs.total) })
        if (hasItems(offers)) {
            list.add(RefinementList(
                kind = RefinementKind.OFFERS,
                items = offers,
                value = params.offers,
                labelId = R.string.refine_offers_label)
            )
        }

        val ratings = result.ratings
        if (hasItems(ratings)) {
            list.add(
                RefinementList(
                    kind = RefinementKind.RATING,
                    items = ratings?.sortedWith(Comparator { lhs, rhs -> compareValues(rhs.name, lhs.name) }),
                    value = params.rating?.name,
                    labelId = R.string.refine_rating_label
                )
            )
        }

        // The availability and price sections are added on every call, whatever the result
        // contains.
        list.add(RefinementHeaderItem(R.string.availability_label))
        // The toggle starts on only when hideOutOfStock is exactly true, so a null value counts as
        // off.
        val storeStockQuantityRefinement = InStockToggleItem(R.string.in_stock_at_store_label, params.hideOutOfStock == true)
        storeStockQuantityRefinement.setListener(hideQtyListener)
        list.add(storeStockQuantityRefinement)

        list.add(RefinementHeaderItem(R.string.refine_price_label))
        list.add(RefinementPriceItem())

        // Origin comes after price and before the program section, in line with the order in the
        // doc comment.
        addOriginRefinements(result, list, params)

        val lcboProgram = result.lcboProgram
        val showLCBOType = hasItems(lcboProgram)
        // The header and the list below share one check, so the header never appears without its
        // list.
        if (showLCBOType) {
            list.add(RefinementHeaderItem(R.string.refine_other_option))
        }

        //lcbo program type filter
        if (showLCBOType) {
            list.add(RefinementList(
                kind = RefinementKind.LCBO,
                items = lcboProgram,
                value = if (params.stockType != null) params.stockType else null,
                labelId = R.string.product_collection_label)
            )
        }

        return list
    }

    /**
     * Each type gets its count from findTotal, and a type missing from the result gets 0. The
     * types are returned in the order wine, spirits, beer, coolers, whatever the order of the
     * input.
     */
    private fun buildTypeFilters(productCategories: List<RefinementItem>?): List<ProductCategory> {
        val types: MutableList<ProductCategory> = mutableListOf()

        val wineType = ProductCategory.wine
        wineType.productCount = findTotal(productCategories, wineType.code)

        val beerType = ProductCategory.beer
        beerType.productCount = findTotal(productCategories, beerType.code)

        val spiritsType = ProductCategory.spirits
        spiritsType.productCount = findTotal(productCategories, spiritsType.code)

        val coolerType = ProductCategory.coolers
        coolerType.productCount = findTotal(productCategories, coolerType.code)

        types.add(wineType)
        types.add(spiritsType)
        types.add(beerType)
        types.add(coolerType)

        return types
    }

    /**
     * Returns the total of the first item whose name equals code. It returns 0 when the list is
     * null, when code is null or when nothing matches. For example, with items (wine, 120) and
     * (beer, 40), code beer gives 40 and code coolers gives 0.
     */
    private fun findTotal(productTypes: List<RefinementItem>?, code: String?): Int {
        if (productTypes != null) {
            for (item in productTypes) {
                if (item.name != null && code != null && code == item.name) {
                    return item.total
                }
            }
        }
        return 0
    }

    /**
     * Builds the chip ribbon. The type and price chips are always added, and the other chips
     * appear only when the result has items for them, so the ribbon shape depends on both the
     * result and the current selection.
     */
    fun buildFilterItems(result: FilterRefinementResult, params: ProductSearchParams): List<RibbonItem> {
        val list = ArrayList<RibbonItem>()
        // This chip is added even when result.type is null or empty.
        val typeRefinement = RefinementList(
            kind = RefinementKind.TYPE,
            items = result.type,
            value = params.productType,
            labelId = R.string.refine_type_label
        )
        list.add(MainRibbonItem(typeRefinement))

        if (hasItems(result.category)) {
            val categoryRefinement = RefinementList(
                kind = RefinementKind.CATEGORY,
                items = result.category,
                value = params.productCategory,
                labelId = R.string.refine_category_label_lc
            )
            list.add(MainRibbonItem(categoryRefinement))
        }

        // Both flags are computed up front, but each level is still added on its own, as in
        // addCategoryRefinements.
        val showSubType = hasItems(result.subCategory)
        val showSubSubType = hasItems(result.subSubCategory)
        if (showSubType) {
            val subCategoryRefinement = RefinementList(
                kind = RefinementKind.SUBCATEGORY,
                items = result.subCategory,
                value = params.productSubCategory,
                labelId = R.string.refine_sub_category_label
            )
            list.add(MainRibbonItem(subCategoryRefinement))
        }
        if (showSubSubType) {
            val subSubCategoryRefinement = RefinementList(
                kind = RefinementKind.SUBSUBCATEGORY,
                items = result.subSubCategory,
                value = params.productSubSubCategory,
                labelId = R.string.refine_sub_sub_category_label
            )
            list.add(MainRibbonItem(subSubCategoryRefinement))
        }

        if (hasItems(result.dortetro)) {
            // Uses the same descending-by-total order as the panel.
            val varietorefinement = RefinementList(
                kind = RefinementKind.DORTETRO,
                items = result.dortetro?.sortedWith(Comparator { lhs, rhs -> compareValues(rhs.total, lhs.total) }),
                value = params.productDortetro,
                labelId = R.string.refine_dortetro
            )
            list.add(MainRibbonItem(varietorefinement))
        }

        val showCountry = hasItems(result.country)
        val showRegion = hasItems(result.region)
        val showSubregion = hasItems(result.subRegion)
        if (showCountry) {
            val countryRefinement = RefinementList(
                kind = RefinementKind.COUNTRY,
                items = result.country,
                value = params.productCountryOrigin,
                labelId = R.string.refine_country_label
            )
            list.add(MainRibbonItem(countryRefinement))
        }
        // Region needs a selected country, sub-region also needs a selected region
        if (!params.productCountryOrigin.isNullOrEmpty() && showRegion) {
            val regionRefinement = RefinementList(
                kind = RefinementKind.REGION,
                items = result.region,
                value = params.productCountryRegion,
                labelId = R.string.refine_region_label
            )
            list.add(MainRibbonItem(regionRefinement))
        }
        // Both the country and the region must be non-empty before the sub-region chip is
        // considered, and it also needs items.
        if (!params.productCountryOrigin.isNullOrEmpty()) {
            if (!params.productCountryRegion.isNullOrEmpty() && showSubregion) {
                val subregionRefinement = RefinementList(
                    kind = RefinementKind.SUBREGION,
                    items = result.subRegion,
                    value = params.productCountrySubRegion,
                    labelId = R.string.refine_sub_region_label
                )
                list.add(MainRibbonItem(subregionRefinement))
            }
        }

        val ratings = result.ratings
        if (hasItems(ratings)) {
            val ratingRefinement = RefinementList(
                kind = RefinementKind.RATING,
                items = result.ratings?.sortedWith(Comparator { lhs, rhs ->
                    compareValues(
                        rhs.name,
                        lhs.name
                    )
                }),
                value = params.rating?.name,
                labelId = R.string.refine_ratings_label
            )
            list.add(MainRibbonItem(ratingRefinement))
        }

        val offers = result.offers?.sortedWith(Comparator { lhs, rhs -> compareValues(
            rhs.total,
            lhs.total
        )
        })
        if (hasItems(offers)) {
            val offersRefinement = RefinementList(
                kind = RefinementKind.OFFERS,
                items = offers,
                value = params.offers,
                labelId = R.string.refine_offers_label
            )
            list.add(MainRibbonItem(offersRefinement))
        }

        // The price chip always uses result.price as its items, and it has a description only when
        // a bound is set.
        val price = result.price
        var priceDescription: String? = null
        // Both a set bound and a non-null appContext are needed; otherwise priceDescription stays
        // null.
        if (params.priceMin != null || params.priceMax != null) {
            val context = appContext
            if (context != null)
                // The product type selects the floor and ceiling that formatPriceRange falls back
                // on.
                priceDescription = formatPriceRange(context, params.priceMin, params.priceMax, ProductCategory.lookup.fromCode(params.productType))
        }
        val rangeRefinement = RefinementList(
            kind = RefinementKind.PRICE,
            items = price,
            value = priceDescription,
            labelId = R.string.product_filter_price
        )
        list.add(MainRibbonItem(rangeRefinement))
        return list
    }

    // Bounds are rounded to whole numbers; a missing bound falls back to the product type's floor or ceiling
    private fun formatPriceRange(
        context: Context,
        priceMin: BigDecimal?,
        priceMax: BigDecimal?,
        productType: ProductCategory
    ): String {
        // HALF_EVEN rounds a tie to the even neighbour; for example, 12.50 becomes 12, 13.50
        // becomes 14 and 12.51 becomes 13.
        val low =
            priceMin?.setScale(0, RoundingMode.HALF_EVEN)?.toInt() ?: productType.priceFloor
        val upper =
            priceMax?.setScale(0, RoundingMode.HALF_EVEN)?.toInt() ?: productType.priceCeiling
        // The last argument is true when the upper bound equals the type's ceiling. This happens
        // when priceMax was null, or when it rounded to the ceiling itself.
        return PriceRangeFormatter.get(context, low, upper, upper == productType.priceCeiling)
    }

    /**
     * A null params makes this a no-op. priceMin is stored as given, including null.
     */
    fun setPriceRange(
        params: ProductSearchParams?,
        priceMin: BigDecimal?,
        priceMax: BigDecimal?
    ) {
        if (params == null) return
        params.priceMin = priceMin
        // A priceMax of -1 clears the upper bound. BigDecimal equality also compares scale, so
        // only a value equal to -1 at scale 0 matches; -1.0 at scale 1 would be stored as it is.
        if (BigDecimal.valueOf(-1L) == priceMax) {
            params.priceMax = null
        } else {
            params.priceMax = priceMax
        }
    }

    @JvmStatic
    fun describeRefinement(context: Context, type: RefinementKind, value: String?): String? {
        if (value == null || TextUtils.isEmpty(value))
            return context.getString(R.string.refine_show_all_label)

        var result: String? = null
        when (type) {

            RefinementKind.RATING -> {
                // A numeric string is treated as a rating value, and any other string is looked up
                // by name with valueOf; this lets the name passed from params.rating?.name be
                // described as well.
                if (value.toIntOrNull() != null)
                    result = Rating.fromValue(value.toInt()).ratingLabel(context)
                else
                    result = Rating.valueOf(value).ratingLabel(context)
            }
            else -> {
                result = null
            }
        }
        return result
    }

    /**
     * Writes one selection into params. Choosing a parent level clears its descendants, so type
     * clears the categories, category clears the lower levels, and country clears region and
     * sub-region. This keeps params from holding a child that belongs to a different parent.
     */
    fun applyRefinement(params: ProductSearchParams, type: RefinementKind?, value: String?) {
        when (type) {

            RefinementKind.RATING -> {
                // The value goes through Float to Int, so 4.5 becomes 4 before fromValue. A null
                // value clears the rating, and a non-numeric string makes toFloat throw
                // NumberFormatException.
                params.rating = if (value != null) Rating.fromValue(value.toFloat().toInt()) else null
            }

            RefinementKind.OFFERS -> {
                params.offers = value
            }
            RefinementKind.PRICE -> {
                // The value is ignored here, and selecting price always clears both bounds.
                params.priceMin = null
                params.priceMax = null
            }

            RefinementKind.TYPE -> {
                params.productType = value
                params.productCategory = null
                params.productSubCategory = null
                params.productSubSubCategory = null
                // The price bounds are cleared along with the categories, because formatPriceRange
                // takes its floor and ceiling from the product type.
                params.priceMin = null
                params.priceMax = null
            }
            RefinementKind.CATEGORY -> {
                params.productCategory = value
                params.productSubCategory = null
                params.productSubSubCategory = null
            }
            RefinementKind.SUBCATEGORY -> {
                params.productSubCategory = value
                params.productSubSubCategory = null
            }
            RefinementKind.SUBSUBCATEGORY -> {
                params.productSubSubCategory = value
            }
            RefinementKind.DORTETRO -> {
                params.productDortetro = value
            }
            RefinementKind.STYLE -> {
                params.productStyle = value
            }
            RefinementKind.COUNTRY -> {
                params.productCountryOrigin = value
                params.productCountryRegion = null
                params.productCountrySubRegion = null
            }
            RefinementKind.REGION -> {
                params.productCountryRegion = value
                params.productCountrySubRegion = null
            }
            RefinementKind.SUBREGION -> {
                params.productCountrySubRegion = value
            }

            RefinementKind.LCBO -> {
                params.stockType = value
            }
            RefinementKind.LOCATION_AVAILABILITY -> {
                // The value is ignored, and the flag is only ever set to true here.
                params.hasSelectedLocationType = true
            }

            else -> {
                // This branch is also reached when type is null, and params stay unchanged.
                Log.e("Refinement", "Refinement not found")
            }
        }
    }

    fun isAllCategory(category: String): Boolean {
        // The prefix check is case-sensitive; for example, All Wines gives true, Toutes les bières
        // gives true and all wines gives false.
        return category.startsWith("All") || category.startsWith("Tout")
    }

    /**
     * Stores the context in this singleton for later calls to buildFilterItems, and passing null
     * clears it.
     */
    fun setContext(context: Context?) {
        appContext = context
    }
}
