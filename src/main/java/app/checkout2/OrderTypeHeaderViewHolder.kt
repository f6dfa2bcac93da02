/*
 * Holds a single-text row and sets its header string, which OrderTypeHeaderAdapter supplies for
 * each order type.
 */
package app.checkout2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding

class OrderTypeHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val binding = SingleTextBinding.bind(itemView)

    fun setHeaderText(text: String) {
        binding.textView.text = text
    }
}
