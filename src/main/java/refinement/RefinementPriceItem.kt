/*
 * An INPUT_RANGE row with no data of its own.
 */
package refinement

/**
 * The price range row of the refinement list; its bounds are kept by the adapter.
 */
class RefinementPriceItem : Refinement() {
    override val kind get() = Kind.INPUT_RANGE
}
