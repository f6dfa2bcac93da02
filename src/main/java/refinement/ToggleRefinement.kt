/*
 * Overrides getViewType because its kind is a RefinementKind, which the base class's ViewType cast
 * would reject.
 */
package refinement

/**
 * A refinement picked from a row of toggle buttons, one per value.
 */
class ToggleRefinement(override val kind: RefinementKind, override val values: Array<String>) :
    Refinement(), RefinementValues {

    override fun getViewType(): Int = Kind.TOGGLE_BUTTONS.ordinal
}
