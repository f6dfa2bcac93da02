/*
 * Spinner adapter over plain strings whose drop-down rows use their own layout, while the closed
 * view uses the layout passed to ArrayAdapter.
 */
package app.products.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class StringDropDownAdapter(
    context: Context,
    textViewResourceId: Int,
    private val layoutResId: Int,
    objects: List<String>
) : ArrayAdapter<String>(context, textViewResourceId, objects) {

    /**
     * ArrayAdapter fills the reused or inflated view and casts it to TextView, so the root of the
     * drop-down layout must be a TextView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // Inflate the drop-down layout when there is no view to reuse
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val text = super.getDropDownView(position, view, parent) as TextView
        getItem(position)?.let { text.text = it }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val text = super.getView(position, convertView, parent)
        if (text is TextView)
            getItem(position)?.let { text.text = it }
        return text
    }
}
