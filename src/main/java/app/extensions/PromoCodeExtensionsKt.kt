/*
 * Joins promo-code labels with "|". The safe variant writes an empty slot for a null label, so
 * labels A, null, B give "A||B".
 */
package app.extensions

import com.dalnotra.api.swagger.models.PromoCodeItem

fun List<PromoCodeItem>.joinPromoLabels() =
  joinToString(separator = "|", transform = PromoCodeLabelTransform)

fun List<PromoCodeItem>.joinPromoLabelsSafe() =
  joinToString(separator = "|", transform = PromoCodeLabelOrEmpty)
