/*
 * Binds the ribbon's fixed see-all button. On every bind it sets the label, a transparent
 * background and green text. Clicks go to onSeeAllClicked, and nothing happens when the listener
 * is null.
 */
package home.ribbon

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ribbon.FilterEventListener
import com.dalnotra.lcbo.R

class SeeAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val button: Button = itemView.findViewById(R.id.item_suggestion_button)!!

    fun bind(listener: FilterEventListener?) {
        button.setText(R.string.product_filter_all_cta)
        button.setBackgroundColor(Color.TRANSPARENT)
        button.setTextColor(ContextCompat.getColor(itemView.context, R.color.lcbo_button_green))
        button.setOnClickListener { listener?.onSeeAllClicked() }
    }
}
