/*
 * A refinement row of kind HORIZONTAL_TOGGLE_BUTTONS that carries a label resource, a checked
 * state fixed at construction and an optional listener.
 */
package refinement

import androidx.annotation.StringRes
import com.dalnotra.lcbo.products.refinements.items.TextToggleRefinementItem

/**
 * A row that switches one flag on and off (hide products out of stock at the store), reporting
 * the new state to its listener.
 */
class InStockToggleItem(@StringRes val textRes: Int, val isChecked: Boolean) : Refinement() {

    /**
     * Null until setListener is called; getListener hands back whatever was set.
     */
    private var listener: TextToggleRefinementItem.ToggleListener? = null

    override val kind get() = Kind.HORIZONTAL_TOGGLE_BUTTONS

    fun setListener(listener: TextToggleRefinementItem.ToggleListener?) {
        this.listener = listener
    }

    fun getListener(): TextToggleRefinementItem.ToggleListener? = listener
}
