/*
 * Locale helpers: a language tag with underscores, e.g. en-CA becomes en_CA, and a French-language
 * check.
 */
@file:JvmName("LocaleKt")

package app.extensions

import java.util.Locale

fun Locale.toUnderscoreLanguageTag(): String {
    return this.toLanguageTag().replace("-", "_")
}

fun Locale.isFrench(): Boolean {
    return this.language == "fr"
}
