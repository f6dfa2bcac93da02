/*
 * Wraps a header row's binding, created once per holder, and sets its title text; a null text
 * leaves the title empty.
 */
package app.storeselection2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderTitleBinding

class StoreHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  private val binding = HeaderTitleBinding.bind(view)

  fun setHeaderText(text: String?) {
    binding.headerTitle.text = text
  }
}
