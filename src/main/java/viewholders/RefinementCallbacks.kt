/*
 * Both dialogs call one of these and then dismiss themselves.
 */
package viewholders

import refinement.RefinementList
import java.math.BigDecimal

/**
 * Told what a refinement dialog picked: a value of a refinement list, or a price range (either
 * bound may be null, for none).
 */
interface RefinementCallbacks {
    fun onRefinementSelected(data: RefinementList<*>)

    /**
     * Both bounds null means the filter was cleared; a max of -1 means there is no upper bound.
     */
    fun onPriceRangeChanged(min: BigDecimal?, max: BigDecimal?)
}
