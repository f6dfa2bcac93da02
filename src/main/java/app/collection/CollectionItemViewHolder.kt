/*
 * Shows one collection row: the title always, and an edit button only for collections that are not
 * the default, whose click reports the item to the listener.
 */
package app.collection

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.hide
import app.ui.show

import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.R

class CollectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val editButton: Button = itemView.findViewById(R.id.collection_edit_button)!!
    private val titleView: TextView = itemView.findViewById(R.id.collection_title_text_view)!!

    fun bind(item: CollectionItem, listener: CollectionItemListener?) {
        titleView.text = item.title
        // Default collections hide the button; a null listener leaves clicks doing nothing.
        if (item.isDefault) {
            editButton.hide()
        } else {
            editButton.show()
            editButton.setOnClickListener { listener?.onCollectionItem(item) }
        }
    }
}
