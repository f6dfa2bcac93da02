/*
 * Binds one refinement row in a RecyclerView list. It inflates list_item_product_refine, fills the
 * title and selection text from a RefinementList, and sets the row's enabled state, arrow
 * indicator and click handling. The two public bind methods differ only in how they fill the
 * texts, and both finish with bindClickAction. bindClickAction reads the current
 * ProductSearchParams to decide whether REGION and SUBREGION rows are enabled, and it forwards
 * clicks to the listener's onSectionSelected.
 */
package app.refinements

import app.databinding.RefineItemBinding
import app.listing.ProductSearchParams

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.products.refinements.RefinementMainViewHolder

import refinement.RefinementKind
import refinement.RefinementList

class RefinementViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup?)
    : BaseViewHolder(layoutInflater.inflate(R.layout.list_item_product_refine, parent, false)) {

    /**
     * Binds to the view that the superclass constructor inflated, so it is ready before any bind
     * call.
     */
    private var binding: RefineItemBinding = RefineItemBinding.bind(itemView)

    private fun onTypeClick(listener: RefinementMainViewHolder.RefinementListener?,
                            refinement: RefinementList<*>, view: View) {
        // A null listener turns the click into a no-op; the region and subregion handlers below
        // forward in the same way.
        listener?.onSectionSelected(refinement)
    }

    private fun onRegionClick(listener: RefinementMainViewHolder.RefinementListener?,
                              refinement: RefinementList<*>, view: View) {
        listener?.onSectionSelected(refinement)
    }

    private fun onSubregionClick(listener: RefinementMainViewHolder.RefinementListener?,
                                 refinement: RefinementList<*>, view: View) {
        listener?.onSectionSelected(refinement)
    }

    private fun setIndicatorVisible(show: Boolean) {
        // INVISIBLE keeps the arrow's space in the layout, so the row text lines up whether or not
        // the arrow shows.
        binding.refineNextArrow.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun setTitle(title: String?) {
        binding.refineItem.text = title
    }

    private fun setSubtitle(subtitle: String?) {
        binding.refineSelection.text = subtitle
    }

    private fun setItemEnabled(enabled: Boolean) {
        itemView.setEnabled(enabled)
    }

    /**
     * Every path sets the enabled state, the indicator and the click listener, so a recycled
     * holder keeps nothing from its previous item. The second when runs last and replaces any
     * listener the first one set, so REGION and SUBREGION rows end up with the onTypeClick
     * handler. Since all three handlers call onSectionSelected, the outcome is the same, and a
     * disabled row does not perform its click.
     */
    private fun bindClickAction(refinement: RefinementList<*>,
                                listener: RefinementMainViewHolder.RefinementListener?,
                                params: ProductSearchParams) {

        // REGION and SUBREGION are enabled only when their prerequisites are set; other kinds are
        // always enabled.
        when (refinement.type) {
            RefinementKind.REGION -> {
                // For example, a null or "" productCountryOrigin disables the REGION row, while
                // any non-empty origin enables it.
                if (params.productCountryOrigin.isNullOrEmpty()) {
                    setItemEnabled(false)
                } else {
                    setItemEnabled(true)
                    itemView.setOnClickListener { view ->
                        onRegionClick(listener, refinement, view)
                    }
                }
            }
            RefinementKind.SUBREGION -> {
                if (params.productCountryOrigin.isNullOrEmpty() ||
                        params.productCountryRegion.isNullOrEmpty()) {
                    setItemEnabled(false)
                } else {
                    setItemEnabled(true)
                    itemView.setOnClickListener { view ->
                        onSubregionClick(listener, refinement, view)
                    }
                }
            }
            else -> setItemEnabled(true)
        }

        // Every kind except TYPE shows the indicator and opens its section on click.
        when (refinement.type) {
            RefinementKind.TYPE -> {
                setIndicatorVisible(false)
                itemView.setOnClickListener(null)
            }
            else -> {
                setIndicatorVisible(true)
                itemView.setOnClickListener { view ->
                    onTypeClick(listener, refinement, view)
                }
            }
        }
    }

    fun bindItem(item: RefinementList<*>,
                 refinementListener: RefinementMainViewHolder.RefinementListener?,
                 params: ProductSearchParams) {

        val context = itemView.getContext()
        // item.count is passed to getString, so it must hold a string resource id, and the title
        // is that resource's text.
        setTitle(context.getString(item.count))
        setSubtitle(item.getDisplayLabel(context))
        bindClickAction(item, refinementListener, params)
    }

    fun bindItemOptionalSubtitle(item: RefinementList<*>,
                                 refinementListener: RefinementMainViewHolder.RefinementListener?,
                                 params: ProductSearchParams) {

        val context = itemView.getContext()
        setTitle(context.getString(item.count))
        var label: String? = item.getDisplayLabel(context)
        // TextUtils.isEmpty is true for both null and "", so the resource title stays in those
        // cases and any other label replaces it.
        if (!TextUtils.isEmpty(label)) {
            setTitle(label)
        }
        // The subtitle is cleared on every call, so a recycled row never shows a subtitle left
        // over from an earlier bindItem.
        setSubtitle("")
        bindClickAction(item, refinementListener, params)
    }

}
