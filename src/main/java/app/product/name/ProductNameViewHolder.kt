/*
 * Holds the bound text view of a name row; showName sets its text, and a null name leaves it
 * empty.
 */
package app.product.name

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.TextViewBinding

class ProductNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = TextViewBinding.bind(view)

    fun showName(name: String?) {
        binding.textView.text = name
    }
}
