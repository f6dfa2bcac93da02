/*
 * Gathers text pieces in order and, on build, concatenates them into a SpannableString, then sets
 * every span object over its index range with exclusive-exclusive flags.
 */
package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class SpannableBuilder {
    private val spans: Map<IntRange, Iterable<Any>> = HashMap()
    private val parts = mutableListOf<CharSequence>()
    private var length = 0

    fun append(newText: CharSequence): SpannableBuilder {
        parts.add(newText)
        length += newText.length

        return this
    }

    fun appendNewline() = append("\n")

    /**
     * TextUtils.concat keeps any spans already present on Spanned pieces.
     */
    fun build() = SpannableString(TextUtils.concat(*parts.toTypedArray())).apply {
        spans.forEach { (span, objs) ->
            objs.forEach { obj ->
                setSpan(obj, span.first, span.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
