/*
 * Fills a wide category button either with one full-size image or with an icon and a title,
 * depending on whether a title is given.
 */
package app.shopcategory

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding

class WideButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = CardItemBinding.bind(itemView)

    fun setOnClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }

    // without a title the image fills the whole button
    fun setImageOrTitle(@DrawableRes imageRes: Int, @StringRes stringRes: Int?) {
        // Each branch sets both image views' visibility and the text, because a reused holder may
        // still show the other layout. Clearing the text keeps an earlier title from staying on an
        // image-only button.
        if (stringRes == null) {
            binding.fullSpaceImageView.visibility = View.VISIBLE
            binding.fullSpaceImageView.setImageResource(imageRes)
            binding.image.visibility = View.GONE
            binding.text.text = ""
        } else {
            binding.fullSpaceImageView.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.image.setImageResource(imageRes)
            binding.text.setText(stringRes)
        }
    }

}
