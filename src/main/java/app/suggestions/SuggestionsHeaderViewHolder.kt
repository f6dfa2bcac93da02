/*
 * Fills a suggestions row: the header text is set, then the container is refilled with one new
 * Button per suggestion, labelled with its name.
 */
package app.suggestions

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.api.swagger.models.LookaheadResult
import com.dalnotra.lcbo.R
import suggestions.SuggestionListener

/**
 * The suggestions row: a header and one button per suggestion; a tap hands the suggestion to the
 * listener.
 */
class SuggestionsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Throws NullPointerException at construction if the layout lacks this id.
     */
    private val header: TextView = itemView.findViewById(R.id.suggestion_list_header)!!
    private val container: LinearLayout = itemView.findViewById(R.id.suggestion_list_container)!!

    fun bindHeader(text: String?) {
        header.text = text
    }

    fun bindSuggestions(suggestions: List<LookaheadResult>, listener: SuggestionListener?) {
        // Holders are recycled, so the old buttons are cleared first; otherwise each bind would
        // add to the buttons of the last.
        container.removeAllViews()
        suggestions.forEach { suggestion ->
            container.addView(Button(itemView.context).apply {
                text = suggestion.name
                setOnClickListener { listener?.onLookaheadSelected(suggestion) }
            })
        }
    }
}
