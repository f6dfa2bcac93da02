/*
 * Maps a promo code to its label unchanged, for joining label lists.
 */
package app.extensions

import com.dalnotra.api.swagger.models.PromoCodeItem

internal object PromoCodeLabelTransform : (PromoCodeItem) -> CharSequence {
  override fun invoke(item: PromoCodeItem): CharSequence {
    return item.label
  }
}
