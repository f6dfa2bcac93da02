/*
 * Holds the filters, sort choice and paging values for one product list search, and lets the whole
 * set travel between Android components as a Parcelable. Callers change the public properties
 * directly. reset clears the filters back to their defaults, and isEmpty reports whether any
 * filter or sort is still set. equals and hashCode compare every constructor property.
 * writeToParcel and ParamsCreator.createFromParcel must write and read the same values in the same
 * order. Each nullable enum or Boolean is stored as a 0/1 presence int, followed by its value only
 * when present.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable
import com.dalnotra.api.swagger.models.ProductListResultCategoryMatch
import com.dalnotra.api.swagger.models.Rating
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import java.math.BigDecimal

/**
 * Every property is a var, and hashCode reads all of them. Changing a property of an instance
 * already used as a HashMap key or HashSet element leaves it filed under its old hash.
 */
class ProductSearchParams
    /**
     * createFromParcel passes its reads to this constructor by position. Reordering, adding or
     * removing a parameter here means changing writeToParcel and createFromParcel to match.
     */
    constructor(var paginationOffset: Int               = 0,
                var keyword: String?                    = null, // optional - Keyword to search on
                var productType: String?                = null, // optional - Type of product to search on
                var productCategory: String?            = null, // optional - Category of product to search on
                var productSubCategory: String?         = null, // optional - Subcategory of product to search on
                var productSubSubCategory: String?      = null, // optional - Sub-Subcategory of product to search on
                var productDortetro: String?             = null,// optional - Dortetro of product to search on
                var productStyle: String?               = null, // optional - Style of product to search on
                var numProductsPerPage: Int =  30,              // optional - Page size of the list of products to return (Default is 30)
                var productCountryOrigin: String?       = null, // optional - Country of origin to search on
                var productCountryRegion: String?       = null, // optional - Country region to search on
                var productCountrySubRegion: String?    = null, // optional - Country sub-region to search on
                var sortBy: SortBy?                     = null, // optional - The field to sort on
                var sortOrder: SortOrder?               = null, // optional - The sort order for the given field
                var priceMax: BigDecimal?               = null,
                var priceMin: BigDecimal?               = null,
                var offers: String?                     = null, // optional - Get products that are discounted
                var stockType: String?                  = null, // optional - Get products that have stock in a specific area
                var hideOutOfStock: Boolean?            = null, // optional - Get products that are in stock only
                var storeLocationNumber: String?        = null, // optional - Get products that are available at a specific location
                var hasSelectedLocationType: Boolean    = false,
                var rating: Rating?                     = null,
                var trendingProducts:Boolean?         = null,
                var categoryMatch:ProductListResultCategoryMatch? = null
): Parcelable
{

    // Returns paging and every filter and sort field to its default. numProductsPerPage and
    // trendingProducts are never touched. Afterwards isEmpty() is always true, because every field
    // isEmpty checks is cleared here.
    fun reset(clearKeywordAndType: Boolean = false)
    {
        paginationOffset       = 0
        productCategory        = null
        productSubCategory     = null
        productSubSubCategory  = null
        productDortetro        = null
        productStyle           = null
        productCountryOrigin   = null
        productCountryRegion   = null
        productCountrySubRegion= null
        sortBy                 = null
        sortOrder              = null
        priceMax               = null
        priceMin               = null
        offers                 = null
        stockType              = null
        // By default the search text and product type survive. For example, reset() after a search
        // for keyword "x" still searches "x" but with no filters. reset(true) clears those two as
        // well.
        if (clearKeywordAndType)
        {
            productType          = null
            keyword              = null
        }
        storeLocationNumber    = null
        hasSelectedLocationType= false
        hideOutOfStock         = null
        rating                 = null
        categoryMatch         = null
    }

    // Checks only the filter and sort fields. paginationOffset, keyword, productType,
    // numProductsPerPage, trendingProducts and categoryMatch are ignored, so an instance with only
    // a keyword set still counts as empty.
    fun isEmpty():Boolean =
        (   (productCategory == null) &&
            (productSubCategory == null) &&
            (productSubSubCategory == null) &&
            (productDortetro == null) &&
            (productStyle == null) &&
            (productCountryOrigin == null) &&
            (productCountryRegion == null) &&
            (productCountrySubRegion == null) &&
            (sortBy == null) &&
            (sortOrder == null) &&
            (priceMax == null) &&
            (priceMin == null) &&
            (offers== null) &&
            (stockType == null) &&
            (storeLocationNumber == null) &&
            (hasSelectedLocationType == false) &&
            (hideOutOfStock == null) &&
            (rating == null) )

    // No file descriptors are written, so the contents flag is 0.
    override fun describeContents() = 0

    // Two instances are equal only when every constructor property matches. priceMax and priceMin
    // compare with BigDecimal.equals, which also compares scale, so prices of 1.0 and 1.00 make
    // two otherwise equal instances unequal.
    override fun equals(other: Any?): Boolean
    {
        when
        {
            this === other -> return true
            // After this check, the smart cast lets the later branches read other's properties
            // without a cast.
            other !is ProductSearchParams -> return false
            paginationOffset != other.paginationOffset -> return false
            keyword != other.keyword -> return false
            productType != other.productType -> return false
            productCategory != other.productCategory -> return false
            productSubCategory != other.productSubCategory -> return false
            productSubSubCategory != other.productSubSubCategory -> return false
            productDortetro != other.productDortetro -> return false
            productStyle != other.productStyle -> return false
            numProductsPerPage != other.numProductsPerPage -> return false
            productCountryOrigin != other.productCountryOrigin -> return false
            productCountryRegion != other.productCountryRegion -> return false
            productCountrySubRegion != other.productCountrySubRegion -> return false
            sortBy != other.sortBy -> return false
            sortOrder != other.sortOrder -> return false
            priceMax != other.priceMax -> return false
            priceMin != other.priceMin -> return false
            offers != other.offers -> return false
            stockType != other.stockType -> return false
            hideOutOfStock != other.hideOutOfStock -> return false
            storeLocationNumber != other.storeLocationNumber -> return false
            hasSelectedLocationType != other.hasSelectedLocationType -> return false
            rating != other.rating -> return false
            trendingProducts != other.trendingProducts -> return false
            categoryMatch != other.categoryMatch -> return false
        }
        // Reached only when no branch above found a differing property.
        return true
    }

    // Combines the same properties as equals, so equal instances always give equal hashes. Each
    // step multiplies by 31 and adds the next hash, with 0 for a null. For example,
    // paginationOffset 2 and a null keyword give 2, then 31 * 2 + 0 = 62. Int overflow wraps
    // silently.
    override fun hashCode(): Int
    {
        var result = paginationOffset
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (productCategory?.hashCode() ?: 0)
        result = 31 * result + (productSubCategory?.hashCode() ?: 0)
        result = 31 * result + (productSubSubCategory?.hashCode() ?: 0)
        result = 31 * result + (productDortetro?.hashCode() ?: 0)
        result = 31 * result + (productStyle?.hashCode() ?: 0)
        result = 31 * result + numProductsPerPage
        result = 31 * result + (productCountryOrigin?.hashCode() ?: 0)
        result = 31 * result + (productCountryRegion?.hashCode() ?: 0)
        result = 31 * result + (productCountrySubRegion?.hashCode() ?: 0)
        result = 31 * result + (sortBy?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (priceMax?.hashCode() ?: 0)
        result = 31 * result + (priceMin?.hashCode() ?: 0)
        result = 31 * result + (offers?.hashCode() ?: 0)
        result = 31 * result + (stockType?.hashCode() ?: 0)
        result = 31 * result + (hideOutOfStock?.hashCode() ?: 0)
        result = 31 * result + (storeLocationNumber?.hashCode() ?: 0)
        // The non-null Boolean contributes 1 or 0. The nullable Booleans use Boolean.hashCode,
        // which is 1231 for true and 1237 for false.
        result = 31 * result + (if (hasSelectedLocationType) 1 else 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (trendingProducts?.hashCode() ?: 0)
        result = 31 * result + (categoryMatch?.hashCode() ?: 0)
        return result
    }

    // Prints each property in constructor order, so output from two instances can be compared
    // field by field.
    override fun toString(): String {
        return "ProductSearchParams(paginationOffset=$paginationOffset, keyword=$keyword, productType=$productType, productCategory=$productCategory, productSubCategory=$productSubCategory, productSubSubCategory=$productSubSubCategory, productDortetro=$productDortetro, productStyle=$productStyle, numProductsPerPage=$numProductsPerPage, productCountryOrigin=$productCountryOrigin, productCountryRegion=$productCountryRegion, productCountrySubRegion=$productCountrySubRegion, sortBy=$sortBy, sortOrder=$sortOrder, priceMax=$priceMax, priceMin=$priceMin, offers=$offers, stockType=$stockType, hideOutOfStock=$hideOutOfStock, storeLocationNumber=$storeLocationNumber, hasSelectedLocationType=$hasSelectedLocationType, rating=$rating, trendingProducts=$trendingProducts, categoryMatch=$categoryMatch)"
    }

    // A Parcel stores no field names, only a sequence of values. Each write here must match a read
    // at the same position in createFromParcel, or every later value is read as the wrong field.
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(paginationOffset)
        out.writeString(keyword)
        out.writeString(productType)
        out.writeString(productCategory)
        out.writeString(productSubCategory)
        out.writeString(productSubSubCategory)
        out.writeString(productDortetro)
        out.writeString(productStyle)
        out.writeInt(numProductsPerPage)
        out.writeString(productCountryOrigin)
        out.writeString(productCountryRegion)
        out.writeString(productCountrySubRegion)

        // A nullable enum becomes the int 1 followed by its constant name, or the int 0 alone. The
        // reader rebuilds it with valueOf, which throws if the name is not a constant of the enum.
        sortBy?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
        sortOrder?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        // BigDecimal is Serializable, and writeSerializable also accepts null, so no presence
        // marker is needed for the prices.
        out.writeSerializable(priceMax)
        out.writeSerializable(priceMin)
        out.writeString(offers)
        out.writeString(stockType)
        // A tri-state Boolean takes one or two ints: null is written as 0; true as 1, 1; false as
        // 1, 0.
        hideOutOfStock?.let {
            out.writeInt(1)
            out.writeInt(if (hideOutOfStock!!) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        out.writeString(storeLocationNumber)
        // The non-null flag needs no presence marker, only a single 0/1 int.
        out.writeInt(if (hasSelectedLocationType) 1 else 0)

        rating?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        // Uses the same presence-then-value pair as hideOutOfStock, which the reader decodes in
        // the same way.
        trendingProducts?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        // Written with Java serialization, which accepts null directly. The reader casts the
        // result back to the nullable type.
        out.writeSerializable(categoryMatch)
    }

    companion object
    {
        // Android finds a Parcelable's creator through a static field named CREATOR. @JvmField
        // exposes it as that plain static field instead of a companion getter.
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSearchParams> = ParamsCreator()
    }

    // Rebuilds instances from parcels written by writeToParcel, and supplies typed arrays for
    // parcelable array reads.
    class ParamsCreator: Parcelable.Creator<ProductSearchParams>
    {
        override fun createFromParcel(parcel: Parcel): ProductSearchParams
        {

            // Kotlin evaluates arguments left to right, so these reads run in the constructor's
            // parameter order, which is the order writeToParcel wrote them. Each presence int is
            // read just before its value, so a 0 skips the value read.
            return ProductSearchParams(parcel.readInt(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readInt(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       if (parcel.readInt() == 0) null else SortBy.valueOf(parcel.readString()!!),
                                       if (parcel.readInt() == 0) null else SortOrder.valueOf(parcel.readString()!!),
                                       parcel.readSerializable() as BigDecimal?,
                                       parcel.readSerializable() as BigDecimal?,
                                       parcel.readString(),
                                       parcel.readString(),
                                       if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                                       parcel.readString(),
                                       parcel.readInt() != 0,
                                       if (parcel.readInt() == 0) null else Rating.valueOf(parcel.readString()!!),
                                       if (parcel.readInt() != 0) { parcel.readInt() != 0 }else {null},
                                       parcel.readSerializable() as ProductListResultCategoryMatch?

            )
        }

        /**
         * Returns an array of nulls of the requested size; Android fills it when reading a
         * parcelable array.
         */
        override fun newArray(size: Int): Array<ProductSearchParams?>
        {
            return arrayOfNulls(size)
        }
    }
}
