/*
 * Contract for a product details screen, with default implementations that start other activities
 * from activity2: sharing a product URL through a chooser, writing or reading reviews, and viewing
 * store quantities. Implementers supply toasts, fragment swaps, browser and listing navigation,
 * and the loading, no-data and message states.
 */
package app.nav

import android.content.Intent
import androidx.fragment.app.Fragment
import app.listing.ProductSearchParams
import app.review.ProductRatingItem
import app.reviews3.AllReviewsHeaderData
import app.ui.replaceBraces
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity

interface ProductDetailsView : ActivityProvider, LoginLauncher {

    fun onAttach() {
    }

    fun showToast(message: String)

    fun openFragment(fragment: Fragment, viewId: Int, withTransition: Boolean, addToStack: Boolean)

    fun shareProduct(shareUrl: String, productName: String) {
        // The chooser title is the product_share_text string with its braces replaced by the
        // product name, and the shared payload is only the URL, as plain text.
        activity2.let {
            val chooserTitle = it.getString(R.string.product_share_text).replaceBraces(productName)
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, shareUrl)
            share.type = "text/plain"

            it.startActivity(Intent.createChooser(share, chooserTitle))
        }
    }

    fun openWriteReview(ratingItem: ProductRatingItem?) {
        // The rating item must be non-null, because a null throws here.
        WriteReviewActivity.start(activity2, ratingItem!!)
    }

    fun openReviews(fragment: Fragment, data: AllReviewsHeaderData, code: Int) {
        AllReviewsActivity.startForResult(fragment, data, code)
    }

    fun openBrowser(url: String, title: String?)

    fun openProductListing(params: ProductSearchParams)

    fun showLoading()

    fun hideLoading()

    fun showNoData()

    fun showMessage(message: String)

    fun openQuantities(productItem: DetailedProductItem, isProductInLoyaltyEventsFlavor: Boolean) {
        StoreQuantitiesActivity.start(activity2, productItem, isProductInLoyaltyEventsFlavor)
    }
}
