/*
 * A compact sort control: tapping its value, label or icon opens a sort-options dialog. The chosen
 * option updates the shown label and is passed to an optional listener. The dialog reads
 * sortSelection as its starting choice.
 */
package com.dalnotra.lcbo.ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnotra.lcbo.R
import app.reviews2.ReviewSort
import app.reviews2.showSortDialog as showSortOptionsDialog
import app.ui.disableClickingAll
import app.ui.enableClickingAll
import app.ui.onThrottledClick

class ReviewsSortByView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initializer writes the backing field directly, so the label shown at start comes from
     * the layout until the first assignment. Setting this from outside refreshes the text but
     * never notifies the listener; only a pick made in the dialog does.
     */
    var sortSelection: ReviewSort = ReviewSort.MOST_RECENT
        set(value) {
            field = value
            valueView.setText(value.labelRes)
        }

    private var sortOptionListener: ((ReviewSort) -> Unit)? = null
    private val valueView: TextView
    private val labelView: TextView
    private val iconView: ImageView

    init {
        // Inflates with attachToRoot true so the child views exist before the lookups below, which
        // must finish before anything assigns sortSelection.
        LayoutInflater.from(context).inflate(R.layout.view_reviews_sort_by, this, true)
        valueView = requireViewById(R.id.reviews_sort_by_value)
        labelView = requireViewById(R.id.reviews_sort_by_label)
        iconView = requireViewById(R.id.reviews_sort_by_icon)
        setSortSectionListener(getSortSectionViews())
    }

    private fun showSortDialog() {
        showSortOptionsDialog(context, sortSelection) {
            // Assigning through the property refreshes the label before the external listener sees
            // the new value.
            sortSelection = it
            sortOptionListener?.invoke(it)
        }
    }

    private fun getSortSectionViews(): List<View> {
        return listOf(valueView, labelView, iconView)
    }

    private fun setSortSectionListener(views: List<View>) {
        views.forEach { it.onThrottledClick { showSortDialog() } }
    }

    fun setSortSectionEnabled(isEnabled: Boolean) {
        val views = getSortSectionViews()
        // Applies to all three tappable views at once, so the section is never left partly
        // clickable.
        if (isEnabled) views.enableClickingAll() else views.disableClickingAll()
    }

    fun setOnSortOptionSelectionListener(listener: (ReviewSort) -> Unit) {
        sortOptionListener = listener
    }
}
