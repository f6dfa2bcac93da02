/*
 * The predicate decides each row's divider twice and in step: once for the space reserved and once
 * for the drawing.
 */
package app.productlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider under the rows for which the predicate holds (given the row's adapter position);
 * other rows get neither the divider nor its space.
 */
class ItemDividerDecoration(
    context: Context,
    orientation: Int,
    private val showDivider: (Int) -> Boolean
) : DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A row with no adapter position gets no space and no divider.
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && showDivider(position)) {
            super.getItemOffsets(outRect, view, parent, state)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !showDivider(position)) continue
            // The divider starts below the child's bottom margin, spans the parent's width inside
            // its padding, and is as tall as the drawable. For example, a child ending at 200 px
            // with an 8 px margin and a 2 px drawable gets a divider from 208 to 210.
            val bottom = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, bottom, parent.width - parent.paddingRight, bottom + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
