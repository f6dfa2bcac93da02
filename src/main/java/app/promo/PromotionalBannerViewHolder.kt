/*
 * Renders one promotional banner by showing or hiding its title, body, loyalty badge and type icon
 * to match the banner. Each branch sets both the shown and the hidden state, so a recycled row
 * carries nothing over from its previous banner.
 */
package app.promo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyPromoBinding
import com.dalnotra.api.swagger.models.PromotionalBanner
import com.dalnotra.lcbo.R

class PromotionalBannerViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = LoyaltyPromoBinding.bind(itemView)

    fun setClickListener(clickListener: View.OnClickListener) {
        binding.root.setOnClickListener(clickListener)
    }

    fun bind(item: PromotionalBanner) {
        // Null and empty titles hide the view, but a blank title such as " " still shows.
        if (item.getTitle().isNullOrEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.title.text = item.getTitle()
        }

        if (item.getBody().isNullOrEmpty()) {
            binding.body.visibility = View.GONE
        } else {
            binding.body.visibility = View.VISIBLE
            binding.body.text = item.getBody()
        }

        // The loyalty badge appears only when the banner is flagged as a loyalty promotion.
        if (item.isIsLoyaltyPromotion()) {
            binding.loyaltyPromo.visibility = View.VISIBLE
        } else {
            binding.loyaltyPromo.visibility = View.GONE
        }

        // URL banners get the open-in-new icon and DISCOVER or CATEGORY banners get the group
        // icon; any other type hides the icon.
        if (item.getIdType() == PromotionalBanner.IdTypeEnum.URL) {
            binding.promoIcon.visibility = View.VISIBLE
            binding.promoIcon.setImageResource(R.drawable.ic_baseline_open_in_new_24)
        } else if (item.getIdType() == PromotionalBanner.IdTypeEnum.DISCOVER || item.getIdType() == PromotionalBanner.IdTypeEnum.CATEGORY) {
            binding.promoIcon.visibility = View.VISIBLE
            binding.promoIcon.setImageResource(R.drawable.ic_group_24)
        } else {
            binding.promoIcon.visibility = View.GONE
            // Resource id 0 clears the drawable, so a hidden icon keeps no image from an earlier
            // bind.
            binding.promoIcon.setImageResource(0)
        }
    }
}
