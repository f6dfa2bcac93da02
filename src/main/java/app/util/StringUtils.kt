package app.util

/**
 * Text checks shared by the input filters.
 */
object StringUtils {

    /**
     * True for text that is empty or holds only whitespace.
     */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
