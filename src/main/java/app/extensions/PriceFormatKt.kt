/*
 * Formats a BigDecimal amount as currency text by converting it to float.
 */
@file:JvmName("PriceFormatKt")

package app.extensions

import app.text.TextUtils2
import java.math.BigDecimal

fun BigDecimal.formatPrice(): String = TextUtils2.formatCurrency(this.toFloat())
