/*
 * Maps a promo code to its label, or to an empty string when the label is null.
 */
package app.extensions

import com.dalnotra.api.swagger.models.PromoCodeItem

internal object PromoCodeLabelOrEmpty : (PromoCodeItem) -> CharSequence {
  override fun invoke(item: PromoCodeItem): CharSequence {
    return item.label ?: ""
  }
}
