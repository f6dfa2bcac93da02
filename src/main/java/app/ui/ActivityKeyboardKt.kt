/*
 * Hides an activity's soft keyboard by asking InputMethodManager to close input for the window
 * that holds the content view.
 */
@file:JvmName("ActivityKeyboardKt")

package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The content view supplies the window token.
    val view = this.findViewById<View>(android.R.id.content)
    imm.hideSoftInputFromWindow(view!!.windowToken, 0)
}
