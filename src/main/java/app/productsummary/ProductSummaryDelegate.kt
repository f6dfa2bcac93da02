/*
 * Claims DisclaimerItem rows for the item adapter and inflates a layout whose root must be the
 * product info tab layout. On each bind it hands that layout the product, its review data and its
 * disclaimer copy, then the three listeners given at construction.
 */
package app.productsummary

import adapter.ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.products.details.ProductDetailsInfoTabLayout
import com.dalnotra.lcbo.products.details.ProductDetailsReviewsLayout
import disclaimer.DisclaimerItem

/**
 * The description and reviews row of the product details list: the description with the
 * disclaimer copy on one tab, the reviews on the other. An expanded item opens on the reviews tab.
 */
class ProductSummaryDelegate(
    private val reviewsListener: ProductDetailsReviewsLayout.ReviewsListener,
    private val shareClickListener: View.OnClickListener,
    private val sweetnessClickListener: View.OnClickListener
) : ItemAdapter<DisclaimerItem, ProductSummaryDelegate.ViewHolder>(DisclaimerItem::class.java) {

    override fun getLayoutId() = R.layout.product_summary_view_holder

    /**
     * The cast throws ClassCastException if the layout's root is any other view.
     */
    override fun createViewHolder(view: View) = ViewHolder(view as ProductDetailsInfoTabLayout)

    override fun bind(item: DisclaimerItem, holder: ViewHolder) {
        holder.tabs.apply {
            bindProduct(item.productItem, item.getReviewData(), item.getDisclaimerCopy())
            // The same three listener instances serve every row, and bind sets them rather than
            // createViewHolder.
            setReviewTabListener(reviewsListener)
            setShareClickListener(shareClickListener)
            setSweetnessListener(sweetnessClickListener)
            if (item.isExpanded()) {
                selectReviewsTab()
            }
        }
    }

    class ViewHolder(val tabs: ProductDetailsInfoTabLayout) : RecyclerView.ViewHolder(tabs)
}
