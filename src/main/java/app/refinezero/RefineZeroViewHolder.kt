/*
 * Binds a zero-results row: the name becomes the large title, the button gets a fixed label, and a
 * tap passes the id, type and query to the listener.
 */
package app.refinezero

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.GenericZeroStateView

/**
 * Zero-results row (an item_generic_error zero state view) whose button removes the refinement.
 */
class RefineZeroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws ClassCastException if the row's view is any other type.
     */
    private val zeroStateView = itemView as GenericZeroStateView

    fun bind(name: String?, refineId: String?, refineType: String?, refineQuery: String?, listener: RefineZeroListener?) {
        zeroStateView.binding.largeTitleText.text = name
        zeroStateView.binding.button.setText(R.string.refine_zero_button)
        // A null listener makes the tap do nothing.
        zeroStateView.setOnButtonClickListener {
            listener?.onRefineZeroSelected(refineId, refineType, refineQuery)
        }
    }
}
