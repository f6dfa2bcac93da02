package app.banner

import app.listing.ProductSearchParams
import com.dalnotra.api.swagger.models.Rating
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import refinement.ProductCategory
import java.math.BigDecimal

/**
 * Parameters for a Discover query.
 * All the fields except the [id] are optional.
 */
data class GetDiscoverId(

    /** Discover ID. */
    val id: String?,

    //The Id of the region
    var locationNumber: String?= null,
    //The Liquor type id.
    private var liquorTypeId: String?= null,
    //The Liquor Type
    var productType: String? = null,
    //The Product Category
    val productCategory: String?= null,
    //The Product Sub Category
    val productSubcategory: String?= null,
    //The Product Sub Sub Category
    val productSubsubcategory: String?= null,
    //The Product Dortetro;
    val productDortetro: String?= null,
    //The Product Country Origin
    val productCountryOrigin: String?= null,
    //The Product Country Region
    val productCountryRegion: String?= null,
    //The Product Country SubRegion
    val productCountrySubregion: String?= null,
    //Sort Result By,
    val sortBy: SortBy?= null,
    //Sort Result Order
    val sortOrder: SortOrder?= null,
    //Filter by Min Price
    val priceMin: BigDecimal?= null,
    //Filter by Max Price
    val priceMax: BigDecimal?= null,
    //filter offers.
    val offers: String?= null,
    //filter available products. to be reviewed.
    val stockType: String?= null,
    //filter available products. to be reviewed.
    val hideOutOfStock: Boolean?= null,
    //rating
    val rating: Rating?= null

){
    companion object Factory {
        fun create(id: String, params: ProductSearchParams): GetDiscoverId {
            // locationNumber is filled positionally from storeLocationNumber. productType is left
            // null here and set below; liquorTypeId and hideOutOfStock stay null.
            val productQuery = GetDiscoverId(id, params.storeLocationNumber,
                    productCategory = params.productCategory,
                    productSubcategory = params.productSubCategory,
                    productSubsubcategory = params.productSubSubCategory,
                    productDortetro = params.productDortetro,
                    productCountryRegion = params.productCountryRegion,
                    productCountryOrigin = params.productCountryOrigin,
                    productCountrySubregion = params.productCountrySubRegion,
                    sortBy = params.sortBy,
                    sortOrder = params.sortOrder,
                    priceMax = params.priceMax,
                    priceMin = params.priceMin,
                    offers = params.offers,
                    stockType = params.stockType,
                    rating = params.rating)

            // Read once into a local so the blank check and the lookup see the same value.
            val productType: String? = params.productType
            // A null, empty or whitespace-only type leaves productType null, so the query carries
            // no product type.
            if(productType != null && !productType.isBlank()){
                // The caller's string is not sent as given. It is replaced by the code that
                // ProductCategory.lookup returns for it.
                productQuery.productType = ProductCategory.lookup.fromCode(productType).code
            }

            // This is the same instance built above, including any productType set after
            // construction.
            return productQuery
        }
    }

}
