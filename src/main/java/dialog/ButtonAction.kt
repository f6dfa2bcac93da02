package dialog

/**
 * Defines a dialog button action.
 *
 * @param index The index of the button.
 */
enum class ButtonAction(val index: Int) {
    POSITIVE(0), NEGATIVE(1), NEUTRAL(2);

    companion object {
        /**
         * Converts an [index] into a [ButtonAction].
         */
        fun fromIndex(index: Int): ButtonAction {
            // Reverses the index mapping. Any value outside 0..2 throws instead of falling back to
            // a default action.
            return when (index) {
                0 -> POSITIVE
                1 -> NEGATIVE
                2 -> NEUTRAL
                else -> throw IndexOutOfBoundsException(
                        "$index is not an action button index.")
            }
        }
    }
}
