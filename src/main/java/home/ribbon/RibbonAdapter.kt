/*
 * Shows fixed RibbonItems in a RecyclerView, using each item's HomeSection ordinal as its view
 * type. Both the create and bind methods map that ordinal back to the section to choose the
 * holder. Both sections inflate the same button layout and differ only in the holder that binds
 * it.
 */
package home.ribbon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ribbon.FilterEventListener
import com.dalnotra.lcbo.R

class RibbonAdapter(
    private val items: List<RibbonItem>,
    private val listener: FilterEventListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (HomeSection.values()[viewType]) {
            HomeSection.MAIN -> {
                val view = inflater.inflate(R.layout.item_ribbon_button, parent, false)
                MainViewHolder(view)
            }
            HomeSection.SEE_ALL -> {
                val view = inflater.inflate(R.layout.item_ribbon_button, parent, false)
                SeeAllViewHolder(view)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Example: a SEE_ALL item yields SEE_ALL's ordinal, and HomeSection.values() maps it back in
     * both methods, so the view types stay consistent even if the enum is reordered.
     */
    override fun getItemViewType(position: Int) = items[position].itemType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (HomeSection.values()[getItemViewType(position)]) {
            HomeSection.MAIN -> {
                // The cast assumes every MAIN item is a MainRibbonAdapterItem; any other
                // RibbonItem subclass marked MAIN throws here.
                val item = items[position] as MainRibbonAdapterItem
                val mainViewHolder = holder as MainViewHolder
                mainViewHolder.bind(item.data, listener)
            }
            HomeSection.SEE_ALL -> {
                val extraViewHolder = holder as SeeAllViewHolder
                extraViewHolder.bind(listener)
            }
        }
    }

}
