/*
 * Callback that receives the removed refinement's id, type and query.
 */
package app.refinezero

/**
 * Told when the user asks to drop the refinement that left a list empty.
 */
interface RefineZeroListener {
    fun onRefineZeroSelected(refineId: String?, refineType: String?, refineQuery: String?)
}
