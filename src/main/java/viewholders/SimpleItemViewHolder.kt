/*
 * Binds a plain row with a name and an optional quantity, and uses the product image as the
 * loading indicator.
 */
package viewholders

import android.view.View
import app.databinding.ProductInnerItemBinding

class SimpleItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

    private var binding: ProductInnerItemBinding = ProductInnerItemBinding.bind(itemView)

    override fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE keeps the row's layout size while the image is hidden.
        binding.productImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun bind2(name: String, selectionKey: String, quantity: Int?) {
        // A null quantity leaves the existing quantity text unchanged.
        if (quantity != null) {
            binding.productQty.text = quantity.toString()
        }
        binding.productText.text = name
    }
}
