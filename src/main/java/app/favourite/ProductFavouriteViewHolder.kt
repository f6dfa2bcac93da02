/*
 * Holds a row's favourite toggle and, on each bind, sets its checked state from the product and
 * attaches the click listener supplied by the adapter.
 */
package app.favourite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavouriteToggleBinding
import app.extensions.getCheckState
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.common.views.FavouriteToggleView

class ProductFavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = FavouriteToggleBinding.bind(view)
    private var favouriteToggle: FavouriteToggleView = binding.favouriteToggle

    fun bindProduct(productItem: DetailedProductItem, favToggleListener: View.OnClickListener) {
        val checkedState = productItem.getCheckState()
        // With animate set to false the state is applied immediately, so a reused row does not
        // animate away from the previous product's state.
        favouriteToggle.setState(newState = checkedState, animate = false)
        favouriteToggle.setFavouriteToggleListener(listener = favToggleListener)
    }
}
