/*
 * Lists collections as checkable rows for adding or removing one product, drawing each row from
 * its CollectionSelectionItem state. When a row's check changes, the row shows an in-progress
 * state at once and the listener gets the position, the item and the new check value. The
 * presenter's later result comes back through setItemAt, which replaces that row and rebinds only
 * it.
 */
package app.collections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CollectionSelectionItemBinding
import com.dalnotra.lcbo.common.views.CheckState
import com.dalnotra.lcbo.common.views.ItemActionListener

class CollectionSelectorAdapter(
    val listener: ItemActionListener?
) : RecyclerView.Adapter<CollectionSelectorAdapter.CheckableViewHolder>() {

    private var items: MutableList<CollectionSelectionItem> = mutableListOf()
    private lateinit var binding: CollectionSelectionItemBinding

    /**
     * index must lie within items, because an out-of-range index makes the list set throw.
     */
    fun setItemAt(index: Int, collectionSelectionItem: CollectionSelectionItem) {
        items[index] = collectionSelectionItem
        notifyItemChanged(index)
    }

    /**
     * Replaces every row and rebinds all visible ones.
     */
    fun replaceItems(items: MutableList<CollectionSelectionItem>) {
        this.items = items

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        binding = CollectionSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckableViewHolder(binding.rootView)
    }

    override fun getItemCount() = items.size

    inner class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {
        // Each holder works on the binding of its own view, not the last inflated one
        private val itemBinding = CollectionSelectionItemBinding.bind(itemView)

        init {
            binding.collectionSelector.setOnCheckedChangedListener(this)
        }

        fun bind(collectionSelectionItem: CollectionSelectionItem) {
            itemBinding.collectionSelector.updateState(
                collectionSelectionItem.collectionItem.title,
                collectionSelectionItem.operationResultState,
                collectionSelectionItem.checkBoxState
            )
        }

        /**
         * Marks the row as in progress before notifying, so the user sees feedback while the
         * request is pending.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            itemBinding.collectionSelector.applyCheckboxState(CheckState.IN_PROGRESS)

            // adapterPosition indexes items directly, so it must match the current list at the
            // time of the tap.
            listener?.onItemAction(adapterPosition, items[adapterPosition], isChecked)
        }
    }
}
