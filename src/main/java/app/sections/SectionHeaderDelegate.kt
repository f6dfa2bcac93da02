/*
 * Renders a discover-card row inside a product list. The delegate binds a SectionHeaderItem by
 * handing its cards to the holder's own horizontal adapter. That adapter inflates one card view
 * per card, shows its title and image, and reports taps to the discover view. Each holder owns one
 * adapter that is reused across binds, so rebinding swaps the list rather than rebuilding the
 * RecyclerView.
 */
package app.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import app.discover.DiscoverView
import app.extensions.loadImage
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.lcbo.R

/**
 * Shows a shop page's discover cards in a row that scrolls sideways; a tapped card is reported
 * to the discover view with its position.
 */
class SectionHeaderDelegate(private val discoverView: DiscoverView) :
    ItemAdapter<SectionHeaderItem, SectionHeaderDelegate.ViewHolder>(SectionHeaderItem::class.java) {

    override fun getLayoutId(): Int = R.layout.list_item_section_header

    override fun createViewHolder(view: View) = ViewHolder(view)

    override fun bind(item: SectionHeaderItem, holder: ViewHolder) {
        holder.cards.setItems(item.cards)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cards = CardsAdapter()

        init {
            // requireViewById throws if the layout lacks this id, instead of returning null.
            val recycler: RecyclerView = view.requireViewById(R.id.section_header_recycler)
            recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = cards
        }
    }

    inner class CardsAdapter : RecyclerView.Adapter<CardHolder>() {
        private var items: List<DiscoverCardResult> = emptyList()

        /**
         * Replaces the whole list and redraws every card with no diffing; an empty list simply
         * clears the row.
         */
        fun setItems(items: List<DiscoverCardResult>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_header_card, parent, false))

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val card = items[position]
            holder.title.text = card.title
            holder.image.loadImage(card.imageUrl)
            holder.itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so it matches the
                // list even after rows move. A holder that is no longer bound gives NO_POSITION,
                // and the tap is ignored. Tapping the third card reports position 2 and items[2].
                val tapped = holder.bindingAdapterPosition
                if (tapped != RecyclerView.NO_POSITION) discoverView.onDiscoverCardTap(tapped, items[tapped])
            }
        }
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.section_header_card_image)
        val title: TextView = view.requireViewById(R.id.section_header_card_title)
    }
}
