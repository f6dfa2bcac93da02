/*
 * Binds a promotional-banners item into the promo banner layout by handing the item's promos and
 * the adapter's single click listener to the view holder, which builds a nested banner list from
 * them.
 */
package app.promo2

import adapter.ItemAdapter as ViewTypeBinder
import android.view.View
import promo.PromotionalBannerListener as PromoClickListener
import promo.PromotionalBannersItem as CreateCollectionView
import com.dalnotra.lcbo.R

class PromoBannerAdapter(private val listener: PromoClickListener) : ViewTypeBinder<CreateCollectionView, PromoBannerViewHolder>(CreateCollectionView::class.java) {
    override fun getLayoutId(): Int {
        return R.layout.list_item_promocode_banner
    }

    override fun bind(item: CreateCollectionView, holder: PromoBannerViewHolder) {
        holder.bindBanners(item.promos, listener)
    }

    override fun createViewHolder(view: View): PromoBannerViewHolder {
        return PromoBannerViewHolder(view)
    }
}
