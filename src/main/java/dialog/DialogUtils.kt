package dialog

import android.content.Context
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.utils.MDUtil

fun isLightTheme(context: Context): Boolean {
    val textPrimaryColor = MDUtil.resolveColor(
        context, null, android.R.attr.textColorPrimary, null
    )
    return with(MDUtil) { textPrimaryColor.isColorDark() }
}

/**
 * Passes true to getThemeRes only when the resolved primary text colour is light.
 */
fun resolveButtonIndex(context: Context, dialogBehavior: DialogBehavior): Int
        = dialogBehavior.getThemeRes(!isLightTheme(context))
