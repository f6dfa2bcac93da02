/*
 * Sets a dialog message on a TextView, optionally turning it into HTML. setMessage applies a
 * default line spacing first unless setLineSpacing was already called.
 */
package dialog.message

import android.text.Html
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

internal class MessageTextFormatter(
    private val dialog: MaterialDialog,
    private val messageView: TextView
) {
    private var html = false
    private var lineSpacingSet = false

    private fun formatMessage(message: CharSequence?, html: Boolean): CharSequence? {
        if (message == null) return null

        return if (html) {
            Html.fromHtml(message.toString())
        } else message
    }

    fun setLineSpacing(lineSpacingMultiplier: Float): MessageTextFormatter {
        lineSpacingSet = true
        messageView.setLineSpacing(0f, lineSpacingMultiplier)
        return this
    }

    fun setMessage(
        resId: Int?,
        message: CharSequence?
    ) {
        // The default multiplier comes from the md_line_spacing_body attribute, falling back to
        // 1.1.
        if (!lineSpacingSet) setLineSpacing(MDUtil.resolveFloat(dialog.windowContext, R.attr.md_line_spacing_body, 1.1f))

        // A non-null message takes priority; resId is resolved only when the message is null.
        messageView.text = formatMessage(message, html)
            ?: MDUtil.resolveString(dialog, resId, html = html)
    }
}
