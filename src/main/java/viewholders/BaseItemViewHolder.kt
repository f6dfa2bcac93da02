/*
 * Base for row view holders whose subclasses toggle a loading indicator and bind a name, key and
 * quantity.
 */
package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun setLoadingVisible(visible: Boolean)

    abstract fun bind2(name: String, selectionKey: String, quantity: Int?)

}
