/*
 * View helpers for visibility, clickability, hiding the keyboard and throttled clicks; the
 * throttle depends on the clickable flag that disableClicking sets.
 */
package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * When the predicate is false, the view becomes GONE rather than INVISIBLE, so it gives up its
 * layout space.
 */
inline fun View.showIf(predicate: () -> Boolean) {
    val flag = if (predicate()) View.VISIBLE else View.GONE
    visibility = flag
}

fun View.enableClicking() {
    isClickable = true
}

fun List<View>.enableClicking() {
    forEach { it.enableClicking() }
}

fun View.disableClicking() {
    isClickable = false
}

fun List<View>.disableClicking() {
    forEach { it.disableClicking() }
}

fun View.hideKeyboard() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Immediately disables clicking upon the first click, and then after a delay, allows for clicking.
 */
fun View.onThrottledClick(delayMillis: Long = 500L, runWhenClicked: () -> Unit) {
    setOnClickListener {
        disableClicking()
        // The re-enable is posted to the view's queue after delayMillis (500 ms by default), so
        // the view is not clickable for that window. The action runs after the lock is set.
        postDelayed({ isClickable = true }, delayMillis)
        runWhenClicked()
    }
}
