/*
 * Header row above a product list. It holds a sort spinner whose options are set once per holder
 * in init, plus a label showing the item count, which may include the search keyword.
 */
package app.collection

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.FavouriteSortBinding
import app.listeners.ItemSelectionListener
import app.product.list.SortHeaderItem
import app.text.TextUtils2

import com.dalnotra.lcbo.R

class SortOptionsViewHolder(
    itemView: View,
    sortOptions: List<Int>,
    private val sortListener: ItemSelectionListener?
) : RecyclerView.ViewHolder(itemView) {

    private val binding = FavouriteSortBinding.bind(itemView)

    init {
        binding.sortSpinner.setOptions(sortOptions)
    }

    fun bind(item: SortHeaderItem) {
        val sortHeaderView = binding.sortSpinner

        // Detach the listener so restoring the selection does not report a change
        sortHeaderView.setOnItemSelectedListener(null as ItemSelectionListener?)
        // A null initialSelection selects position 0.
        sortHeaderView.setSelection(item.initialSelection ?: 0)
        sortHeaderView.setOnItemSelectedListener(sortListener)

        // The plain count label is used unless the header is for results and has a non-empty
        // keyword. In that case the keyword fills a second placeholder after the count.
        val sortResultsText = if (!item.isResults || TextUtils.isEmpty(item.keyword)) {
            TextUtils2.fillPlaceholders(itemView.context.getString(R.string.favs_list_result_label), item.numItems)
        } else {
            TextUtils2.fillPlaceholders(itemView.context.getString(R.string.product_search_results_for_label), item.numItems, item.keyword)
        }
        // Throws if fillPlaceholders returns null.
        binding.numberItemsText.text = sortResultsText!!
    }
}
