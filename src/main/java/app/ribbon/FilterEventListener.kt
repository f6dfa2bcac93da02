/*
 * Callbacks for a filter ribbon; see-all falls back to allFiltersClicked unless an implementer
 * overrides it.
 */
package app.ribbon

import refinement.RefinementList

/**
 * Told about taps on a ribbon of filters: one filter, the all-filters button, or see-all.
 */
interface FilterEventListener {
    fun onFilterClicked(data: RefinementList<*>)

    fun allFiltersClicked()

    fun onSeeAllClicked() {
        allFiltersClicked()
    }
}
