package app.shopcategory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A null titleRes makes the button image-only, with the image filling it.
 */
data class WideImageButtonItem(val type: WideButtonType, @DrawableRes val imageRes: Int, @StringRes val titleRes: Int?)
