/*
 * Input filter for name fields that lets an edit through only when all inserted characters are
 * spaces, ASCII letters or digits, the listed accented letters, or , . ' -.
 */
package com.dalnotra.lcbo.common.views

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class NameCharFilter : InputFilter {
    private val mPattern: Pattern =
        Pattern.compile("[ a-zA-Z\\d\\u00E0\\u00E8\\u00F9\\u00E9\\u00e2\\u00ea\\u00ee\\u00f4\\u00fb\\u00eb\\u00ef\\u00fc\\u00ff\\u00e6\\u00e7,.'-]*")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        val keep = source!!.subSequence(start, end)
        val rest = dest.subSequence(dStart, dEnd)
        // A rejected edit is replaced by the dest text it would overwrite, so the field keeps its
        // old content.
        return when {
            mPattern.matcher(keep).matches() -> null
            else -> rest
        }
    }
}
