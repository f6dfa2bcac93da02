/*
 * Shows collections in a RecyclerView and reports a tapped row to the listener passed in. Each row
 * has a thumbnail, a title and a count of its product ids filled into a string template. The list
 * lives in items and is swapped whole by replaceItems, after which every row is rebound.
 */
package app.collections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CollectionListItemBinding
import app.extensions.loadImageWithPlaceholder
import app.text.TextUtils2
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.R

class CollectionListAdapter(
    var items: List<CollectionItem>,
    private val listener: (CollectionItem) -> Unit
) : RecyclerView.Adapter<CollectionListAdapter.CollectionViewHolder>() {

    /**
     * Holds only the binding of the most recently inflated row; each holder reads its own binding
     * instead.
     */
    private lateinit var binding: CollectionListItemBinding
    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row, so a new list of any size
     * is handled without per-item notifications.
     */
    fun replaceItems(items: List<CollectionItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        binding = CollectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding.root)
    }

    override fun getItemCount(): Int = items.size

    inner class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each holder works on the binding of its own view, not the last inflated one
        private val itemBinding = CollectionListItemBinding.bind(itemView)

        fun bind(
            item: CollectionItem,
            listener: (CollectionItem) -> Unit
        ) {
            itemBinding.collectionImageView.loadImageWithPlaceholder(item.imageUrlThumb)
            itemBinding.collectionTitleTextView.text = item.title
            // The template is read from resources on each bind and the product count goes into its
            // placeholder, e.g. 3 ids give "3".
            val messageTemplate = itemView.context.resources.getString(R.string.favs_list_items_label)
            itemBinding.collectionQuantityTextView.text = TextUtils2.fillPlaceholders(
                messageTemplate,
                item.productIds.size.toString()
            )
            // The click listener is reset on every bind, so a recycled view reports the item it
            // now shows and not one it showed earlier.
            itemView.setOnClickListener { listener(item) }
        }
    }
}
