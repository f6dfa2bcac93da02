/*
 * Mutable row model for a product page: the product is fixed, while review data, disclaimer copy
 * and the expanded flag change through Java-style getters and setters.
 */
package disclaimer

import app.reviews2.ProductDisplayPageReviewData
import com.dalnotra.api.swagger.models.DetailedProductItem

/**
 * The description and reviews row of a product's page: the product, its review data (null when
 * none loaded), the disclaimer copy shown under the description, and whether the row has been
 * opened on its reviews. The page updates one instance in place and rebinds its row.
 */
class DisclaimerItem(
    val productItem: DetailedProductItem,
    private var reviewData: ProductDisplayPageReviewData?,
    private var disclaimerCopy: String?,
    private var expanded: Boolean
) {

    fun getReviewData(): ProductDisplayPageReviewData? = reviewData

    /**
     * Null clears the reviews.
     */
    fun setReviewData(reviewData: ProductDisplayPageReviewData?) {
        this.reviewData = reviewData
    }

    fun getDisclaimerCopy(): String? = disclaimerCopy

    fun setDisclaimerCopy(disclaimerCopy: String?) {
        this.disclaimerCopy = disclaimerCopy
    }

    fun isExpanded(): Boolean = expanded

    /**
     * Only stores the flag; the row changes on screen only when it is bound again.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
