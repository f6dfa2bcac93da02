/*
 * Describes a product category: its API id, its string and drawable resources, a mutable product
 * count and its price and distance settings. The companion holds four predefined categories. Each
 * one picks its id from the default locale, choosing between the French and English API values.
 * containsCode matches ids ignoring case, while fromCode matches exactly and falls back to wine.
 * Equality and hashing cover every field, including productCount.
 */
package refinement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.extensions.isFrench
import refinement.ProductType as ApiProductType
import com.dalnotra.lcbo.R
import java.io.Serializable
import java.util.Locale

class ProductCategory(
        val id: String,
        @StringRes val stringNameId: Int,
        @DrawableRes val drawableId: Int,
        @StringRes val browseStringResId: Int,
        var productCount: Int,
        val priceMin: Int,
        val priceMax: Int,
        val priceInterval: Int,
        val minDistance: Int): Serializable {

    /**
     * priceFloor and priceCeiling read priceMin and priceMax.
     */
    val priceFloor
        get() = priceMin
    val priceCeiling
        get() = priceMax
    /**
     * True only when id matches one of the four predefined ids, ignoring case.
     */
    val isKnown
        get() = containsCode(id)

    /**
     * The callers' names for id, stringNameId and drawableId.
     */
    val code
        get() = id
    val stringNameResId
        get() = stringNameId
    val drawableResId
        get() = drawableId

    companion object lookup {

        /**
         * Each id is chosen once, when the companion is initialized, from the default locale at
         * that moment; a later change of locale does not update it.
         */
        @JvmField
        val wine = ProductCategory(
            if (Locale.getDefault().isFrench()) ApiProductType.wine_fr.value else ApiProductType.wine_en.value,
            R.string.products_wine,
            R.drawable.bottle_trimmed_left,
            R.string.product_category_wine,
            0,
            0,
            1000,
            5,
            1)
        @JvmField
        val beer = ProductCategory(
            if (Locale.getDefault().isFrench()) ApiProductType.beer_fr.value else ApiProductType.beer_en.value,
            R.string.products_beer_and_cider,
            R.drawable.beer,
            R.string.product_category_beer,
            0,
            0,
            100,
            1,
            2)
        @JvmField
        val spirits = ProductCategory(
            if (Locale.getDefault().isFrench()) ApiProductType.spirits_fr.value else ApiProductType.spirits_en.value,
            R.string.products_spirits,
            R.drawable.spirits,
            R.string.product_category_spirits,
            0,
            0,
            1000,
            10,
            1)
        @JvmField
        val coolers = ProductCategory(
            if (Locale.getDefault().isFrench()) ApiProductType.coolers_fr.value else ApiProductType.coolers_en.value,
            R.string.products_coolers,
            R.drawable.coolers,
            R.string.product_category_coolers,
            0,
            0,
            100,
            1,
            2)

        /**
         * Null returns false, because equals with ignoreCase returns false for a null argument on
         * a non-null receiver.
         */
        fun containsCode(code: String?): Boolean {
            return wine.id.equals(code, true) || beer.id.equals(code, true) ||
                spirits.id.equals(code, true) || coolers.id.equals(code, true)
        }

        // Unknown codes fall back to wine.
        @JvmStatic
        fun fromCode(code: String?): ProductCategory {
            // The match is exact and case-sensitive: null, or a code that differs from beer.id
            // only in case, returns wine.
            return when (code) {
                coolers.id -> coolers
                spirits.id -> spirits
                beer.id -> beer
                else -> wine
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCategory) return false
        if (id != other.id) return false
        if (stringNameId != other.stringNameId) return false
        if (drawableId != other.drawableId) return false
        if (browseStringResId != other.browseStringResId) return false
        // productCount is a var and takes part in both equals and hashCode, so changing it changes
        // equality and the hash.
        if (productCount != other.productCount) return false
        if (priceMin != other.priceMin) return false
        if (priceMax != other.priceMax) return false
        if (priceInterval != other.priceInterval) return false
        if (minDistance != other.minDistance) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the multiplier 31, covering the same
        // fields that equals compares.
        var result = id.hashCode()
        result = 31 * result + stringNameId.hashCode()
        result = 31 * result + drawableId.hashCode()
        result = 31 * result + browseStringResId.hashCode()
        result = 31 * result + productCount.hashCode()
        result = 31 * result + priceMin.hashCode()
        result = 31 * result + priceMax.hashCode()
        result = 31 * result + priceInterval.hashCode()
        result = 31 * result + minDistance.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is labelled ProductType and lists every field that equals compares.
        return "ProductType(id=$id, stringNameId=$stringNameId, " +
            "drawableId=$drawableId, browseStringResId=$browseStringResId, " +
            "productCount=$productCount, " +
            "priceMin=$priceMin, priceMax=$priceMax, priceInterval=$priceInterval, " +
            "minDistance=$minDistance)"
    }
}
