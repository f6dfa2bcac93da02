/*
 * Subclasses supply only a kind, and getViewType casts it to ViewType, so a subclass whose kind is
 * any other enum must override getViewType or the cast fails.
 */
package refinement

import java.io.Serializable

/**
 * One row of the refinement list. Its kind names the row's view type, whose ordinal the
 * refinement adapter uses as the RecyclerView view type; a toggle row's kind is instead the
 * refinement it sets, and its view type is TOGGLE_BUTTONS.
 */
abstract class Refinement : Serializable {

    enum class ViewType {
        SHOW_ALL,
        SHOW_ALL_ADDRESS,
        TOGGLE_BUTTONS,
        PRODUCT_TYPE,
        HORIZONTAL_TOGGLE_BUTTONS,
        INPUT_RANGE,
        HEADER
    }

    abstract val kind: Enum<*>

    open fun getViewType(): Int = (kind as ViewType).ordinal
}

/**
 * A shorter name for ViewType.
 */
typealias Kind = Refinement.ViewType
