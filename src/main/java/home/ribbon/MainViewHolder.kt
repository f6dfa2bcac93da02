/*
 * Binds a refinement list to a single ribbon button. A non-empty selected value shows its display
 * label in the green filled style; otherwise the button shows count in the white style. Every
 * click passes the list to the listener.
 */
package home.ribbon

import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ribbon.FilterEventListener
import app.suggestions.SuggestionStyle
import com.dalnotra.lcbo.R
import refinement.RefinementList

class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction fail immediately if the layout lacks this button id.
     */
    private val button: Button = itemView.findViewById(R.id.item_suggestion_button)!!

    private fun applyStyle(style: SuggestionStyle) {
        button.setTextColor(ContextCompat.getColor(button.context, style.textColorRes))
        button.background = ContextCompat.getDrawable(button.context, style.backgroundRes)
    }

    fun bind(data: RefinementList<*>, listener: FilterEventListener?) {
        if (!TextUtils.isEmpty(data.selectedValue)) {
            button.text = data.getDisplayLabel(itemView.context)
            applyStyle(SuggestionStyle.GREEN_FILLED)
        } else {
            // The Int overload of setText resolves count as a string resource id.
            button.setText(data.count)
            applyStyle(SuggestionStyle.WHITE)
        }
        button.setOnClickListener { listener?.onFilterClicked(data) }
    }
}
