package app.text

import ag.c_2
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class SpannableBuilder {
    private val spans: Map<c_2, Iterable<Any>> = HashMap()
    private val parts = mutableListOf<CharSequence>()
    private var length = 0

    fun append(newText: CharSequence): SpannableBuilder {
        parts.add(newText)
        length += newText.length

        return this
    }

    fun appendNewline() = append("\n")

    /**
     * Concatenating keeps spans already on the parts; setSpan positions index into the joined
     * text.
     */
    fun build() = SpannableString(TextUtils.concat(*parts.toTypedArray())).apply {
        spans.forEach { (span, objs) ->
            objs.forEach { obj ->
                setSpan(obj, span.p(), span.o(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
