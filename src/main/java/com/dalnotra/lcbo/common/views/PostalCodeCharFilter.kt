/*
 * Input filter for the postal code field: a non-blank insertion is kept only if it is made
 * entirely of ASCII letters and digits, and otherwise it is replaced by the text it would
 * overwrite.
 */
package com.dalnotra.lcbo.common.views

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale
import java.util.regex.Pattern

class PostalCodeCharFilter : InputFilter {
    private val mPattern: Pattern =
        Pattern.compile("[A-Za-z0-9]*")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        var result: CharSequence? = null

        // A null or blank source, as on a deletion, is returned as null and so passes unchecked.
        if (source != null && !source.isBlank()) {
            val keep = source.subSequence(start, end)
            val rest = dest.subSequence(dStart, dEnd)
            result = when {
                mPattern.matcher(keep.toString().lowercase(Locale.ROOT)).matches() -> null
                else -> rest
            }
        }

        return result
    }
}
