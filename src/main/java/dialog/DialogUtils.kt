package dialog

import android.content.Context
import w2.MessageStyler

fun isLightTheme(context: Context): Boolean {
    val textPrimaryColor = MessageStyler.resolveColor(
        context, null, android.R.attr.textColorPrimary, null
    )
    return MessageStyler.isLightColor(color = textPrimaryColor)
}

/**
 * Passes true to indexFor only when the resolved primary text colour is not light.
 */
fun resolveButtonIndex(context: Context, dialogBehavior: DialogBehavior): Int
        = dialogBehavior.indexFor(!isLightTheme(context))
