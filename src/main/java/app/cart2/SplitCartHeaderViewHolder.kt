/*
 * RecyclerView holder for a cart section header row, exposing setters for the title, icon, store
 * name and change-store button that the delegate calls on each bind; store name and button are
 * shown or hidden together.
 */
package app.cart2

import android.graphics.Paint
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreHeaderBinding

class SplitCartHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = StoreHeaderBinding.bind(itemView)

    init {
        // The underline flag is ORed into the existing paint flags so other flags survive, and it
        // is set once at creation because recycled holders keep it.
        binding.changeStoreButton.paintFlags = binding.changeStoreButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setOnHeaderClickListener(listener: View.OnClickListener) {
        binding.changeStoreButton.setOnClickListener(listener)
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.headerIcon.setImageResource(resId)
    }

    fun setTitle(title: String) {
        binding.headerTitleText.text = title
    }

    fun setStoreName(storeName: String?) {
        binding.storeNameText.text = storeName
    }

    fun setStoreDataVisible(visible: Boolean) {
        binding.storeNameText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.changeStoreButton.visibility = if (visible.not()) View.GONE else View.VISIBLE
    }

}
