/*
 * Binds the single-text layout once when the holder is created and writes the given text into it;
 * null is accepted.
 */
package app.dortetro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextViewBinding

class DortetroViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = SingleTextViewBinding.bind(view)

    fun setDortetroText(string: String?) {
        binding.text.text = string
    }

}
