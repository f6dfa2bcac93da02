/*
 * Shows a list of promotional banners in a recycler view nested inside one outer row.
 */
package app.promo2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.api.swagger.models.PromotionalBanner
import com.dalnotra.lcbo.R
import app.promo.PromotionalBannerAdapter
import promo.PromotionalBannerListener as PromoClickListener

class PromoBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val recyclerView: RecyclerView = itemView.requireViewById(R.id.item_vertical_recycler_view)
    fun bindBanners(item: List<PromotionalBanner>, clickListener: PromoClickListener) {
        // A new adapter is built on every bind, so a reused holder starts from this item's banners
        // and listener only.
        val adapter = PromotionalBannerAdapter()
        adapter.setBanners(item)
        adapter.setListener(clickListener)
        recyclerView.adapter = adapter
    }
}
