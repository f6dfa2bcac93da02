/*
 * Holds a wide button's type, icon and optional title; imageRes and the alias expose these under
 * other names.
 */
package app.shopcategory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WideButtonItem(val type: WideButtonType, @DrawableRes val iconRes: Int, @StringRes val titleRes: Int?) {
    val imageRes get() = iconRes
}

typealias WideImageButtonItem = WideButtonItem
