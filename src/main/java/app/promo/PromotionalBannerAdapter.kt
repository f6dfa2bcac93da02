/*
 * Backs a RecyclerView of PromotionalBanner rows. setBanners replaces the list and rebinds
 * everything. Each row is inflated from the promo code layout and filled by
 * PromotionalBannerViewHolder.bind. Clicks go through handleClick to the optional listener given
 * to setListener.
 */
package app.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import promo.PromotionalBannerListener as BannerClickListener
import com.dalnotra.api.swagger.models.PromotionalBanner
import com.dalnotra.lcbo.R

class PromotionalBannerAdapter : RecyclerView.Adapter<PromotionalBannerViewHolder>() {

    private var banners: List<PromotionalBanner> = ArrayList()
    private var listener: BannerClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionalBannerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_promo_code, parent, false)
        return PromotionalBannerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PromotionalBannerViewHolder, position: Int) {
        val promo = banners[position]
        holder.bind(promo)
        holder.setClickListener { handleClick(holder, position, it) }
    }

    override fun getItemCount() = banners.size

    private fun handleClick(holder: PromotionalBannerViewHolder, position: Int, view: View) {
        // The banner is read at the holder's current bindingAdapterPosition, but the reported
        // position is the one captured when the row was bound; if the list changes without a
        // rebind, the two can differ.
        val promo = banners[holder.bindingAdapterPosition]
        val clickListener = listener
        if (clickListener != null) {
            clickListener.onPromotionalBannerClick(position, promo)
        }
    }

    fun setBanners(promoCodes: List<PromotionalBanner>) {
        banners = promoCodes
        // Swapping the list without a full rebind would leave rows showing old banners with stale
        // captured positions.
        notifyDataSetChanged()
    }

    fun setListener(listener: BannerClickListener?) {
        this.listener = listener
    }

    companion object

}
