/*
 * Feeds a RecyclerView with DiscoverCardResult cards. setItems swaps the list and forces a full
 * rebind. onCreateViewHolder inflates the titled card layout, and onBindViewHolder hands each
 * card's image URL, title and id type to DiscoverCardViewHolder. Each bind attaches a click
 * handler that passes the position and card to the CreateCollectionView given to setClickListener,
 * if one is set.
 */
package app.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.lcbo.R

class DiscoverCardAdapter : RecyclerView.Adapter<DiscoverCardViewHolder>() {

    private var items: List<DiscoverCardResult> = ArrayList()
    private var clickListener: CreateCollectionView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverCardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_discover_titled_card, parent, false)
        return DiscoverCardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DiscoverCardViewHolder, position: Int) {
        val item = items[position]
        val iconUrl = item.getImageUrl()
        val title = item.getTitle()
        val type = item.getIdType()

        holder.bind(iconUrl, title, type)
        // A new listener is attached on every bind because a recycled holder still holds the one
        // from its previous row.
        holder.setOnClickListener { handleClick(holder, position, it) }
    }

    override fun getItemCount() = items.size

    private fun handleClick(holder: DiscoverCardViewHolder, position: Int, view: View) {
        val item = items[holder.l()]
        clickListener?.onItemClick(position, item)
    }

    fun setItems(items: List<DiscoverCardResult>) {
        this.items = items
        // A full rebind also replaces every row's click handler, so the bind-time positions they
        // captured match the new list.
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: CreateCollectionView?) {
        this.clickListener = clickListener
    }

    companion object

}
