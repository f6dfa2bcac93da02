/*
 * Offsets each item by comparing its adapter position with the last index.
 */
package app.suggestions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacing] pixels after every item but the last of a horizontal row.
 */
class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An empty or missing adapter gives -1, so no item is offset. With three items, last is 2,
        // and only positions 0 and 1 get spacing.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = spacing
        }
    }
}
