/*
 * Holds a split cart row's description text and change-all button, and gives the order type
 * adapter setters it calls on each bind.
 */
package app.cart2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChangeAllBinding

class OrderTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ChangeAllBinding = ChangeAllBinding.bind(itemView)

    fun hideChangeAllButton() {
        binding.changeAllButton.visibility = View.GONE
    }

    fun setChangeAllClickListener(listener: View.OnClickListener) {
        binding.changeAllButton.setOnClickListener(listener)
    }

    fun setChangeAllButtonText(changeAllButtonText: String) {
        // Labels need at least three characters or setSpan throws; the first three characters are
        // left without underline.
        val spannableString = SpannableString(changeAllButtonText)
        // Underline from the fourth character to the end
        spannableString.setSpan(
            UnderlineSpan(),
            3,
            changeAllButtonText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.changeAllButton.text = spannableString
        // Undoes an earlier hideChangeAllButton when this holder is reused for another row.
        binding.changeAllButton.visibility = View.VISIBLE
    }

    fun setDescription(description: String?) {
        binding.slaText.text = description
    }

    companion object
}
