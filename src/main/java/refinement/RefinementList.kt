/*
 * A refinement over a list of items with a mutable selected value. Its display label is either a
 * described refinement, the raw selected value, or the name of a matching item.
 */
package refinement

import android.content.Context
import app.refinements2.RefinementBuilder
import com.dalnotra.api.swagger.models.RefinementItem
import com.dalnotra.lcbo.R
import java.io.Serializable

open class RefinementList<T>(
        kind: RefinementKind,
        val items: List<T>?,
        value: String?,
        labelId: Int): Refinement(), Serializable {

    /** The refinement this list sets, its selected value and its label (a string resource). */
    val type = kind
    var selectedValue = value
    val count = labelId

    override val kind get() = Kind.SHOW_ALL

    open fun getDisplayLabel(context: Context) =
        if (type.hasDescribedLabel()) {
            RefinementBuilder.describeRefinement(context, type, selectedValue)
        } else if (type.showsSelectedValue()) {
            selectedValue
        } else {
            // Starts from the show-all string and replaces it with each RefinementItem whose name
            // equals selectedValue, ignoring case. The last match wins, and with no match or a
            // null list the result stays show-all.
            items.orEmpty().filterIsInstance<RefinementItem>().fold(context.getString(R.string.refine_show_all_label)) {
                acc, item -> if (item.name.equals(selectedValue, true)) item.name else acc
            }
        }
}
