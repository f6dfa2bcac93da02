/*
 * Adapter delegate that inflates the product favourite layout for ProductFavouriteItem entries and
 * binds each one to a view holder, passing along the toggle listener given at construction.
 */
package app.favourite

import adapter.ItemAdapter
import android.view.View
import com.dalnotra.lcbo.R

class ProductFavouriteDelegate (
    private val favouriteToggleListener: View.OnClickListener
) : ItemAdapter<ProductFavouriteItem, ProductFavouriteViewHolder>(ProductFavouriteItem::class.java) {

    override fun getLayoutId(): Int = R.layout.product_fav_vqa_view_holder

    override fun createViewHolder(view: View): ProductFavouriteViewHolder = ProductFavouriteViewHolder(view = view)

    override fun bind(item: ProductFavouriteItem, holder: ProductFavouriteViewHolder) {
        // The same listener instance is handed to each holder this delegate binds.
        holder.bindProduct(productItem = item.productItem, favToggleListener = favouriteToggleListener)
    }
}
