/*
 * Holds a check-stores row's view binding, created once per holder, and passes a click listener on
 * to its button.
 */
package app.productdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckStoresBinding

class CheckStoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  private val binding = CheckStoresBinding.bind(view)

  fun setCtaClickListener(listener: View.OnClickListener) {
    binding.checkStoresButton.setOnClickListener(listener)
  }
}
