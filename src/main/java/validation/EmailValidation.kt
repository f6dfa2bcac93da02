package validation

import app.text.TextUtils2

/**
 * Whether this text is a well-formed e-mail address, by the same check the other forms use.
 */
fun String.isValidEmail(): Boolean = TextUtils2.isValidEmail(this)
