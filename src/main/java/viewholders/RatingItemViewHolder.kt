/*
 * Binds a row with a name, a rating parsed from the selection key and an optional quantity. The
 * inner image serves as the loading indicator.
 */
package viewholders

import android.view.View
import app.databinding.ProductInnerItemBinding2

class RatingItemViewHolder(itemView: View) :
    BaseItemViewHolder(itemView) {

    private var binding: ProductInnerItemBinding2 = ProductInnerItemBinding2.bind(itemView)

    override fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE keeps the image's space in the layout while it is hidden.
        binding.itemProductInnerImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun bind2(name: String, selectionKey: String, quantity: Int?) {
        // toFloat throws NumberFormatException for a key that is not numeric, while "3.5" gives a
        // rating of 3.5.
        val rating = selectionKey.toFloat()
        // A null quantity leaves whatever text the view already holds.
        if (quantity != null) {
            binding.itemProductInnerQty.text = quantity.toString()
        }
        binding.itemProductInnerRating.rating = rating
        binding.itemProductInnerText.text = name
    }
}
