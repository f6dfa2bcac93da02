package app.favourite

import android.view.View
import com.dalnotra.lcbo.R

/**
 * Every row bound by this delegate shares the one listener passed in here.
 */
class ProductFavouriteDelegate (
    private val favouriteToggleListener: View.OnClickListener
) : u1.a_2<ProductFavouriteItem, ProductFavouriteViewHolder>(klass = ProductFavouriteItem::class.java) {

    override fun g(): Int = R.layout.product_fav_vqa_view_holder

    override fun d(view: View): ProductFavouriteViewHolder = ProductFavouriteViewHolder(view = view)

    override fun b(item: ProductFavouriteItem, holder: ProductFavouriteViewHolder) {
        holder.bindProduct(productItem = item.productItem, favToggleListener = favouriteToggleListener)
    }
}
