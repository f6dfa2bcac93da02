@file:JvmName("IntegerKt")

package app.extensions

import java.text.NumberFormat
import java.util.Locale

internal fun Int.formatNumber(): String {
    // Grouping is always US style, e.g. 12345 gives "12,345", whatever the device locale.
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}

fun Int.formatIntegerLocalized(): String {
    return NumberFormat.getIntegerInstance(Locale.getDefault()).format(this)
}

/**
 * Rounds the integer down to the nearest multiple of the given number.
 *
 * @param multiple the multiple to round down to, defaults to 10
 * @return the integer rounded down to the nearest multiple of the given number
 */
internal fun Int.roundDownToMultiple(multiple: Int = 10): Int {
    // Integer division truncates toward zero, e.g. 47 gives 40 but -15 gives -10.
    return this / multiple * multiple
}

/**
 * Converts the integer to a list of digits in a specified base.
 *
 * @param base the base of the digits, defaults to 10
 * @return a list of digits in the specified base
 */
fun Int.toDigits(base: Int = 10): List<Int> {
    require(this >= 0)
    val digits = mutableListOf<Int>()
    var remaining = this
    // Digits come least significant first, e.g. 123 gives [3, 2, 1]. Zero gives an empty list.
    while (remaining != 0) {
        digits.add(remaining % base)
        remaining /= base
    }
    return digits
}
