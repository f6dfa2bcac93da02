/*
 * Implemented by ToggleRefinement; values are the button labels.
 */
package refinement

/**
 * A set of labelled choices for one refinement, shown as a row of toggle buttons.
 */
interface RefinementValues {
    val kind: RefinementKind
    val values: Array<String>
}
