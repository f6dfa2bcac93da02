/*
 * Holds one cart summary row and writes prepared text and an image URL into its bound views.
 * CartProductAdapter calls each setter on every bind. setLimitText is the only one that changes
 * visibility, hiding or showing the limit text together with its divider.
 */
package app.checkout2

import android.text.SpannedString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductSummaryBinding
import app.extensions.loadImageWithPlaceholder

class CartProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val binding = ProductSummaryBinding.bind(itemView)

    fun setLimitText(text: String?) {
        // Null and empty text both hide the pair; any earlier text stays in the view but is not
        // shown.
        if (text.isNullOrEmpty()) {
            binding.maxCartQuantityText.visibility = View.GONE
            binding.sizeMaxCartQuantityDivider.visibility = View.GONE
        } else {
            binding.maxCartQuantityText.text = text
            binding.maxCartQuantityText.visibility = View.VISIBLE
            binding.sizeMaxCartQuantityDivider.visibility = View.VISIBLE
        }

    }
    fun setPriceText(priceText: SpannedString) {
        binding.priceText.text = priceText
    }

    fun setImage(imageUrl: String?) {
        binding.productImage.loadImageWithPlaceholder(imageUrl)
    }

    fun setQuantityText(quantityText: SpannedString) {
        binding.quantityText.text = quantityText
    }

    fun setSizeText(sizeText: String) {
        binding.sizeText.text = sizeText
    }

    fun setTitle(titleText: String) {
        binding.titleText.text = titleText
    }
}
