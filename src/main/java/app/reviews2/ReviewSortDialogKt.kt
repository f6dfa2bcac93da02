/*
 * Shows a single-choice dialog of every ReviewSort label with the current sort preselected. It
 * reports a choice only when OK is pressed and the choice differs from currentSelection.
 */
package app.reviews2

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalnotra.lcbo.R

fun showSortDialog(context: Context, currentSelection: ReviewSort, onSortOptionSelected: (ReviewSort) -> Unit) {
    val values = ReviewSort.values()
    val items = values
        .map { context.getString(it.labelRes) }
        .toTypedArray()
    // Stays null until an item is tapped, so pressing OK without tapping calls nothing.
    var newSelection: ReviewSort? = null
    MaterialAlertDialogBuilder(context, R.style.ReviewSortByAlertDialogTheme).apply {
        setTitle(context.getString(R.string.review_sort_label))
        setPositiveButton(context.getString(R.string.ok_button_label), { _, _ ->
            newSelection?.let { selection ->
                if (selection != currentSelection) {
                    onSortOptionSelected.invoke(selection)
                }
            }
        })
        setNegativeButton(context.getString(R.string.cancel_label), null)
        // The ordinal serves as the list index because items were built from values() in the same
        // order.
        setSingleChoiceItems(items, currentSelection.ordinal) { _, pos ->
            newSelection = values[pos]
        }
    }.create().show()
}
