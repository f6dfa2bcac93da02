/*
 * Holds one promo card row: the binding is built once from the item view, and bind fills the
 * image, text and chevron each time the adapter rebinds the row.
 */
package app.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromoCardBinding
import app.extensions.loadImageWithOptions
import com.dalnotra.api.swagger.models.DiscoverCardResult

class DiscoverCardViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = PromoCardBinding.bind(view)

    fun bind(iconUrl: String?, text: String?, type: DiscoverCardResult.IdTypeEnum) {
        binding.promoImage.loadImageWithOptions(iconUrl)
        binding.promoText.setText(text)
        // Both branches set visibility because a recycled row may keep the chevron state of the
        // card it showed before; only NON_INTERACTIVE cards hide it.
        if (type == DiscoverCardResult.IdTypeEnum.NON_INTERACTIVE) {
            binding.chevron.visibility = View.GONE
        } else {
            binding.chevron.visibility = View.VISIBLE
        }
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
