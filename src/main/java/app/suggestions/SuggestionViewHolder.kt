/*
 * Holds one suggestion button in a RecyclerView row and lets the adapter set its text, click
 * listener and style. applyStyle resolves the style's colour, background drawable and font against
 * the button's context each time it is called.
 */
package app.suggestions

import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R

class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * Looked up once when the holder is created; the row layout must contain this id.
   */
  private val button: Button = itemView.findViewById(R.id.item_suggestion_button)

  fun setClickListener(clickListener: View.OnClickListener) {
    button.setOnClickListener(clickListener)
  }

  fun applyStyle(style: SuggestionStyle) {
    button.setTextColor(ContextCompat.getColor(button.context, style.textColorRes))
    button.background = ContextCompat.getDrawable(button.context, style.backgroundRes)
    button.typeface = ResourcesCompat.getFont(button.context, style.fontRes)
  }

  fun setText(text: String) {
    button.text = text
  }
}
