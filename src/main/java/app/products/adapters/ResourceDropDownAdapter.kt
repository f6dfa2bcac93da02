/*
 * Spinner adapter whose items are string resource ids: each id is shown as its resolved text in
 * both the closed view and the drop-down. The drop-down uses its own layout and bolds the row at
 * selectedPosition.
 */
package app.products.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.dalnotra.lcbo.R

class ResourceDropDownAdapter(
    context: Context,
    textViewResourceId: Int,
    private val layoutResId: Int,
    objects: List<Int>
) : ArrayAdapter<Int>(context, textViewResourceId, objects) {

    var selectedPosition = 0
        set(value) {
            field = value
        }

    /**
     * The reused or inflated view is handed to ArrayAdapter, which treats it as a TextView and
     * writes the item's number into it; that text is then replaced with the resource text.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // Inflate the drop-down layout when there is no view to reuse
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val text = super.getDropDownView(position, view, parent) as TextView
        getItem(position)?.let { text.text = context.getText(it) }

        if (position == selectedPosition) {
            TextViewCompat.setTextAppearance(text, R.style.SerifTextBold)
            text.typeface = Typeface.DEFAULT_BOLD
        }

        return view
    }

    /**
     * ArrayAdapter builds this view from textViewResourceId and writes the numeric id, which is
     * replaced with the resource text when the view is a TextView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val text = super.getView(position, convertView, parent)
        if (text is TextView)
            getItem(position)?.let { text.text = context.getText(it) }
        return text
    }
}
