/*
 * A HEADER-kind row that holds only a title resource.
 */
package refinement

import androidx.annotation.StringRes

/**
 * A section title in the refinement list.
 */
class RefinementHeaderItem(@StringRes val titleRes: Int) : Refinement() {
    override val kind get() = Kind.HEADER
}
